/*
 * Wraps Tencent COS uploads and batch deletes for one app id. initService must run first: it
 * builds an HTTPS client for a fixed region with credentials from a Credential. Until then upload
 * throws and deleteObjects does nothing. upload names the object from the app id, the local date
 * and the current millis, starts a transfer, and reports progress, the access URL or failure to an
 * optional OnUploadListener. Only the latest upload task is kept, and that task is the one
 * cancelUpload stops.
 */
package com.welvidor.ivp.core.cos

import android.content.Context
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.ivp.core.util.Timber
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.model.`object`.DeleteMultiObjectRequest
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.cos.xml.transfer.TransferState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class COSManager constructor(
    private val context: Context,
    private val appId: Int,
) {

    /**
     * Null until initService runs; each call to initService replaces it.
     */
    private var cosXmlService: CosXmlService? = null

    private val region = "ap-guangzhou"

    /**
     * Holds only the most recent upload, since each upload overwrites it.
     */
    private var uploadTask: COSXMLUploadTask? = null

    fun rebaseAccessUrl(accessUrl: String, audioBaseUrl: String): String {
        val endIndex = accessUrl.indexOf(appId.toString())
        val relativePath = accessUrl.substring(endIndex)
        return "${audioBaseUrl}$relativePath"
    }

    fun cancelUpload() {
        uploadTask?.cancel()
    }

    fun initService(credential: Credential) {
        val serviceConfig = CosXmlServiceConfig.Builder()
            .setRegion(region)
            .isHttps(true)
            .builder()
        val provider = COSCredentialProvider(credential).also {
            // Refreshed right away, so the provider holds the session credentials before the
            // service uses it.
            it.refresh()
        }
        cosXmlService = CosXmlService(context, serviceConfig, provider)
    }

    fun deleteObjects(bucketName: String, objects: List<String>) {
        val deleteRequest = DeleteMultiObjectRequest(bucketName, objects)
        // Before initService, the ?. skips the request and neither callback nor log runs.
        cosXmlService?.deleteMultiObjectAsync(deleteRequest, object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                Timber.info("delete success $objects")
            }

            override fun onFail(
                request: CosXmlRequest?,
                clientException: CosXmlClientException?,
                serviceException: CosXmlServiceException?
            ) {
                Timber.debug("delete failed, request: $request, exception: $clientException, serviceException: $serviceException")
            }
        })
    }

    fun upload(
        srcPath: String,
        bucket: Bucket,
        listener: OnUploadListener? = null,
    ) {
        if (cosXmlService == null) {
            throw IllegalArgumentException("should init CosXmlService first")
        }

        val transferConfig = TransferConfig.Builder().build()
        // Each upload gets a new TransferManager over the shared service.
        val transferManager = TransferManager(cosXmlService, transferConfig)

        val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val time = dateFormat.format(Date())
        // Splits at the last dot that has no dot or slash after it, so a/c.tar.gz gives .gz, while
        // dir.v1/file and file. give no extension.
        val extension = srcPath.split("\\.(?=[^./]+$)".toRegex())
            .let {
                if (it.size > 1) ".${it[1]}" else ""
            }
        // For app id 7 and a .mp3 source this gives /7/7-yyyyMMdd-<millis>.mp3. The date uses the
        // device's default time zone, and the millis keep keys from the same day apart.
        val cosPath = "/${appId}/${appId}-${time}-${System.currentTimeMillis()}$extension"
        Timber.info("cosPath: $cosPath")
        uploadTask = transferManager.upload(
            bucket.bucketName,
            cosPath,
            srcPath,
            null,
        )
        uploadTask?.setCosXmlProgressListener { complete, target ->
            onUploadProgress(listener, complete, target)
        }
        uploadTask?.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                val cosXMLUploadTaskResult = result as COSXMLUploadTask.COSXMLUploadTaskResult
                Timber.info("cosXMLUploadTaskResult: ${cosXMLUploadTaskResult.accessUrl}")
                // The URL passed on here is the SDK's access URL, which rebaseAccessUrl can move
                // onto another base.
                listener?.onComplete(cosXMLUploadTaskResult.accessUrl!!)
            }

            override fun onFail(
                request: CosXmlRequest,
                exception: CosXmlClientException?,
                serviceException: CosXmlServiceException?
            ) {
                Timber.info("request: $request, exception: $exception, serviceException: $serviceException")
                // Client and service failures both end up as the same no-argument onError.
                listener?.onError()
            }
        })
        uploadTask?.setTransferStateListener(::logTransferState)
    }

    private fun onUploadProgress(listener: OnUploadListener?, complete: Long, target: Long) {
        // Rounds down to a whole percent, and a zero target gives 0 so there is no division by
        // zero; for example, 512 of 2048 bytes gives 25.
        val percent = if (target == 0L) 0L else complete * 100 / target
        Timber.info("complete: $complete, target: $target, percent: $percent")
        listener?.onProgress(percent.toInt())
    }

    private fun logTransferState(state: TransferState) {
        Timber.info("transfer state: $state")
    }

    interface OnUploadListener {
        fun onProgress(percent: Int)
        fun onComplete(url: String)
        fun onError()
    }
}
