/*
 * Holds a user profile: displayName, photoUrl, and a nested UserExtra that carries the creation
 * and last sign-in times.
 */
package com.huawei.agconnect.auth.internal.response;

import com.huawei.agconnect.auth.AGConnectUserExtra;
import com.huawei.agconnect.https.annotation.Result;

public class UserProfileResponse extends BaseResponse{
    public String displayName;

    public String photoUrl;

    /**
     * The Result annotation names userMetaData, so this field is tagged with that key instead of
     * its own name.
     */
    @Result("userMetaData")
    public UserExtra userExtra;

    public UserProfileResponse() {
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public UserExtra getUserExtra() {
        return userExtra;
    }

    /**
     * Exposes its two times through the AGConnectUserExtra interface; both are kept as raw strings
     * and no format is parsed.
     */
    public static class UserExtra implements AGConnectUserExtra {
        public String createTime;

        public String lastSignInTime;

        @Override
        public String getCreateTime() {
            return createTime;
        }

        @Override
        public String getLastSignInTime() {
            return lastSignInTime;
        }

        public UserExtra() {
        }
    }
}
