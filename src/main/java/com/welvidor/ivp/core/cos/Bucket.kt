package com.welvidor.ivp.core.cos

/**
 * A COS bucket that uploads go to, named by bucketName.
 */
abstract class Bucket {
    abstract val bucketName: String
}
