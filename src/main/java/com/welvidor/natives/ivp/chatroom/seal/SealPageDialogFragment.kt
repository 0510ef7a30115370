/*
 * A LinearLayout that inflates the seal page layout into itself. setPageInfo fills its grid with
 * the given ids through a MultiItemAdapter and a SealPageClickListener.
 */
package com.welvidor.natives.ivp.chatroom.seal

import app.room.adapter.MultiItemAdapter
import app.room.adapter.SealPageClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.GridView
import android.widget.LinearLayout
import com.welvidor.natives.ivp.sdk.R

/**
 * 印章界面
 */
class SealPageDialogFragment : LinearLayout {
    /**
     * The seal page layout, inflated into this view when it is built.
     */
    lateinit var contentView: View

    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // With a root and no attach flag, inflate attaches the layout to this view and returns
        // this view, so contentView is the view itself.
        contentView = LayoutInflater.from(context).inflate(R.layout.ivp_common_userinfo_seal_page, this)
    }

    var sealListener: ((Int) -> Unit)? = null

    fun setPageInfo(
        ids: IntArray,
    ) {
        // Each call replaces both the adapter and the click listener. Both get the same ids array,
        // so grid positions match for display and clicks.
        contentView.findViewById<GridView>(R.id.gv_userinfo_seal).apply {
            adapter = MultiItemAdapter(ids)
            onItemClickListener = SealPageClickListener(ids, this@SealPageDialogFragment)
        }

    }

}
