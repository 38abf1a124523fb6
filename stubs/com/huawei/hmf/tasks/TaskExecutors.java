// Stand-in for the HMF task library's TaskExecutors.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static Executor immediate() { return Runnable::run; }
    public static Executor uiThread() { return new Handler(Looper.getMainLooper())::post; }
}
