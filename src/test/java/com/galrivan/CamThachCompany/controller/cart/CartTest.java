/*
 * Exercises the cart screen end to end: each test signs in through the base class, may add
 * products to the service's cart, opens CartFragment from MainActivity's cart button and waits
 * until loading ends. Views are reached by position through nested RecyclerViews, one row per shop
 * with its own product list, so id lookups start from the right parent. Requests are counted from
 * the fragment's "... params" log lines, and toasts are reset before a wait so that only a new
 * toast ends it. The tall screen in Config lets every row and product lay out at once, which
 * findViewByPosition needs.
 */
package com.galrivan.CamThachCompany.controller.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.galrivan.CamThachCompany.AppTestBase;
import com.galrivan.CamThachCompany.MainActivity;
import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.common.HttpRequest;
import com.galrivan.CamThachCompany.common.interfaces.ProductModelCallBack;
import com.galrivan.CamThachCompany.model.ProductModel;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The jobs of the cart, through CartFragment as MainActivity's cart button opens it. */
@Config(qualifiers = "w360dp-h3000dp")
public class CartTest extends AppTestBase {
    /**
     * Set by openCart or by the test itself; all view helpers read them.
     */
    private MainActivity activity;
    private View cart;

    /** Signs in, puts products of two shops in the cart as the order screen does, opens the cart. */
    private void openCart(boolean filled) {
        activity = mainActivity();
        if (filled) {
            // Shop A gets 2 × ¥10 and 1 × ¥5.5, Shop B 1 × ¥20; at the rate of 3500 that is 70,000
            // + 19,250 and 70,000, 159,250 in all.
            add("A1", "Shop A", "Áo", "10", 2);
            add("A1", "Shop A", "Quần", "5.5", 1);
            add("B2", "Shop B", "Giày", "20", 1);
        }
        activity.findViewById(R.id.menuCart).performClick();
        idle();
        // The cart fragment has taken the home fragment's place in R.id.fr.
        cart = activity.getSupportFragmentManager().findFragmentById(R.id.fr).getView();
        waitLoaded();
    }

    private void add(String shopId, String shopName, String name, String price, int quantity) {
        Map<String, String> params = new HashMap<>();
        params.put("title_origin", name);
        params.put("title_translated", name);
        params.put("price_origin", price);
        params.put("price_promotion", "");
        params.put("property_translated", "Màu đỏ");
        params.put("image_model", "");
        params.put("shop_id", shopId);
        params.put("shop_name", shopName);
        params.put("quantity", "" + quantity);
        params.put("site", "1");
        params.put("Key", "YOUR_API_KEY");
        // Set by the success callback; the failure callbacks throw AssertionError with the service
        // message or the Volley error.
        final boolean[] done = new boolean[1];
        new HttpRequest().AddToCart(activity, 1, params, "https://shop.example/webservice1.asmx/AddToCart", new ProductModelCallBack() {
            public void onSuccess(ProductModel response) { done[0] = true; }
            public void onFail(ProductModel response) { throw new AssertionError(response.Message); }
            public void onVolleyError(VolleyError error) { throw new AssertionError(error); }
        });
        waitFor(() -> done[0]);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private void waitLoaded() {
        // Loading has ended when the progress bar is hidden and the list has rows, or the empty
        // text or the reload button shows; the idle after it lets the rows lay out.
        waitFor(() -> own(R.id.progressBar).getVisibility() != View.VISIBLE && (rows().getAdapter().getItemCount() > 0
                || own(R.id.tvNodata).getVisibility() == View.VISIBLE || own(R.id.btnReload).getVisibility() == View.VISIBLE));
        idle();
    }

    private static int logs(String start) {
        int n = 0;
        // One match per request the fragment logged under its tag, so logs("GetAllCart") counts
        // cart loads.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CartFragment")) if (item.msg.startsWith(start + " params")) n++;
        return n;
    }

    private RecyclerView rows() {
        return (RecyclerView) own(R.id.recyclerView);
    }

    /** A view of the cart's own list part; findViewById would reach the rows' lists first. */
    private View own(int id) {
        // Only direct children of R.id.content are checked, so the inner lists of the shop rows,
        // which carry the same ids, are never returned.
        ViewGroup content = cart.findViewById(R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) if (content.getChildAt(i).getId() == id) return content.getChildAt(i);
        return null;
    }

    private View row(int i) {
        return rows().getLayoutManager().findViewByPosition(i);
    }

    private View product(int row, int i) {
        // The product list inside a shop row; both positions must already be laid out.
        return ((RecyclerView) row(row).findViewById(R.id.recyclerView)).getLayoutManager().findViewByPosition(i);
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private String shopNote(int row) {
        return text(row(row).findViewById(R.id.commentLayout), R.id.notes);
    }

    private Spinner spinner(int row, int which) {
        // which is the child index in the row's warehouse box, in the order of the titles checked
        // in warehouseSpinnersKeepTheChosenIndex.
        return ((ViewGroup) row(row).findViewById(R.id.wareHouse)).getChildAt(which).findViewById(R.id.spinner);
    }

    private void click(View view) {
        view.performClick();
        idle();
    }

    private DialogFragment dialog(String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void waitToast() {
        // Clearing first keeps an older toast from ending the wait at once.
        ShadowToast.reset();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void loadsOneRowPerShopWithItsProducts() {
        openCart(true);
        assertEquals(2, rows().getAdapter().getItemCount());
        assertEquals("Shop A", text(row(0), R.id.name));
        assertEquals("Shop B", text(row(1), R.id.name));
        View shirt = product(0, 0);
        assertEquals("Áo", text(shirt, R.id.name));
        assertEquals("Màu đỏ", text(shirt, R.id.property));
        // Prices show yuan and the converted amount: ¥10 × 3500 = 35000, and the line total for
        // quantity 2 is ¥20, 70000.
        assertEquals("¥ 10 ~ 35000", text(shirt, R.id.priceVN));
        assertEquals("¥ 20 ~ 70000", text(shirt, R.id.totalPriceVN));
        assertEquals("2", text(shirt, R.id.quantity));
        assertEquals("¥ 5.5 ~ 19250", text(product(0, 1), R.id.priceVN));
        assertEquals(View.GONE, own(R.id.tvNodata).getVisibility());
    }

    @Test
    public void loadingRowsShowASpinner() {
        openCart(true);
        // type 1 marks a loading placeholder; both adapters render it as a ProgressBar, appended
        // after the two shops and after Shop A's two products.
        ProductModel shopLoading = new ProductModel(), productLoading = new ProductModel();
        shopLoading.type = 1;
        productLoading.type = 1;
        ((CartAdapter) rows().getAdapter()).insertItem(shopLoading);
        ((ProductAdapter) ((RecyclerView) row(0).findViewById(R.id.recyclerView)).getAdapter()).insertItem(productLoading);
        idle();
        assertTrue(row(2) instanceof ProgressBar);
        assertTrue(product(0, 2) instanceof ProgressBar);
    }

    @Test
    public void emptyCartShowsItsText() {
        openCart(false);
        assertEquals(0, rows().getAdapter().getItemCount());
        assertEquals("Hiện tại không có sản phẩm nào trong giỏ hàng của bạn.", ((TextView) own(R.id.tvNodata)).getText().toString());
        assertEquals(View.VISIBLE, own(R.id.tvNodata).getVisibility());
        // With no products, the order bar is hidden too.
        assertEquals(View.GONE, cart.findViewById(R.id.orderLayout).getVisibility());
    }

    @Test
    public void networkErrorShowsReloadButtonWhichReloads() {
        activity = mainActivity();
        // Stopping the service after sign-in makes the cart load fail with a toast and the reload
        // button.
        service.stop();
        activity.findViewById(R.id.menuCart).performClick();
        idle();
        cart = activity.getSupportFragmentManager().findFragmentById(R.id.fr).getView();
        waitLoaded();
        View reload = own(R.id.btnReload);
        assertEquals(View.VISIBLE, reload.getVisibility());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // The click logs a second load at once and hides the button until that load fails as well.
        reload.performClick();
        assertEquals(2, logs("GetAllCart"));
        assertEquals(View.GONE, reload.getVisibility());
        waitLoaded();
        assertEquals(View.VISIBLE, reload.getVisibility());
    }

    @Test
    public void pullToRefreshReloadsButNotWhileLoading() throws Exception {
        activity = mainActivity();
        add("A1", "Shop A", "Áo", "10", 2);
        activity.findViewById(R.id.menuCart).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        cart = activity.getSupportFragmentManager().findFragmentById(R.id.fr).getView();
        SwipeRefreshLayout swipe = cart.findViewById(R.id.swipeRefreshLayout);
        // The listener is private in SwipeRefreshLayout; reading it by reflection runs the same
        // code a pull would.
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener listener = (SwipeRefreshLayout.OnRefreshListener) field.get(swipe);
        // This refresh comes while the first load is still running: the spinner is stopped and
        // nothing is sent, so one load is logged afterwards.
        swipe.setRefreshing(true);
        listener.onRefresh();
        assertFalse(swipe.isRefreshing());
        waitLoaded();
        assertEquals(1, logs("GetAllCart"));
        // Once loading has ended, a refresh sends a new request and empties the list until the
        // reply fills it again and stops the spinner.
        swipe.setRefreshing(true);
        listener.onRefresh();
        assertEquals(2, logs("GetAllCart"));
        assertEquals(0, rows().getAdapter().getItemCount());
        waitLoaded();
        assertFalse(swipe.isRefreshing());
        assertEquals(1, rows().getAdapter().getItemCount());
    }

    @Test
    public void tappingShopHeaderTogglesSelectionLabelAndTotal() {
        openCart(true);
        TextView order = cart.findViewById(R.id.btnOrder);
        // Both shops start selected, so the label counts 2 and the amount is 159,250; deselecting
        // Shop A leaves Shop B's 70,000 and hides Shop A's tick.
        assertEquals("Đặt 2 đơn đã chọn", order.getText().toString());
        assertEquals("159,250", text(cart, R.id.amount));
        click(row(0).findViewById(R.id.ivBackground));
        assertEquals("Đặt 1 đơn đã chọn", order.getText().toString());
        assertEquals("70,000", text(cart, R.id.amount));
        assertEquals(View.GONE, row(0).findViewById(R.id.iv).getVisibility());
        click(row(1).findViewById(R.id.ivBackground));
        // With nothing selected, the label falls back to plain "Đặt hàng" and the order bar hides.
        assertEquals("Đặt hàng", order.getText().toString());
        assertEquals(View.GONE, cart.findViewById(R.id.orderLayout).getVisibility());
        click(row(0).findViewById(R.id.ivBackground));
        assertEquals("Đặt 1 đơn đã chọn", order.getText().toString());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.orderLayout).getVisibility());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.iv).getVisibility());
    }

    @Test
    public void feeBoxesChangeOnlyWhenTheServiceAccepts() {
        openCart(true);
        // Shop A's row shows two fee boxes and hides the delivery box.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.checkGoods).getVisibility());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.checkPackage).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.checkDelivery).getVisibility());
        row(0).findViewById(R.id.btnCheck).performClick();
        // The box is ticked only after the service's answer, which the toast marks.
        waitToast();
        assertTrue(((CheckBox) row(0).findViewById(R.id.cb)).isChecked());
        // the service kept it: a reload shows it again
        activity.findViewById(R.id.menuCart).performClick();
        idle();
        cart = activity.getSupportFragmentManager().findFragmentById(R.id.fr).getView();
        waitLoaded();
        assertTrue(((CheckBox) row(0).findViewById(R.id.cb)).isChecked());
        assertFalse(((CheckBox) row(1).findViewById(R.id.cb)).isChecked());
        // With the service stopped, the request fails, so the package box stays unticked.
        service.stop();
        row(0).findViewById(R.id.btnPackage).performClick();
        waitToast();
        assertFalse(((CheckBox) row(0).findViewById(R.id.cbPackage)).isChecked());
    }

    @Test
    public void warehouseSpinnersKeepTheChosenIndex() {
        openCart(true);
        ViewGroup wareHouse = row(0).findViewById(R.id.wareHouse);
        // Three boxes per shop, each with a title and a spinner; the shipping spinner's second
        // entry is checked by its text.
        assertEquals(3, wareHouse.getChildCount());
        assertEquals("Kho Trung Quốc", text(wareHouse.getChildAt(0), R.id.title));
        assertEquals("Kho Việt Nam", text(wareHouse.getChildAt(1), R.id.title));
        assertEquals("Hình thức vận chuyển", text(wareHouse.getChildAt(2), R.id.title));
        assertEquals("Chuyển phát nhanh", spinner(0, 2).getAdapter().getItem(1).toString());
        // Indexes are changed only in Shop A's first and third spinners; the rebind must restore
        // them and leave the others at 0.
        spinner(0, 0).setSelection(1);
        spinner(0, 2).setSelection(1);
        idle();
        // a tap on the header rebinds the row with new spinners
        click(row(0).findViewById(R.id.ivBackground));
        assertEquals(1, spinner(0, 0).getSelectedItemPosition());
        assertEquals(0, spinner(0, 1).getSelectedItemPosition());
        assertEquals(1, spinner(0, 2).getSelectedItemPosition());
        assertEquals(0, spinner(1, 0).getSelectedItemPosition());
    }

    @Test
    public void notesUpdateTheRowAndAFailureKeepsTheDialog() {
        openCart(true);
        // Tapping a note opens NotesFragment, first for Shop A's row and then for Shop B's
        // product.
        click(row(0).findViewById(R.id.commentLayout).findViewById(R.id.notes));
        View notes = dialog("NotesFragment").getView();
        ((EditText) notes.findViewById(R.id.ed)).setText("Gói kỹ");
        notes.findViewById(R.id.btnConfirm).performClick();
        // The dialog closes only after the service accepts, and then the row shows the new note.
        waitFor(() -> dialog("NotesFragment") == null);
        assertEquals("Gói kỹ", shopNote(0));
        click(product(1, 0).findViewById(R.id.notes));
        notes = dialog("NotesFragment").getView();
        ((EditText) notes.findViewById(R.id.ed)).setText("Cỡ 42");
        notes.findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> dialog("NotesFragment") == null);
        assertEquals("Cỡ 42", text(product(1, 0), R.id.notes));

        // With the service down, the failure toast shows, the dialog stays open and the product's
        // note stays empty.
        service.stop();
        click(product(0, 0).findViewById(R.id.notes));
        notes = dialog("NotesFragment").getView();
        ((EditText) notes.findViewById(R.id.ed)).setText("Không gửi được");
        notes.findViewById(R.id.btnConfirm).performClick();
        waitToast();
        assertTrue(dialog("NotesFragment").getDialog().isShowing());
        assertEquals("", text(product(0, 0), R.id.notes));
    }

    @Test
    public void quantityDialogUpdatesTheRowAndRefusesEmpty() {
        openCart(true);
        // btnNext opens QtyFragment prefilled with the current quantity.
        click(product(0, 0).findViewById(R.id.btnNext));
        View qty = dialog("QtyFragment").getView();
        EditText ed = qty.findViewById(R.id.ed);
        assertEquals("2", ed.getText().toString());
        ed.setText("");
        click(qty.findViewById(R.id.btnOk));
        // An empty field is refused with a toast.
        assertEquals("Bạn chưa nhập số lượng", ShadowToast.getTextOfLatestToast());
        ed.setText("5");
        qty.findViewById(R.id.btnOk).performClick();
        waitFor(() -> dialog("QtyFragment") == null);
        assertEquals("5", text(product(0, 0), R.id.quantity));
        // 5 × ¥10 = ¥50, and 50 × 3500 = 175000.
        assertEquals("¥ 50 ~ 175000", text(product(0, 0), R.id.totalPriceVN));
    }

    @Test
    public void deleteRemovesTheProductAndTheShopWithItsLastProduct() {
        openCart(true);
        click(product(0, 0).findViewById(R.id.btnClose));
        // The positive button of the confirm dialog sends the delete; the wait ends once Shop A's
        // list is down to one product.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ((RecyclerView) row(0).findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        idle();
        assertEquals("Quần", text(product(0, 0), R.id.name));
        assertEquals(2, rows().getAdapter().getItemCount());

        // Deleting Shop B's only product removes its whole row; the totals then count only Quần,
        // 5.5 × 3500 = 19,250.
        click(product(1, 0).findViewById(R.id.btnClose));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows().getAdapter().getItemCount() == 1);
        idle();
        assertEquals("Shop A", text(row(0), R.id.name));
        assertEquals("Đặt 1 đơn đã chọn", text(cart, R.id.btnOrder));
        assertEquals("19,250", text(cart, R.id.amount));
    }

    @Test
    public void placeOrderSendsSelectedShopsAndTheirChoices() {
        openCart(true);
        // A warehouse choice on Shop A and deselecting Shop B decide what the order sends.
        spinner(0, 0).setSelection(1);
        idle();
        click(row(1).findViewById(R.id.ivBackground));
        ShadowToast.reset();
        click(cart.findViewById(R.id.btnOrder));
        waitLoaded();
        assertEquals("Đặt hàng thành công 1 đơn", ShadowToast.getTextOfLatestToast());
        String sent = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CartFragment")) if (item.msg.startsWith("CreateOrder")) sent = item.msg;
        // The logged request has one "|"-ended entry per selected shop in wareship and listshop,
        // so only Shop A was sent, and the ordered shop leaves the cart.
        assertTrue(sent, sent.contains("\"wareship\":\"1-2-1-1|\"") && sent.contains("\"listshop\":\"1|\""));
        assertEquals(1, rows().getAdapter().getItemCount());
        assertEquals("Shop B", text(row(0), R.id.name));

        click(row(0).findViewById(R.id.ivBackground));
        ShadowToast.reset();
        click(cart.findViewById(R.id.btnOrder));
        // With no shop selected, the order is refused with a toast and no CreateOrder is logged,
        // so the count stays at one.
        assertEquals("Không có đơn nào được chọn", ShadowToast.getTextOfLatestToast());
        assertEquals(1, logs("CreateOrder"));
    }
}
