/*
 * Results of a notification request; NotificationActivity reads ListNoti on success and Code and
 * Message on failure.
 */
package com.galrivan.CamThachCompany.common.interfaces;

import com.android.volley.VolleyError;
import com.galrivan.CamThachCompany.model.NotificationDto;

public interface NotificationCallBack {
    void onSuccess(NotificationDto notificationDto);

    void onFail(NotificationDto notificationDto);

    void onVolleyError(VolleyError error);
}
