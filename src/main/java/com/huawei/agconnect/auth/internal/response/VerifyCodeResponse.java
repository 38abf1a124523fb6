/*
 * Holds the reply to a verification code request: shortestInterval and validityPeriod, both kept
 * as strings without parsing, so their unit and format are left to the caller.
 */
package com.huawei.agconnect.auth.internal.response;

public class VerifyCodeResponse extends BaseResponse{
    public String shortestInterval;

    public String validityPeriod;

    public VerifyCodeResponse() {
    }

    public String getShortestInterval() {
        return shortestInterval;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public void setShortestInterval(String shortestInterval) {
        this.shortestInterval = shortestInterval;
    }

    public void setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }
}
