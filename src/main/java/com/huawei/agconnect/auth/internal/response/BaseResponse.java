/*
 * Base class for every response; ret holds the status that the server returned.
 */
package com.huawei.agconnect.auth.internal.response;

import com.huawei.agconnect.auth.internal.model.ResponseStatus;

public abstract class BaseResponse {
    public ResponseStatus ret;

    public BaseResponse() {
    }

    public ResponseStatus getRet() {
        return ret;
    }

    /**
     * Counts as success only when a status is present and its code is 0; a missing ret counts as
     * failure.
     */
    public boolean isSuccess() {
        return ret != null && ret.getCode() == 0;
    }
}
