/*
 * Plain field holders with no logic that nest their own types to hold tree-shaped data.
 * ScriptModel links seller and freight objects and a list of price ranges; ScriptModel1688v4 nests
 * lists of property entries; Price nests a list of price ranges. Prices and ranges are kept as
 * strings.
 */
package com.galrivan.CamThachCompany.model;

import java.util.List;

public class ScriptModel {



    public String offerId;
    public ScriptModel sellerInf;
    public List<ScriptModel> discountPriceRanges;
    public String price;
    public String convertPrice;
    public String companyName;
    public String userId;
    public String begin;
    public String location;
    public String range;
    public ScriptModel freightInfo;

    public static class ScriptModel1688v4{

        public String sellerUserId;
        public String offerId;
        public String imageUrl;
        public String name;
        public String prop;
        public List<ScriptModel1688v4> skuProps;
        public List<ScriptModel1688v4> value;

    }

    public static class Price {
        public String range;
        public String price;
        public String convertPrice;
        public String rangeString;
        public List<Price> showPriceRanges;
    }
}
