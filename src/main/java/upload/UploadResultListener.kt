/*
 * Passes the outcome of a COS upload to an upload callback: failures are logged and reported
 * through onError with no details, and successes go to onComplete with the object's access URL.
 */
package upload

import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import util.logInfo
import com.welvidor.ivp.core.cos.COSManager.OnUploadListener as UploadCallback

class UploadResultListener(
    private val callback: UploadCallback,
) : CosXmlResultListener {
    override fun onFail(
        request: CosXmlRequest?,
        clientException: CosXmlClientException?,
        serviceException: CosXmlServiceException?,
    ) {
        "onFail. request: $request, clientException: $clientException, serviceException: $serviceException".logInfo()
        callback.onError()
    }

    override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
        // The cast expects a COSXMLUploadTask result, and any other type throws; a null accessUrl
        // throws at the !! below.
        result as COSXMLUploadTask.COSXMLUploadTaskResult
        val accessUrl = result.accessUrl
        "accessUrl: $accessUrl".logInfo()

        callback.onComplete(accessUrl!!)
    }
}
