package ui

import android.media.MediaMetadataRetriever
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui2.ToastUtils
import com.welvidor.ivp.core.LoadStatus
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.executeRequest
import com.welvidor.natives.ivp.video.VideoUploadStatus
import kotlinx.coroutines.launch
import user.PasswordStore
import java.io.File

/**
 * The video list's state: the user's videos with the server's limits (how many, how large), the COS
 * upload key, and the publish and delete of a video. The tree gives no request id for the list, publish
 * and delete calls: 2601, 2602 and 2603 are this build's own, which the local server answers.
 */
class VideoViewModel : ViewModel() {
    class Videos(val maxCount: Int, val maxSizeMb: Int, val videos: List<Item>?)
    class Item(val id: Int, val status: Int, val accessUrl: String)

    val loadStatus = MutableLiveData<LoadStatus>()
    val credential = MutableLiveData<Credential>()
    val videoList = MutableLiveData<List<VideoUiModel.Video>>()
    val tooLarge = MutableLiveData(false)
    val deleteRequested = MutableLiveData(false)
    val uploadFinished = MutableLiveData(false)
    val videoPublished = MutableLiveData(false)
    val uploadFailed = MutableLiveData<String>()
    val showBottomSheet = MutableLiveData(false)

    private var maxCount = 0
    private var maxSizeMb = 0

    init {
        refreshVideos()
        viewModelScope.launch {
            val r = executeRequest { NetManager.mobileService.cosCredential(body = body("userId" to PasswordStore.getUserId())) }
            if (r is HttpResult.Success) credential.value = r.data
        }
    }

    private fun body(vararg params: Pair<String, Any?>) = NetManager.createStampedRequestBody(hashMapOf(*params))

    fun refreshVideos() {
        loadStatus.value = LoadStatus.LOADING
        viewModelScope.launch {
            when (val r = executeRequest { NetManager.mobileService.getVideoList(body = body("userId" to PasswordStore.getUserId())) }) {
                is HttpResult.Success -> {
                    maxCount = r.data.maxCount
                    maxSizeMb = r.data.maxSizeMb
                    videoList.value = r.data.videos.orEmpty().map {
                        VideoUiModel.Video(it.id, if (it.status == 1) VideoUploadStatus.REVIEWED else VideoUploadStatus.REVIEWING, it.accessUrl)
                    }
                    loadStatus.value = LoadStatus.FINISHED
                }
                else -> loadStatus.value = LoadStatus.ERROR
            }
        }
    }

    /** True once the user holds as many videos as the server allows: no add tile then. */
    fun hasMoreVideos(count: Int) = count >= maxCount

    fun getMaxSizeMb() = maxSizeMb

    /** A file over the size limit asks for a smaller one instead. */
    fun canUpload(path: String): Boolean {
        if (File(path).length() > maxSizeMb * 1024L * 1024L) {
            tooLarge.value = true
            return false
        }
        return true
    }

    /** The empty list's add button (the layout's binding). */
    fun requestUpload() {
        showBottomSheet.value = true
    }

    fun onBottomSheetShown() {
        showBottomSheet.value = false
    }

    /** A video the server holds may be deleted; one still uploading may not. */
    fun onVideoSelected(video: VideoUiModel.Video) {
        if (video.status != VideoUploadStatus.UPLOADING) deleteRequested.value = true
    }

    fun resetTooLarge() {
        tooLarge.value = false
    }

    fun resetDelete() {
        deleteRequested.value = false
    }

    fun resetUpload() {
        uploadFinished.value = false
    }

    fun deleteVideo(id: Int) {
        viewModelScope.launch {
            when (val r = executeRequest { NetManager.mobileService.deleteVideo(body = body("videoId" to id)) }) {
                is HttpResult.Success -> refreshVideos()
                is HttpResult.Failure -> ToastUtils.show(r.message)
                is HttpResult.Error -> ToastUtils.show(com.welvidor.natives.ivp.R.string.imi_toast_common_net_error)
            }
        }
    }

    /** Publishes an uploaded video with its cover and length; it waits for review on the server. */
    fun publishVideo(videoUrl: String, cover: String, videoPath: String) {
        val seconds = runCatching {
            MediaMetadataRetriever().run {
                try {
                    setDataSource(videoPath)
                    (extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L) / 1000
                } finally {
                    release()
                }
            }
        }.getOrDefault(0L)
        viewModelScope.launch {
            val r = executeRequest {
                NetManager.mobileService.publishVideo(body = body("url" to videoUrl, "cover" to cover, "duration" to seconds))
            }
            uploadFinished.value = true
            when (r) {
                is HttpResult.Success -> videoPublished.value = true
                is HttpResult.Failure -> uploadFailed.value = r.message
                is HttpResult.Error -> uploadFailed.value = r.exception.message.orEmpty()
            }
        }
    }
}
