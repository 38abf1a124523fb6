/*
 * Holds the values that every request subclass shares. appId, clientId and authorization are
 * tagged as headers under the names given in their annotations, and productId is tagged as a query
 * value. The class is abstract, so only subclasses are built, and each adds its own URL constant
 * and fields.
 */
package com.huawei.agconnect.auth.internal.request;

import com.huawei.agconnect.https.annotation.Header;
import com.huawei.agconnect.https.annotation.Query;

public abstract class BaseRequest {
    /**
     * Each subclass URL in this package repeats this prefix in full instead of building on this
     * constant.
     */
    public static final String SERVER_URL = "http://localhost/agc/apigw/oauth2/third/v1";

    @Header("app_id")
    public String appId;

    @Query
    public String productId;

    @Header("client_id")
    public String clientId;

    @Header("Authorization")
    public String authorization;

    public BaseRequest() {
    }

    public String getAppId() { return appId; }

    public String getAuthorization() { return authorization; }

    public String getClientId() { return clientId; }

    public String getProductId() { return productId; }

    public void setAppId(String appId) { this.appId = appId; }

    public void setAuthorization(String authorization) { this.authorization = authorization; }

    public void setClientId(String clientId) { this.clientId = clientId; }

    public void setProductId(String productId) { this.productId = productId; }
}
