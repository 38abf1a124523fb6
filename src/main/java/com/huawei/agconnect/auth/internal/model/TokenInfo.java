/*
 * Holds one token string with its validPeriod as a plain mutable value; the response classes keep
 * their access and refresh tokens in it.
 */
package com.huawei.agconnect.auth.internal.model;

public class TokenInfo {
    public String token;
    public long validPeriod;

    public TokenInfo() {
    }

    public String getToken() {
        return token;
    }

    public long getValidPeriod() {
        return validPeriod;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setValidPeriod(long validPeriod) {
        this.validPeriod = validPeriod;
    }
}
