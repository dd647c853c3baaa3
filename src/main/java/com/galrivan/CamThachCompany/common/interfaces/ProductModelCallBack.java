/*
 * Results of a product request: model on success, service failure, or Volley error.
 */
package com.galrivan.CamThachCompany.common.interfaces;

import com.android.volley.VolleyError;
import com.galrivan.CamThachCompany.model.ProductModel;

public interface ProductModelCallBack {
    void onSuccess(ProductModel model);

    void onFail(ProductModel model);

    void onVolleyError(VolleyError error);
}
