/*
 * Describes the sign-in call: provider, token, extraData and autoCreateUser are tagged as fields
 * on top of the headers and query value from BaseRequest. It has the same fields as
 * AnonymousSignInRequest and adds autoCreateUser.
 */
package com.huawei.agconnect.auth.internal.request;

import com.huawei.agconnect.https.annotation.Field;
import com.huawei.agconnect.https.annotation.Url;

/**
 * autoCreateUser is an int and not a boolean.
 */
public class SignInRequest extends BaseRequest{
    @Url
    public static final String URL = "http://localhost/agc/apigw/oauth2/third/v1/user-signin";

    @Field
    public int provider;

    @Field
    public String token;

    @Field
    public String extraData;

    /**
     * No default is set, so autoCreateUser is 0 until setAutoCreateUser is called, and any int
     * value is accepted without a range check.
     */
    @Field
    public int autoCreateUser;

    public SignInRequest() {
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

    public int getAutoCreateUser() {
        return autoCreateUser;
    }

    public void setAutoCreateUser(int autoCreateUser) {
        this.autoCreateUser = autoCreateUser;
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
