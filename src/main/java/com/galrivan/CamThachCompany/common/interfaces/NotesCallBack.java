/*
 * Hands back a message string once the user confirms.
 */
package com.galrivan.CamThachCompany.common.interfaces;

public interface NotesCallBack {
    void onConfirm(String msg);
}
