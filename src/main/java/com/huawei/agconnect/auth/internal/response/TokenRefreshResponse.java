/*
 * Holds a token refresh result: the user's uid and an access and refresh token pair as TokenInfo,
 * with the status inherited from BaseResponse.
 */
package com.huawei.agconnect.auth.internal.response;

import com.huawei.agconnect.auth.internal.model.TokenInfo;

public class TokenRefreshResponse extends BaseResponse {
    public String uid;
    public TokenInfo accessToken;
    public TokenInfo refreshToken;

    public TokenRefreshResponse() {
    }

    public TokenInfo getAccessToken() {
        return accessToken;
    }

    public TokenInfo getRefreshToken() {
        return refreshToken;
    }

    public String getUid() {
        return uid;
    }
}
