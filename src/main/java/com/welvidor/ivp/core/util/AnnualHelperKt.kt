/*
 * Extension helpers that turn annual-event codes into drawables on views, either as a badge image
 * view added to a layout or as a mask, image or nickname set on an existing view. The Int codes in
 * setAnnualStageBadge match the String tags of the other helpers: 1 to 4 are top-rank tags, and 4
 * uses the top-10 art. Codes 11 to 15 and 17 are stage images. Code 16 and any unlisted code map
 * to nothing, so no badge is added or the resource is cleared.
 */
package com.welvidor.ivp.core.util

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.welvidor.natives.ivp.resource.R

fun RelativeLayout.setAnnualStageBadge(type: Int?) {
    // This stays 0 for null, 16 or any code not listed, and then the block below adds no view.
    var res = 0
    when (type) {
        1 -> res = R.drawable.annual_room_tag_top_1
        2 -> res = R.drawable.annual_room_tag_top_2
        3 -> res = R.drawable.annual_room_tag_top_3
        4 -> res = R.drawable.annual_room_tag_top_10

        // 在舞台上，展示
        11 -> res = R.drawable.annual_stage_1
        12 -> res = R.drawable.annual_stage_2
        13 -> res = R.drawable.annual_stage_3
        14 -> res = R.drawable.annual_stage_4
        15 -> res = R.drawable.annual_stage_5
        17 -> res = R.drawable.annual_stage_6
    }

    // A new ImageView is added on every call, so repeated calls stack badges.
    if (res > 0) {
        val image = ImageView(context)
        image.setImageResource(res)
        // addView without params gives the child RelativeLayout default params, which makes the
        // cast below valid. Index 1 needs at least one existing child.
        addView(image, 1)
        val layoutParams = image.layoutParams as RelativeLayout.LayoutParams
        // At density 2, the margins are 12 px top and 88 px left.
        layoutParams.topMargin = 6.dpToPx()
        layoutParams.leftMargin = 44.dpToPx()
        image.layoutParams = layoutParams
    }
}

fun ImageView.setAnnualAvatarMask(tag: String) {
    // An unmatched tag passes 0, which clears any earlier mask.
    setBackgroundResource(
        when (tag) {
            "1" -> R.drawable.annual_avatar_mask_top_1
            "2" -> R.drawable.annual_avatar_mask_top_2
            "3" -> R.drawable.annual_avatar_mask_top_3
            "4" -> R.drawable.annual_avatar_mask_top_10
            else -> 0
        }
    )
}

fun TextView.setAnnualNickname(tag: String, nickname: String) {
    when (tag) {
        "1", "2", "3", "4" -> setNicknameText(nickname)
        else -> text = ""
    }
}

fun ImageView.setAnnualStageImage(tag: String) {
    // Here 0 clears the image for any tag other than the six stage codes.
    setImageResource(
        when (tag) {
            "11" -> R.drawable.annual_stage_1
            "12" -> R.drawable.annual_stage_2
            "13" -> R.drawable.annual_stage_3
            "14" -> R.drawable.annual_stage_4
            "15" -> R.drawable.annual_stage_5
            "17" -> R.drawable.annual_stage_6
            else -> 0
        }
    )
}
