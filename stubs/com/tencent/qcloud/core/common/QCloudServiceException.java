// Stand-in for Tencent Cloud core's com.tencent.qcloud.core.common.QCloudServiceException (a failure reported by the service).
package com.tencent.qcloud.core.common;

public class QCloudServiceException extends Exception {
    public QCloudServiceException(String message) {
        super(message);
    }
}
