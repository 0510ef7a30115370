/*
 * Binds paged charge records to rows built from one item layout. Each row shows the nickname, VIP
 * and rich-level icons, the time, and a value icon picked by record type. Records reach the rows
 * through PagingDataAdapter, which compares lists with the given diff callback.
 */
package chargerecord

import android.support.v4.media.session.setRichLevelIcon as loadIconInto
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.bean.ChargeRecordBean
import com.welvidor.natives.ivp.common.util.IvpCommonUtils

class ChargeRecordAdapter(
  diffCallback: DiffUtil.ItemCallback<ChargeRecordBean>,
) : androidx.paging.PagingDataAdapter<ChargeRecordBean, RecyclerView.ViewHolder>(diffCallback) {
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(
      R.layout.ivp_live_manager_charge_item,
      parent,
      false,
    )
    return ChargeRecordViewHolder(view)
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int,
  ) {
    // The cast holds because onCreateViewHolder returns only ChargeRecordViewHolder.
    holder as ChargeRecordViewHolder
    // getItem is null at placeholder positions, because placeholders are enabled in the pager
    // config; such rows are left unbound.
    getItem(position)?.let { model ->
      with(holder) {
        userName.text = model.nickname
        vipIcon.setImageResource(IvpCommonUtils.getVipIconRes(model.vipLevel.toInt()))
        // The rich level, the icon view and the user id go to loadIconInto, which is the alias
        // setRichLevelIcon is imported under.
        loadIconInto(model.richLevel, richLevelIcon, model.userId.toInt())
        dateText.text = model.addTime
        // Types other than 1, 2 and 3 clear the value icon.
        when (model.type) {
          1 -> valueIcon.setImageResource(R.drawable.ivp_common_profile_charge1)
          2 -> valueIcon.setImageResource(R.drawable.ivp_common_profile_charge2)
          3 -> valueIcon.setImageResource(R.drawable.ivp_common_profile_charge3)
          else -> valueIcon.setImageDrawable(null)
        }
      }
    }
  }
}
