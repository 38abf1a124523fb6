/*
 * Describes the call that changes a user's phone or email. accessToken is tagged as an
 * access_token header, and newPhone, newEmail, newVerifyCode and lang are tagged as fields.
 * Nothing here requires that only one of newPhone and newEmail is set, so the caller decides which
 * of them the request carries.
 */
package com.huawei.agconnect.auth.internal.request;

import com.huawei.agconnect.https.annotation.Field;
import com.huawei.agconnect.https.annotation.Header;
import com.huawei.agconnect.https.annotation.Url;

public class PhoneEmailUpdateRequest extends BaseRequest{
    @Url
    public static final String URL = "http://localhost/agc/apigw/oauth2/third/v1/user-phone-email";

    @Header("access_token")
    public String accessToken;

    @Field
    public String newPhone;

    @Field
    public String newEmail;

    @Field
    public String newVerifyCode;

    /**
     * lang is tagged as a field like the others and stays null until setLang is called.
     */
    @Field
    public String lang;

    public PhoneEmailUpdateRequest() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getLang() {
        return lang;
    }

    public String getNewEmail() {
        return newEmail;
    }

    public String getNewPhone() {
        return newPhone;
    }

    public String getNewVerifyCode() {
        return newVerifyCode;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setNewEmail(String newEmail) {
        this.newEmail = newEmail;
    }

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }

    public void setNewVerifyCode(String newVerifyCode) {
        this.newVerifyCode = newVerifyCode;
    }
}
