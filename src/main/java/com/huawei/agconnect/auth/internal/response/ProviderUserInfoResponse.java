/*
 * Holds the provider user info returned by the server as a string-to-string map, next to the
 * status from BaseResponse.
 */
package com.huawei.agconnect.auth.internal.response;

import java.util.Map;

public class ProviderUserInfoResponse extends BaseResponse {
    public Map<String, String> providerUserInfo;

    public Map<String, String> getProviderUserInfo() {
        return providerUserInfo;
    }

    public void setProviderUserInfo(Map<String, String> providerUserInfo) {
        this.providerUserInfo = providerUserInfo;
    }
}
