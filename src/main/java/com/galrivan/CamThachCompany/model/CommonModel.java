/*
 * Observable, serializable holder of a status, message, numeric code and key, extended by
 * notification records.
 */
package com.galrivan.CamThachCompany.model;

import android.databinding.BaseObservable;

import java.io.Serializable;

public class CommonModel extends BaseObservable implements Serializable {

    public String Status;
    public String Message;
    public int Code;
    public String Key;
}
