/*
 * Turns parsed shop product pages (jsoup Documents) into ProductModel objects that carry names,
 * images, prices, quantities and selected options. Each parser looks up elements by exact class
 * names, ids and attributes. Some parsers also read inline script text, either by splitting it on
 * commas and colons or by parsing it with Gson into ScriptModel or ScriptTmallModel. tmall, taobao
 * and m1688_v2 return a parent model whose productModelList holds the parsed items, while m1688,
 * m1688_v3 and m1688_v4 return plain lists that m1688_v2 tries in that order whenever its own pass
 * finds nothing. Smaller readers such as pcTaobaoInfo_v2, shopInfoTaobao and image_1688 each fill
 * a few fields for the larger parsers, and no state is shared between calls apart from the log
 * tag.
 */
package com.galrivan.CamThachCompany.controller.parseHtml;

import android.util.Log;

import com.galrivan.CamThachCompany.common.HttpRequest;
import com.galrivan.CamThachCompany.common.Utils;
import com.galrivan.CamThachCompany.model.ProductModel;
import com.galrivan.CamThachCompany.model.ScriptModel;
import com.galrivan.CamThachCompany.model.ScriptTmallModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Every member is static and the class keeps no per-call state, so the parsers can be called in
 * any order, and each call builds new ProductModel objects.
 */
public class Funcs {
    /**
     * Reuses the tag from HttpRequest, so parser logs appear under the same tag as the request
     * logs; the field is not final.
     */
    static String TAG = HttpRequest.TAG;

    /**
     * Builds one model. Shop and item ids come from the "var _DATA_Detail = " script, and the
     * selection comes from checked entries in sku-list-wrap and installment-wrap. Image, price and
     * stock come from sku-wrap, and outer_id comes from the SKU list in the "var _DATA_Mdskip ="
     * JSON. The result is wrapped in a parent whose productModelList holds this single entry, so
     * callers read the list, not the returned object's own fields.
     */
    public static ProductModel tmall(Document doc) {
        ProductModel productModel = new ProductModel();
        productModel.site = "TMALL";
        // Stays empty unless a script starts with the Mdskip prefix; an empty value fails
        // Utils.isResponseObject at the end, so no outer_id lookup happens.
        String itemDetail = "";
        Elements dataItem = doc.getElementsByTag("script");
        for (Element item : dataItem) {
            List<DataNode> listDataNode = item.dataNodes();
            for (DataNode dataNode : listDataNode) {
                // The test is startsWith on the untrimmed data, so leading whitespace before the
                // declaration stops a match, unlike pcTaobaoInfo, which trims first.
                if (dataNode.getWholeData().startsWith("var _DATA_Detail = ")) {
                    // The script is not parsed as JSON. It is cut at every comma, and each piece
                    // is tested for a quoted key. A piece "shopId":123 splits on ':' into two
                    // parts, so shop_id becomes "tmall_123". Only the text between the first and
                    // second colon is kept. Quotes stay in userId and itemId and are removed only
                    // for shopName.
                    for (String str : dataNode.getWholeData().split(",")) {
                        if (str.contains("\"userId\":")) {
                            if (str.split(":").length > 1) {
                                productModel.seller_id = str.split(":")[1];
                            }
                        } else if (str.contains("\"shopId\":")) {
                            if (str.split(":").length > 1) {
                                productModel.shop_id = "tmall_" + str.split(":")[1];
                                // wangwang receives the prefixed shop id, not the shop name.
                                productModel.wangwang = productModel.shop_id;
                            }
                        } else if (str.contains("\"shopName\":")) {
                            if (str.split(":").length > 1) {
                                productModel.OrderShopName = str.split(":")[1].trim().replaceAll("\"", "");
                            }
                        } else if (str.contains("\"itemId\":")) {
                            if (str.split(":").length > 1) {
                                productModel.item_id = str.split(":")[1];
                            }
                        }
                    }
                    // Leaves only the loop over this script element's data nodes. Later script
                    // elements are still visited, so a Mdskip script that comes after this one is
                    // still captured.
                    break;
                } else {
                    if (dataNode.getWholeData().startsWith("var _DATA_Mdskip =")) {
                        // The prefix is removed and the rest trimmed, leaving the JSON text; a
                        // later matching node would replace it.
                        itemDetail = dataNode.getWholeData().replace("var _DATA_Mdskip =", "").trim();
                    }
                }
            }
        }
        // The first element with these classes supplies both the name and its copy in
        // title_translated.
        Elements div = doc.getElementsByClass("main cell");
        if (div != null && div.size() > 0) {
            productModel.ProductName = div.get(0).text();
            productModel.title_translated = div.get(0).text();
        }
        // Quantity is read from the data-wing-guid attribute of the input with id "number", not
        // from its value. Only the first such input is checked, and a non-numeric attribute leaves
        // Quantity at its default.
        Elements input = doc.getElementsByTag("input");
        if (input != null && input.size() > 0) {
            for (Element item : input) {
                if (item.attr("id").equals("number")) {
                    String num = item.attr("data-wing-guid");
                    if (Utils.isNumber(num)) {
                        productModel.Quantity = Integer.parseInt(num);
                    }
                    break;
                }
            }
        }
        // Walks the rows of the first sku-list-wrap. In each row, the child whose class is exactly
        // "items" holds the options. Every option whose class is exactly "checked" appends its
        // text to Property and its data-value to data_value, each followed by ';'. Two checked
        // options give, for example, Property "Red;L;" and data_value "v1;v2;".
        Element list = doc.getElementsByClass("sku-list-wrap").first();
        if (list != null) {
            Elements listDataNode = list.children();
            for (Element item : listDataNode) {
                Elements listChildren = item.children();
                for (Element child : listChildren) {
                    String attriClass = child.attr("class");
                    if (attriClass.equals("items")) {
                        Elements items = child.children();
                        for (Element itemChildren : items) {
                            if (itemChildren.attr("class").equals("checked")) {
                                // Both fields are set to "" only when a checked option exists, so
                                // a page with nothing checked leaves data_value unset and the
                                // Utils.isNull check before the SKU lookup skips it.
                                if (productModel.Property == null) {
                                    productModel.Property = "";
                                }
                                if (productModel.data_value == null) {
                                    productModel.data_value = "";
                                }
                                String property = itemChildren.text();
                                if (!Utils.isNull(property)) {
                                    productModel.Property += property + ";";
                                }
                                String data_value = itemChildren.attr("data-value");
                                if (!Utils.isNull(data_value)) {
                                    productModel.data_value += data_value + ";";
                                }

                            }
                        }
                    }
                }
            }
        }
        // Installment choices are appended to the same Property and data_value lists after the SKU
        // options. Each uses its installment-line text and the data-key of the checked parent
        // element, so these keys also take part in the propPath match further down.
        Element installment = doc.getElementsByClass("installment-wrap").first();
        if (installment != null) {
            Log.d(TAG, "installment-wrap != null");
            Elements c = installment.children();
            for (Element bc : c) {
                String attriClass = bc.attr("class");
                if (attriClass.equals("installmentContent")) {
                    Elements cc = bc.children();
                    for (Element b : cc) {
                        if (b.attr("class").equals("checked")) {
                            Elements d = b.children();
                            for (Element item : d) {
                                Log.d(TAG, "c tag:" + item.tagName());
                                if (item.attr("class").equals("installment-line")) {
                                    if (productModel.Property == null) {
                                        productModel.Property = "";
                                    }
                                    if (productModel.data_value == null) {
                                        productModel.data_value = "";
                                    }
                                    String property = item.text();
                                    if (!Utils.isNull(property)) {
                                        productModel.Property += property + ";";
                                    }
                                    String data_value = b.attr("data-key");
                                    if (!Utils.isNull(data_value)) {
                                        productModel.data_value += data_value + ";";
                                    }

                                }
                            }
                        }
                    }

                }

            }

        } else {
            Log.d(TAG, "installment-wrap == null");
        }

        // Image, price and stock come only from the first sku-wrap; image_origin mirrors Image.
        Element skuwrap = doc.getElementsByClass("sku-wrap").first();
        if (skuwrap != null) {
            Element imgwrap = skuwrap.getElementsByClass("img-wrap").first();
            if (imgwrap != null) {
                Element img = imgwrap.getElementsByTag("img").first();
                if (img != null) {
                    productModel.Image = img.attr("src");
                    productModel.image_origin = productModel.Image;
                }
            }
            Element price = skuwrap.getElementsByClass("price").first();
            if (price != null) {
                if (price.text().trim().length() > 0) {
                    // The first character of the trimmed price text is dropped before the number
                    // check, so "X12.50" gives "12.50". A text that is still not numeric after
                    // that leaves price and price_promotion unset.
                    String strPrice = price.text().trim().substring(1, price.text().trim().length());
                    if (Utils.isNumber(strPrice)) {
                        productModel.price = strPrice;
                        productModel.price_promotion = strPrice;
                    }
                }

            }
            Element stock = skuwrap.getElementsByClass("stock").first();
            if (stock != null) {
                productModel.stock = stock.text();

            }
        }
        // The outer_id lookup runs only when at least one option added to data_value and the
        // Mdskip text passes Utils.isResponseObject.
        if (!Utils.isNull(productModel.data_value)) {
            if (Utils.isResponseObject(itemDetail)) {
                Log.d(TAG, "is json");
                ScriptTmallModel scriptModel = new Gson().fromJson(itemDetail, ScriptTmallModel.class);
                if (scriptModel != null) {
                    if (scriptModel.skuBase != null) {
                        if (scriptModel.skuBase.skus != null && scriptModel.skuBase.skus.size() > 0) {
                            for (ScriptTmallModel item : scriptModel.skuBase.skus) {
                                // Drops the final ';', so "p1;p2;" becomes "p1;p2". The first SKU
                                // whose propPath contains that text gives its skuId as outer_id.
                                // The match is a plain substring search, so the order of the
                                // selections must match their order inside propPath.
                                String str = productModel.data_value.substring(0, productModel.data_value.length() - 1);
                                if (!Utils.isNull(item.propPath) && item.propPath.contains(str)) {
                                    productModel.outer_id = item.skuId;
                                    break;
                                }
                            }
                        }
                    }
                }

            } else {
                Log.d(TAG, "not json");
            }
        }
        // Copied only after both selection passes, so the translated property also includes the
        // installment entries.
        productModel.property_translated = productModel.Property;

        // The parent holds the result only through productModelList; its other fields are left as
        // a new ProductModel has them.
        ProductModel product = new ProductModel();
        product.productModelList = new ArrayList<>();
        product.productModelList.add(productModel);
        return product;
    }

    /**
     * Takes the value attribute of the element with id "shopId" and falls back to id "shop_id"
     * when the first gives nothing by Utils.isNull. A non-empty result gets the prefix "TAOBAO_".
     * It returns null only for a null document; otherwise the model may come back with shop_id
     * unset.
     */
    public static ProductModel pcTaobaoInfo_v2(Document docs) {
        ProductModel pro = new ProductModel();
        if (docs == null) {
            Log.d(TAG, "docs == null");
            return null;
        }

        //shopId
        Element shopId = docs.getElementById("shopId");

        if (shopId != null) {
            pro.shop_id = shopId.attr("value");
            Log.d(TAG, "shop_id:" + pro.shop_id);
        }
        if (Utils.isNull(pro.shop_id)) {
            shopId = docs.getElementById("shop_id");
            if (shopId != null) {
                pro.shop_id = shopId.attr("value");
                Log.d(TAG, "shop_id:" + pro.shop_id);
            }
        }
        if (!Utils.isNull(pro.shop_id)) {
            pro.shop_id = "TAOBAO_" + pro.shop_id;
        }
        return pro;
    }

    /**
     * Reads shopId and sellerNick from scripts whose trimmed text starts with "var g_config =".
     * The text is split on commas and each piece on ':'. A piece "shopId : '123'" gives shop_id
     * "taobao_123" after trimming and removing single quotes; this prefix is lower case, unlike
     * the one in pcTaobaoInfo_v2. Keys must equal the bare name after trimming, so quoted keys are
     * ignored. It returns null for a null document.
     */
    public static ProductModel pcTaobaoInfo(Document docs) {
        ProductModel pro = new ProductModel();
        if (docs == null) {
            Log.d(TAG, "docs == null");
            return null;
        }

        Elements script = docs.getElementsByTag("script");
        for (Element element : script) {
            List<DataNode> listNodes = element.dataNodes();
            for (DataNode item : listNodes) {
                String wholeData = item.getWholeData().trim();
                if (wholeData.startsWith("var g_config =")) {
                    String[] listData = wholeData.split(",");
                    for (String str : listData) {
                        if (str.contains(":")) {
                            String[] datas = str.split(":");
                            if (datas.length > 0) {
                                if (datas[0].trim().equals("shopId")) {
                                    pro.shop_id = datas[1].trim().replaceAll("'", "");
                                    if (!Utils.isNull(pro.shop_id)) {
                                        pro.shop_id = "taobao_" + pro.shop_id;
                                    }
                                } else if (datas[0].trim().equals("sellerNick")) {
                                    pro.OrderShopName = datas[1].trim().replaceAll("'", "");
                                }

                            }
                        }
                    }
                    // Leaves only the node loop of this script element; other script elements are
                    // still scanned, and a later g_config would overwrite the fields.
                    break;
                }
            }
        }

        return pro;
    }

    /**
     * Builds one model from the item page doc and takes the shop id from the second document docs.
     * Seller and item ids come from the href query of shop-title-wrapper divs. Title, quantity and
     * image come from fixed class names, and price and the selected options come from one SKU
     * card. shopInfoTaobao on doc supplies the shop name, and the model is returned inside a
     * parent's productModelList.
     */
    public static ProductModel taobao(Document doc, Document docs) {
        ProductModel productModel = new ProductModel();
        productModel.site = "TAOBAO";
        // The selector [class=...] needs the whole class attribute to equal the text, so an
        // element with any extra class is skipped.
        Elements title_wrapper = doc.select("div[class=shop-title-wrapper]");
        if (title_wrapper != null && title_wrapper.size() > 0) {
            for (Element item : title_wrapper) {
                String href = item.attr("href");
                if (href != null && href.trim().length() > 0 && href.contains("?")) {
                    // split("[?]") cuts at the literal question mark, because it is a regex
                    // character class. The query is then split on '&', so
                    // "...?user_id=5&item_id=9" gives seller_id "5" and item_id "9".
                    String[] datas = href.split("[?]");
                    if (datas.length > 0) {
                        String[] listProperties = datas[1].split("&");
                        for (String str : listProperties) {
                            if (str.contains("user_id=")) {
                                if (str.split("=").length > 1) {
                                    productModel.seller_id = str.split("=")[1];
                                }
                            } else if (str.contains("item_id=")) {
                                if (str.split("=").length > 1) {
                                    productModel.item_id = str.split("=")[1];
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each title-wrapper's first child whose class is exactly "title" sets the name. The break
        // leaves only the child loop, so with several wrappers the last one that has a title wins.
        Elements title_wrapped = doc.select("div[class=title-wrapper]");
        if (title_wrapped != null && title_wrapped.size() > 0) {
            Log.d(TAG, "title_wrapper:" + title_wrapped.size());
            for (Element item : title_wrapped) {
                Elements listDataNode = item.children();
                for (Element child : listDataNode) {
                    String attriClass = child.attr("class");
                    if (attriClass.equals("title")) {
                        productModel.ProductName = child.text();
                        productModel.title_translated = productModel.ProductName;
                        break;
                    }
                }
            }


        }
        // Quantity comes from the value of the first input whose class is exactly sku-number-edit;
        // a non-numeric value leaves it at its default.
        Elements sku_number_edit = doc.select("input[class=sku-number-edit]");
        if (sku_number_edit != null && sku_number_edit.size() > 0) {
            String s = sku_number_edit.get(0).val();
            if (Utils.isNumber(s)) {
                productModel.Quantity = Integer.parseInt(s);
            }
        }
        Elements modal_sku_image = doc.getElementsByClass("modal-sku-image");
        if (modal_sku_image != null && modal_sku_image.size() > 0) {
            productModel.Image = modal_sku_image.get(0).getElementsByTag("img").get(0).attr("src");
            productModel.image_origin = productModel.Image;
        }
        // Only one SKU card is read. The loops stop after the first split element that has "sku
        // card" elements, and within it after the first card that has modal-sku-content groups.
        // The title price of each card visited sets price and price_promotion, so the card where
        // the loop stops decides the price.
        Elements split = doc.getElementsByClass("split");
        if (split != null && split.size() > 0) {
            for (int i = 0; i < split.size(); i++) {
                Elements sku_card = split.get(i).getElementsByClass("sku card");
                if (sku_card != null && sku_card.size() > 0) {
                    for (Element item : sku_card) {
                        Log.d(TAG, "modal-sku-title-quantity:" + item.getElementsByClass("modal-sku-title-quantity").text());
                        Log.d(TAG, "modal-sku-title-selected-text:" + item.getElementsByClass("modal-sku-title-selected-text").text());
                        productModel.price = item.getElementsByClass("modal-sku-title-price").text();
                        productModel.price_promotion = productModel.price;
                        Elements modal_sku_content = item.getElementsByClass("modal-sku-content");
                        if (modal_sku_content != null && modal_sku_content.size() > 0) {
                            for (Element element : modal_sku_content) {

                                // Each content group must have an active item. Its text and
                                // data-vid are appended with ';' to Property and data_value, for
                                // example "Blue;M;" and "v1;v2;", and property_translated is
                                // refreshed on every append. The first group with no active item
                                // sets isFullProperties to false and ends the scan, so only the
                                // groups before the gap are kept.
                                Elements modal_sku_content_item_active = element.getElementsByClass("modal-sku-content-item modal-sku-content-item-active");

                                if (modal_sku_content_item_active != null && modal_sku_content_item_active.size() != 0) {
                                    Log.d(TAG, "modal-sku-content-title:" + element.getElementsByClass("modal-sku-content-title").text());
                                    if (productModel.Property == null) {
                                        productModel.Property = "";
                                    }
                                    productModel.Property += modal_sku_content_item_active.text() + ";";
                                    productModel.property_translated = productModel.Property;
                                    String data_vid = modal_sku_content_item_active.attr("data-vid");
                                    if (productModel.data_value == null) {
                                        productModel.data_value = "";
                                    }
                                    productModel.data_value += data_vid + ";";

                                } else {
                                    productModel.isFullProperties = false;
                                    Log.d(TAG, "no data");
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    break;
                }
            }
        }

        // The shop id comes from docs, not doc. For a null docs, pcTaobaoInfo_v2 returns null and
        // shop_id is left alone. A non-null result always replaces shop_id, even when it found no
        // id.
        ProductModel settingId = pcTaobaoInfo_v2(docs);
        if (settingId != null) {
            productModel.shop_id = settingId.shop_id;
        }

        // shopInfoTaobao never returns null, so OrderShopName and wangwang are always replaced,
        // with whatever a new ProductModel holds when no shop-title element exists.
        ProductModel shopInfoTaobao = Funcs.shopInfoTaobao(doc);
        if (shopInfoTaobao != null) {
            productModel.OrderShopName = shopInfoTaobao.OrderShopName;
            productModel.wangwang = shopInfoTaobao.OrderShopName;
        }
        ProductModel productParent = new ProductModel();
        productParent.productModelList = new ArrayList<>();
        productParent.productModelList.add(productModel);
        return productParent;
    }

    /**
     * Makes one model per unit-d-amount-control inside the first m-detail-purchasing-container of
     * #wing-page-content. Each model gets data_value from data-amount-spec-id. Its quantity is
     * taken, in order, from data-amount-num-show, then the page's m-detail-sku text, then
     * Site1688Quantity.getQuantity_v2. Only models with a positive quantity get name, image, price
     * and currency and are added, and the list is empty when the page lacks the container.
     */
    public static List<ProductModel> m1688_v3(Document doc) {
        Log.d(TAG, "m1688_v3");
        List<ProductModel> listProducts = new ArrayList<ProductModel>();
        // page-content
        Element page_content = doc.getElementById("wing-page-content");
        if (page_content != null) {
            Elements m_detail_purchasing_container = page_content.getElementsByClass("m-detail-purchasing-container");
            if (m_detail_purchasing_container != null && m_detail_purchasing_container.size() > 0) {
                Elements unit_d_amount_control = m_detail_purchasing_container.get(0).getElementsByClass("unit-d-amount-control");
                if (unit_d_amount_control != null && unit_d_amount_control.size() > 0) {
                    for (Element item : unit_d_amount_control) {
                        ProductModel productModel = new ProductModel();
                        String spec_id = item.attr("data-amount-spec-id");

                        if (!Utils.isNull(spec_id)) {
                            productModel.data_value = spec_id + ";";
                        }
                        String data_amount_num_show = item.attr("data-amount-num-show");
                        if (Utils.isNumber(data_amount_num_show)) {
                            productModel.Quantity = Integer.parseInt(data_amount_num_show);
                        } else {

                            // The fallback quantity reads the "text" elements of the first
                            // d-content in the first m-detail-sku and splits their joined text on
                            // spaces. Every numeric token is parsed without a break, so the last
                            // one wins: "min 2 max 10" gives 10. The same page-level text serves
                            // every control.
                            Elements m_detail_sku = page_content.getElementsByClass("m-detail-sku");
                            if (m_detail_sku != null && m_detail_sku.size() > 0) {
                                Elements d_content = m_detail_sku.get(0).getElementsByClass("d-content");
                                if (d_content != null && d_content.size() > 0) {
                                    Elements text = d_content.get(0).getElementsByClass("text");
                                    if (text != null && text.size() > 0) {
                                        String textContent = text.text();
                                        if (textContent != null && textContent.length() > 0) {
                                            String[] arrder = textContent.split(" ");
                                            for (int i = 0; i < arrder.length; i++) {
                                                if (Utils.isNumber(arrder[i])) {
                                                    Log.d(TAG, "other case amountNumShow:" + arrder[i]);
                                                    productModel.Quantity = Integer.parseInt(arrder[i]);

                                                }
                                            }

                                        }
                                    }
                                }


                            } else {
                                Log.d(TAG, "m-detail-sku null");
                            }

                        }
                        // A zero here covers both "no number found" and a parsed 0; either way the
                        // per-control helper is asked.
                        if (productModel.Quantity == 0) {
                            productModel.Quantity = Site1688Quantity.getQuantity_v2(item).Quantity;
                        }
                        if (productModel.Quantity > 0) {
                            productModel.site = "1688";
                            Elements d_header = m_detail_purchasing_container.get(0).getElementsByClass("d-header");
                            if (d_header != null && d_header.size() > 0) {
                                // The title is the joined text of every "title" element in the
                                // whole container, and it is read only when the container has a
                                // d-header.
                                Elements title = m_detail_purchasing_container.get(0).getElementsByClass("title");
                                if (title != null && title.size() > 0) {
                                    //name
                                    String productName = title.text();
                                    Log.d(TAG, "productName:" + productName);
                                    productModel.ProductName = productName;
                                    productModel.title_translated = productModel.ProductName;
                                }
                            }
                            // image_1688 scans the whole document for the sku-preview image; the
                            // img-priview image in the first d-header is used only when that scan
                            // finds nothing.
                            ProductModel productImgModel = Funcs.image_1688(doc);
                            if (productImgModel != null && !Utils.isNull(productImgModel.Image)) {
                                productModel.Image = productImgModel.Image;
                                productModel.image_origin = productModel.Image;
                            } else {
                                Elements img_priview = d_header.size() > 0 ? d_header.get(0).getElementsByClass("img-priview") : null;
                                if (img_priview != null && img_priview.size() > 0) {
                                    String img = img_priview.get(0).attr("src");
                                    Log.d(TAG, "img: " + img);
                                    productModel.Image = img;
                                    productModel.image_origin = productModel.Image;
                                }
                            }
                            // Price and currency are the space-joined text of every d-pnum or
                            // fd-cny element in the first d-header, so several price elements end
                            // up in one string.
                            Elements d_pnum = d_header.size() > 0 ? d_header.get(0).getElementsByClass("d-pnum") : null;
                            if (d_pnum != null && d_pnum.size() > 0) {
                                String price = d_pnum.text();
                                Log.d(TAG, "price:" + price);
                                productModel.price = price;
                                productModel.price_promotion = productModel.price;
                            }
                            Elements fd_cny = d_header.size() > 0 ? d_header.get(0).getElementsByClass("fd-cny") : null;
                            if (fd_cny != null && fd_cny.size() > 0) {
                                String currency = fd_cny.text();
                                Log.d(TAG, "currency:" + currency);
                                productModel.currency = currency;

                            }

                            // The active operator button is only logged; its text is not stored on
                            // the model.
                            Elements sku_item_item_selector_item_selector_container = m_detail_purchasing_container.get(0)
                                    .getElementsByClass("sku-item item-selector item-selector-container");
                            if (sku_item_item_selector_item_selector_container != null && sku_item_item_selector_item_selector_container.size() > 0) {
                                Elements operator_btn_fui_btn_operator_btn_active = sku_item_item_selector_item_selector_container.get(0)
                                        .getElementsByClass("operator-btn fui-btn operator-btn-active");
                                if (operator_btn_fui_btn_operator_btn_active != null && operator_btn_fui_btn_operator_btn_active.size() > 0) {
                                    String btnActive = operator_btn_fui_btn_operator_btn_active.text();
                                    Log.d(TAG, "btnActive:" + btnActive);
                                } else {
                                    Log.d(TAG, "not select anything");
                                }
                            }

                            listProducts.add(productModel);
                        }
                    }
                }

            }
        }
        return listProducts;
    }

    /**
     * Makes one model per "d-spec-operator unit-d-spec-selector" element anywhere in doc; m1688_v2
     * uses this as its second attempt. A child with class spec-operator-item gives Property. A
     * child with class "spec-operator-item j-box-amount-ctrl" gives spec id, quantity, header
     * fields, price and stock. A model is added only from that amount child and only when its
     * quantity is positive. scriptModel may be null, since it only feeds the price-tier fallback.
     */
    public static List<ProductModel> m1688(Document doc, ScriptModel scriptModel) {
        Log.d(TAG, "m1688");
        List<ProductModel> listProducts = new ArrayList<ProductModel>();
        // page-content
        Element page_content = doc.getElementById("wing-page-content");
        if (page_content != null) {
            Elements m_detail_purchasing_container = page_content.getElementsByClass("m-detail-purchasing-container");
            if (m_detail_purchasing_container != null && m_detail_purchasing_container.size() > 0) {
                Elements d_spec_operator_unit_d_spec_selector = doc.getElementsByClass("d-spec-operator unit-d-spec-selector");
                if (d_spec_operator_unit_d_spec_selector != null && d_spec_operator_unit_d_spec_selector.size() > 0) {

                    for (Element d : d_spec_operator_unit_d_spec_selector) {
                        ProductModel productModel = new ProductModel();
                        productModel.site = "1688";
                        Elements listd = d.children();

                        for (Element b : listd) {
                            if (b.attr("class").equals("spec-operator-item")) {
                                //prodtperties
                                String Property = b.text();
                                // Property is assigned, not appended, so each model carries one
                                // option followed by ';'.
                                productModel.Property = Property + ";";
                                productModel.property_translated = productModel.Property;
                                Log.d(TAG, "Property:" + Property);
                            } else if (b.attr("class").equals("spec-operator-item j-box-amount-ctrl")) {

                                Element e = b.getElementsByClass("unit-d-amount-control").first();

                                if (e != null) {
                                    //specId
                                    String spec_id = e.attr("data-amount-spec-id");
                                    Log.d(TAG, "spec_id:" + spec_id);
                                    productModel.data_value = spec_id + ";";
                                    // Quantity comes only from Site1688Quantity.getQuantity_v2
                                    // here; no data attribute is read.
                                    productModel.Quantity = Site1688Quantity.getQuantity_v2(e).Quantity;
                                    if (productModel.Quantity > 0) {

                                        productModel.site = "1688";
                                        Elements d_header = m_detail_purchasing_container.get(0).getElementsByClass("d-header");
                                        if (d_header != null && d_header.size() > 0) {
                                            Elements title = m_detail_purchasing_container.get(0).getElementsByClass("title");
                                            if (title != null && title.size() > 0) {
                                                //name
                                                String productName = title.text();
                                                Log.d(TAG, "productName:" + productName);
                                                productModel.ProductName = productName;
                                                productModel.title_translated = productModel.ProductName;
                                            }
                                        }
                                        ProductModel productImgModel = Funcs.image_1688(doc);
                                        if (productImgModel != null && !Utils.isNull(productImgModel.Image)) {
                                            productModel.Image = productImgModel.Image;
                                            productModel.image_origin = productModel.Image;
                                        } else {
                                            Elements img_priview = d_header.size() > 0 ? d_header.get(0).getElementsByClass("img-priview") : null;
                                            if (img_priview != null && img_priview.size() > 0) {
                                                String img = img_priview.get(0).attr("src");
                                                Log.d(TAG, "img: " + img);
                                                productModel.Image = img;
                                                productModel.image_origin = productModel.Image;
                                            }
                                        }
                                        Elements d_pnum = d_header.size() > 0 ? d_header.get(0).getElementsByClass("d-pnum") : null;
                                        if (d_pnum != null && d_pnum.size() > 0) {
                                            String price = d_pnum.text();
                                            Log.d(TAG, "price:" + price);
                                            productModel.price = price;
                                            productModel.price_promotion = productModel.price;
                                        }
                                        Elements fd_cny = d_header.size() > 0 ? d_header.get(0).getElementsByClass("fd-cny") : null;
                                        if (fd_cny != null && fd_cny.size() > 0) {
                                            String currency = fd_cny.text();
                                            Log.d(TAG, "currency:" + currency);
                                            productModel.currency = currency;

                                        }

                                        Elements sku_item_item_selector_item_selector_container = m_detail_purchasing_container.get(0)
                                                .getElementsByClass("sku-item item-selector item-selector-container");
                                        if (sku_item_item_selector_item_selector_container != null && sku_item_item_selector_item_selector_container.size() > 0) {
                                            Elements operator_btn_fui_btn_operator_btn_active = sku_item_item_selector_item_selector_container.get(0)
                                                    .getElementsByClass("operator-btn fui-btn operator-btn-active");
                                            if (operator_btn_fui_btn_operator_btn_active != null && operator_btn_fui_btn_operator_btn_active.size() > 0) {
                                                String btnActive = operator_btn_fui_btn_operator_btn_active.text();
                                                Log.d(TAG, "btnActive:" + btnActive);
                                            } else {
                                                Log.d(TAG, "not select anything");
                                            }
                                        }

                                        // Price order of precedence: the header d-pnum is taken
                                        // first, and the row's sku-prop-price num replaces it when
                                        // present. Only if both leave it empty by Utils.isNull
                                        // does the tier table from scriptModel apply.
                                        Element sku_prop_price = b.getElementsByClass("sku-prop-price").first();
                                        if (sku_prop_price != null) {
                                            Element num = sku_prop_price.getElementsByClass("num").first();
                                            if (num != null) {
                                                String price = num.text();
                                                productModel.price = price;
                                                productModel.price_promotion = productModel.price;
                                            }
                                        }

                                        if (Utils.isNull(productModel.price)) {
                                            // The tiers are tried from the last down, and the
                                            // first whose numeric begin is at most Quantity wins.
                                            // Index 0 is taken whatever its begin. With begins 1,
                                            // 10, 50 and Quantity 12, index 2 fails (12 < 50) and
                                            // index 1 matches, while Quantity 3 falls through to
                                            // index 0. A tier with a non-numeric begin is skipped.
                                            if (scriptModel != null && scriptModel.discountPriceRanges != null &&
                                                    scriptModel.discountPriceRanges.size() > 0) {
                                                for (int i = scriptModel.discountPriceRanges.size() - 1; i >= 0; i--) {
                                                    ScriptModel sm = scriptModel.discountPriceRanges.get(i);
                                                    if (i == 0) {
                                                        productModel.price = sm.price;
                                                        productModel.price_promotion = productModel.price;
                                                        break;
                                                    } else {
                                                        if (Utils.isNumber(sm.begin)) {
                                                            int beginNumber = Integer.parseInt(sm.begin);
                                                            if (productModel.Quantity >= beginNumber) {
                                                                productModel.price = sm.price;
                                                                productModel.price_promotion = productModel.price;
                                                                break;
                                                            }
                                                        }
                                                    }

                                                }

                                            }
                                        }


                                        // stock is the text of the row's can-book-count num, kept
                                        // as a string.
                                        Element can_book_count = b.getElementsByClass("can-book-count").first();
                                        if (can_book_count != null) {
                                            Element num = can_book_count.getElementsByClass("num").first();
                                            if (num != null) {
                                                productModel.stock = num.text();
                                            }
                                        }

                                        listProducts.add(productModel);
                                    }
                                }

                            }
                        }

                    }

                }


            }

        }
        return listProducts;
    }

    /**
     * Builds the parent model for a page. It first gathers page-level values: the active top-level
     * option, the shop, offer and user ids and location from the wingxViewData script, a
     * price-step string, the title and the image. Then it makes one model per d-spec-operator row
     * whose amount control has a numeric data-amount-num-show. While the list is still empty it
     * tries m1688, then m1688_v4, then m1688_v3. The m1688 and m1688_v3 entries are overwritten
     * with the page-level values, whereas the m1688_v4 entries keep their own fields apart from
     * site and location_sale.
     */
    public static ProductModel m1688_v2(Document doc, Document docs) {
        Log.d(TAG, "m1688_v2");
        // infoFromPCLink_v2 sets no field, so the seller_id copied below is whatever a new
        // ProductModel holds; it returns null only for a null docs, and every copy checks for
        // that.
        ProductModel prdModel = Funcs.infoFromPCLink_v2(docs);
        List<ProductModel> listProducts = new ArrayList<ProductModel>();
        String Property = "";
        String title = "";
        String image = "";
        String companyName = "";
        String offerId = "";
        String id = "";
        String locationSale = "";
        String priceRange = "";
        ScriptModel scriptTemp = null;
        // page-content
        Element page_content = doc.getElementById("wing-page-content");
        if (page_content != null) {
            Log.d(TAG, "pageContent != null");
            // The first anchor whose class is exactly the active-button text sets Property to its
            // text plus ';'. isContinue then stops both loops, so only one top-level option is
            // kept.
            Elements d_spec_operator_unit_d_spec_selector = page_content.select("li[class=unit-d-spec-selector]");
            if (d_spec_operator_unit_d_spec_selector != null && d_spec_operator_unit_d_spec_selector.size() > 0) {
                boolean isContinue = true;
                Log.d(TAG, "unit_d_spec_selector:" + d_spec_operator_unit_d_spec_selector.size());

                for (Element b : d_spec_operator_unit_d_spec_selector) {
                    if (!isContinue) {
                        break;
                    }
                    Elements listBtn = b.getElementsByTag("a");
                    if (listBtn != null && listBtn.size() > 0) {
                        for (Element c : listBtn) {
                            if (c.attr("class").equals("operator-btn fui-btn operator-btn-active")) {
                                Property = c.text() + ";";
                                isContinue = false;
                                break;
                            }
                        }
                    }
                }
            }
            Elements script = doc.getElementsByTag("script");
            for (Element item : script) {
                List<DataNode> listDataNode = item.dataNodes();
                for (DataNode d : listDataNode) {
                    // The wingxViewData prefix is removed, and the rest is parsed with Gson when
                    // Utils.isResponseObject accepts it. Otherwise the raw text, prefix included,
                    // is split on commas and colons as in tmall. Only this comma path adds a
                    // prefix to userId, so shop_id takes a different form depending on which path
                    // ran.
                    if (d.getWholeData().startsWith("window.wingxViewData=window.wingxViewData||{};window.wingxViewData[0]=")) {
                        String windata = d.getWholeData().replace("window.wingxViewData=window.wingxViewData||{};window.wingxViewData[0]=", "");
                        if (Utils.isResponseObject(windata)) {
                            ScriptModel scriptModel = new Gson().fromJson(windata, ScriptModel.class);
                            scriptTemp = scriptModel;
                            if (scriptModel != null) {
                                Log.d(TAG, "scriptModel:" + new Gson().toJson(scriptModel));
                                if (scriptModel.companyName != null) {
                                    companyName = scriptModel.companyName;
                                }
                                if (scriptModel.offerId != null) {
                                    offerId = scriptModel.offerId;
                                }
                                if (scriptModel.userId != null) {
                                    id = scriptModel.userId;
                                }
                                if (scriptModel.freightInfo != null && scriptModel.freightInfo.location != null) {
                                    locationSale = scriptModel.freightInfo.location;
                                }
                                // The price-step string is built only for two or more discount
                                // ranges. Each range ends one below the next range's begin, and
                                // the last ends at 99999999. Begins 2, 10, 50 with convertPrice a,
                                // b, c give "2-9:a|10-49:b|50-99999999:c|". A non-numeric next
                                // begin leaves the end empty, as in "2-:a|". The pieces are stored
                                // in each range's range field and then joined in list order.
                                if (scriptModel.discountPriceRanges != null && scriptModel.discountPriceRanges.size() > 1) {
                                    Log.d(TAG, "scriptModel.discountPriceRanges != null:" + scriptModel.discountPriceRanges.size());
                                    for (int i = scriptModel.discountPriceRanges.size() - 1; i >= 0; i--) {
                                        ScriptModel sm = scriptModel.discountPriceRanges.get(i);
                                        String beginValue = sm.begin;
                                        String endValue = "";
                                        if (i == scriptModel.discountPriceRanges.size() - 1) {
                                            endValue = "99999999";
                                        } else {
                                            ScriptModel sm1 = scriptModel.discountPriceRanges.get(i + 1);
                                            if (Utils.isNumber(sm1.begin)) {
                                                Log.d(TAG, "end isNumber");
                                                int number = Integer.parseInt(sm1.begin);
                                                endValue += "" + (number - 1);
                                            }
                                        }
                                        sm.range = beginValue + "-" + endValue + ":" + sm.convertPrice + "|";
                                        Log.d(TAG, "scriptModel.range:" + sm.range);
                                    }
                                    for (ScriptModel sm : scriptModel.discountPriceRanges) {
                                        priceRange += sm.range;
                                    }


                                }

                            }
                        } else {

                            String[] datas = d.getWholeData().split(",");
                            for (String str : datas) {
                                if (str.contains("\"companyName\":")) {
                                    if (str.split(":").length > 1) {
                                        companyName = str.split(":")[1].trim().replaceAll("\"", "");
                                    }
                                } else if (str.contains("\"offerId\":")) {
                                    if (str.split(":").length > 1) {
                                        offerId = str.split(":")[1].trim().replaceAll("\"", "");
                                    }
                                } else if (str.contains("\"userId\":")) {
                                    if (str.split(":").length > 1) {
                                        id = "1688_" + str.split(":")[1].trim().replaceAll("\"", "");
                                    }
                                } else if (str.contains("\"location\":")) {
                                    if (str.split(":").length > 1) {
                                        locationSale = str.split(":")[1].trim().replaceAll("\"", "");
                                    }
                                }
                            }
                        }

                    }

                }

            }

            // The title is the text of the first element whose class is exactly d-title among the
            // first wing-view-baseInfo and all its descendants.
            Element wing_view_baseInfo = page_content.getElementsByClass("wing-view-baseInfo").first();

            if (wing_view_baseInfo != null) {
                for (Element item : wing_view_baseInfo.getAllElements()) {
                    if (item.attr("class").equals("d-title")) {
                        title = item.text();
                        break;
                    }
                }
            }

            // The image comes from image_1688 first, otherwise from the first img inside #d-swipe;
            // it stays "" when neither exists.
            ProductModel productImgModel = Funcs.image_1688(doc);
            if (productImgModel != null && !Utils.isNull(productImgModel.Image)) {
                image = productImgModel.Image;
            } else {
                Element d_swipe = page_content.getElementById("d-swipe");
                if (d_swipe != null) {
                    Elements list = d_swipe.getAllElements();
                    if (list != null && list.size() > 0) {
                        for (Element item : list) {
                            if (item.tagName().equals("img")) {
                                image = item.attr("src");
                                if (image == null) {
                                    image = "";
                                }
                                break;
                            }
                        }

                    }
                }
            }


            // Each d-spec-operator row starts from the page-level values. Its Property is the
            // top-level option followed by the row's own option, so "Red;" plus "XL" gives
            // "Red;XL;".
            Elements d_spec_operator = page_content.select("li[class=d-spec-operator]");
            if (d_spec_operator != null && d_spec_operator.size() > 0) {
                Log.d(TAG, "d_spec_operator:" + d_spec_operator.size());
                for (Element d : d_spec_operator) {
                    ProductModel pmCurrent = new ProductModel();
                    pmCurrent.site = "1688";
                    pmCurrent.Image = image;
                    pmCurrent.image_origin = pmCurrent.Image;
                    pmCurrent.ProductName = title;
                    pmCurrent.title_translated = pmCurrent.ProductName;
                    pmCurrent.OrderShopName = companyName;
                    pmCurrent.wangwang = pmCurrent.OrderShopName;
                    pmCurrent.item_id = offerId;
                    pmCurrent.shop_id = id;
                    pmCurrent.location_sale = locationSale;
                    pmCurrent.pricestep = priceRange;
                    if (prdModel != null) {
                        pmCurrent.seller_id = prdModel.seller_id;
                    }


                    Elements listd = d.children();

                    for (Element b : listd) {
                        if (b.attr("class").equals("spec-operator-item")) {
                            //prodtperties
                            String Property1 = b.text();
                            pmCurrent.Property = Property + Property1 + ";";
                            pmCurrent.property_translated = pmCurrent.Property;

                        } else if (b.attr("class").equals("spec-operator-item j-box-amount-ctrl")) {
                            Elements listUnit = b.getAllElements();
                            if (listUnit != null && listUnit.size() > 0) {
                                for (Element item : listUnit) {
                                    if (item.attr("class").equals("unit-d-amount-control")) {
                                        //specId
                                        String spec_id = item.attr("data-amount-spec-id");
                                        pmCurrent.data_value = spec_id + ";";
                                        String amountNumShow = item.attr("data-amount-num-show");
                                        Log.d(TAG, "data-amount-num-show:" + amountNumShow);
                                        if (Utils.isNumber(amountNumShow)) {
                                            pmCurrent.Quantity = Integer.parseInt(amountNumShow);
                                            // The model is added as soon as a numeric
                                            // data-amount-num-show is seen. Price and stock are
                                            // filled afterwards on the same object, so the listed
                                            // entry still gets them. A non-numeric attribute only
                                            // logs the child inputs, and the row is not added.
                                            listProducts.add(pmCurrent);
                                        } else {
                                            Elements itemc = item.children();
                                            for (Element ic : itemc) {
                                                Log.d(TAG, "tagName:" + ic.tagName());
                                                if (ic.tagName().equals("input")) {
                                                    Log.d(TAG, "other case:" + ic.val());
                                                }
                                            }
                                        }

                                    }
                                }
                            }

                            Element sku_prop_price = b.getElementsByClass("sku-prop-price").first();
                            if (sku_prop_price != null) {
                                Element num = sku_prop_price.getElementsByClass("num").first();
                                if (num != null) {
                                    String price = num.text();
                                    pmCurrent.price = price;
                                    pmCurrent.price_promotion = pmCurrent.price;
                                }
                            }

                            // This is the same tier fallback as in m1688, using the script parsed
                            // above; for rows that were never added it has no effect on the
                            // result.
                            if (Utils.isNull(pmCurrent.price)) {
                                if (scriptTemp != null && scriptTemp.discountPriceRanges != null &&
                                        scriptTemp.discountPriceRanges.size() > 0) {
                                    for (int i = scriptTemp.discountPriceRanges.size() - 1; i >= 0; i--) {
                                        ScriptModel sm = scriptTemp.discountPriceRanges.get(i);
                                        if (i == 0) {
                                            pmCurrent.price = sm.price;
                                            pmCurrent.price_promotion = pmCurrent.price;
                                            break;
                                        } else {
                                            if (Utils.isNumber(sm.begin)) {
                                                int beginNumber = Integer.parseInt(sm.begin);
                                                if (pmCurrent.Quantity >= beginNumber) {
                                                    pmCurrent.price = sm.price;
                                                    pmCurrent.price_promotion = pmCurrent.price;
                                                    break;
                                                }
                                            }
                                        }

                                    }

                                }
                            }


                            Element can_book_count = b.getElementsByClass("can-book-count").first();
                            if (can_book_count != null) {
                                Element num = can_book_count.getElementsByClass("num").first();
                                if (num != null) {
                                    pmCurrent.stock = num.text();
                                }
                            }
                        }
                    }
                }


            }

            // The rangePrice element is only logged and does not affect any model.
            Elements rangePrice = page_content.select("div[data-type=rangePrice]");
            if (rangePrice != null) {
                Element e = rangePrice.first();
                if (e != null) {
                    Log.d(TAG, "rangePrice != null");
                }
            }
        }
        // m1688 receives scriptTemp, so its tier fallback uses the same discount ranges; entries
        // with zero quantity are dropped.
        if (listProducts.size() == 0) {
            List<ProductModel> product1 = Funcs.m1688(doc, scriptTemp);
            if (product1 != null && product1.size() > 0) {
                for (ProductModel pro : product1) {
                    if (pro.Quantity != 0) {
                        pro.site = "1688";
                        pro.Image = image;
                        pro.image_origin = pro.Image;
                        pro.ProductName = title;
                        pro.title_translated = pro.ProductName;
                        pro.OrderShopName = companyName;
                        pro.wangwang = pro.OrderShopName;
                        pro.item_id = offerId;
                        pro.shop_id = id;
                        pro.location_sale = locationSale;
                        pro.pricestep = priceRange;
                        if (prdModel != null) {
                            pro.seller_id = prdModel.seller_id;
                        }
                        listProducts.add(pro);
                    }

                }
            }
        }
        // m1688_v4 entries keep the title, image, ids and price steps they found themselves; only
        // site and location_sale are set here.
        if (listProducts.size() == 0) {
            List<ProductModel> product2 = Funcs.m1688_v4(doc);
            if (product2 != null && product2.size() > 0) {
                for (ProductModel pro : product2) {
                    if (pro.Quantity != 0) {
                        pro.site = "1688";
                        pro.location_sale = locationSale;
                        Log.d(TAG, "product:" + new Gson().toJson(pro));
                        listProducts.add(pro);
                    }

                }
            }
        }

        // This is the last attempt; if it also yields nothing, the parent is returned with an
        // empty list.
        if (listProducts.size() == 0) {
            List<ProductModel> product3 = Funcs.m1688_v3(doc);
            if (product3 != null && product3.size() > 0) {
                for (ProductModel pro : product3) {
                    if (pro.Quantity != 0) {
                        pro.site = "1688";
                        pro.Image = image;
                        pro.image_origin = pro.Image;
                        pro.ProductName = title;
                        pro.title_translated = pro.ProductName;
                        pro.OrderShopName = companyName;
                        pro.wangwang = pro.OrderShopName;
                        pro.item_id = offerId;
                        pro.shop_id = id;
                        pro.location_sale = locationSale;
                        pro.pricestep = priceRange;
                        if (prdModel != null) {
                            pro.seller_id = prdModel.seller_id;
                        }
                        listProducts.add(pro);
                    }

                }
            }
        }

        // productModelList may be empty, but it is never null here.
        ProductModel productParent = new ProductModel();
        productParent.productModelList = listProducts;
        return productParent;
    }

    /**
     * Returns null for a null document; otherwise it returns a new model without reading the
     * document.
     */
    public static ProductModel infoFromPCLink_v2(Document docs) {
        ProductModel pro = new ProductModel();
        if (docs == null) {
            Log.d(TAG, "docs == null");
            return null;
        }


        return pro;
    }

    /**
     * Reads the seller's user id from script nodes starting with
     * "iDetailData.registerRenderData(". The call wrapper text is removed and the argument is
     * parsed with Gson when Utils.isResponseObject accepts it. It returns null only for a null
     * document, and seller_id stays unset when nothing is found.
     */
    public static ProductModel infoFromPCLink(Document docs) {
        if (docs == null) {
            Log.d(TAG, "docs == null");
            return null;
        }
        ProductModel productModel = new ProductModel();
        Elements script = docs.getElementsByTag("script");
        for (Element element : script) {
            List<DataNode> listNodes = element.dataNodes();
            for (DataNode item : listNodes) {
                String wholeData = item.getWholeData().trim();
                if (wholeData.startsWith("iDetailData.registerRenderData(")) {
                    String dataDetail = wholeData.replace("iDetailData.registerRenderData(", "").replace(");", "");

                    if (Utils.isResponseObject(dataDetail)) {
                        ScriptModel scriptModel = new Gson().fromJson(dataDetail, ScriptModel.class);
                        if (scriptModel != null && scriptModel.sellerInf != null && scriptModel.sellerInf.userId != null) {
                            String userId = scriptModel.sellerInf.userId;
                            productModel.seller_id = userId;
                        }
                    }
                    // Leaves only this element's node loop; later script elements can still
                    // overwrite seller_id.
                    break;
                }
            }
        }

        return productModel;
    }

    /**
     * Reads the first shop-title-wrapper. LinkProduct is "http:" plus its href, so an href
     * starting with "//" gains the scheme. OrderShopName is the text of its first child whose
     * class is exactly shop-title. It never returns null.
     */
    public static ProductModel shopInfoTaobao(Document document) {
        ProductModel productModel = new ProductModel();
        Element element = document.getElementsByClass("shop-title-wrapper").first();
        if (element != null) {
            String href = element.attr("href");
            productModel.LinkProduct = "http:" + href;
            Log.d(TAG, "href:" + href);
            Elements listChild = element.children();
            for (Element chil : listChild) {
                if (chil.attr("class").equals("shop-title")) {
                    productModel.OrderShopName = chil.text();
                    Log.d(TAG, "name:" + productModel.OrderShopName);
                    break;
                }
            }
        }
        return productModel;
    }

    /**
     * Returns a new, empty model; the document is not read.
     */
    public static ProductModel shopInfo1688(Document docs) {
        ProductModel productModel = new ProductModel();
        return productModel;
    }

    /**
     * Image starts as "" so callers can test it with Utils.isNull. Each element with
     * data-trace="sku-preview" gives the src of its first direct img child. The break leaves only
     * the child loop, so with several such elements the last one with an img child decides Image.
     */
    public static ProductModel image_1688(Document docs) {
        ProductModel pro = new ProductModel();
        pro.Image = "";
        Elements image = docs.getElementsByAttributeValue("data-trace", "sku-preview");
        if (image != null && image.size() > 0) {
            Log.d(TAG, "sku_preview != null");
            for (Element item : image) {
                Elements listDataNode = item.children();
                for (Element img : listDataNode) {
                    Log.d(TAG, "img.tagName():" + img.tagName());
                    if (img.tagName().equals("img")) {
                        pro.Image = img.attr("src");
                        Log.d(TAG, "  productModel.Image : " + pro.Image);
                        break;
                    }
                }
            }
        }
        return pro;
    }

    /**
     * Parses a layout with an optional first-level option list (sku-1st-prop-content) and a
     * second-level list (sku-2nd-prop-list). JSON scripts supply offer and seller ids, SKU props
     * and a price table. Each second-level row with a positive quantity becomes a model. All rows
     * share the title, shop name, price-step string and the image of the chosen first-level group.
     */
    public static List<ProductModel> m1688_v4(Document docs) {
        Log.d(TAG, "m1688_v4");
        List<ProductModel> listProductModels = new ArrayList<>();
        String propertyGroup = "";
        String offerId = "";
        String id = "";
        ScriptModel.ScriptModel1688v4 scriptModel = null;
        String modelDetai = "";
        String modelPro = "";
        String title = "";
        String priceRange = "";
        // Kept as raw JSON text, so both the price-step pass and each row's tier lookup can parse
        // it again.
        String priceTemp = "";
        // true when a first-level property is selected or the page has no first-level properties
        boolean isContinue = true;
        Element sku_1st_prop_content = docs.getElementsByClass("sku-1st-prop-content").first();
        String image = "";
        // When the first-level list exists, isContinue drops to false and rises again only when an
        // item has one of the two accepted class orderings; its sku-1st-prop-btn text becomes
        // propertyGroup. The break leaves only the div loop, so later li items are still scanned,
        // and a later active item would replace the group.
        if (sku_1st_prop_content != null) {
            Log.d(TAG, "list_Property != null: ");
            isContinue = false;
            Elements li = sku_1st_prop_content.children();
            for (Element item : li) {

                Elements listDiv = item.children();
                for (Element div : listDiv) {
                    if (div.attr("class").equals("sku-1st-prop-item J_SkuSelector_1st_PropItem show-selected-count active-sku-item")
                            || div.attr("class").equals("sku-1st-prop-item J_SkuSelector_1st_PropItem active-sku-item show-selected-count")) {

                        Elements listd = div.children();
                        for (Element child : listd) {
                            if (child.attr("class").equals("sku-1st-prop-btn")) {
                                String pro = child.text();
                                if (!Utils.isNull(pro)) {
                                    propertyGroup = pro;
                                    break;
                                }
                            }
                        }
                        isContinue = true;
                        break;
                    }
                }
            }
        }
        Elements listScript = docs.getElementsByTag("script");
        for (Element item : listScript) {
            List<DataNode> listDataNode = item.dataNodes();
            for (DataNode dataNode : listDataNode) {

                String data = dataNode.getWholeData().trim();
                // Scripts are sorted by the substrings they contain, tested in this order. A
                // script with offerId, sellerUserId and skuProps is the full model, one with only
                // the first two is the detail model, and any other with showPriceRanges is the
                // price table. Each test also needs Utils.isJSONValid, and a later script of the
                // same kind replaces an earlier one.
                if (Utils.isJSONValid(data) && data.contains("offerId") && data.contains("sellerUserId") && data.contains("skuProps")) {
                    modelPro = data;
                } else if (Utils.isJSONValid(data) && data.contains("offerId") && data.contains("sellerUserId")) {
                    modelDetai = data;
                } else if (Utils.isJSONValid(data) && data.contains("showPriceRanges")) {
                    priceTemp = data;
                }
            }
        }
        // The price table here only builds the shared price-step string; the per-row price is
        // chosen further down.
        if (!Utils.isNull(priceTemp)) {
            ScriptModel.Price price = new Gson().fromJson(priceTemp, ScriptModel.Price.class);
            if (price != null && price.showPriceRanges != null && price.showPriceRanges.size() > 1) {
                Log.d(TAG, "showPriceRanges != null:" + price.showPriceRanges.size());
                // Only the last range is rewritten. Its "&ge;" marker is dropped and 99999999
                // appended, e.g. "&ge;50" becomes "50-99999999". Earlier ranges such as "2-9" are
                // kept as given. This only runs for two or more ranges.
                for (int i = price.showPriceRanges.size() - 1; i >= 0; i--) {
                    ScriptModel.Price p1 = price.showPriceRanges.get(i);

                    if (i == price.showPriceRanges.size() - 1) {
                        p1.rangeString = p1.range.replace("&ge;", "") + "-99999999";
                    } else {

                        p1.rangeString = p1.range;
                    }
                }

                // Joined as range:convertPrice| in list order, so ranges "2-9" and "&ge;10" with
                // prices a and b give "2-9:a|10-99999999:b|".
                for (ScriptModel.Price p1 : price.showPriceRanges) {
                    priceRange += p1.rangeString + ":" + p1.convertPrice + "|";
                }
            }
        }
        // The full model is preferred over the detail model; both are parsed into the same class.
        if (!Utils.isNull(modelPro)) {
            scriptModel = new Gson().fromJson(modelPro, ScriptModel.ScriptModel1688v4.class);
        } else if (!Utils.isNull(modelDetai)) {
            scriptModel = new Gson().fromJson(modelDetai, ScriptModel.ScriptModel1688v4.class);
        }

        if (scriptModel != null) {
            id = scriptModel.sellerUserId;
            offerId = scriptModel.offerId;
            if (scriptModel.skuProps != null && scriptModel.skuProps.size() > 0 && scriptModel.skuProps.get(0) != null
                    && scriptModel.skuProps.get(0).value != null && scriptModel.skuProps.get(0).value.size() > 0) {
                // The group image is the imageUrl of the first value in the first skuProps entry
                // whose trimmed name equals the selected group. With no selection, propertyGroup
                // is "" and matches only a value with an empty name.
                for (ScriptModel.ScriptModel1688v4 item : scriptModel.skuProps.get(0).value) {
                    if (propertyGroup.trim().equals(item.name.trim())) {
                        image = item.imageUrl;
                        break;
                    }
                }
            }
        }
        // Falls back to the preview image element when no group image was found.
        if (Utils.isNull(image)) {
            Element elImage = docs.getElementsByClass("image-content J_SkuPreviewImage").first();
            if (elImage != null) {
                image = elImage.attr("src");
            }
        }
        String shopName = "";
        Element shopInfo = docs.getElementsByClass("takla-item-text shop-name-text").first();
        if (shopInfo != null) {
            shopName = shopInfo.text();
        }
        Elements h1 = docs.getElementsByTag("h1");
        if (h1 != null && h1.size() > 0) {
            for (Element item : h1) {
                if (item.attr("class").equals("title-content")) {
                    title = item.text().trim();
                    break;
                }
            }
        }


        // Each direct child of the first sku-2nd-prop-list is one row. Property starts with the
        // group and ';' when a group was chosen, and main-text adds the option and ';'. price-text
        // gives the price, the canbook child gives stock, and the amount controller gives
        // data_value (data-sku-specid plus ';') and Quantity from its input's data-wing-guid
        // attribute.
        Element sku2ndProp = docs.getElementsByClass("sku-2nd-prop-list").first();
        if (sku2ndProp != null) {
            Elements listDataDetail = sku2ndProp.children();
            for (Element emt : listDataDetail) {
                ProductModel productModel = new ProductModel();
                // isFull starts from whether a first-level choice was found or none was needed.
                boolean isFull = isContinue;

                if (!Utils.isNull(propertyGroup)) {
                    productModel.Property = propertyGroup + ";";
                }

                Elements listNode = emt.children();
                for (Element child : listNode) {
                    if (child.attr("class").equals("sku-2nd-prop-text")) {
                        Elements listChild = child.children();
                        for (Element bche : listChild) {
                            if (bche.attr("class").equals("main-text")) {
                                String property = bche.text();
                                if (!Utils.isNull(property)) {
                                    productModel.Property = productModel.Property + property + ";";
                                }
                            } else if (bche.attr("class").equals("price-text")) {
                                productModel.price = bche.text();
                                if (!Utils.isNull(productModel.price)) {
                                    // The first character is dropped, so "X3.20" becomes "3.20".
                                    productModel.price = productModel.price.substring(1, productModel.price.length());
                                }
                            }
                        }
                    } else if (child.attr("class").equals("sku-2nd-prop-canbook")) {
                        Elements listChildrenCanBook = child.getAllElements();
                        for (Element item : listChildrenCanBook) {
                            if (item.attr("class").equals("J_SkuItem_CanBookCount")) {
                                productModel.stock = item.text();
                                break;
                            }
                        }
                    } else if (child.attr("class").equals("sku-2nd-prop-amount J_SkuItem_AmountController")) {
                        if (productModel.data_value == null) {
                            productModel.data_value = "";
                        }
                        productModel.data_value += child.attr("data-sku-specid") + ";";
                        Elements listChildren = child.children();
                        for (Element item : listChildren) {
                            if (item.attr("class").equals("sku-amount-controller")) {
                                Elements listAtu = item.children();
                                for (Element ca : listAtu) {
                                    if (ca.tagName().equals("input")) {
                                        String quantity = ca.attr("data-wing-guid");
                                        if (!Utils.isNull(quantity) && Utils.isNumber(quantity)) {
                                            productModel.Quantity = Integer.parseInt(quantity);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // Rows with zero quantity are skipped entirely. A price read from the row wins,
                // and the tier table is parsed again only for rows without one.
                if (productModel.Quantity > 0) {
                    if (Utils.isNull(productModel.price)) {
                        if (!Utils.isNull(priceTemp)) {
                            ScriptModel.Price price = new Gson().fromJson(priceTemp, ScriptModel.Price.class);
                            if (price != null && price.showPriceRanges != null && price.showPriceRanges.size() > 0) {
                                // Tiers are tried from the last down, and index 0 is the fallback
                                // whatever its range. An "a-b" range matches when a <= Quantity <=
                                // b, both ends inclusive. A "&ge;n" range matches when Quantity >=
                                // n. The raw range strings are read here, not rangeString.
                                for (int i = price.showPriceRanges.size() - 1; i >= 0; i--) {
                                    ScriptModel.Price p1 = price.showPriceRanges.get(i);
                                    if (i == 0) {
                                        productModel.price = p1.convertPrice;
                                        break;
                                    } else {
                                        if (p1.range.contains("-")) {
                                            String[] arr = p1.range.split("-");
                                            if (arr != null && arr.length > 0) {
                                                if (Utils.isNumber(arr[0])) {
                                                    if (Utils.isNumber(arr[1])) {
                                                        if (productModel.Quantity >= Integer.parseInt(arr[0]) && productModel.Quantity <= Integer.parseInt(arr[1])) {
                                                            productModel.price = p1.convertPrice;
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        } else if (p1.range.contains("&ge;")) {
                                            String number = p1.range.replace("&ge;", "").trim();
                                            if (Utils.isNumber(number)) {
                                                if (productModel.Quantity >= Integer.parseInt(number)) {
                                                    productModel.price = p1.convertPrice;
                                                    break;
                                                }
                                            }
                                        }


                                    }
                                }
                            }
                        }
                        // A row whose price comes from the tier table is marked full; the flag
                        // is this row's own, so later rows are not.
                        isFull = true;
                    }
                    // Every page-level value is copied. seller_id and shop_id both take
                    // sellerUserId, and price_promotion mirrors price whatever its source.
                    productModel.isFullProperties = isFull;
                    productModel.property_translated = productModel.Property;
                    productModel.Image = image;
                    productModel.image_origin = productModel.Image;
                    productModel.ProductName = title;
                    productModel.title_translated = productModel.ProductName;
                    productModel.OrderShopName = shopName;
                    productModel.wangwang = productModel.OrderShopName;
                    productModel.seller_id = id;
                    productModel.shop_id = id;
                    productModel.item_id = offerId;
                    productModel.price_promotion = productModel.price;
                    productModel.pricestep = priceRange;
                    listProductModels.add(productModel);
                }

            }
        }


        // The list holds only rows with a positive quantity and is empty when the page lacks a
        // second-level list.
        return listProductModels;
    }
}
