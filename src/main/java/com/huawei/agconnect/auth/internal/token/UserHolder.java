/*
 * Keeps the signed-in user in a process-wide singleton field and mirrors every change into
 * UserStore. A null user removes the stored entry and a non-null one saves it. reloadUser reads
 * the stored value back into the same field. setUserWithState also passes the new user's token, or
 * null, to TokenNotifier.
 */
package com.huawei.agconnect.auth.internal.token;

import com.huawei.agconnect.auth.internal.user.AGConnectDefaultUser;
import com.huawei.agconnect.common.api.AgcCrypto;
import com.huawei.agconnect.core.service.auth.TokenSnapshot;
import com.huawei.agconnect.datastore.annotation.SharedPreference;

public class UserHolder {
    public static final UserHolder INSTANCE = new UserHolder();

    @SharedPreference(fileName = "com.huawei.agconnect.auth", key = "CurrentUser",
            crypto = AgcCrypto.class)
    public AGConnectDefaultUser user;

    public UserHolder() {
    }

    /**
     * Reload the user from the store.
     */
    public static void reloadUser() {
        UserStore.getInstance().loadUser(INSTANCE);
    }

    /**
     * Set user.
     *
     * @param currentUser current user.
     */
    public static void setUser(AGConnectDefaultUser currentUser) {
        INSTANCE.user = currentUser;
        syncUser();
    }

    /**
     * Set user and notify state.
     *
     * @param currentUser current user.
     */
    public static void setUserWithState(AGConnectDefaultUser currentUser,
        final TokenSnapshot.State state) {
        INSTANCE.user = currentUser;
        syncUser();
        TokenNotifier.notifyTokenChanged(state, INSTANCE.user == null ? null : INSTANCE.user.getToken());
    }

    /**
     * Get user.
     *
     * @return current user.
     */
    public static AGConnectDefaultUser getUser() {
        return INSTANCE.user;
    }

    /**
     * Synchronized so that a save and a removal called from different threads run one after the
     * other. It persists whatever user the field holds when it runs.
     */
    public static synchronized void syncUser() {
        if (INSTANCE.user == null) {
            UserStore.getInstance().removeUser();
        } else {
            UserStore.getInstance().saveUser(INSTANCE);
        }
    }
}
