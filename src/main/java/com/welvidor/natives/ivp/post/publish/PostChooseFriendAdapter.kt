/*
 * Binds friend rows (avatar, nickname, level icon and check box) and reports check box toggles
 * through checkedChangeListener without writing them back to the item.
 */
package com.welvidor.natives.ivp.post.publish

import android.view.View
import android.widget.CheckBox
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.util.UserLevelUtils

class PostChooseFriendAdapter(
    private val list: List<PostFriend> = arrayListOf()
) : BaseRecyclerAdapter<PostFriend>(list) {

    /**
     * Receives the new checked state and the row's item; when null, a toggle only changes what is
     * on screen.
     */
    var checkedChangeListener: ((Boolean, PostFriend) -> Unit)? = null

    override fun getItemLayoutId(position: Int) = R.layout.item_post_choose_friend

    override fun bindData(
        holder: RecyclerViewHolder,
        position: Int,
        item: PostFriend
    ) {
        val checkBox = holder.getView(R.id.checkBox) as CheckBox
        val avatar = holder.getImageView(R.id.avatar)
        val nickname = holder.getTextView(R.id.nickname)
        val vipIcon = holder.getImageView(R.id.vip_icon)
        val dividerLine = holder.getView(R.id.divider_line)

        BitmapHelper.loadImage(avatar.context, avatar, item.avatar)
        nickname.text = item.nickname
        vipIcon.setImageResource(UserLevelUtils.levelIconRes(item.vipLevel))
        // Cleared first so that setting isChecked on a recycled view does not fire the previous
        // row's listener with a change the user never made.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = item.checked
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            checkedChangeListener?.invoke(isChecked, item)
        }

        // With 3 items, only position 2 hides its divider.
        dividerLine!!.visibility = if (position == list.size - 1) View.GONE else View.VISIBLE
    }

}
