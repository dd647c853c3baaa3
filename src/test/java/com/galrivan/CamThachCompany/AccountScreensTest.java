/*
 * Drives the notification list, the profile tab, avatar upload and the change-password screen
 * against the local service replacement from AppTestBase, asserting views, toasts and started
 * intents. Requests run off the main thread, so each test pokes the UI and then uses waitFor to
 * run the main looper until the reply shows. Several tests repoint the shop.server property at a
 * dead port or a one-off HttpServer to force failures, and set it back before sending again. The
 * helpers read bindings from the dataBinding view tag and lay the RecyclerView out by hand so its
 * rows exist.
 */
package com.galrivan.CamThachCompany;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.databinding.library.R.id;
import com.galrivan.CamThachCompany.controller.profile.ProfileFragment;
import com.galrivan.CamThachCompany.databinding.NotificationItemBinding;
import com.galrivan.CamThachCompany.databinding.ProfileFragmentBinding;
import com.galrivan.CamThachCompany.model.AccountDto;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Notifications, profile and change of password, against the service replacement. */
public class AccountScreensTest extends AppTestBase {

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static String toast() {
        // Returns "" rather than null when no toast has been shown, so equals checks inside
        // waitFor can run before the first toast.
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast().toString();
    }

    /** The notification rows, laid out. */
    private static NotificationItemBinding row(Activity a, int position) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Measures and lays out at a fixed 480 by 2000 pixels so the rows get view holders;
        // findViewHolderForAdapterPosition would give null for a row that was never laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return (NotificationItemBinding) rv.findViewHolderForAdapterPosition(position).itemView.getTag(id.dataBinding);
    }

    private static ProfileFragmentBinding openProfile(MainActivity main) {
        main.profileTab();
        // Runs the pending fragment transaction so that findFragmentById finds the profile
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        ProfileFragment f = (ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.fr);
        ProfileFragmentBinding b = (ProfileFragmentBinding) f.getView().getTag(id.dataBinding);
        // The load view turns GONE once the profile request has been answered, so the returned
        // binding already holds the account.
        waitFor(() -> b.load.getVisibility() == View.GONE);
        return b;
    }

    private ChangePasswordActivity changePassword(String old, String pw, String confirm) {
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edPassword)).setText(old);
        ((EditText) a.findViewById(R.id.edPasswordNew)).setText(pw);
        ((EditText) a.findViewById(R.id.edPasswordConfirm)).setText(confirm);
        // The click runs local checks at once; any request it sends is answered later, so callers
        // wait for the resulting toast.
        a.findViewById(R.id.btnSave).performClick();
        return a;
    }

    @Test
    public void bellListsNotificationsAndTapMarksReadAndOpensLink() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, signIn("demo", "123456")).setup();
        MainActivity main = c.get();
        View badge = main.findViewById(R.id.ivNewNoti);
        // setup makes the main screen fetch notifications; the badge turns visible once the reply
        // reports unread ones.
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        main.findViewById(R.id.menuNotification).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), started.getComponent().getClassName());
        // Checks the slide-in animation requested along with the start of the notification screen.
        assertEquals(R.anim.move_right_in_activity, shadowOf(main).getPendingTransitionEnterAnimationResourceId());

        // Pauses the main screen so that resume later makes it fetch again and refresh the badge.
        c.pause();
        NotificationActivity n = Robolectric.buildActivity(NotificationActivity.class, started).setup().get();
        // The service replacement answers with three notifications.
        waitFor(() -> ((RecyclerView) n.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3);
        // A row shows the title and the body joined by a newline.
        assertEquals("Khuyến mãi\nMiễn phí kiểm đếm cho đơn đầu tiên", text(row(n, 0).tvNoti));
        // A visible iv marks an unread row: row 1 is unread, and row 2 was already read when
        // loaded.
        assertEquals(View.VISIBLE, row(n, 1).iv.getVisibility());
        assertEquals(View.INVISIBLE, row(n, 2).iv.getVisibility());

        String[] links = {"/khuyen-mai", "/bieu-phi"};
        // Opens rows 0 and 1 in turn. Each click starts ACTION_VIEW on the service URL plus that
        // row's link, and hides the row's dot only after the mark-read reply arrives.
        for (int i = 0; i < 2; i++) {
            NotificationItemBinding r = row(n, i);
            r.root.performClick();
            Intent link = shadowOf(n).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(service.url() + links[i], link.getDataString());
            waitFor(() -> r.iv.getVisibility() == View.INVISIBLE);
            assertEquals(View.INVISIBLE, r.iv.getVisibility());
        }

        c.resume();
        // With all three rows read, the refetch on resume hides the badge.
        waitFor(() -> badge.getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, badge.getVisibility());
    }

    @Test
    public void emptyListShowsNoDataAndFailureShowsMessageAndReload() throws Exception {
        // Port 0 takes any free port. Every path answers Code 102 with an empty ListNoti.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", ex -> {
            byte[] body = "{\"Code\":102,\"Message\":\"\",\"ListNoti\":[]}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        empty.start();
        System.setProperty("shop.server", "http://127.0.0.1:" + empty.getAddress().getPort());
        NotificationActivity n = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        View nodata = n.findViewById(R.id.tvNodata);
        waitFor(() -> nodata.getVisibility() == View.VISIBLE);
        // Stopped only after the screen has shown its result, so the single reply was served.
        empty.stop(0);
        assertEquals("Không có dữ liệu", text(nodata));
        // An empty list is not a failure, so no reload is offered.
        assertEquals(View.GONE, n.findViewById(R.id.btnReload).getVisibility());

        // Not signed in: the service refuses with its message; a dead server offers a reload.
        System.setProperty("shop.server", service.url());
        // No signIn ran in this test, so the request goes out with no account.
        n = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        View nodata2 = n.findViewById(R.id.tvNodata);
        waitFor(() -> nodata2.getVisibility() == View.VISIBLE);
        assertEquals("Không tìm thấy tài khoản (UID)", toast());
        int port = Integer.parseInt(service.url().replaceAll(".*:", ""));
        // With the service down the request fails to connect, and the screen offers a reload
        // instead of a message.
        service.stop();
        n = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        View reload = n.findViewById(R.id.btnReload);
        waitFor(() -> reload.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, reload.getVisibility());
        // Restarts on the same port, so the unchanged shop.server value reaches it; the After hook
        // stops this new instance.
        service = shopservice.ShopService.start(port);
        // Cleared so the wait below matches only a toast raised by the reload, since the earlier
        // toast had the same text.
        ShadowToast.reset();
        reload.performClick();
        waitFor(() -> toast().equals("Không tìm thấy tài khoản (UID)"));
        assertEquals("Không tìm thấy tài khoản (UID)", toast());
    }

    @Test
    public void profileLoadsEditsAndSavesWithGenderAndBirthdayDialogs() {
        MainActivity main = mainActivity();
        ProfileFragmentBinding b = openProfile(main);
        assertEquals("demo", text(b.username.ed));
        assertEquals("Nguyễn", text(b.lastFirstName.edLastName));
        assertEquals("Demo", text(b.lastFirstName.edFirstName));
        assertEquals("demo@example.com", text(b.email.ed));
        assertEquals("12 Hàng Bài, Hà Nội", text(b.address.ed));
        assertEquals("15/08/1990", text(b.birthday.ed));
        assertEquals("Nam", text(b.gender.ed));
        assertEquals("Cấp độ: 1", text(b.level));
        // The profile opens read-only: rows are disabled and the submit button is hidden.
        assertFalse(b.address.ed.isEnabled());
        assertEquals(View.GONE, b.btnSubmit.getVisibility());

        b.btnEdit.performClick();
        assertTrue(b.address.ed.isEnabled());
        // Edit mode enables the rows except the username, which stays fixed.
        assertFalse(b.username.ed.isEnabled());
        b.lastFirstName.edLastName.setText("Trần");
        b.address.ed.setText("5 Lê Lợi, Huế");
        b.gender.ed.performClick();
        // Item 1 of the gender list is "Nữ".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("Nữ", text(b.gender.ed));
        b.birthday.ed.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(1990, picker.getDatePicker().getYear());
        // Months count from 0, so (1991, 0, 2) is 2 January, shown as 02/01/1991.
        picker.updateDate(1991, 0, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the OK button posted, so the birthday row shows the new date.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("02/01/1991", text(b.birthday.ed));
        b.btnSubmit.performClick();
        waitFor(() -> toast().equals("Cập nhật thông tin thành công"));
        assertEquals("Cập nhật thông tin thành công", toast());
        // A successful save leaves edit mode, hiding submit again.
        assertEquals(View.GONE, b.btnSubmit.getVisibility());

        // The drawer's pane and a fresh profile read the saved account back.
        View pane = main.findViewById(R.id.profile).findViewById(R.id.tvName);
        // The drawer pane shows last name then first name, so "Trần" plus "Demo" gives "Trần
        // Demo".
        waitFor(() -> text(pane).equals("Trần Demo"));
        assertEquals("Trần Demo", text(pane));
        // Opening the tab again reloads from the service, which shows that the save reached it.
        ProfileFragmentBinding again = openProfile(main);
        assertEquals("5 Lê Lợi, Huế", text(again.address.ed));
        assertEquals("02/01/1991", text(again.birthday.ed));
        assertEquals("Nữ", text(again.gender.ed));
    }

    @Test
    public void pickedImageIsUploadedAndBecomesTheAvatar() throws Exception {
        MainActivity main = mainActivity();
        ProfileFragmentBinding b = openProfile(main);
        b.iv.performClick();
        // The avatar click starts a picker for any image type and waits for its result.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Discards the same start from the plain started-activity queue, so it does not linger for
        // later reads.
        shadowOf(main).getNextStartedActivity();

        // Any bytes will do, because the test only checks that the uploaded bytes come back
        // unchanged.
        byte[] image = "not really a png".getBytes(StandardCharsets.UTF_8);
        Uri uri = Uri.parse("content://com.example.gallery/images/7");
        // The app's content resolver will hand these bytes back when it opens this uri.
        shadowOf(main.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(image));
        // Delivers the picker's result as if the user chose the image, which starts the upload.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        waitFor(() -> toast().equals("Cập nhật thông tin thành công"));

        // Signs in again to read the stored account; its Avatar must point under the service's
        // /files/ path.
        AccountDto account = (AccountDto) signIn("demo", "123456").getSerializableExtra(AccountDto.KEY);
        assertTrue(account.Avatar, account.Avatar.startsWith(service.url() + "/files/"));
        try (InputStream in = new URL(account.Avatar).openStream()) {
            // Downloads the avatar and compares it byte for byte with what was picked.
            assertArrayEquals(image, in.readAllBytes());
        }
    }

    @Test
    public void profileFailuresShowMessageAndReload() {
        MainActivity main = mainActivity();
        // Set after sign-in, so only the profile request hits port 1, where nothing listens.
        System.setProperty("shop.server", "http://127.0.0.1:1");
        main.profileTab();
        shadowOf(Looper.getMainLooper()).idle();
        ProfileFragment f = (ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.fr);
        ProfileFragmentBinding b = (ProfileFragmentBinding) f.getView().getTag(id.dataBinding);
        waitFor(() -> b.content.btnReload.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, b.content.tvNodata.getVisibility());

        // Restored before the reload so that the retry reaches the service.
        System.setProperty("shop.server", service.url());
        b.content.btnReload.performClick();
        waitFor(() -> b.load.getVisibility() == View.GONE);
        assertEquals("demo", text(b.username.ed));

        // A refused update shows the service's message and keeps the rows editable.
        b.btnEdit.performClick();
        // The service refuses this address, which exercises the path where the server rejects the
        // update.
        b.email.ed.setText("not-an-email");
        b.btnSubmit.performClick();
        waitFor(() -> toast().equals("Email không hợp lệ"));
        assertEquals("Email không hợp lệ", toast());
        // The refusal leaves edit mode on, so the user can correct the field and resubmit.
        assertTrue(b.email.ed.isEnabled());
        assertTrue(b.btnSubmit.isEnabled());
    }

    @Test
    public void changePasswordSavesAndTheNewPasswordLogsIn() {
        // Signs in first so the password change has a session to act on.
        signIn("demo", "123456");
        ChangePasswordActivity a = changePassword("123456", "abc789", "abc789");
        // Checked right after the click: a visible progress bar shows the request is in flight.
        assertEquals(View.VISIBLE, a.findViewById(R.id.progressBar).getVisibility());
        waitFor(() -> toast().equals("Đổi mật khẩu thành công"));
        assertEquals("Đổi mật khẩu thành công", toast());
        assertEquals(View.GONE, a.findViewById(R.id.progressBar).getVisibility());
        // Signing in with the new password proves that the change reached the service.
        assertEquals("demo", ((AccountDto) signIn("demo", "abc789").getSerializableExtra(AccountDto.KEY)).UserName);
    }

    @Test
    public void changePasswordRefusesEmptyOrMismatchedFieldsAndShowsServiceMessage() {
        signIn("demo", "123456");
        // Three local refusals: new and confirm empty, old empty, and new differing from confirm
        // by one character.
        String[][] refused = {{"123456", "", ""}, {"", "abc789", "abc789"}, {"123456", "abc789", "abc788"}};
        String[] messages = {"Vui lòng nhập đầy đủ thông tin", "Vui lòng nhập đầy đủ thông tin", "Mật khẩu nhập lại không khớp"};
        for (int i = 0; i < refused.length; i++) {
            ChangePasswordActivity a = changePassword(refused[i][0], refused[i][1], refused[i][2]);
            // Read without waiting, because these checks run on the click itself and no request is
            // sent, as the hidden progress bar shows.
            assertEquals(messages[i], toast());
            assertEquals(View.GONE, a.findViewById(R.id.progressBar).getVisibility());
        }

        // This case passes the local checks, so only the service can refuse it.
        ChangePasswordActivity a = changePassword("wrong", "abc789", "abc789");
        waitFor(() -> toast().equals("Mật khẩu cũ không đúng"));
        assertEquals("Mật khẩu cũ không đúng", toast());
        // The save button is enabled again after the refusal, so the user can retry.
        assertTrue(((Button) a.findViewById(R.id.btnSave)).isEnabled());
        // Fails unless the refused change left the old password working, because signIn asserts
        // that a screen opened.
        signIn("demo", "123456");
    }
}
