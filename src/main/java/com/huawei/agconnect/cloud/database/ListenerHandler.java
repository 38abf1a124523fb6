/*
 * Holds the native handle and registration id for one snapshot listener and unregisters it. remove
 * runs under a lock shared by all instances and calls native unregister only while the handle is
 * non-zero. It logs a warning on a non-zero result and then zeroes the handle regardless, so
 * repeated calls do nothing.
 */
package com.huawei.agconnect.cloud.database;

import android.util.Log;

public class ListenerHandler {
    public static final Object LOCK = new Object();

    public String registerId;

    public long nativeNSHandle;

    public ListenerHandler(long nativeHandle, String registerId) {
        this.nativeNSHandle = nativeHandle;
        this.registerId = registerId;
    }

    public ListenerHandler() {
    }

    public void remove() {
        synchronized (LOCK) {
            if (nativeNSHandle != 0) {
                int result = nativeUnRegisterSnapshot(nativeNSHandle, registerId);
                if (result != 0) {
                    Log.w(ListenerHandler.class.getSimpleName(), "remove registration failed.");
                }
            }
            nativeNSHandle = 0;
        }
    }

    private native int nativeUnRegisterSnapshot(long nativeHandle, String registerId);
}
