/*
 * Success or failure of a request, each carrying its HttpRequestDto.
 */
package com.galrivan.CamThachCompany.common.interfaces;

import com.galrivan.CamThachCompany.model.HttpRequestDto;

public interface HttpRequestCallBack {
    void onSuccess(HttpRequestDto httpRequestDto);

    void onFail(HttpRequestDto httpRequestDto);
}
