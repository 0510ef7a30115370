/*
 * Shows host missions as numbered rows of task text and progress, and marks each row as done or
 * not done. When a row is not done, its share icon opens a dialog with up to four share targets.
 * Each target passes a PelnoRexShareType to the onShare callback and then dismisses the dialog.
 * The click handlers reach that dialog through the shareDialog field.
 */
package com.welvidor.natives.ivp.chatroom.pelnorex

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.welvidor.ivp.core.api.model.NetworkPelnoRexItem
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.UserDao

class PelnoRexAdapter(
    list: List<NetworkPelnoRexItem> = ArrayList(),
    private val onShare: (PelnoRexShareType) -> Unit
) : BaseRecyclerAdapter<NetworkPelnoRexItem>(list) {
    /**
     * Holds the dialog most recently built by showShareDialog. The option handlers read it when
     * clicked, which is after assignment and show().
     */
    private var shareDialog: AlertDialog? = null

    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_host_mission

    @SuppressLint("SetTextI18n")
    override fun bindData(holder: RecyclerViewHolder, position: Int, item: NetworkPelnoRexItem) {
        val indexTv = holder.getTextView(R.id.tv_item_host_mission_index)
        val contentTv = holder.getTextView(R.id.tv_item_host_mission_content)
        val progressTv = holder.getTextView(R.id.tv_item_host_mission_progress)
        val shareIv = holder.getImageView(R.id.iv_item_host_mission_share)
        val doneIv = holder.getImageView(R.id.iv_item_host_mission_done)

        indexTv.text = (position + 1).toString()
        contentTv.text = item.task
        progressTv.text = item.taskNum

        // Any status other than 1 takes the not-done branch. Both branches set all three views,
        // because a recycled holder keeps the previous row's visibility.
        if (item.taskStatus == 1) {
            doneIv.isVisible = true
            progressTv.isVisible = false
            shareIv.isVisible = false
        } else {
            doneIv.isVisible = false
            progressTv.isVisible = true
            shareIv.isVisible = true
        }

        // The listener is set again on each bind and does not use item or position, so every row
        // opens the same dialog.
        shareIv.setOnClickListener {
            showShareDialog()
        }
    }

    fun showShareDialog() {
        // A fresh builder and view are made on each call, and the new dialog replaces shareDialog
        // without dismissing an earlier one.
        val builder = AlertDialog.Builder(mContext)
        val dialogView = View.inflate(mContext, R.layout.dialog_host_mission_share, null).apply {
            findViewById<View>(R.id.iv_host_mission_share_close).setOnClickListener {
                shareDialog?.dismiss()
            }
            val publicShareTv = findViewById<View>(R.id.tv_host_mission_share_public).apply {
                setOnClickListener {
                    // Each option runs its callback through runIfNotFastClick on the clicked view,
                    // then dismisses the dialog after onShare returns.
                    it.runIfNotFastClick {
                        onShare(PelnoRexShareType.PUBLIC_MESSAGE)
                        shareDialog?.dismiss()
                    }
                }
            }
            findViewById<View>(R.id.tv_host_mission_share_wx).setOnClickListener {
                it.runIfNotFastClick {
                    onShare(PelnoRexShareType.WX)
                    shareDialog?.dismiss()
                }
            }
            findViewById<View>(R.id.tv_host_mission_share_friends).setOnClickListener {
                it.runIfNotFastClick {
                    onShare(PelnoRexShareType.WX_FRIENDS)
                    shareDialog?.dismiss()
                }
            }
            findViewById<View>(R.id.tv_host_mission_share_qq).setOnClickListener {
                it.runIfNotFastClick {
                    onShare(PelnoRexShareType.QQ)
                    shareDialog?.dismiss()
                }
            }
            // The public-message option is visible only when getVip2() is 3 or more. For example,
            // 2 hides it and 3 shows it.
            publicShareTv.isVisible = UserDao.getVip2() >= 3
        }
        builder.setView(dialogView)
        shareDialog = builder.create()
        // Makes the window background transparent, so only the inflated layout draws its own
        // background.
        shareDialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
        shareDialog!!.show()
    }
}
