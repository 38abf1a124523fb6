/*
 * Has the same fields as SignInResponse, namely providers, the access and refresh tokens, and user
 * info, but offers only getters. After parsing, these values can be changed only by writing the
 * public fields directly.
 */
package com.huawei.agconnect.auth.internal.response;

import com.huawei.agconnect.auth.internal.model.TokenInfo;
import com.huawei.agconnect.auth.internal.model.UserInfo;
import java.util.List;
import java.util.Map;

public class SignInSummaryResponse extends BaseResponse {
    public List<Map<String, String>> providers;
    public TokenInfo accessToken;
    public TokenInfo refreshToken;
    public UserInfo userInfo;

    public SignInSummaryResponse() {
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
}
