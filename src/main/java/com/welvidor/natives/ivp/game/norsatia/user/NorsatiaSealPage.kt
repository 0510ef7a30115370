/*
 * A seal-picking page that inflates a grid layout into itself and fills the grid from an array of
 * seal ids. Taps go to a listener built with the same array. onItemClick and onSeal are callbacks
 * for callers to set, and showToast displays a refusal message.
 */
package com.welvidor.natives.ivp.game.norsatia.user

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.GridView
import android.widget.LinearLayout
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.chatroom.seal.SealAdapter as SealGridAdapter
import app.room.adapter.SealPageClickListener

class NorsatiaSealPage(context: Context) : LinearLayout(context) {

    /**
     * With attachToRoot true, inflate returns this layout itself, so sealView is the page.
     */
    private val sealView: View = LayoutInflater.from(context).inflate(
        R.layout.ivp_common_userinfo_seal_page,
        this,
        true,
    )

    var onItemClick: (() -> Unit)? = null
    var onSeal: ((Int) -> Unit)? = null

    fun setRoomData(sealIds: IntArray) {
        val adapter = SealGridAdapter(sealIds)
        val gridView = sealView.findViewById<GridView>(R.id.gv_userinfo_seal)
        gridView.adapter = adapter
        gridView.onItemClickListener = SealPageClickListener(this, sealIds)
    }

    /** Why a tapped seal was refused (e.g. a VIP or rich level it needs). */
    fun showToast(text: UiText) {
        ToastUtil.showShortIfNotEmpty(text.asString(context))
    }
}
