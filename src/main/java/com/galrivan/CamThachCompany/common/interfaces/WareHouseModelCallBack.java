/*
 * Results of a warehouse request: success, failure with its model, or Volley network error.
 */
package com.galrivan.CamThachCompany.common.interfaces;

import com.android.volley.VolleyError;
import com.galrivan.CamThachCompany.model.WareHouseModel;

public interface WareHouseModelCallBack {
    void onSuccess(WareHouseModel model);

    void onFail(WareHouseModel model);

    void onVolleyError(VolleyError error);
}
