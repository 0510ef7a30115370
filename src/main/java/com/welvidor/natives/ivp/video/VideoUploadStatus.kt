/*
 * Three upload stages of a video, listed in declaration order.
 */
package com.welvidor.natives.ivp.video

enum class VideoUploadStatus {
    UPLOADING,
    REVIEWING,
    REVIEWED,
}
