package com.welvidor.ivp.core.cos

/**
 * The COS bucket that recorded voice messages upload to. No source names its real bucket, so the
 * name is a fixed placeholder (GUESS: "audio").
 */
class AudioBucket : Bucket() {
    override val bucketName: String = "audio"
}
