// Stand-in for Tencent COS's com.tencent.cos.xml.transfer.COSXMLUploadTask: copies the file into the local object folder, reporting progress and a file:// access URL.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class COSXMLUploadTask extends COSXMLTask {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static class COSXMLUploadTaskRequest extends CosXmlRequest {
        public final String cosPath;
        public final String srcPath;

        COSXMLUploadTaskRequest(String bucket, String cosPath, String srcPath) {
            super(bucket);
            this.cosPath = cosPath;
            this.srcPath = srcPath;
        }
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }

    private final CosXmlService service;
    private final COSXMLUploadTaskRequest request;

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.request = new COSXMLUploadTaskRequest(bucket, cosPath, srcPath);
    }

    /** Starts once the caller's current main-thread work (setting the listeners) is done. */
    void start() {
        new Handler(Looper.getMainLooper()).post(() -> EXECUTOR.execute(this::run));
    }

    private void run() {
        if (state == TransferState.CANCELED) {
            return;
        }
        moveTo(TransferState.IN_PROGRESS);
        File src = new File(request.srcPath);
        File dest = service.objectFile(request.getBucket(), request.cosPath);
        try {
            service.checkCredentials();
            if (!src.isFile()) {
                throw new CosXmlClientException(-2, "no such file: " + request.srcPath, null);
            }
            File parent = dest.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new CosXmlClientException(-3, "cannot create " + parent, null);
            }
            long total = src.length();
            long done = 0;
            byte[] buffer = new byte[64 * 1024];
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    if (state == TransferState.CANCELED) {
                        dest.delete();
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    CosXmlProgressListener p = progressListener;
                    if (p != null) {
                        p.onProgress(done, total);
                    }
                }
            }
            COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
            result.accessUrl = dest.toURI().toString();
            moveTo(TransferState.COMPLETED);
            CosXmlResultListener l = resultListener;
            if (l != null) {
                l.onSuccess(request, result);
            }
        } catch (CosXmlClientException e) {
            fail(e);
        } catch (IOException e) {
            fail(new CosXmlClientException(-4, e.getMessage(), e));
        }
    }

    private void fail(CosXmlClientException e) {
        moveTo(TransferState.FAILED);
        CosXmlResultListener l = resultListener;
        if (l != null) {
            l.onFail(request, e, new CosXmlServiceException(e.getMessage()));
        }
    }
}
