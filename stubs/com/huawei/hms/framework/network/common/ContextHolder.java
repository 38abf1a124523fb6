// Stand-in declaration for HMS network kit's ContextHolder used by HttpClient (not reached by the app).
package com.huawei.hms.framework.network.common;

import android.content.Context;

public final class ContextHolder {
    private static Context context;

    public static Context getContext() { return context; }
    public static void setContext(Context c) { context = c; }
}
