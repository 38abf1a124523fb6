/*
 * Holds a token result with productId, uid and a single access token, and unlike
 * TokenRefreshResponse it has no refresh token. Each field has a getter and a setter and stays
 * null until it is filled.
 */
package com.huawei.agconnect.auth.internal.response;

import com.huawei.agconnect.auth.internal.model.TokenInfo;

public class TokenResponse extends BaseResponse {
    public String productId;
    public String uid;
    public TokenInfo accessToken;

    public TokenResponse() {
    }

    public TokenInfo getAccessToken() {
        return accessToken;
    }

    public String getProductId() {
        return productId;
    }

    public String getUid() {
        return uid;
    }

    public void setAccessToken(TokenInfo accessToken) {
        this.accessToken = accessToken;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
