/*
 * Integer identifiers for bindable names; _all is zero, the rest one to three.
 */
package com.galrivan.CamThachCompany;

public class BR {
    public static final int _all = 0;
    public static final int icon = 2;
    public static final int image = 1;
    public static final int viewModel = 3;
}
