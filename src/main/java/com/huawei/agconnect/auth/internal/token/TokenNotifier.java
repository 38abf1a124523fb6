package com.huawei.agconnect.auth.internal.token;

import com.huawei.agconnect.auth.internal.TokenEvent;
import com.huawei.agconnect.auth.internal.executor.AuthExecutors;
import com.huawei.agconnect.core.service.auth.OnTokenListener;
import com.huawei.agconnect.core.service.auth.TokenSnapshot;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide singleton. It remembers the last token notified and tells registered listeners when
 * that token changes.
 */
public class TokenNotifier {
    public static final TokenNotifier INSTANCE = new TokenNotifier();

    public List<OnTokenListener> listeners;

    public String token;

    public TokenNotifier() {
        // CopyOnWriteArrayList lets listeners be added or removed while a notification is looping.
        // Each loop iterates a snapshot and never throws ConcurrentModificationException.
        listeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Get instance of notifier.
     *
     * @return instance of notifier.
     */
    public static TokenNotifier getInstance() {
        return INSTANCE;
    }

    /**
     * Add token listener.
     *
     * @param listener token listener.
     */
    public static void addListener(OnTokenListener listener) {
        if (listener != null) {
            INSTANCE.listeners.add(listener);
        }
    }

    /**
     * Notify token changed.
     *
     * @param state the state of the snapshot.
     * @param token the token of the snapshot.
     */
    public static void notifyTokenChanged(final TokenSnapshot.State state, final String token) {
        // Duplicates are dropped: the same non-null token again, or null after null, fires
        // nothing.
        if (token != null && token.equals(INSTANCE.token)) {
            return;
        }
        if (token == null && INSTANCE.token == null) {
            return;
        }
        // The token is stored before the UI-thread post, so an identical call arriving before
        // listeners run is already suppressed.
        INSTANCE.token = token;
        AuthExecutors.executeOnUiThread(new Runnable() {
            @Override
            public void run() {
                TokenEvent tokenEvent = new TokenEvent(state, token);
                for (OnTokenListener l : getInstance().listeners) {
                    l.onChanged(tokenEvent);
                }
            }
        });
    }

    /**
     * Remove token listener.
     *
     * @param listener token listener.
     */
    public static void removeListener(OnTokenListener listener) {
        if (listener != null) {
            INSTANCE.listeners.remove(listener);
        }
    }
}
