// Stand-in for the HMF task library's OnCompleteListener.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
