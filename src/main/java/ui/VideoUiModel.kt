package ui

import com.welvidor.natives.ivp.video.VideoUploadStatus

/** A row of the video list: one of the user's videos, or the tile that adds one. */
sealed class VideoUiModel {
    /** id 0 is a video still uploading, which the server does not hold yet. */
    data class Video(
        val id: Int = 0,
        var status: VideoUploadStatus = VideoUploadStatus.REVIEWED,
        var accessUrl: String = "",
        var progress: Int = 0,
    ) : VideoUiModel()

    class Footer : VideoUiModel()
}
