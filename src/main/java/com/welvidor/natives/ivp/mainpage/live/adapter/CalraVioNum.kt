/*
 * Sets a TextView's left icon and text from live status: a hot icon (the annual variant when
 * annualBuff is set) with the audience count when live, otherwise a not-live icon with a rest
 * message.
 */
package com.welvidor.natives.ivp.mainpage.live.adapter

import android.widget.TextView
import com.welvidor.natives.emotion.R
import com.welvidor.ivp.core.util.setLeftDrawable
import com.welvidor.natives.ivp.sdk.R as SdkR

/**
 * comment : 显示正在直播的主播的观众人数或关播状态
 */

fun TextView.setAudienceNum(num: Int, live: Boolean, annualBuff: Boolean = false) {
    // Each branch sets the drawable as a side effect, and its last expression becomes the text.
    this.text = if (live) {
        this.setLeftDrawable(
            if (annualBuff) R.drawable.live_list_item_hot_annual
            else R.drawable.live_list_item_hot, null
        )
        num.toString()
    } else {
        this.setLeftDrawable(R.drawable.live_list_item_not_live, null)
        context.getString(SdkR.string.imi_hall_host_rest_tip)
    }
}
