/*
 * Wraps a bucket name so that it serves as the label CosUploader uploads to.
 */
package upload

import app.bindings.PostViewUtils

class BucketHolder(
    private val bucketName: String,
) : PostViewUtils() {
    override val label: String
        get() = bucketName
}
