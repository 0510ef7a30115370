/*
 * A FrameLayout that shows the avatar of a SpotMessage. It inflates its layout once and keeps the
 * avatar frame, avatar image and foreground image in a PooledHolder. bindSpot records the message
 * area, loads the avatar, picks the zone icon from the area and reveals the avatar frame on the
 * first bind only.
 */
package com.welvidor.natives.ivp.chatroom.spot

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ViewLookup as ViewFinder
import com.welvidor.natives.ivp.common.bean.message.SpotMessage
import com.welvidor.natives.ivp.sdk.R
import app.network.PooledHolder
import app.image2.ImageLoader

class LiveSpotView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null
) : FrameLayout(context, set, 0) {

    /**
     * The slots follow the constructor order: primary is the avatar frame, secondary the avatar,
     * tertiary the foreground. The casts below depend on that order.
     */
    private val binding: PooledHolder

    /**
     * Area of the last bound message. 1 selects the zone1 icon; any other value selects zone2.
     */
    private var area = 0

    /**
     * Set to true in bindViews during init and cleared by the first bindSpot.
     */
    private var firstUpdate = false

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_live_spot, this, false)
        addView(view)
        binding = bindViews(view)
    }

    // Looks up every child view of the inflated layout and fails on the first one that is missing.
    private fun bindViews(view: View): PooledHolder {
        fun <T : View> requireChild(id: Int): T =
            ViewFinder.findChildView<T>(id, view)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val avatarFrame = requireChild<FrameLayout>(R.id.fl_live_spot_avatar)
        val avatar = requireChild<ImageView>(R.id.iv_live_spot_avatar)
        val foreground = requireChild<ImageView>(R.id.iv_live_spot_foreground)
        view as ConstraintLayout
        val holder = PooledHolder(avatarFrame, avatar, foreground, 16)
        firstUpdate = true
        return holder
    }

    private fun setAvatar(avatarUrl: String) {
        val url = if (!avatarUrl.startsWith("http")) "https:$avatarUrl" else avatarUrl

        ImageLoader.load(binding.secondary as ImageView, url)

        val zone =
            if (area == 1) R.drawable.icon_live_spot_zone1 else R.drawable.icon_live_spot_zone2
        (binding.tertiary as ImageView).setImageResource(zone)
    }

    fun bindSpot(message: SpotMessage) {
        message.toString()

        // Must be stored before setAvatar, which reads area to choose the zone icon.
        area = message.area

        val totalPrice = message.totalPrice

        setAvatar(message.avatar)

        // Only the first bind makes the avatar frame visible; later binds leave its visibility
        // alone.
        if (firstUpdate) {
            (binding.primary as FrameLayout).visibility = VISIBLE
            firstUpdate = false
        }
    }

}
