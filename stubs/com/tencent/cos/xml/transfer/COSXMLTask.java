// Stand-in for Tencent COS's com.tencent.cos.xml.transfer.COSXMLTask (a transfer with its listeners and state).
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;

public abstract class COSXMLTask {
    protected volatile CosXmlProgressListener progressListener;
    protected volatile CosXmlResultListener resultListener;
    protected volatile TransferStateListener stateListener;
    protected volatile TransferState state = TransferState.WAITING;

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }

    public TransferState getTaskState() {
        return state;
    }

    public void cancel() {
        if (state == TransferState.WAITING || state == TransferState.IN_PROGRESS) {
            moveTo(TransferState.CANCELED);
        }
    }

    protected void moveTo(TransferState next) {
        state = next;
        TransferStateListener l = stateListener;
        if (l != null) {
            l.onStateChanged(next);
        }
    }
}
