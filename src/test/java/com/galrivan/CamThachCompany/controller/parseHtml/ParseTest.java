/*
 * Checks how stored product pages become ProductModel rows: page reads a UTF-8 HTML file from the
 * test resources, doc parses it with jsoup, and each test hands the Document to one of the Funcs
 * parsers and asserts the fields of the rows it returns. Each variant case edits the stored page
 * by string replacement, dropping one class, attribute or value, so it differs from the base page
 * by that one change. page is public because OrderTest feeds the same pages to the order screen.
 */
package com.galrivan.CamThachCompany.controller.parseHtml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galrivan.CamThachCompany.model.ProductModel;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The product-page rules of Funcs and Site1688Quantity, on the small pages under resources/pages. */
@RunWith(RobolectricTestRunner.class)
public class ParseTest {

    public static String page(String name) {
        // Read as UTF-8 so the accented text in the pages compares equal to the literals in the
        // asserts.
        try (InputStream in = ParseTest.class.getResourceAsStream("/pages/" + name + ".html")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Rethrown unchecked so callers, OrderTest included, need no throws clause.
            throw new RuntimeException(e);
        }
    }

    private static Document doc(String html) {
        // parseBodyFragment wraps the snippet in a body, so hand-written fragments without html or
        // body tags parse as well as full pages.
        return Jsoup.parseBodyFragment(html);
    }

    private static ProductModel one(ProductModel parent) {
        // Single-product parsers return a parent holding exactly one row, and that row carries the
        // fields under test.
        assertEquals(1, parent.productModelList.size());
        return parent.productModelList.get(0);
    }

    @Test
    public void tmallReadsCheckedSkuPriceQuantityAndSkuId() {
        ProductModel p = one(Funcs.tmall(doc(page("tmall"))));
        // Property joins the checked value names, each followed by a semicolon, and data_value
        // holds their ids in the same order.
        assertEquals("Đỏ;XL;", p.Property);
        assertEquals("1:10;2:20;", p.data_value);
        assertEquals("555", p.outer_id);
        assertEquals("12.50", p.price);
        assertEquals(2, p.Quantity);
        assertEquals("tmall_8", p.shop_id);
        assertEquals("Shop T", p.OrderShopName);

        // nothing checked: no property and no SKU id; no copied quantity: 0
        p = one(Funcs.tmall(doc(page("tmall").replace("class=\"checked\"", "").replace(" data-wing-guid=\"2\"", ""))));
        assertEquals("", p.Property);
        assertEquals("", p.outer_id);
        // A missing quantity gives 0, not an error.
        assertEquals(0, p.Quantity);
    }

    @Test
    public void taobaoReadsActivePropertiesAndFlagsAGroupLeftOpen() {
        ProductModel p = one(Funcs.taobao(doc(page("taobao")), null));
        assertEquals("Đen;40;", p.Property);
        assertEquals("11;21;", p.data_value);
        assertEquals("25.00", p.price);
        assertEquals(3, p.Quantity);
        assertEquals("5", p.seller_id);
        assertEquals("6", p.item_id);
        assertEquals("Shop B", p.OrderShopName);
        // True here because every property group has an active choice.
        assertTrue(p.isFullProperties);

        // Taking item-active off the second group's value leaves that group open, so the flag
        // turns false and Property keeps only the first name.
        p = one(Funcs.taobao(doc(page("taobao").replace("item-active\" data-vid=\"21", "\" data-vid=\"21")
                .replace("value=\"3\"", "value=\"\"")), null));
        assertFalse(p.isFullProperties);
        assertEquals("Đen;", p.Property);
        assertEquals(0, p.Quantity);
    }

    @Test
    public void m1688RowsWithQuantityTakeRowOrTierPrice() {
        // Rows without a quantity are left out; the two that remain keep page order.
        List<ProductModel> rows = Funcs.m1688_v2(doc(page("1688")), null).productModelList;
        assertEquals(2, rows.size());
        ProductModel s = rows.get(0), m = rows.get(1);
        assertEquals("Nâu;S;", s.Property);
        assertEquals("s1;", s.data_value);
        assertEquals(12, s.Quantity);
        // S has its own row price and keeps it as written, 5.5.
        assertEquals("5.5", s.price);
        assertEquals("30", s.stock);
        assertEquals("http://127.0.0.1:1/n.jpg", s.Image);
        assertEquals("88", s.shop_id);
        assertEquals("77", s.item_id);
        // Tiers are written as min-max:price joined by bars; M has no row price and gets 5.00, a
        // tier price from this list.
        assertEquals("1-9:5.00|10-99999999:4.00|", s.pricestep);
        assertTrue(s.isFullProperties);
        assertEquals("Nâu;M;", m.Property);
        assertEquals("5.00", m.price);

        // no first-level property chosen: a row with its own price is not full
        rows = Funcs.m1688_v2(doc(page("1688").replace(" active-sku-item", "")), null).productModelList;
        assertFalse(rows.get(0).isFullProperties);
    }

    @Test
    public void site1688QuantityReadsTheCopiedAttributeOnOlderPages() {
        // The input attribute is named through Site1688Quantity.input_key, so this page follows
        // any change to that key.
        String html = "<div id=\"wing-page-content\"><div class=\"m-detail-purchasing-container\"><div class=\"d-header\">"
                + "<span class=\"title\">T</span><span class=\"d-pnum\">7.5</span></div></div>"
                + "<div class=\"d-spec-operator unit-d-spec-selector\"><span class=\"spec-operator-item\">Xám</span>"
                + "<div class=\"spec-operator-item j-box-amount-ctrl\"><div class=\"unit-d-amount-control\" data-amount-spec-id=\"g1\">"
                + "<input " + Site1688Quantity.input_key + "=\"4\"></div></div></div>"
                + "<div class=\"d-spec-operator unit-d-spec-selector\"><span class=\"spec-operator-item\">Vàng</span>"
                + "<div class=\"spec-operator-item j-box-amount-ctrl\"><div class=\"unit-d-amount-control\" data-amount-spec-id=\"g2\">"
                + "<input " + Site1688Quantity.input_key + "=\"x\"></div></div></div></div>";
        // The g2 row's copied value x is no number, so only the g1 row with 4 comes back.
        List<ProductModel> rows = Funcs.m1688_v2(doc(html), null).productModelList;
        assertEquals(1, rows.size());
        assertEquals("Xám;", rows.get(0).Property);
        assertEquals("g1;", rows.get(0).data_value);
        assertEquals(4, rows.get(0).Quantity);
        // The price is taken from the header's d-pnum text.
        assertEquals("7.5", rows.get(0).price);

        // without a d-header the rows still come, only without the header's price
        rows = Funcs.m1688_v2(doc(html.replaceAll("<div class=\"d-header\">.*?</div>", "")), null).productModelList;
        assertEquals(1, rows.size());
        assertEquals(4, rows.get(0).Quantity);
        // A container holding only an amount control still yields a row: its spec id becomes
        // data_value and data-amount-num-show, 2, becomes Quantity.
        rows = Funcs.m1688_v2(doc("<div id=\"wing-page-content\"><div class=\"m-detail-purchasing-container\">"
                + "<div class=\"unit-d-amount-control\" data-amount-spec-id=\"v1\" data-amount-num-show=\"2\"></div></div></div>"), null).productModelList;
        assertEquals(1, rows.size());
        assertEquals("v1;", rows.get(0).data_value);
        assertEquals(2, rows.get(0).Quantity);
    }
}
