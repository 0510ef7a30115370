/*
 * Converts network beans into display models. Both list mappers pass each emcee through toLiveHost
 * with the supplied Gson. toLiveHost decodes the actTag JSON to choose an annual mask or top-left
 * tag, turns integer flags into booleans, and picks a bottom-right tag. toLiveTextTag turns the
 * bottom-left tag into text plus a two-colour gradient chosen by bgColor.
 */
@file:JvmName("LiveHostKt")

package com.welvidor.natives.ivp.mainpage.live

import android.graphics.Color
import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import com.welvidor.ivp.core.util.parseIntOrZero
import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveCategoryList
import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveHost
import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveHostAnnualConfig
import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveList
import com.welvidor.natives.ivp.common.bean.mainpage.NetworkBottomStartTag
import com.welvidor.natives.ivp.resource.R

@VisibleForTesting
internal fun NetLiveCategoryList.toLiveList(gson: Gson): LiveList {
    // Category lists carry no banner, so banner keeps its null default here; only NetLiveList
    // passes one through.
    return LiveList(
        hostList = emceeList.map { it.toLiveHost(gson) },
        hasNextPage = hasNextPage,
    )
}

@VisibleForTesting
internal fun NetLiveList.toLiveList(gson: Gson): LiveList {
    return LiveList(
        hostList = emceeList.map { it.toLiveHost(gson) },
        banner = banner,
        hasNextPage = hasNextPage,
    )
}

@VisibleForTesting
internal fun NetLiveHost.toLiveHost(gson: Gson): LiveHost {
    // A liveType of 1 marks a PK broadcast; then playUrl is copied into mixUrl as well, otherwise
    // mixUrl is empty.
    val isPk = liveType == 1

    val mask: LiveImageTag?
    val topStartTag: LiveImageTag?
    val annualNickname: String?
    if (actTag.isNullOrEmpty()) {
        mask = null
        topStartTag = null
        annualNickname = null
    } else {
        // Gson throws on malformed JSON, and the exception propagates out of this mapper.
        val netLiveHostAnnualConfig =
            gson.fromJson(actTag, NetLiveHostAnnualConfig::class.java)
        // Type 0 shows the icon as a mask and copies nickName into annualNickname; type 1 shows it
        // as a top-left tag; any other type shows neither.
        when (netLiveHostAnnualConfig.type) {
            0 -> {
                mask = LiveImageTag(
                    url = netLiveHostAnnualConfig.iconImgUrl,
                )
                topStartTag = null
                annualNickname = nickName
            }
            1 -> {
                topStartTag = LiveImageTag(
                    url = netLiveHostAnnualConfig.iconImgUrl,
                )
                mask = null
                annualNickname = null
            }
            else -> {
                mask = null
                topStartTag = null
                annualNickname = null
            }
        }
    }

    // live is true only when isLive equals 1, and landscape only when liveDirection equals 0.
    return LiveHost(
        roomId = roomId,
        live = isLive == 1,
        liveUrl = playUrl,
        pk = isPk,
        mixUrl = if (isPk) playUrl else "",
        gameStringId = gameStringId ?: "",
        landscape = liveDirection == 0,
        hostId = uid.parseIntOrZero(),
        avatar = mobileLiveAvatar,
        nickname = nickName,
        audienceNum = roomPeople,
        bottomStartTag = leftBottomTagTxt.toLiveTextTag(),
        bottomEndTag = when {
            // The ndTag codes 19 and 20 take priority and use bundled drawables. Otherwise
            // rightBottomTagUrl is used only when tagUrlList is null or empty, so the single url
            // and the list never show together.
            ndTag == "19" -> {
                LiveImageTag(
                    iconResId = R.drawable.live_tag_19,
                )
            }
            ndTag == "20" -> {
                LiveImageTag(
                    iconResId = R.drawable.live_tag_20,
                )
            }
            tagUrlList.isNullOrEmpty() && rightBottomTagUrl.isNullOrEmpty().not() -> {
                LiveImageTag(
                    url = rightBottomTagUrl,
                )
            }
            else -> {
                null
            }
        },
        bottomEndTagList = tagUrlList ?: ArrayList(),
        mask = mask,
        topStartTag = topStartTag,
        annualNickname = annualNickname,
        playing = false,
    )
}

/**
 * Returns null for a missing tag or a null or empty txt. A bgColor of 2 to 5 selects a preset
 * gradient pair; any other value, e.g. 0 or 7, falls back to the last pair.
 */
fun NetworkBottomStartTag?.toLiveTextTag(): LiveTextTag? {
    this ?: return null
    if (txt.isNullOrEmpty()) return null

    val colorsInt = when (bgColor) {
        2 -> {
            intArrayOf(
                Color.parseColor("#8e72ff"),
                Color.parseColor("#9e6deb"),
            )
        }
        3 -> {
            intArrayOf(
                Color.parseColor("#a33af2"),
                Color.parseColor("#ff7afa"),
            )
        }
        4 -> {
            intArrayOf(
                Color.parseColor("#b84a01"),
                Color.parseColor("#da5b07"),
            )
        }
        5 -> {
            intArrayOf(
                Color.parseColor("#fd3359"),
                Color.parseColor("#ff747b"),
            )
        }
        else -> {
            intArrayOf(
                Color.parseColor("#477ef2"),
                Color.parseColor("#89baff"),
            )
        }
    }

    // txt was checked non-empty above, so the empty fallback is not reached.
    return LiveTextTag(
        text = txt ?: "",
        colors = colorsInt,
    )
}
