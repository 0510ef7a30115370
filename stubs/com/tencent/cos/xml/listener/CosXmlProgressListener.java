// Stand-in for Tencent COS's com.tencent.cos.xml.listener.CosXmlProgressListener.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
