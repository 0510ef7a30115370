/*
 * Helpers for the login UI. setProtocolText fills a TextView with a consent prefix followed by
 * protocol links. showDivideDialog opens a DivideDialog with the current partition selected and
 * forwards the chosen partition to a callback.
 */
package com.welvidor.ivp.login.login

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.welvidor.ivp.login.appendProtocolLinks
import com.welvidor.ivp.login.widget.DivideDialog

fun setProtocolText(textView: TextView) {
    val builder = SpannableStringBuilder()
    builder.append("我已阅读并同意")
    builder.appendProtocolLinks(textView.context, Color.BLUE)
    textView.text = SpannedString(builder)
    // Without LinkMovementMethod, the link spans render but do not respond to taps.
    textView.movementMethod = LinkMovementMethod.getInstance()
}

fun showDivideDialog(context: Context, partition: Int, onUpdatePartition: (Int) -> Unit) {
    DivideDialog(
        context,
        selectedZone = partition,
        listener = object : DivideDialog.DivideListener {
            override fun onZoneSelected(partition: Int) {
                onUpdatePartition(partition)
            }
        },
    ).show()
}
