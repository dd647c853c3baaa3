/*
 * Hands back a request's raw reply text, or the Volley error.
 */
package com.galrivan.CamThachCompany.common.interfaces;

import com.android.volley.VolleyError;

public interface GetResponseCallBack {
    void onResponse(String response);

    void onVolleyError(VolleyError error);
}
