/*
 * Shows a dialog describing one badge: showBadge stores the badge, inflates the badge layout and
 * binds it, loading the icon and filling in the name, tips and description text. The close and OK
 * views both dismiss it through the shared click handler. Each call to showBadge sets the content
 * view again, so the views are looked up afresh for the new badge.
 */
package com.welvidor.natives.ivp.common.widget

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welvidor.ivp.core.data.Badge
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.sdk.R
import javax.inject.Inject

class UserBadgeDialog(
    context: Context,
    themeResId: Int,
) : Dialog(context, themeResId), View.OnClickListener {

    @Inject
    lateinit var badgeDao: BadgeDao

    private var badge: Badge? = null

    private lateinit var mTvBadgename: TextView
    private lateinit var mTvBadgeDesc: TextView
    private lateinit var mTvBadgeGet: TextView

    /**
     * The badge must be set before this runs because the icon is loaded from it, and showBadge
     * does that.
     */
    fun bindViews() {
        findViewById<ImageView>(R.id.iv_badge_avatar).apply {
            BitmapHelper.loadImage(context, this, badge?.icon)
        }
        mTvBadgename = findViewById(R.id.tv_badge_name)
        mTvBadgeDesc = findViewById(R.id.tv_badge_desc)
        mTvBadgeGet = findViewById(R.id.tv_badge_get)
        findViewById<View>(R.id.iv_badge_close).setOnClickListener(this)
        findViewById<View>(R.id.ib_badge_ok).setOnClickListener(this)
        updateViews()
    }

    /**
     * Returns without touching the lateinit views when no badge is set, so calling it before
     * showBadge does nothing.
     */
    fun updateViews() {
        badge?.let { badge ->
            mTvBadgename.text = badge.badgeName
            mTvBadgeDesc.text = badge.tips
            mTvBadgeGet.text = badge.description
        }
    }

    fun showBadge(badge: Badge) {
        this.badge = badge
        setContentView(R.layout.ivp_common_userinfo_badge)
        bindViews()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_badge_close, R.id.ib_badge_ok -> {
                dismiss()
            }
        }
    }
}
