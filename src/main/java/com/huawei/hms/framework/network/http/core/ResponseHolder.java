package com.huawei.hms.framework.network.http.core;

import com.huawei.hms.framework.network.http.report.RequestInfo;

/**
 * Holds the request info RealCall records after a call; null until one is recorded.
 */
public class ResponseHolder {

    /**
    * 属性名称: requestInfo
    */
    public RequestInfo requestInfo;

    /**
     * 获取 requestInfo 属性值
     * @return the requestInfo
     */
    public RequestInfo getRequestInfo() {
        return requestInfo;
    }

    /**  设置 requestInfo 属性值
     *
     * @param requestInfo
     */
    public void setRequestInfo(RequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }
}
