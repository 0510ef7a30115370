/*
 * Renders like notifications in a RecyclerView list. Each Like item gets a circular avatar, a
 * nickname, a post time, level and VIP icons, a divider except on the last row, and a click
 * listener; any other MessageUiModel subtype keeps its position but is hidden. Rows are inflated
 * from one layout, and SparseViewHolder looks up their views by id.
 */
package app.chat4

import com.welvidor.ivp.core.util.formatPostTime
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welvidor.ivp.core.api.model.MessageUiModel
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.rongim.R
import app.ui2.CommonUtils
import app.ui2.DimensionUtil
import app.ui2.LogHolder

class LikeMessageAdapter :
    ListAdapter<MessageUiModel, RecyclerView.ViewHolder>(MessageDiffCallback()) {
    private val currentItems: MutableList<MessageUiModel> = mutableListOf()
    /**
     * Avatar decode size in pixels: 42 dp converted for the device density and used for both width
     * and height.
     */
    private val screenWidth = DimensionUtil.dpToPx(42)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder =
            SparseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_like_message, parent, false))
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SparseViewHolder
        val message = getItem(position)
        LogHolder.logger.logInfo()
        // A null item returns before any view in the row is updated.
        message ?: return

        val avatar = viewHolder.getView<ImageView>(R.id.avatar)
        val nickName = viewHolder.getView<TextView>(R.id.nickname)
        val level = viewHolder.getView<ImageView>(R.id.rich_level)
        val vipLevel = viewHolder.getView<ImageView>(R.id.vip_level)
        val time = viewHolder.getView<TextView>(R.id.time)
        val divider = viewHolder.getView<View>(R.id.divider)

        if (message is MessageUiModel.Like) {
            viewHolder.itemView.isVisible = true
            Glide.with(avatar.context).load(message.avatar).apply(
                RequestOptions()
                    .override(screenWidth, screenWidth)
                    .circleCrop()
            ).into(avatar)

            nickName.text = message.nickName
            nickName.setTextColor(Color.parseColor("#6D7278"))

            time.text = formatPostTime(postTime = message.sentTime)
            // auth == 1 takes the host-level icon from level; any other value shows the rich-level
            // icon built from userId and richLevel.
            if (message.auth == 1) {
                level.setImageResource(IvpCommonUtils.getHostLevelIconRes(message.level))
            } else {
                android.support.v4.media.session.AppHelpers.setRichLevelIcon(level, message.userId, message.richLevel)
            }
            vipLevel.setImageResource(IvpCommonUtils.getVipIconRes(message.vip))
            // Compared against itemCount, so with 5 items only position 4 hides its divider.
            divider.isVisible = position != itemCount - 1
            // A new listener is set on each bind, replacing the one the recycled view held before.
            viewHolder.itemView.setOnClickListener(MessageClickListener(message, 2))
        } else {
            // isVisible = false sets the view to GONE, so the row takes no space but still counts
            // toward itemCount.
            viewHolder.itemView.isVisible = false
        }
    }
}
