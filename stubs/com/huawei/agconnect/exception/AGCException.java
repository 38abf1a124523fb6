// Stand-in for AGConnect's AGCException: an exception with an error code.
package com.huawei.agconnect.exception;

public class AGCException extends Exception {
    private final int code;

    public AGCException(String errMsg, int code) {
        super(errMsg);
        this.code = code;
    }

    public int getCode() { return code; }
    public String getErrMsg() { return getMessage(); }
}
