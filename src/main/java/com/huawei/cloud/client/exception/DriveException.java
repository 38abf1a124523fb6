/*
 * Checked exception that carries an integer error code beside its message, and that toString
 * renders in a brace form.
 */
package com.huawei.cloud.client.exception;

/**
 * DriveApi调用异常。
 */

public class DriveException extends Exception {

    /**
     * 接口调用错误码
     */
    public int code;

    /**
     * DriveException实例化
     *
     * @param code    dirve返回错误码
     * @param message dirver返回错误讯息
     */
    public DriveException(int code, String message) {
        super(message);
        this.code = code;
    }

    /**
     * 获取接口错误码
     *
     * @return drive Api 错误码
     */
    public int getCode() {
        return code;
    }

    public String toString() {
        // Example: code 404 with message "not found" gives {code=404, message=not found}; a null
        // or empty message gives just {code=404}.
        StringBuilder stringBuilder = new StringBuilder("{");
        stringBuilder.append("code=").append(code);
        String message = getMessage();
        if (null != message && !message.isEmpty()) {
            stringBuilder.append(", message=").append(getMessage());
        }
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
