/*
 * A Bucket whose name is fixed at construction, ready to pass to COSManager.upload.
 */
package com.welvidor.ivp.core.cos

class ServerBucket constructor(
    override val bucketName: String,
) : Bucket()
