package com.huawei.hms.framework.network.http.core;

import com.huawei.hms.framework.network.http.report.RequestInfo;

/**
 * Holds the request info RealCall records after a call; null until one is recorded.
 */
public class ResponseHolder {

    /**
    * 属性名称: response
    */
    public RequestInfo response;

    /**
     * 获取 response 属性值
     * @return the response
     */
    public RequestInfo getResponse() {
        return response;
    }

    /**  设置 response 属性值
     *
     * @param response
     */
    public void setResponse(RequestInfo response) {
        this.response = response;
    }
}
