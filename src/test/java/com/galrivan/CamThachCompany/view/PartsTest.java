/*
 * Builds a LoginActivity before each test and opens each part on it directly, through the same
 * calls a screen would use. Touches are sent as DOWN then UP pairs to the dialog, and the main
 * looper is idled after each step so posted reactions run before the asserts. Texts a
 * CommentDialog sends land in the sent list through the callback given at construction. The
 * activity controller is kept so a test can recreate the activity and look its fragments up again
 * in the new instance.
 */
package com.galrivan.CamThachCompany.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.galrivan.CamThachCompany.AppTestBase;
import com.galrivan.CamThachCompany.LoginActivity;
import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.common.Utils;
import com.galrivan.CamThachCompany.controller.FCM.MyJobService;
import com.galrivan.CamThachCompany.controller.order.OrderDialogFragment;
import com.galrivan.CamThachCompany.controller.pay.PayOrderFragment;
import com.galrivan.CamThachCompany.databinding.OrderActivityBinding;
import com.galrivan.CamThachCompany.databinding.PaddingTopLayoutBinding;
import com.galrivan.CamThachCompany.databinding.PatternEditFieldItemFragmentBinding;
import com.galrivan.CamThachCompany.databinding.TransportOrderFragmentBinding;
import com.galrivan.CamThachCompany.model.WareHouseModel;
import com.galrivan.CamThachCompany.view.commentDialog.CommentDialog;
import com.galrivan.CamThachCompany.view.getWareHouseDialog.GetWareHouseFragment;
import com.galrivan.CamThachCompany.view.getWareHouseDialog.WareHouseItemFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The parts of the app that no screen opens yet, each opened as a caller would over LoginActivity. */
public class PartsTest extends AppTestBase {
    /**
     * After recreate, controller.get() returns the new activity while activity still points at the
     * old one.
     */
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;
    /**
     * JUnit makes a new instance for each test method, so this list starts empty in every test.
     */
    private final List<String> sent = new ArrayList<>();

    @Before
    public void host() {
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CommentDialog comment(String text) {
        // sent::add is the send callback, so each sent text is appended here.
        CommentDialog dialog = new CommentDialog(activity, text, sent::add);
        dialog.show();
        idle();
        return dialog;
    }

    /** A tap, DOWN then UP, at x, y on the screen. */
    private static void tap(CommentDialog dialog, float x, float y) {
        // Down and event times are both 0 and the coordinates are screen positions, the same space
        // getLocationOnScreen reports.
        dialog.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        dialog.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** A tap above the sheet, outside the text field and the send icon. */
    private static void touchOutsideField(CommentDialog dialog) {
        tap(dialog, 5, 5);
    }

    @Test
    public void commentDialogSendsTrimmedText() {
        CommentDialog dialog = comment(" giao nhanh ");
        EditText ed = dialog.findViewById(R.id.edComment);
        // The field shows the given text untouched, spaces included; trimming happens only on
        // send.
        assertEquals(" giao nhanh ", ed.getText().toString());
        assertEquals("Ghi chú", ed.getHint().toString());
        View send = dialog.findViewById(R.id.ivSend);
        int[] at = new int[2];
        // Screen position of the send icon; the tap below hits its centre.
        send.getLocationOnScreen(at);
        tap(dialog, at[0] + send.getWidth() / 2f, at[1] + send.getHeight() / 2f);
        // Only the trimmed text reaches the callback.
        assertEquals(Arrays.asList("giao nhanh"), sent);
        assertFalse(dialog.isShowing());
        // The latest dialog is still the comment dialog, so sending opened no discard question.
        assertSame("a tap on send asked to discard", dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void commentDialogTouchOutsideAsksWithTextAndClosesWithout() {
        CommentDialog dialog = comment("hàng dễ vỡ");
        touchOutsideField(dialog);
        // With text in the field, a touch outside opens a question and leaves the comment dialog
        // open.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("Bạn có muốn bỏ nội dung đang viết?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        assertTrue(dialog.isShowing());
        // The positive button discards: the comment dialog closes and nothing is sent.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(sent.isEmpty());

        // Text of only spaces counts as empty, so the outside touch closes the dialog at once with
        // no question.
        CommentDialog empty = comment("  ");
        touchOutsideField(empty);
        assertFalse(empty.isShowing());
        assertSame(empty, ShadowDialog.getLatestDialog());
    }

    private static WareHouseModel entry(String name) {
        WareHouseModel m = new WareHouseModel();
        m.WareHouseName = name;
        return m;
    }

    private GetWareHouseFragment wareHouses() {
        WareHouseModel model = new WareHouseModel();
        // Two source entries, one destination entry and no shipping types, so both a filled list
        // and an empty one are exercised.
        model.WareHouseFrom = Arrays.asList(entry("Quảng Châu"), entry("Bằng Tường"));
        model.WareHouseTo = Arrays.asList(entry("Hà Nội"));
        model.ShippingType = new ArrayList<>();
        GetWareHouseFragment fragment = new GetWareHouseFragment(model);
        // Shown under the tag wareHouse; the recreate test finds the fragment again by that tag.
        fragment.show(activity.getSupportFragmentManager(), "wareHouse");
        idle();
        return fragment;
    }

    private static WareHouseItemFragment item(GetWareHouseFragment fragment, int container) {
        // Takes the fragment currently in the given container of the dialog's child manager.
        return (WareHouseItemFragment) Utils.getCurrentFragment(fragment.getChildFragmentManager(), container);
    }

    @Test
    public void wareHouseDialogShowsItemsAndClosesOnlyOnCancel() {
        GetWareHouseFragment fragment = wareHouses();
        Dialog dialog = fragment.getDialog();
        WareHouseItemFragment from = item(fragment, R.id.wareHouseFrom);
        assertEquals("Kho Trung Quốc", ((TextView) from.getView().findViewById(R.id.title)).getText().toString());
        // The destination list, with one entry, stays visible, while the empty shipping list hides
        // its item and indexItem gives null.
        assertEquals(View.VISIBLE, item(fragment, R.id.wareHouseTo).getView().getVisibility());
        assertEquals(View.GONE, item(fragment, R.id.shippingType).getView().getVisibility());
        assertNull(item(fragment, R.id.shippingType).indexItem());
        Spinner spinner = from.getView().findViewById(R.id.spinner);
        // Choosing position 1 makes indexItem return the second source entry.
        spinner.setSelection(1);
        idle();
        assertEquals("Bằng Tường", from.indexItem().WareHouseName);

        // A full back press, down then up, leaves the dialog showing; only the cancel button
        // closes it.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnCancel).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void wareHouseDialogComesBackWithItsListsWhenTheScreenIsRecreated() {
        wareHouses();
        // Recreating the activity restores the dialog fragment, which must still hold its lists:
        // position 1 of the spinner is the second source entry.
        controller.recreate();
        idle();
        GetWareHouseFragment fragment = (GetWareHouseFragment) controller.get().getSupportFragmentManager().findFragmentByTag("wareHouse");
        Spinner spinner = item(fragment, R.id.wareHouseFrom).getView().findViewById(R.id.spinner);
        assertEquals("Bằng Tường", spinner.getAdapter().getItem(1).toString());
    }

    private static Bitmap drawn(View root) {
        // ARGB_8888 keeps an alpha channel, so cleared corners can be told from drawn pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    @Config(qualifiers = "xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundLayoutClearsCornersOfTheWareHouseDialog() {
        View root = wareHouses().getView();
        assertTrue(root instanceof RoundLayoutGroup);
        Bitmap bitmap = drawn(root);
        // The unsigned shift by 24 keeps only the alpha byte: 0 at a corner means cleared, 0xFF in
        // the centre means drawn.
        assertEquals(0, bitmap.getPixel(0, 0) >>> 24);
        assertEquals(0, bitmap.getPixel(root.getWidth() - 1, root.getHeight() - 1) >>> 24);
        assertEquals(0xFF, bitmap.getPixel(root.getWidth() / 2, root.getHeight() / 2) >>> 24);
        // 8dp is 16 px here: the corner's curve passes well before (7, 7)
        assertEquals(0xFF, bitmap.getPixel(7, 7) >>> 24);

        // a new size gets a new mask
        root.layout(0, 0, root.getWidth() + 40, root.getHeight() + 40);
        bitmap = drawn(root);
        // The bottom-right corner of the larger size is cleared too, so the mask follows the new
        // size rather than keeping the first one.
        assertEquals(0, bitmap.getPixel(root.getWidth() - 1, root.getHeight() - 1) >>> 24);
        assertEquals(0xFF, bitmap.getPixel(root.getWidth() / 2, root.getHeight() / 2) >>> 24);
    }

    @Test
    public void orderDialogAndPayOrderOpenWithTheirLayouts() {
        FragmentManager fm = activity.getSupportFragmentManager();
        OrderDialogFragment order = new OrderDialogFragment();
        order.show(fm, "OrderDialogFragment");
        idle();
        assertTrue(order.getDialog().isShowing());
        assertEquals("Xem giỏ hàng", ((TextView) order.getDialog().findViewById(R.id.btncart)).getText().toString());
        assertNotNull(order.getDialog().findViewById(R.id.btnContinueBuy));

        Fragment pay = new PayOrderFragment();
        // Added to android.R.id.content with an empty tag; its root view must carry the id root.
        Utils.addFragment(fm, "", android.R.id.content, pay);
        idle();
        assertEquals(R.id.root, pay.getView().getId());
    }

    @Test
    public void bindingOnlyLayoutsInflateIntoTheirBindings() {
        int[] layouts = {R.layout.order_activity, R.layout.transport_order_fragment, R.layout.pattern_edit_field_item_fragment, R.layout.padding_top_layout};
        Class<?>[] bindings = {OrderActivityBinding.class, TransportOrderFragmentBinding.class, PatternEditFieldItemFragmentBinding.class, PaddingTopLayoutBinding.class};
        for (int i = 0; i < layouts.length; i++) {
            // Inflated with no parent and no attach; each layout must give exactly its generated
            // binding class, not a subclass.
            ViewDataBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), layouts[i], null, false);
            assertSame(bindings[i], binding.getClass());
        }
        PatternEditFieldItemFragmentBinding pattern = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.pattern_edit_field_item_fragment, null, false);
        // The pattern layout's iv, title and detail views are bound as fields.
        assertNotNull(pattern.iv);
        assertNotNull(pattern.title);
        assertNotNull(pattern.detail);
    }

    @Test
    public void jobServiceReportsTheJobFinished() {
        MyJobService service = Robolectric.buildService(MyJobService.class).create().get();
        // An empty JobParameters is enough here; onStartJob must return false, meaning no work is
        // left, and log under its tag.
        assertFalse(service.onStartJob(new com.firebase.jobdispatcher.JobParameters() {}));
        assertFalse(ShadowLog.getLogsForTag("MyJobService").isEmpty());
    }
}
