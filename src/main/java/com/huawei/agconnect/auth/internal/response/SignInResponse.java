/*
 * Holds a sign-in result: the linked providers as a list of string maps, the access and refresh
 * tokens as TokenInfo, and the user info, plus the status from BaseResponse. Only the two tokens
 * have setters; providers and userInfo can be changed only by writing their public fields.
 */
package com.huawei.agconnect.auth.internal.response;

import com.huawei.agconnect.auth.internal.model.TokenInfo;
import com.huawei.agconnect.auth.internal.model.UserInfo;
import java.util.List;
import java.util.Map;

public class SignInResponse extends BaseResponse{
    public List<Map<String, String>> providers;
    public TokenInfo accessToken;
    public TokenInfo refreshToken;
    public UserInfo userInfo;

    public SignInResponse() {
    }

    public TokenInfo getAccessToken() {
        return accessToken;
    }

    public List<Map<String, String>> getProviders() {
        return providers;
    }

    public TokenInfo getRefreshToken() {
        return refreshToken;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setAccessToken(TokenInfo accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(TokenInfo refreshToken) {
        this.refreshToken = refreshToken;
    }
}
