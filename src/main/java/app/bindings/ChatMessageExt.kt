package app.bindings

import android.graphics.Color
import android.text.SpannableStringBuilder
import androidx.core.text.color
import app.chat.message.PrioritizedItem
import app.chat.message.RoomSkillBase

/**
 * Puts the identity first in the user's identity list; returns the same user for chaining.
 */
@Suppress("UNCHECKED_CAST")
fun <T : RoomSkillBase> T.registerFront(identity: PrioritizedItem): T {
    (getItems() as ArrayList<Any?>).add(0, identity)
    return this
}

/**
 * Appends a number (or short text) in the chat's highlight blue.
 */
fun SpannableStringBuilder.appendHighlight(text: String): SpannableStringBuilder =
    color(Color.parseColor("#0068B7")) { append(text) }
