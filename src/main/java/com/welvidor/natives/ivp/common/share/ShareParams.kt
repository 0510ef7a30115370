/*
 * Models what a share action sends as a sealed hierarchy, so the set of variants is fixed. Every
 * variant maps its own constructor fields onto the common title, description, URL and image
 * properties, so shared code can read those without knowing the variant. Fields that only one
 * variant has (path, wxScene, type) are reached only through that subclass.
 */
package com.welvidor.natives.ivp.common.share

import com.welvidor.ivp.core.ImageSource
import com.welvidor.ivp.core.UiText

sealed class ShareParams {

    abstract val shareTitle: UiText
    abstract val shareDesc: UiText
    abstract val shareUrl: String
    abstract val shareImage: ImageSource

    /**
     * Groups the two WeChat variants, so a `when` can match both in one branch before telling them
     * apart.
     */
    sealed class WXShareParams : ShareParams()

    data class WXMiniProgram(
        val webpageUrl: String,
        val title: UiText,
        val desc: UiText,
        val image: ImageSource,
        val path: String,
    ) : WXShareParams() {
        override val shareTitle: UiText
            get() = title
        override val shareDesc: UiText
            get() = desc
        override val shareUrl: String
            get() = webpageUrl
        override val shareImage: ImageSource
            get() = image
    }

    /**
     * wxScene is stored as a plain Int with no range check here.
     */
    data class WXWebpage(
        val webpageUrl: String,
        val title: UiText,
        val desc: UiText,
        val image: ImageSource,
        val wxScene: Int,
    ) : WXShareParams() {
        override val shareTitle: UiText
            get() = title
        override val shareDesc: UiText
            get() = desc
        override val shareUrl: String
            get() = webpageUrl
        override val shareImage: ImageSource
            get() = image
    }

    data class QQ(
        val webpageUrl: String,
        val title: UiText,
        val desc: UiText,
        val image: ImageSource.Url,
        val type: QQShareType,
    ) : ShareParams() {
        override val shareTitle: UiText
            get() = title
        override val shareDesc: UiText
            get() = desc
        override val shareUrl: String
            get() = webpageUrl
        /**
         * The covariant override narrows the image to ImageSource.Url, so a QQ share cannot be
         * built with any other kind of image source.
         */
        override val shareImage: ImageSource.Url
            get() = image

        /** [type] under the name the QQ share builders read. */
        val qqShareType: QQShareType
            get() = type
    }
}
