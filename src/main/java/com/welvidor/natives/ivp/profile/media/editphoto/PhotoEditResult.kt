/*
 * Pairs an edit type with a path string, and its uri turns CROP and SOURCE paths into file URIs
 * while parsing FILTER and AI paths as ready-made URI strings.
 */
package com.welvidor.natives.ivp.profile.media.editphoto

import android.net.Uri
import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import java.io.File

@Parcelize
data class PhotoEditResult(
    val type: PhotoEditType,
    val path: String,
) : Parcelable {

    val uri: Uri
        get() {
            return when (this.type) {
                PhotoEditType.CROP -> Uri.fromFile(File(this.path))
                PhotoEditType.SOURCE -> Uri.fromFile(File(this.path))
                PhotoEditType.FILTER, PhotoEditType.AI -> Uri.parse(this.path)
            }
        }
}
