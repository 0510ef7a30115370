package app.profile.media

/**
 * Where a profile media item stands: uploading, under review, complete, failed, or uploaded (DONE:
 * the file is stored and its url known, before the profile is saved).
 */
enum class UploadStatus {
    UPLOADING,
    REVIEWING,
    COMPLETE,
    ERROR,
    DONE,
}
