/*
 * Results of an account request: success, service-reported failure, or Volley network error.
 */
package com.galrivan.CamThachCompany.common.interfaces;

import com.android.volley.VolleyError;
import com.galrivan.CamThachCompany.model.AccountDto;

public interface AccountCallBack {
    void onSuccess(AccountDto accountDto);

    void onFail(AccountDto accountDto);

    void onVolleyError(VolleyError error);
}
