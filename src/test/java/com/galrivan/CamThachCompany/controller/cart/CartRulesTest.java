/*
 * Checks the plain rules under the cart without any service: CartAdapter's count and total of
 * selected shops, InputFilterMinMax on a quantity field, and Utils.formatAMT. Shops carry an isBuy
 * flag, and their products carry TotalPriceVN strings.
 */
package com.galrivan.CamThachCompany.controller.cart;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

import com.galrivan.CamThachCompany.common.InputFilterMinMax;
import com.galrivan.CamThachCompany.common.Utils;
import com.galrivan.CamThachCompany.model.ProductModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The rules the cart's jobs rest on: the order bar's counts and total, the quantity filter, the amount format. */
@RunWith(RobolectricTestRunner.class)
public class CartRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * One product per total; with no totals, ListProduct stays unset, which covers a shop whose
     * product list is null.
     */
    private static ProductModel shop(boolean buy, String... totals) {
        ProductModel shop = new ProductModel();
        shop.isBuy = buy;
        if (totals.length > 0) shop.ListProduct = new ArrayList<>();
        for (String total : totals) {
            ProductModel product = new ProductModel();
            product.TotalPriceVN = total;
            shop.ListProduct.add(product);
        }
        return shop;
    }

    @Test
    public void adapterCountsAndAddsUpOnlySelectedShops() {
        CartAdapter adapter = new CartAdapter(context, new ArrayList<>(Arrays.asList(
                shop(true, "1,250,000", "30000"), shop(false, "70000"), shop(true, "n/a", "5"), shop(true))), null);
        // commas are dropped, non-numbers skipped, a shop without products adds nothing
        assertEquals(3, adapter.countItemSelect());
        // The first shop's 1,250,000 and 30000 plus the third shop's 5, with "n/a" skipped and the
        // unselected 70000 left out, give 1,280,005.
        assertEquals(1280005, adapter.getTotalPrice());
        adapter.getList().get(0).isBuy = false;
        assertEquals(2, adapter.countItemSelect());
        // Only the third shop's 5 remains, and the empty shop still counts as selected.
        assertEquals(5, adapter.getTotalPrice());
        // sums past float's exact range stay exact
        adapter.getList().get(0).ListProduct.get(0).TotalPriceVN = "16,777,217";
        adapter.getList().get(0).isBuy = true;
        assertEquals(16807222, adapter.getTotalPrice());

        // An empty list and a null list both give zero for the count and the total.
        CartAdapter empty = new CartAdapter(context, new ArrayList<>(), null);
        assertEquals(0, empty.countItemSelect());
        assertEquals(0, empty.getTotalPrice());
        CartAdapter none = new CartAdapter(context, null, null);
        assertEquals(0, none.countItemSelect());
        assertEquals(0, none.getTotalPrice());
    }

    @Test
    public void quantityFilterKeepsOneTo99999999() {
        EditText ed = new EditText(context);
        ed.setFilters(new InputFilter[]{new InputFilterMinMax("1", "99999999")});
        // 0 is below the minimum and refused; "15" passes, and inserting 0 at index 1 is checked
        // on the whole result, 105.
        ed.append("0");
        assertEquals("", ed.getText().toString());
        ed.append("15");
        ed.getText().insert(1, "0");
        assertEquals("105", ed.getText().toString());
        // A letter makes the result no number, so it is refused.
        ed.getText().insert(0, "a");
        assertEquals("105", ed.getText().toString());
        ed.setText("99999999");
        // 999999999 would exceed the maximum, so the append is dropped.
        ed.append("9");
        assertEquals("99999999", ed.getText().toString());
        // emptying stays possible, so OK can report the missing quantity
        ed.getText().clear();
        assertEquals("", ed.getText().toString());
    }

    @Test
    public void amountsAreGroupedByThousands() {
        // Below a thousand there is no separator; above it, a comma every three digits.
        assertEquals("0", Utils.formatAMT(0));
        assertEquals("999", Utils.formatAMT(999));
        assertEquals("159,250", Utils.formatAMT(159250));
        assertEquals("1,250,000", Utils.formatAMT(1250000));
    }
}
