/*
 * Describes the account-link call: provider, token and extraData are tagged as fields, and
 * accessToken is tagged as an access_token header next to the headers inherited from BaseRequest.
 * Its body fields match AnonymousSignInRequest; it differs only in its URL and that extra header.
 */
package com.huawei.agconnect.auth.internal.request;

import com.huawei.agconnect.https.annotation.Field;
import com.huawei.agconnect.https.annotation.Header;
import com.huawei.agconnect.https.annotation.Url;

public class LinkAccountRequest extends BaseRequest{
    @Url
    public static final String URL = "http://localhost/agc/apigw/oauth2/third/v1/user-link";

    @Field
    public int provider;

    @Field
    public String token;

    @Field
    public String extraData;

    /**
     * accessToken stays null until setAccessToken is called, because no constructor fills it.
     */
    @Header("access_token")
    public String accessToken;

    public LinkAccountRequest() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getExtraData() {
        return extraData;
    }

    public int getProvider() {
        return provider;
    }

    public String getToken() {
        return token;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setProvider(int provider) {
        this.provider = provider;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
