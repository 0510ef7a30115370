/*
 * Builds the dynamic text style and the SVGA and music URLs for a gift or special effect, then
 * hands them to the room activity.
 */
package org.libsdl.app

import android.graphics.Color
import android.text.Layout
import android.text.TextUtils
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import svga.entity.ResultCallback

class SvgaGiftThread constructor(
        private val activity: RoomLayoutInitActivity,
        private val svgaType: Int,
        private val svgaId: Int,
        private val dynamicText: String,
        private val priorityEffect: Boolean
) : GiftThread() {

    /**
     * Returns the constructor flag, ignoring setPriorityEffect.
     */
    override fun isPriorityEffect(): Boolean {
        return priorityEffect
    }

    override fun run() {
        runSvga()
    }

    private fun runSvga() {
        // Id 6617 always gets centered red text at size 32; other ids use #8f08d5 at size 20,
        // aligned opposite when svgaType is 1 and centered otherwise.
        val textGravity = if (svgaType == 1 && svgaId != 6617) {
            Layout.Alignment.ALIGN_OPPOSITE
        } else {
            Layout.Alignment.ALIGN_CENTER
        }
        val textColor = if (svgaId == 6617) {
            Color.RED
        } else {
            Color.parseColor("#8f08d5")
        }
        val textSize = if (svgaId == 6617) {
            32f
        } else {
            20f
        }
        val text = dynamicText

        val dynamicEntity = ResultCallback(text, textSize, textColor, textGravity, TextUtils.TruncateAt.MARQUEE)

        val svgaUrl = if (svgaType == 1) {
            UrlHelper.specialSvgaUrl(svgaId)
        } else {
            UrlHelper.giftSvgaUrl(svgaId)
        }
        val svgaMusic = if (svgaType == 1) {
            // svgaType 1 uses the special base URL and any other value the gift one; id 42 gives
            // base + "42/42.mp3".
            UrlHelper.specialSvgaBaseUrl() + svgaId + "/" + svgaId + ".mp3"
        } else {
            UrlHelper.giftSvgaBaseUrl() + svgaId + "/" + svgaId + ".mp3"
        }
        activity.startPlaySvga(svgaUrl, dynamicEntity, svgaMusic)
    }
}
