/*
 * Describes the password change call to the user-password endpoint. accessToken is tagged as an
 * access_token header, and provider, verifyCode and newPassword are tagged as fields. All values
 * are public fields set through plain setters with no checks, so a null or empty newPassword is
 * kept exactly as given.
 */
package com.huawei.agconnect.auth.internal.request;

import com.huawei.agconnect.https.annotation.Field;
import com.huawei.agconnect.https.annotation.Header;
import com.huawei.agconnect.https.annotation.Url;

public class PasswordResetRequest extends BaseRequest{
    @Url
    public static final String URL = "http://localhost/agc/apigw/oauth2/third/v1/user-password";

    @Header("access_token")
    public String accessToken;

    /**
     * provider is a primitive int, so a request built without setProvider holds 0.
     */
    @Field
    public int provider;

    @Field
    public String verifyCode;

    @Field
    public String newPassword;

    public PasswordResetRequest() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public int getProvider() {
        return provider;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setProvider(int provider) {
        this.provider = provider;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
