package com.galrivan.CamThachCompany.common.interfaces;

import com.galrivan.CamThachCompany.model.AccountDto;

/**
 * The signed-in account, set at login; its Currency is the exchange rate the order pages show.
 */
public class Common {
    public static AccountDto accountDto;
}
