/*
 * Describes the request for a verification code: email, phone, sendInterval, action and lang are
 * all tagged as fields. Either email or phone can be filled, and nothing here checks that at least
 * one of them is set.
 */
package com.huawei.agconnect.auth.internal.request;

import com.huawei.agconnect.https.annotation.Field;
import com.huawei.agconnect.https.annotation.Url;

public class VerifyCodeRequest extends BaseRequest{
    @Url
    public static final String URL = "http://localhost/agc/apigw/oauth2/third/v1/verify-code";

    @Field
    public String email;

    @Field
    public String phone;

    /**
     * sendInterval and action are primitive ints, so one that is never set holds 0, and neither
     * value is checked against a range.
     */
    @Field
    public int sendInterval;

    @Field
    public int action;

    @Field
    public String lang;

    public VerifyCodeRequest() {
    }

    public int getAction() {
        return action;
    }

    public String getEmail() {
        return email;
    }

    public String getLang() {
        return lang;
    }

    public String getPhone() {
        return phone;
    }

    public int getSendInterval() {
        return sendInterval;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSendInterval(int sendInterval) {
        this.sendInterval = sendInterval;
    }
}
