// Stand-in for Tencent COS's com.tencent.cos.xml.CosXmlService: the object store is a local folder (files/cos/<bucket>/<key>) instead of Tencent Cloud.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.DeleteMultiObjectRequest;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CosXmlService {
    static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final File root;
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.root = new File(context.getFilesDir(), "cos");
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    /** The local file that stands for an object of a bucket. */
    public File objectFile(String bucket, String key) {
        String relative = key.startsWith("/") ? key.substring(1) : key;
        return new File(new File(root, bucket), relative);
    }

    /** Checks the credentials the way each request of the real service would sign with them. */
    public void checkCredentials() throws CosXmlClientException {
        try {
            if (credentialProvider == null || credentialProvider.getCredentials() == null) {
                throw new CosXmlClientException(-1, "no credentials", null);
            }
        } catch (CosXmlClientException e) {
            throw e;
        } catch (Exception e) {
            throw new CosXmlClientException(-1, "credentials: " + e.getMessage(), e);
        }
    }

    public void deleteMultiObjectAsync(DeleteMultiObjectRequest request, CosXmlResultListener listener) {
        EXECUTOR.execute(() -> {
            try {
                checkCredentials();
            } catch (CosXmlClientException e) {
                listener.onFail(request, e, new CosXmlServiceException("not signed"));
                return;
            }
            for (String key : request.getObjects()) {
                objectFile(request.getBucket(), key).delete();
            }
            listener.onSuccess(request, new CosXmlResult());
        });
    }
}
