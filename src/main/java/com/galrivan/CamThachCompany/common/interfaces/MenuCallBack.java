/*
 * Results of a menu request: success, service-reported failure, or Volley error.
 */
package com.galrivan.CamThachCompany.common.interfaces;

import com.android.volley.VolleyError;
import com.galrivan.CamThachCompany.model.MenuDto;

public interface MenuCallBack {
    void onSuccess(MenuDto menuDto);

    void onFail(MenuDto menuDto);

    void onVolleyError(VolleyError error);
}
