/*
 * Covers the login screen end to end: the launcher form, sign-in with its stored session,
 * registration, forgotten-password and hotline dialogs, and logout from the main screen. Every
 * test runs against the fresh service replacement from AppTestBase. The helpers split the work:
 * click runs the looper once for local work, send checks that a button disabled itself and then
 * waits until it is enabled again, marking a request and its reply, and started polls for the next
 * launched screen. Fields are found either in the whole window or inside a register row, because
 * every register row reuses the same ed id.
 */
package com.galrivan.CamThachCompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galrivan.CamThachCompany.common.PrefManager;
import com.galrivan.CamThachCompany.common.Utils;
import com.galrivan.CamThachCompany.common.interfaces.Common;
import com.galrivan.CamThachCompany.controller.login.LoginFragment;
import com.galrivan.CamThachCompany.controller.login.RegisterFragment;
import com.galrivan.CamThachCompany.model.AccountDto;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Signing in, registering, a forgotten password, the hotline, logging out. */
public class LoginActivityTest extends AppTestBase {

    private LoginActivity launch() {
        // The launcher intent opens the screen as a cold start would.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
    }

    private static void type(Activity activity, int rowId, int id, String text) {
        // A rowId of 0 searches the whole window; any other value searches inside that row, since
        // several rows hold a view with the same id.
        View row = rowId == 0 ? activity.getWindow().getDecorView() : activity.findViewById(rowId);
        ((EditText) row.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The condition is already true, so this only runs the main looper once, committing posted
        // work such as fragment swaps or toasts.
        waitFor(() -> true);
    }

    /** Clicks id and waits until the button busy meanwhile is enabled again. */
    private static void send(Activity activity, int id, int busy) {
        activity.findViewById(id).performClick();
        // A disabled button right after the click shows that a request went out; it is enabled
        // again once the reply has been handled.
        assertFalse("no request sent", activity.findViewById(busy).isEnabled());
        waitFor(() -> activity.findViewById(busy).isEnabled());
    }

    private static Object form(LoginActivity login) {
        // Returns whichever fragment R.id.root holds, which tells the login form from the register
        // form.
        return Utils.getCurrentFragment(login.getSupportFragmentManager(), R.id.root);
    }

    private static String toast() {
        // Unlike the helper in the other test class, this returns null when no toast has been
        // shown.
        return ShadowToast.getTextOfLatestToast();
    }

    private static Intent started(Activity activity) {
        Intent[] next = new Intent[1];
        // Polls until the activity starts another screen, giving up after waitFor's ten seconds
        // and then returning null.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void launcherShowsLoginForm() {
        LoginActivity login = launch();
        assertTrue(form(login) instanceof LoginFragment);
        for (int id : new int[] {R.id.edUserName, R.id.edPassword, R.id.btnLogin, R.id.btnRegister, R.id.btnForgotPassword, R.id.hotline}) {
            assertTrue(login.findViewById(id).isShown());
        }
        // The login form hides the action bar; the register form shows it.
        assertFalse(login.getSupportActionBar().isShowing());
    }

    @Test
    public void loginStoresAccountAndOpensMain() {
        // Cleared first, so the check on Currency below proves that this login filled it in.
        Common.accountDto = null;
        LoginActivity login = launch();
        type(login, 0, R.id.edUserName, "demo");
        type(login, 0, R.id.edPassword, "123456");
        login.findViewById(R.id.btnLogin).performClick();
        Intent main = started(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        AccountDto account = (AccountDto) main.getSerializableExtra(AccountDto.KEY);
        assertEquals("demo", account.UserName);
        // The service replacement reports the demo account's Currency as "3500".
        assertEquals("3500", Common.accountDto.Currency);
        PrefManager pref = new PrefManager(login);
        // The session is kept in PrefManager as the UID and a non-empty token key, both equal to
        // the values sent to the main screen.
        assertEquals(account.UID, pref.userId());
        assertEquals(account.token_key, pref.getToken_key());
        assertFalse(pref.getToken_key().isEmpty());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginRefusesEmptyFieldAndShowsFailures() {
        LoginActivity login = launch();
        type(login, 0, R.id.edUserName, "demo");
        // Only the username is filled, so the click is refused locally with a toast and the
        // progress bar stays hidden.
        click(login, R.id.btnLogin);
        assertEquals(login.getString(R.string.login_please_enter_login), toast());
        assertEquals(View.GONE, login.findViewById(R.id.progressBar).getVisibility());

        type(login, 0, R.id.edPassword, "sai");
        // A wrong password goes to the service and its refusal message is shown as the toast.
        send(login, R.id.btnLogin, R.id.btnLogin);
        assertEquals("Tên đăng nhập hoặc mật khẩu không đúng", toast());

        // Nothing listens on port 1, so Volley fails to connect and the toast shows the error's
        // text.
        System.setProperty("shop.server", "http://127.0.0.1:1");
        send(login, R.id.btnLogin, R.id.btnLogin);
        assertTrue(toast(), toast().startsWith("com.android.volley.NoConnectionError"));
        assertNull(shadowOf(login).getNextStartedActivity());
        // A failed login keeps the screen open and starts nothing.
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerSendsTheFormAndReturnsToLogin() {
        LoginActivity login = launch();
        // The register form turns the action bar on, with the register title and an Up arrow.
        click(login, R.id.btnRegister);
        assertTrue(form(login) instanceof RegisterFragment);
        ActionBar bar = login.getSupportActionBar();
        assertTrue(bar.isShowing());
        assertEquals(login.getString(R.string.login_register), bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        type(login, R.id.username, R.id.ed, "lan");
        type(login, R.id.name, R.id.ed, "Lan");
        type(login, R.id.middlename, R.id.ed, "Nguyễn Thị");
        type(login, R.id.phone, R.id.ed, "0912345678");
        type(login, R.id.email, R.id.ed, "lan@example.com");
        type(login, R.id.pw, R.id.ed, "matkhau");
        type(login, R.id.confirmPw, R.id.ed, "matkhau");
        type(login, R.id.address, R.id.ed, "Hà Nội");
        // Gender item 1 ends up as Gender 1 on the account read back below.
        click(login, R.id.gender);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        click(login, R.id.birthday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 2 is March, counted from 0, so the row shows 07/03/1995.
        picker.updateDate(1995, 2, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        assertEquals("07/03/1995", ((TextView) login.findViewById(R.id.tvBirthday)).getText().toString());

        login.findViewById(R.id.btnRegister).performClick();
        // After success the screen returns to the login form, shows a toast and hides the bar.
        waitFor(() -> form(login) instanceof LoginFragment);
        assertEquals("Đăng ký thành công", toast());
        assertFalse(bar.isShowing());

        type(login, 0, R.id.edUserName, "lan");
        type(login, 0, R.id.edPassword, "matkhau");
        login.findViewById(R.id.btnLogin).performClick();
        AccountDto account = (AccountDto) started(login).getSerializableExtra(AccountDto.KEY);
        // Compares every field in one string, which shows that the name row becomes FirstName and
        // the middlename row becomes LastName.
        assertEquals("Lan|Nguyễn Thị|0912345678|lan@example.com|Hà Nội|07/03/1995|1",
                account.FirstName + "|" + account.LastName + "|" + account.Phone + "|" + account.Email + "|"
                        + account.Address + "|" + account.Birthday + "|" + account.Gender);
    }

    @Test
    public void registerRefusesMissingFieldsAndGoesBack() {
        LoginActivity login = launch();
        click(login, R.id.btnRegister);
        type(login, R.id.username, R.id.ed, "demo");
        type(login, R.id.pw, R.id.ed, "x");
        type(login, R.id.confirmPw, R.id.ed, "y");
        // Username and both passwords alone do not pass the required-field check.
        click(login, R.id.btnRegister);
        assertEquals(login.getString(R.string.login_please_enter_register), toast());
        type(login, R.id.email, R.id.ed, "moi@example.com");
        click(login, R.id.btnRegister);
        // Once the email is added, the mismatch check comes next and is reported by its own
        // message.
        assertEquals(login.getString(R.string.login_password_not_match), toast());
        assertEquals(View.GONE, login.findViewById(R.id.progressBar).getVisibility());

        type(login, R.id.confirmPw, R.id.ed, "x");
        // The demo username is already taken, so the service refuses and the register form stays.
        send(login, R.id.btnRegister, R.id.btnRegister);
        assertEquals("Tên đăng nhập đã được sử dụng", toast());
        assertTrue(form(login) instanceof RegisterFragment);

        // The login button on the register form switches back without sending anything.
        click(login, R.id.btnLogin);
        assertTrue(form(login) instanceof LoginFragment);
        assertFalse(login.getSupportActionBar().isShowing());
        // the Up arrow goes back too
        click(login, R.id.btnRegister);
        // Calls the Up handler directly, as a tap on the action bar's home item would.
        login.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        waitFor(() -> true);
        assertTrue(form(login) instanceof LoginFragment);
    }

    @Test
    public void forgotPasswordShowsTheServiceMessage() {
        LoginActivity login = launch();
        String[] replies = new String[2];
        String[] given = {"demo@example.com", "khongco@example.com"};
        for (int i = 0; i < 2; i++) {
            click(login, R.id.btnForgotPassword);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The email field is the first child of the dialog's custom panel.
            ViewGroup custom = dialog.findViewById(android.support.v7.appcompat.R.id.custom);
            ((EditText) custom.getChildAt(0)).setText(given[i]);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Waits for the login button to be disabled and then enabled again, bracketing the
            // request so that the toast read next is its reply.
            waitFor(() -> !login.findViewById(R.id.btnLogin).isEnabled());
            waitFor(() -> login.findViewById(R.id.btnLogin).isEnabled());
            replies[i] = toast();
        }
        assertEquals("Mật khẩu mới đã được gửi tới email demo@example.com", replies[0]);
        assertEquals("Không tìm thấy tài khoản với email hoặc tên đăng nhập này", replies[1]);
    }

    @Test
    public void hotlineAsksForThePermissionThenCalls() {
        LoginActivity login = launch();
        login.findViewById(R.id.hotline).performClick();
        // The first tap only asks for the call permission; whatever it starts is not a call.
        assertFalse(Intent.ACTION_CALL.equals(shadowOf(login).getNextStartedActivity().getAction()));
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        shadowOf(login.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Grants the permission and feeds the result back, which is what makes the activity place
        // the call.
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The hotline number dialled once permission is given.
        assertEquals("tel:0900000000", call.getDataString());
    }

    private static void confirmLogout(MainActivity main) {
        main.findViewById(R.id.btnLogout).performClick();
        // Logout asks for confirmation; its positive button sends the request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void assertBackAtLogin(MainActivity main) {
        Intent login = started(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is opened with the Logout extra set to true.
        assertTrue(login.getBooleanExtra("Logout", false));
        assertTrue(main.isFinishing());
    }

    @Test
    public void logoutOpensLoginAfterConfirm() {
        MainActivity main = mainActivity();
        confirmLogout(main);
        assertBackAtLogin(main);
    }

    @Test
    public void logoutFailureShowsMessageAndReenables() {
        MainActivity main = mainActivity();
        // A user id unknown to the service makes the logout request fail.
        new PrefManager(main).setUserId(999);
        confirmLogout(main);
        waitFor(() -> "Không tìm thấy tài khoản (UID)".equals(toast()));
        assertEquals("Không tìm thấy tài khoản (UID)", toast());
        // After the failure the button works again and the main screen stays.
        assertTrue(main.findViewById(R.id.btnLogout).isEnabled());
        assertFalse(main.isFinishing());
    }

    @Test
    public void signedInElsewhereShowsNoticeAndLogsOut() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, signIn("demo", "123456")).setup();
        MainActivity main = controller.get();
        PrefManager pref = new PrefManager(main);
        // Kept before the second sign-in replaces the stored key, so this screen can be put back
        // on the older session.
        String key = pref.getToken_key();
        signIn("demo", "123456");   // the account signs in on another device,
        pref.setToken_key(key);     // while this one still holds its own key
        controller.pause().resume();   // onResume sends GetAllNoti
        // The notice arrives asynchronously as an AlertDialog, so the wait needs both its type and
        // that it is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Tài khoản của bạn đã được đăng nhập ở thiết bị khác xin vui lòng đăng nhập lại",
                ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        // Confirming the notice takes the user back to login, as a manual logout does.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertBackAtLogin(main);

        // the finished screen no longer listens: a later notice shows nothing on it
        controller.pause().stop().destroy();
        // Cleared so only dialogs shown after the broadcast are checked.
        ShadowDialog.reset();
        // Sends the same logout action by local broadcast that a live screen would react to.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("LOGOUT_ACTION"));
        waitFor(() -> true);
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            Context context = shown.getContext();
            while (context != main && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
            assertFalse("a notice on the finished screen", context == main);
        }
    }
}
