/*
 * Reads the app's cache directory, package name, version name and a meta-data app ID into static
 * fields once per process; the synchronized init returns at once after a success, while a failed
 * package lookup leaves initialized false so the next call retries.
 */
package com.huawei.cloud.client.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

public class AppInfo {

    public static final String SDK_VERSION = "5.0.0.300";

    public static String appId;

    public static File cacheDir;

    public static boolean initialized;

    public static String packageName;

    public static String versionName;

    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }

        try {
            cacheDir = context.getCacheDir();
            packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_META_DATA);
            versionName = packageInfo.versionName;
            String appIdMeta = packageInfo.applicationInfo.metaData == null ? null
                    : packageInfo.applicationInfo.metaData.getString("com.huawei.hms.client.appid");
            // Only the text after '=' in the meta value is kept; if there is none, or it is empty,
            // appId keeps its previous value.
            if (appIdMeta != null && appIdMeta.split("=").length > 1 && !appIdMeta.split("=")[1].equals("")) {
                // For example "appid=123" splits into two parts and appId becomes "123"; with
                // "a=b=c" only "b" is kept.
                appId = appIdMeta.split("=")[1];
            }
            initialized = true;
        } catch (PackageManager.NameNotFoundException e) {
            initialized = false;
        }
    }
}
