/*
 * Plain holder of a status, message and numeric code, with no behaviour.
 */
package com.galrivan.CamThachCompany.model;

public class HttpRequestDto {
    public String Status;
    public String Message;
    public int Code;
}
