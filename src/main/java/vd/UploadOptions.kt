package vd

/** The options of a COS upload; the video list takes the defaults (the bucket of the caller's key). */
class UploadOptions
