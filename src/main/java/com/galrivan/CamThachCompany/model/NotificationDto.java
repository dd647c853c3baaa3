/*
 * Adds notification text, link, image, type, id, a bitmap and a nested list to the shared status
 * fields; capitalised and lower-case link and type are separate fields.
 */
package com.galrivan.CamThachCompany.model;

import android.graphics.Bitmap;

import java.util.List;

public class NotificationDto extends CommonModel {

    public String title;
    public String message;
    public String Link;
    public String link;
    public String image;
    public int type;
    public int Type;
    public int NotificationID;
    public Bitmap bitmap;
    public List<NotificationDto> ListNoti;

}
