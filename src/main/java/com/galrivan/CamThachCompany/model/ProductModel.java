/*
 * Observable, serializable product record that also serves as its own container: besides product
 * fields it carries status fields and several lists of nested ProductModel entries, and holds
 * warehouse and shipping choices as WareHouseModel objects. Only the image takes part in data
 * binding: getImage is the bindable property, setImage notifies bound views, and the static
 * adapter loads any bound URL into an ImageView.
 */
package com.galrivan.CamThachCompany.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.galrivan.CamThachCompany.BR;
import com.galrivan.CamThachCompany.common.Utils;

import java.io.Serializable;
import java.util.List;

public class ProductModel extends BaseObservable implements Serializable{

    public List<ProductModel> ListProduct;

    public String Status;
    public String Message;
    public int Code;

    public int id;
    public int OrderTempID;
    public String item_id;
    public String title_translated;
    public String ProductName;

    public String PriceVN;

    public String PriceCNY;

    public String price;
    public String price_promotion;
    public String currency;
    /**
     * Both switches start enabled, so a freshly built record allows packing and delivery until
     * something turns them off.
     */
    public boolean enablePackage = true;
    public boolean enableDelivery = true;

    /**
     * These text fields start empty rather than null, so string operations on a fresh record do
     * not fail.
     */
    public String pricestep = "";
    public String location_sale = "";
    public String stock = "";
    public String weight;

    /**
     * Starts at zero, so a new record counts no units until a quantity is set.
     */
    public int Quantity = 0;
    public boolean IsCheckProduct;

    public boolean isFullProperties = true;
    public String property_translated = "";
    public String Property = "";

    public String TotalPriceCNY;

    public String TotalPriceVN;
    public long totalPrice;
    public int type;
    public int typeNote;
    public String Image;
    public String Note;
    public String Brand;
    public String LinkProduct = "";
    public String wangwang;
    public String comment;
    public String site;
    public String tool;
    public String version;
    public String error;
    public String shop_id;
    public String outer_id = "";
    public String data_value = "";
    public int OrderShopID;
    public String OrderShopName;
    public String seller_id = "";
    public int UID;

    public WareHouseModel wareHouseFrom;
    public WareHouseModel wareHouseTo;
    public WareHouseModel shippingType;
    public String link_origin;
    public String image_origin;
    public String category_id;
    public String category_name;
    public String step;
    public String color;
    public int indexItem;
    public boolean enableUpdateShopNote = true;
    public boolean IsCheckPacked;
    public boolean IsShowFeePacked;
    public boolean IsCheckFastDelivery;
    public boolean IsShowFeeFastDelivery;

    /**
     * Static and shared across all instances; the values 5 and 6 match WareHouseModel.FROM and TO.
     */
    public static int UpdateNote = 5;
    public static int UpdateShopNote = 6;
    public boolean IsShowFeeCheck;
    public ProductModel ListCheck;
    public List<ProductModel> ListOrderShop;

    public List<ProductModel> productModelList;

    @Bindable
    public String getImage() {
        if (Image != null) {
            if (Image.startsWith("//")) {
                Image = "http:" + Image;
            }
        }
        return Image;
    }

    public void setImage(String image) {
        // The notification uses the id generated from the bindable getter, so bound views call
        // getImage again and get the prefixed URL.
        Image = image;
        notifyPropertyChanged(BR.image);
    }

    @BindingAdapter("android:thumbnail")
    public static void loadImage(ImageView imageView, String src) {
        Utils.loadImageFromURL(imageView.getContext(), src, imageView);
    }

    public boolean isBuy = true;
    public boolean is_translate;
    public boolean enable = true;

}
