/*
 * Describes the unlink call, which tags provider as a query value rather than a field, and
 * accessToken as an access_token header.
 */
package com.huawei.agconnect.auth.internal.request;

import com.huawei.agconnect.https.annotation.Header;
import com.huawei.agconnect.https.annotation.Query;
import com.huawei.agconnect.https.annotation.Url;

public class UnlinkAccountRequest extends BaseRequest {
    @Url
    public static final String URL = "http://localhost/agc/apigw/oauth2/third/v1/user-unlink";

    /**
     * provider is stored as a String even though its accessors use int; for example,
     * setProvider(3) stores "3".
     */
    @Query
    public String provider;

    @Header("access_token")
    public String accessToken;

    public UnlinkAccountRequest() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Parses the stored text back into an int. Text that does not parse, such as "abc", gives 0,
     * and a null provider also gives 0, because parseInt throws NumberFormatException for null.
     */
    public int getProvider() {
        try {
            return Integer.parseInt(provider);
        } catch (NumberFormatException e) {}
        return 0;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setProvider(int provider) {
        this.provider = String.valueOf(provider);
    }
}
