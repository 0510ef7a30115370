/*
 * Builds the Bundle that is passed to the QQ share calls. Both targets get the same type, title,
 * summary and target URL, with the texts resolved against the context. They differ only in how the
 * image goes in: a single string for QQ and a one-item string list for Qzone.
 */
package com.welvidor.natives.ivp.common.share

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf

fun buildQQShareBundle(context: Context, params: ShareParams.QQ): Bundle {
    return when (params.qqShareType) {
        QQShareType.QQ -> {
            bundleOf(
                "req_type" to 1,
                "title" to params.shareTitle.resolve(context),
                "summary" to params.shareDesc.resolve(context),
                "targetUrl" to params.shareUrl,
            ).apply {
                // An empty image URL leaves the imageUrl key out entirely.
                if (params.shareImage.url.isNotEmpty()) {
                    putString("imageUrl", params.shareImage.url)
                }
            }
        }
        QQShareType.ZONE -> {
            bundleOf(
                "req_type" to 1,
                "title" to params.shareTitle.resolve(context),
                "summary" to params.shareDesc.resolve(context),
                "targetUrl" to params.shareUrl,
            ).apply {
                if (params.shareImage.url.isNotEmpty()) {
                    // Qzone receives the image URL as an ArrayList holding one item, not as a
                    // plain string.
                    putStringArrayList("imageUrl", arrayListOf(params.shareImage.url))
                }
            }
        }
    }
}
