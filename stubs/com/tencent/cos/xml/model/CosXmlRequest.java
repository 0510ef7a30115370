// Stand-in for Tencent COS's com.tencent.cos.xml.model.CosXmlRequest (one request on a bucket).
package com.tencent.cos.xml.model;

public abstract class CosXmlRequest {
    protected final String bucket;

    protected CosXmlRequest(String bucket) {
        this.bucket = bucket;
    }

    public String getBucket() {
        return bucket;
    }
}
