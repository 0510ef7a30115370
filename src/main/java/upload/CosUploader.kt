/*
 * Uploads local files to Tencent COS and deletes objects there. init must run with a Credential
 * before upload, which otherwise throws; it builds an HTTPS service for the Guangzhou region. Each
 * upload creates a TransferManager, builds an object key from the user id, date, time and
 * extension, and starts the task. It records the task by source path for cancel and attaches
 * listeners that forward progress and result to the callback.
 */
package upload

import android.content.Context
import app.callback.CallbackHub
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.ivp.core.api.model.PublishMediaType
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.model.`object`.DeleteMultiObjectRequest
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.QCloudCredentialProvider
import app.bindings.PostViewUtils
import com.welvidor.ivp.core.cos.COSManager.OnUploadListener as UploadCallback
import transfer.TransferStateHandler
import app.ui2.CommonUtils
import util.logInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CosUploader(
    private val context: Context,
    val userId: Int,
) {

    private var cosService: CosXmlService? = null
    /**
     * Holds only the most recent task; earlier ones stay reachable through tasksByPath.
     */
    var uploadTask: COSXMLUploadTask? = null

    // Every started upload by its source path, so that one can be cancelled on its own
    private val tasksByPath = HashMap<String, COSXMLUploadTask>()

    fun cancel(srcPath: String) {
        // An unknown or already cancelled path removes nothing, so repeating the call does
        // nothing.
        tasksByPath.remove(srcPath)?.cancel()
    }

    fun init(credential: Credential) {
        val region = "ap-guangzhou"
        // 创建 CosXmlServiceConfig 对象，根据需要修改默认的配置参数
        val serviceConfig = CosXmlServiceConfig.Builder()
            .setRegion(region)
            .isHttps(true)
            .builder()
        val credentialProvider: QCloudCredentialProvider = CosCredentialProvider(credential)
        // Fetches credentials from CosCredentialProvider right away, before the service first uses
        // them.
        credentialProvider.refresh()
        // 创建 CosXmlService 对象，实现对象存储服务各项操作
        cosService = CosXmlService(
            context,
            serviceConfig,
            credentialProvider
        )
    }

    fun deleteObjects(bucket: String, cosPathList: List<String>) {
        val deleteRequest = DeleteMultiObjectRequest(bucket, cosPathList)
        // Runs asynchronously; CallbackHub receives the outcome for these paths.
        cosService?.deleteMultiObjectAsync(deleteRequest, CallbackHub(cosPathList))
    }

    fun upload(
        srcPath: String,
        bucket: PostViewUtils,
        fileType: PublishMediaType,
        callback: UploadCallback,
    ) {
        "start bucketType: ${bucket.label}".logInfo()

        // Without a prior init there is no service, and upload fails here before any transfer
        // starts.
        val service = cosService ?: throw IllegalArgumentException("should init CosXmlService first")

        // 初始化 TransferConfig
        val transferConfig = TransferConfig.Builder().build()

        // 初始化 TransferManager
        val transferManager = TransferManager(service, transferConfig)

        val format = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        // Splits only at the last dot that is followed by a run without dots or slashes:
        // "/a/b.c/photo.jpg" gives suffix ".jpg", and "/a/b.c/photo" gives an empty suffix.
        val split = srcPath.split("\\.(?=[^./]+$)".toRegex())
        val suffix = if (split.size > 1) "." + split[1] else ""

        // For user 42 the key reads "/42/42-<yyyyMMdd>-<millis>" plus the suffix, so two uploads
        // in the same millisecond would share a key.
        val cosPath = buildString {
            append("/$userId/$userId-$format")
            append("-${System.currentTimeMillis()}")
            if (fileType == PublishMediaType.IMAGE && CommonUtils.hasAigcMetadata(srcPath)) {
                // The marker is added only for images that carry AIGC metadata.
                append("-imiaigc")
            }
            append(suffix)
        }
        "cosPath: $cosPath".logInfo()
        // A null upload id starts a fresh upload rather than resuming one.
        uploadTask = transferManager.upload(bucket.label, cosPath, srcPath, null)
        uploadTask?.let { tasksByPath[srcPath] = it }

        uploadTask?.setCosXmlProgressListener(UploadProgressListener(callback))
        uploadTask?.setCosXmlResultListener(UploadResultListener(callback))
        uploadTask?.setTransferStateListener(TransferStateHandler(1))
    }

    /** The callers' lambda form: [onDone] gets the uploaded object's url. */
    fun upload(srcPath: String, bucket: PostViewUtils, fileType: PublishMediaType, onDone: (String) -> Unit) =
        upload(srcPath, bucket, fileType, object : UploadCallback {
            override fun onProgress(percent: Int) {}
            override fun onComplete(url: String) = onDone(url)
            override fun onError() {}
        })
}
