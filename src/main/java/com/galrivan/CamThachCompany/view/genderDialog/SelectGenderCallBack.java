/*
 * Single-method callback that receives the chosen entry as a position index.
 */
package com.galrivan.CamThachCompany.view.genderDialog;

public interface SelectGenderCallBack {
    void onSelect(int position);
}
