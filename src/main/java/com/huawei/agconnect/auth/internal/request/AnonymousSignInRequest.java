/*
 * Describes the anonymous sign-in call: the URL constant is tagged as the endpoint, and provider,
 * token and extraData are tagged as fields, on top of the headers and query value inherited from
 * BaseRequest. Callers fill it through the setters, and nothing here checks the values.
 */
package com.huawei.agconnect.auth.internal.request;

import com.huawei.agconnect.https.annotation.Field;
import com.huawei.agconnect.https.annotation.Url;

public class AnonymousSignInRequest extends BaseRequest {
    @Url
    public static final String URL = "http://localhost/agc/apigw/oauth2/third/v1/user-signin-anonymous";

    @Field
    public int provider;

    @Field
    public String token;

    @Field
    public String extraData;

    public AnonymousSignInRequest() {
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
