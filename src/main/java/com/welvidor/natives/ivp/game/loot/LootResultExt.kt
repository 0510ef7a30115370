/*
 * Turns a loot result into text, posts it to the room as a private message and shows it in
 * dialogs. showLootResult builds two parallel strings from the same gift list, one for the chat
 * message and one for the pop-up. If the stored rich level is at least the current one, it shows
 * the pop-up and, on dismiss, the storage alert from showLootStorageAlert; otherwise it shows the
 * pop-up alone. A missing or empty gift list only shows the "none" dialog and posts no chat
 * message.
 */
package com.welvidor.natives.ivp.game.loot

import android.content.DialogInterface
import com.welvidor.ivp.core.api.model.NetworkLootResultResponse
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.intOrZero
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.ui.LootAlertDialog
import com.welvidor.natives.ivp.chatroom.ui.LootResultDialog
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.natives.ivp.gift.GiftDao
import com.welvidor.natives.ivp.message.MLootPrize
import com.welvidor.natives.ivp.sdk.R

fun RoomLayoutInitActivity.showLootResult(lootResultResponse: NetworkLootResultResponse?) {
    val gifts = lootResultResponse?.data?.userResult
    val popMessage = if (gifts.isNullOrEmpty()) {
        getString(R.string.imi_loot_result_none)
    } else {
        var message = getString(R.string.imi_loot_result_head)
        var chatMessage = getString(R.string.imi_loot_result_head)
        // Gold entries are inserted at this offset, just after the head, instead of being
        // appended, so gold is listed before the other prizes. With two gold entries, the later
        // one ends up first.
        val headLength = message.length
        gifts.forEach { gift ->
            val giftType = gift.giftType
            val giftCount = gift.giftNums.intOrZero()
            val giftId = gift.giftId.intOrZero()
            if (giftType == 1) {
                val messagePart = getString(R.string.imi_loot_result_gain_gold, giftCount)
                message = StringBuilder(message).insert(headLength, messagePart).toString()
                val chatMessagePart =
                    getString(R.string.imi_loot_result_gain_gold_for_pop, giftCount)
                chatMessage = StringBuilder(chatMessage).insert(headLength, chatMessagePart)
                    .toString()
            } else if (giftType == 2) {
                // Gift 4001 uses a local string and other ids come from GiftDao. A missing name
                // leaves an empty name in the text.
                val giftName = when (giftId) {
                    4001 -> getString(R.string.imi_gift_id_4001)
                    else -> GiftDao.getGiftNameById(giftId)
                } ?: ""
                message += getString(
                    R.string.imi_loot_result_gain,
                    giftCount,
                    giftName
                )
                chatMessage += getString(
                    R.string.imi_loot_result_gain_for_pop,
                    giftCount,
                    giftName
                )
            } else if (giftType == 3) {
                message += getString(R.string.imi_loot_result_gain_exp, giftCount)
                chatMessage += getString(R.string.imi_loot_result_gain_exp_for_pop, giftCount)
            } else if (giftType == 4) {//勋章
                // Badge ids below 4 are all named overlord and id 4 is named knight. Larger ids
                // add nothing to either string.
                if (giftId < 4) {
                    message += getString(
                        R.string.imi_loot_result_gain,
                        giftCount,
                        getString(R.string.imi_loot_badge_overlord)
                    )
                    chatMessage += getString(
                        R.string.imi_loot_result_gain_for_pop,
                        giftCount,
                        getString(R.string.imi_loot_badge_overlord)
                    )
                } else if (giftId == 4) {
                    message += getString(
                        R.string.imi_loot_result_gain,
                        giftCount,
                        getString(R.string.imi_loot_badge_knight)
                    )
                    chatMessage += getString(
                        R.string.imi_loot_result_gain_for_pop,
                        giftCount,
                        getString(R.string.imi_loot_badge_knight)
                    )
                }
            } else if (giftType == 5) {//阳光
                message += getString(
                    R.string.imi_loot_result_gain,
                    giftCount,
                    getString(R.string.imi_sunshine)
                )
                chatMessage += getString(
                    R.string.imi_loot_result_gain_for_pop,
                    giftCount,
                    getString(R.string.imi_sunshine)
                )
            }
        }

        // Drops the last character of the built text and ends it with a period. If no entry added
        // any text, the head's own last character is the one replaced.
        message = message.substring(0, message.length - 1) + "."
        onPrivateMessage(MLootPrize(content = message))

        chatMessage =
            chatMessage.substring(0, chatMessage.length - 1) + "."

        val currentRichLevel = lootResultResponse?.data?.currentRichLevel.intOrZero()
        val tempStorageRichLevel = lootResultResponse?.data?.tempStorageRichLevel.intOrZero()

        // Equal levels also take this branch, for example current 5 and stored 5. The function
        // returns here, so the log line below is skipped.
        if (tempStorageRichLevel >= currentRichLevel) {
            reqQueryLootStorage()
            LootResultDialog(this, chatMessage).apply {
                setOnDismissListener {
                    showLootStorageAlert(tempStorageRichLevel, it)
                }
            }.show()
            return
        }
        // This is the value of the else branch, so popMessage becomes the chat text when the
        // stored level is lower than the current one.
        chatMessage

    }

    Timber.i("Loot pop msg: $popMessage")
    LootResultDialog(this, popMessage).show()
}

fun RoomLayoutInitActivity.showLootStorageAlert(tempStorageRichLevel: Int, dialog: DialogInterface) {
    // Shows the icon of the level above the stored one, so stored level 7 gives the level 8 icon.
    // The icon sits inside an img tag in a message that the dialog renders as HTML.
    val levelIconUrl = UserLevelUtils.levelIconUrl(tempStorageRichLevel + 1)
    val message = getString(
        R.string.imi_loot_result_not_reachable,
        "<img src=\'$levelIconUrl\'/>"
    )
    LootAlertDialog(this, R.style.imi_GiftStarDialog).apply { html = message }.show()
}
