/*
 * Handles clicks on a live host view, with kind picking the action taken through the view's
 * presenter: open the host's user dialog, toggle the gift track, record an analytics event and
 * follow, or show the ElviRen dialog fragment for any other kind. Apart from kind 3's analytics
 * event, nothing happens when the presenter is null.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.view.View
import com.welvidor.natives.ivp.common.util.ButtonUtil
import com.umeng.analytics.MobclickAgent

class LiveHostClickListener(private val hostView: LiveHostView, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                val presenter = hostView.presenter
                if (presenter != null) {
                    val activity = presenter.activity
                    // Ignore repeated clicks on the host view
                    if (!ButtonUtil.isFastClickById(activity.mLiveHostView.id)) {
                        activity.showUserDialogFragment(activity.mHostId, true)
                    }
                }
            }
            // Kinds 1 and 2 perform the same toggle.
            1 -> hostView.presenter?.toggleGiftTrack()
            2 -> hostView.presenter?.toggleGiftTrack()
            3 -> {
                MobclickAgent.onEvent(hostView.context, "content_follow_button")
                hostView.presenter?.activity?.onFollow()
            }
            else-> hostView.presenter?.activity?.showElviRenDialogFragment()
        }

    }
}
