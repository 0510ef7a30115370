package upload

import com.tencent.cos.xml.listener.CosXmlProgressListener
import com.welvidor.ivp.core.cos.COSManager.OnUploadListener as UploadCallback
import util.logInfo

/** Hands an upload's progress to its callback as a whole percent. */
class UploadProgressListener(
    private val callback: UploadCallback,
) : CosXmlProgressListener {
    override fun onProgress(complete: Long, target: Long) {
        val percent = if (target == 0L) 0L else complete * 100 / target
        "complete: $complete, target: $target, percent: $percent".logInfo()
        callback.onProgress(percent.toInt())
    }
}
