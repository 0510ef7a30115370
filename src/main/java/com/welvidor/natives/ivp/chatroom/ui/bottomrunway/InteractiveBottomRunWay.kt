/*
 * Describes, as Parcelable values, the bottom-runway entries that a dialog can show. Every variant
 * carries display text. LuckyEgg gives its background and button as drawable resources. The
 * SnRunWay variants also carry an sn and differ in how their images are given: RemoteCustom uses
 * two URLs, LocalCustom uses a background URL with a drawable button, and Gift uses an ImageSource
 * plus button text.
 */
package com.welvidor.natives.ivp.chatroom.ui.bottomrunway

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.welvidor.ivp.core.ImageSource
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.sdk.R
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class InteractiveBottomRunWay(open val text: UiText) : Parcelable {

    @Parcelize
    data class LuckyEgg(
        @DrawableRes val backgroundResId: Int,
        override val text: UiText,
        @DrawableRes val btnResId: Int,
        val onlyKey: String,
    ) : InteractiveBottomRunWay(text)

    /**
     * Every subclass overrides sn and text, so the values passed up to this class match the
     * subclass's own values.
     */
    @Parcelize
    sealed class SnRunWay(
        open val sn: String,
        override val text: UiText,
    ) : InteractiveBottomRunWay(text) {
        @Parcelize
        data class RemoteCustom(
            override val sn: String,
            val backgroundUrl: String,
            override val text: UiText,
            val btnUrl: String,
        ) : SnRunWay(sn, text)

        @Parcelize
        data class LocalCustom(
            override val sn: String,
            val backgroundUrl: String,
            override val text: UiText,
            @DrawableRes val btnResId: Int,
        ) : SnRunWay(sn, text)

        @Parcelize
        data class Gift(
            override val sn: String,
            val backgroundImage: ImageSource,
            override val text: UiText,
            val btnText: Int,
            @DrawableRes val btnBgResId: Int = R.drawable.ivp_common_runway_btn,
        ) : SnRunWay(sn, text)
    }
}
