// Stand-in for the HMF task library's OnSuccessListener.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
