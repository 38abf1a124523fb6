package com.huawei.agconnect.cloud.database;

/**
 * The type User info.
 *
 */
public class UserInfo {
    /**
     * Fields start as empty strings and false rather than null. The setters store whatever they
     * receive, including null, without checking it.
     */
    public String mUserId = "";
    public String mAccessToken = "";
    public boolean mIsLoginUser = false;

    /**
     * Instantiates a new User info.
     */
    public UserInfo() {
    }

    /**
     * Gets access token.
     *
     * @return the access token
     */
    public String getAccessToken() {
        return mAccessToken;
    }

    /**
     * Gets user id.
     *
     * @return the user id
     */
    public String getUserId() {
        return mUserId;
    }

    /**
     * Is login user.
     *
     * @return the login user flag
     */
    public boolean isLoginUser() {
        return mIsLoginUser;
    }

    /**
     * Sets access token.
     *
     * @param accessToken the access token
     */
    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    /**
     * Sets is login user.
     *
     * @param loginUser the login user
     */
    public void setIsLoginUser(boolean loginUser) {
        mIsLoginUser = loginUser;
    }

    /**
     * Sets user id.
     *
     * @param userId the user id
     */
    public void setUserId(String userId) {
        mUserId = userId;
    }
}
