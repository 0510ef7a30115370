// Stand-in for Tencent Cloud core's com.tencent.qcloud.core.common.QCloudClientException (a failure on this side of a request).
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
    public QCloudClientException(String message) {
        super(message);
    }

    public QCloudClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
