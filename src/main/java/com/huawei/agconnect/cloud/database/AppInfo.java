package com.huawei.agconnect.cloud.database;

/**
 * Record the configuration information of the mobile phone application.
 */
public class AppInfo {

    /**
     * Strings start as "" and the port as 0, so getters return non-null until a setter is given
     * null. The fields are public, so code can write them directly and bypass the setters.
     */
    public String mAppId = "";
    public String mProductId = "";
    public String mClientId = "";
    public String mClientToken = "";
    public String mDomainURL = "";
    public int mHttpsPort = 0;

    /**
     * Get appId.
     *
     * @return appId
     */
    public String getAppId() {
        return mAppId;
    }

    /**
     * Get clientId.
     *
     * @return clientId
     */
    public String getClientId() {
        return mClientId;
    }

    /**
     * Get clientToken.
     *
     * @return clientToken
     */
    public String getClientToken() {
        return mClientToken;
    }

    /**
     * Get domain url, empty by default.
     *
     * @return domain url.
     */
    public String getDomainURL() {
        return mDomainURL;
    }

    /**
     * Get https port, 0 by default.
     *
     * @return https port.
     */
    public int getHttpsPort() {
        return mHttpsPort;
    }

    /**
     * Get productId.
     *
     * @return productId
     */
    public String getProductId() {
        return mProductId;
    }

    /**
     * Set the current appId.
     *
     * @param appId appId
     */
    public void setAppId(String appId) {
        // The setters store their argument exactly as given, with no validation. A null passed in
        // is what the getter then returns.
        mAppId = appId;
    }

    /**
     * Set clientId.
     *
     * @param clientId clientId
     */
    public void setClientId(String clientId) {
        mClientId = clientId;
    }

    /**
     * Set clientToken.
     *
     * @param clientToken clientToken
     */
    public void setClientToken(String clientToken) {
        mClientToken = clientToken;
    }

    /**
     * Set domain url.
     *
     * @param domainURL domain url.
     */
    public void setDomainURL(String domainURL) {
        mDomainURL = domainURL;
    }

    /**
     * Set https port.
     *
     * @param httpsPort https port.
     */
    public void setHttpsPort(int httpsPort) {
        // Any int is accepted. No range check ties the value to valid port numbers.
        mHttpsPort = httpsPort;
    }

    /**
     * Set productId.
     *
     * @param productId productId.
     */
    public void setProductId(String productId) {
        mProductId = productId;
    }
}
