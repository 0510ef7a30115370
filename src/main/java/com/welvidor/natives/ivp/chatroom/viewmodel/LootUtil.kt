/*
 * Turns a loot-result JSON reply into either a localized private chat message or a GiftInfo
 * package. Both functions read the same shape: an int "result", a "data" object, and inside it a
 * string "data" holding entries that are split on '#' into count, type and id.
 * sendLootResultMessage is an extension on RoomLayoutInitActivity so it can call getString and
 * onPrivateMessage, while parseLootGift needs no activity. On result -7, parseLootGift may also
 * set a per-user preference flag. The two functions share no state, and each call parses its JSON
 * afresh.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel

import android.text.TextUtils
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.data.User_
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.chatroom.entity.GiftItemInfo
import com.welvidor.natives.ivp.chatroom.entity.GiftStoreType
import com.welvidor.natives.ivp.common.util.Preferences
import com.welvidor.natives.ivp.gift.GiftDao
import com.welvidor.natives.ivp.message.MLootTakePrize
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.UserDao
import org.json.JSONObject

object LootUtil {

    // Entries are "count#type#id", separated by commas
    fun RoomLayoutInitActivity.sendLootResultMessage(json: JSONObject) {
        Timber.i("Loot storage: $json")
        // Any result other than 1 ends the call without sending a message.
        if (json.optInt("result") == 1) {
            // optJSONObject yields null when "data" is missing or is not an object, which ends the
            // call here.
            val data = json.optJSONObject("data") ?: return
            val strData = data.optString("data")
            // An empty payload string is treated as nothing to report, so no message is posted.
            if (TextUtils.isEmpty(strData)) {
                return
            }
            val items = strData.split(",")
            var message = ""
            for (item in items) {
                val parts = item.split("#")
                // Indexes follow the count#type#id order, so the entry "5#2#17" gives type 2,
                // count 5 and id 17.
                val type = parts[1].toInt()
                val count = parts[0].toInt()
                val id = parts[2].toInt()
                // Entry types other than 1 to 5 add nothing to the message.
                when (type) {
                    // Gold text is inserted at the front, so it leads the message wherever its
                    // entry appears; "3#3#0,10#1#0" puts the gold line before the exp line.
                    1 ->
                        message = StringBuilder(message).insert(
                            0,
                            getString(R.string.imi_loot_result_gain_gold, count),
                        ).toString()

                    2 -> {
                        // Id 4001 takes its name from a string resource instead of the gift table
                        // lookup.
                        val giftName = if (id == 4001) {
                            getString(R.string.imi_gift_id_4001)
                        } else {
                            GiftDao.getGiftNameById(id)
                        }
                        message += getString(R.string.imi_loot_result_gain, count, giftName)
                    }

                    3 ->
                        message += getString(R.string.imi_loot_result_gain_exp, count)

                    4 -> {
                        // Ids below 4 and id 4 map to two different badge names; any larger id
                        // adds no text.
                        if (id < 4) {
                            message += getString(
                                R.string.imi_loot_result_gain,
                                count,
                                getString(R.string.imi_loot_badge_overlord),
                            )
                        } else if (id == 4) {
                            message += getString(
                                R.string.imi_loot_result_gain,
                                count,
                                getString(R.string.imi_loot_badge_knight),
                            )
                        }
                    }

                    5 ->
                        message += getString(
                            R.string.imi_loot_result_gain,
                            count,
                            getString(R.string.imi_sunshine),
                        )
                }
            }
            // The message is still posted when every entry was skipped, so it then holds only the
            // title and the closing text.
            onPrivateMessage(
                MLootTakePrize(
                    content = getString(R.string.imi_loot_gift_need_receive_title) + message +
                        getString(R.string.imi_loot_gift_need_receive_want),
                ),
            )
        }
    }

    /**
     * Returns null when result is not 1 or when the payload is missing or empty.
     */
    fun parseLootGift(json: JSONObject): GiftInfo? {
        Timber.i("Loot storage: $json")
        if (json.optInt("result") == 1) {
            val data = json.optJSONObject("data") ?: return null
            val strData = data.optString("data")
            if (TextUtils.isEmpty(strData)) {
                return null
            }
            val list = ArrayList<GiftItemInfo>()
            val items = strData.split(",")
            for (item in items) {
                val parts = item.split("#")
                val type = parts[1].toInt()
                val count = parts[0].toInt()
                val id = parts[2].toInt()
                when (type) {
                    1 -> {
                        val giftItemInfo = GiftItemInfo()
                        giftItemInfo.name = UiText.DynamicString("\u91d1\u8c46")
                        giftItemInfo.type = 1
                        giftItemInfo.num = count
                        // Added at index 0 so gold items come first, matching the ordering in
                        // sendLootResultMessage.
                        list.add(0, giftItemInfo)
                    }

                    2 -> {
                        val giftName = if (id == 4001) {
                            "\u6c5f\u6e56\u540d\u53f7"
                        } else {
                            // An id missing from the gift table gets an empty name instead of
                            // null.
                            GiftDao.getGiftNameById(id) ?: ""
                        }
                        val giftItemInfo = GiftItemInfo()
                        giftItemInfo.name = UiText.DynamicString(giftName)
                        giftItemInfo.type = 2
                        giftItemInfo.id = id
                        giftItemInfo.num = count
                        list.add(giftItemInfo)
                    }

                    3 -> {
                        val giftItemInfo = GiftItemInfo()
                        giftItemInfo.name = UiText.DynamicString("\u7ecf\u9a8c\u503c")
                        // Entry type 3 maps to item type 7 and entry type 5 maps to item type 3;
                        // entry type 4 has no branch here, so badges are left out of the list.
                        giftItemInfo.type = 7
                        giftItemInfo.num = count
                        list.add(giftItemInfo)
                    }

                    5 -> {
                        val giftItemInfo = GiftItemInfo()
                        giftItemInfo.name = UiText.StringResource(R.string.imi_sunshine)
                        giftItemInfo.type = 3
                        giftItemInfo.num = count
                        list.add(giftItemInfo)
                    }
                }
            }
            // Wraps the items in a fixed package description with storeNum 0; the list can be
            // empty when no entry matched a handled type.
            return GiftInfo(
                0,
                giftName = "\u6253\u52ab\u6218\u679c",
                richLevel = 6,
                giftCategoryType = 1,
                useType = 11,
                packageType = 100099,
                storeNum = 0,
                giftGifType = 6,
                items = list,
                storeType = GiftStoreType.PACKAGE,
            )
        } else if (json.optInt("result") == -7) {
            // The flag is stored only for users whose richLevel is at least 6, under "LootStorage"
            // plus the uid; the function still returns null.
            if (UserDao.getUser().richLevel >= 6) {
                Preferences.putBoolean("LootStorage" + User_.uid, true)
            }
        }
        return null
    }
}
