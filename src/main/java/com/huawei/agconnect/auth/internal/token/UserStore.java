/*
 * Persists the current user under one fixed preference file and key, encrypted through AgcCrypto,
 * by delegating to the shared-preference utility. UserHolder passes itself in for each save and
 * load.
 */
package com.huawei.agconnect.auth.internal.token;

import com.huawei.agconnect.auth.internal.user.AGConnectDefaultUser;
import com.huawei.agconnect.common.api.AgcCrypto;
import com.huawei.agconnect.datastore.core.SharedPrefUtil;

public class UserStore {
    public static UserStore INSTANCE;

    public SharedPrefUtil prefs;

    public UserStore() {
        prefs = SharedPrefUtil.getInstance();
    }

    /**
     * Get instance of store.
     *
     * @return instance of store.
     */
    public synchronized static UserStore getInstance() {
        // Lazily created under the class lock, so concurrent first calls all receive the same
        // instance.
        if (INSTANCE == null) {
            INSTANCE = new UserStore();
        }
        return INSTANCE;
    }

    /**
     * Save user.
     *
     * @param userHolder user holder.
     */
    public void saveUser(UserHolder userHolder) {
        if (userHolder != null) {
            prefs.put("com.huawei.agconnect.auth", "CurrentUser", AGConnectDefaultUser.class,
                    userHolder.user, AgcCrypto.class);
        }
    }

    /**
     * Remove user.
     */
    public void removeUser() {
        prefs.remove("com.huawei.agconnect.auth", "CurrentUser");
    }

    /**
     * Load user.
     *
     * @param userHolder user holder.
     */
    public void loadUser(UserHolder userHolder) {
        // A null holder is ignored. Otherwise the holder's field is overwritten with the stored
        // value, cast to the user type.
        if (userHolder != null) {
            userHolder.user = (AGConnectDefaultUser) prefs.get("com.huawei.agconnect.auth", "CurrentUser",
                    AGConnectDefaultUser.class, userHolder.user, AgcCrypto.class);
        }
    }
}
