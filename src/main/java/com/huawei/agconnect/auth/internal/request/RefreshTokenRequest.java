/*
 * Describes the token refresh call: its only field, refreshToken, is tagged as a field, and the
 * app, client, product and authorization values come from BaseRequest.
 */
package com.huawei.agconnect.auth.internal.request;

import com.huawei.agconnect.https.annotation.Field;
import com.huawei.agconnect.https.annotation.Url;

public class RefreshTokenRequest extends BaseRequest {
    @Url
    public static final String URL = "http://localhost/agc/apigw/oauth2/third/v1/user-auth/refresh-token";

    @Field
    public String refreshToken;

    public RefreshTokenRequest() {
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
