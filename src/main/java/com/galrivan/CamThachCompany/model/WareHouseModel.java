/*
 * Serializable warehouse or shipping entry that also wraps lists of such entries, plus status
 * fields, for from, to and shipping choices.
 */
package com.galrivan.CamThachCompany.model;

import java.io.Serializable;
import java.util.List;

public class WareHouseModel implements Serializable {

    public String ShippingName;

    @Override
    public String toString() {
        return WareHouseName;
    }

    public String WareHouseName;

    public int ID;

    /**
     * Static selector codes, shared by all instances and not final.
     */
    public static int FROM = 5;
    public static int TO = 6;
    public static int SHIP = 7;
    public int index;

    public String Status;
    public String Message;
    public int Code;

    public List<WareHouseModel> WareHouseFrom;
    public List<WareHouseModel> WareHouseTo;
    public List<WareHouseModel> ShippingType;
    public List<WareHouseModel> wareHouseModelList;
    public WareHouseModel WateHouse;
}
