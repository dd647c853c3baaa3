/*
 * Reads product data from a page that jsoup has parsed and stores it in ProductModel objects. One
 * helper takes the quantity from an input inside a given element. The other builds one model per
 * option block, holding its label and spec id, and logs each value under the HTTP request tag.
 */
package com.galrivan.CamThachCompany.controller.parseHtml;

import android.util.Log;

import com.galrivan.CamThachCompany.common.HttpRequest;
import com.galrivan.CamThachCompany.common.Utils;
import com.galrivan.CamThachCompany.model.ProductModel;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Site1688Quantity {
    public static String TAG = HttpRequest.TAG;

    /**
     * Names the attribute whose numeric value is taken as the quantity.
     */
    public static String input_key = "data-wing-guid";

    /**
     * get quantity of product
     */
    public static ProductModel getQuantity_v2(Element div_quantity_money) {
        ProductModel productModel = new ProductModel();
        // Checks only direct children and stops at the first input whose attribute passes
        // Utils.isNumber. If none passes, the returned model keeps its default Quantity.
        for (Element e : div_quantity_money.children()) {
            // input
            if (e.tagName().equals("input")) {
                String dataAttr = e.attr(input_key);
                if (Utils.isNumber(dataAttr)) {
                    productModel.Quantity = Integer.parseInt(dataAttr);
                    break;
                }
            }
        }
        return productModel;
    }

    public static List<ProductModel> property(Document doc) {
        List<ProductModel> productModels = new ArrayList<>();
        Elements class_elements = doc.getElementsByClass("d-spec-operator unit-d-spec-selector");
        if (class_elements != null && class_elements.size() > 0) {
            for (Element e : class_elements) {
                ProductModel productModel = new ProductModel();

                Elements childElements = e.children();
                for (Element cE : childElements) {
                    // Compares the whole class attribute, so a child with extra classes, or the
                    // same classes in another order, matches neither branch.
                    if (cE.attr("class").equals("spec-operator-item")) {
                        productModel.Property = cE.text();
                        Log.d(TAG, "Property:" + productModel.Property);
                    } else if (cE.attr("class").equals("spec-operator-item j-box-amount-ctrl")) {
                        Element child = cE.getElementsByClass("unit-d-amount-control").first();
                        if (child != null) {
                            String spec_id = child.attr("data-amount-spec-id");
                            Log.d(TAG, "spec_id:" + spec_id);
                            productModel.data_value = spec_id;
                        }
                    }
                }
                // Added even when neither child matched, so the list holds one entry per container
                // and some fields may stay unset.
                productModels.add(productModel);
            }
        }
        return productModels;
    }
}
