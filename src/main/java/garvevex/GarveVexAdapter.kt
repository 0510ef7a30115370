/*
 * Shows paged gift records as list rows with the sender's nickname, VIP and rich level icons, gift
 * name and count, gift value and time. The caller supplies the DiffUtil callback.
 * onCreateViewHolder inflates the same layout for every view type and wraps it in OrderAndPayTask,
 * and onBindViewHolder fills that holder's views from the item.
 */
package garvevex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui2.CommonUtils
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.bean.GarveVexBean
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.util.UserLevelUtils

class GarveVexAdapter(
    diffCallback: DiffUtil.ItemCallback<GarveVexBean>,
) : PagingDataAdapter<GarveVexBean, RecyclerView.ViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder never creates any other holder type.
        val viewHolder = holder as OrderAndPayTask
        // A null item is a placeholder that has not loaded yet, so the row is left unbound.
        val item = getItem(position) ?: return
        viewHolder.tvNickname.text = item.nickname
        viewHolder.ivVip.setImageResource(UserLevelUtils.getVipLevelIcon(item.vipLevel.toInt()))
        android.support.v4.media.session.AppHelpers.setRichLevelIcon(item.richLevel.toInt(), viewHolder.ivRich, item.userId)
        // The formatted string is parsed as HTML so that markup in the resource is rendered.
        viewHolder.tvGiftNum.text = CommonUtils.fromHtml(
            viewHolder.tvGiftNum.context
                .getString(R.string.imi_profile_live_manager_gift_num, item.giftName, item.giftNum)
        )
        viewHolder.tvGiftValue.text = CommonUtils.fromHtml(
            viewHolder.tvGiftValue.context
                .getString(R.string.imi_profile_live_manager_gift_value, item.giftAcceptIntegral)
        )
        viewHolder.tvTime.text = item.addTime
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = OrderAndPayTask(
        LayoutInflater.from(parent.context).inflate(R.layout.ivp_live_manager_gifts_item, parent, false)
    )
}
