package com.galrivan.CamThachCompany.model;

/**
 * An account, and the reply of the account calls: Login puts it in Account with the session Key
 * beside it, Get_Info puts it in Info.
 */
public class AccountDto extends CommonModel {
    public static final String KEY = "AccountDto";

    public AccountDto Account;
    public AccountDto Info;
    public String token_key;

    public int UID;
    public String UserName;
    public String FirstName;
    public String LastName;
    public String Email;
    public String Phone;
    public String Address;
    public String Birthday;
    public int Gender;
    public String Avatar;
    public String Level;
    public String Currency;
}
