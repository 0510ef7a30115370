/*
 * Binds a list of drawable resource ids to a recycler list using the item_emotion layout, one
 * square icon of iconSize per row.
 */
package com.welvidor.natives.ivp.chatroom.emotion

import android.content.res.Resources
import android.view.View
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.setSize
import com.welvidor.natives.ivp.sdk.R

class NewEmotionAdapter(private val emotionIds: List<Int>, private val iconSize: Int) : BaseRecyclerAdapter<Int>(
    emotionIds
) {
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_emotion
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, data: Int?) {
        bindEmotion(holder, position, data!!)
    }

    /**
     * 绑定图片数据到ImageView
     */
    fun bindEmotion(holder: RecyclerViewHolder, position: Int, emotionName: Int) {
        val iv = holder.getView<View>(R.id.emotion_icon)!!
        iv.setSize(iconSize, iconSize)
        try {
            // The drawable is read from emotionIds at the row position rather than from the value
            // passed in; if that id cannot be found, the exception is logged and the view's
            // background is left unchanged.
            iv.setBackgroundResource(emotionIds[position])
        } catch (e: Resources.NotFoundException) {
            Timber.d("resource " + emotionIds[position] + " not found")
        }
    }
}
