/*
 * Dialog that holds optional title, subtitle and footer views plus a badge, and acts as its own
 * click listener, dismissing itself when the badge close or OK view is clicked.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.welvidor.ivp.core.data.Badge
import com.welvidor.natives.ivp.sdk.R

class BadgeDialog(context: Context?, themeResId: Int) : Dialog(context, themeResId),
    View.OnClickListener {
    var titleView: TextView? = null
    var subtitleView: TextView? = null
    var footerView: TextView? = null
    var badge: Badge? = null

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_badge_close, R.id.ib_badge_ok -> this.dismiss()
        }
    }
}
