/*
 * Routes a link taken from an IM message to the matching in-app screen. onNavigation takes the
 * part before the first '?' as the schema and collects the query parameters. It then either opens
 * any https link in X5WebViewActivity or matches the schema against the appss constants. Room
 * links and the gift panel go back to the caller through callbacks, while profiles and recharge
 * are opened directly through IvpCommonUtils. The rank link and unknown schemas do nothing.
 */
package com.welvidor.rongim.message

import android.content.Context
import android.content.Intent
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import java.util.LinkedHashMap
import java.util.regex.Pattern

const val IM_ROUTER_ROOM = "appss://enterLiveRoom"

const val IM_ROUTER_PROFILE_LIVE_HOST = "appss://emceeProfile"

const val IM_ROUTER_PROFILE_USER = "appss://userProfile"

const val IM_ROUTER_GIFT_PANEL = "appss://unlockGiftPanel"

const val IM_ROUTER_RANK = "appss://rank"

const val IM_ROUTER_WEB_VIEW = "https://"

const val IM_ROUTER_RECHARGE = "appss://recharge"

object IMRouter {

    fun onNavigation(
        context: Context,
        url: String?,
        onNavRoom: (emceeId: String) -> Unit,
        showGiftPanel: () -> Unit = {},
    ) {
        if (url == null) return
        val schema = url.split("?")[0]
        val params: MutableMap<String, String> = LinkedHashMap()
        // Collects the query parameters of the link as key/value pairs
        val pattern = Pattern.compile("(\\?|&+)(.+?)=([^&]*)")
        val matcher = pattern.matcher(url)
        // For "?emceeId=12&from=im" this yields emceeId→12 and from→im; a repeated key keeps its
        // last value, and an empty value such as "userId=" is stored as "".
        while (matcher.find()) {
            val key = matcher.group(2)
            val value = matcher.group(3)
            if (key != null && value != null) {
                params[key] = value
            }
        }
        // The web check runs before the schema match, so https links ignore the parsed parameters
        // and pass the full link, query included, as actUrl.
        if (url.startsWith(IM_ROUTER_WEB_VIEW)) {
            context.startActivity(Intent(context, X5WebViewActivity::class.java).apply {
                putExtra("actUrl", url)
                putExtra("web_cache", true)
                putExtra("add_params", true)
            })
        } else {
            when (schema) {
                IM_ROUTER_ROOM -> {
                    // The room id is passed on as text without a numeric check, unlike the profile
                    // branches below.
                    val emceeId = params["emceeId"]
                    if (emceeId != null) {
                        onNavRoom(emceeId)
                    }
                }
                IM_ROUTER_RANK -> {
                }
                IM_ROUTER_PROFILE_LIVE_HOST -> {
                    // A missing or non-numeric emceeId becomes null through toIntOrNull, so the
                    // profile is silently not opened.
                    val emceeId = params["emceeId"]?.toIntOrNull()
                    if (emceeId != null) {
                        IvpCommonUtils.openProfile(emceeId, 6, false)
                    }
                }
                IM_ROUTER_PROFILE_USER -> {
                    val toUserId = params["userId"]?.toIntOrNull()
                    if (toUserId != null) {
                        IvpCommonUtils.openProfile(toUserId, 6, false)
                    }
                }
                IM_ROUTER_GIFT_PANEL -> {
                    showGiftPanel()
                }
                IM_ROUTER_RECHARGE -> {
                    IvpCommonUtils.openRecharge()
                }
                else -> {
                }
            }
        }
    }
}
