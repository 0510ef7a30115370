/*
 * Builds a full-size privacy notice view, not yet attached to any parent, whose text carries
 * clickable protocol links. Both the agree and disagree buttons hide the view, and only agree runs
 * onAgree first. The caller adds the returned view to a layout, and after hiding it stays there as
 * GONE rather than being removed.
 */
package com.welvidor.ivp.login.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvidor.ivp.login.R
import com.welvidor.ivp.login.appendProtocolLinks

@SuppressLint("InflateParams")
fun createPrivacyAlertView(context: Context, onAgree: () -> Unit): View {
    val inflater: LayoutInflater = LayoutInflater.from(context)
    // With a null root the XML gives no layout params, so MATCH_PARENT ConstraintLayout params are
    // set by hand to fill the parent.
    val privacyView = inflater.inflate(R.layout.dialog_one_key_privacy, null)
    privacyView.layoutParams = ConstraintLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    val hintTxt = privacyView.findViewById<TextView>(R.id.content)
    val s = SpannableStringBuilder()
    // Opaque black (ARGB 0xFF000000) is passed as the link color.
    s.appendProtocolLinks(context, color = 0xFF000000.toInt())

    hintTxt.text = SpannedString(s)
    // Without LinkMovementMethod the link spans would render but taps on them would not reach
    // their click handlers.
    hintTxt.movementMethod = LinkMovementMethod.getInstance()

    // onAgree runs before the view is hidden.
    privacyView.findViewById<TextView>(R.id.agree).setOnClickListener {
        onAgree()
        privacyView.visibility = View.GONE
    }
    privacyView.findViewById<TextView>(R.id.disagree).setOnClickListener {
        privacyView.visibility = View.GONE
    }
    return privacyView
}
