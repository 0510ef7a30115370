/*
 * Tells DiffUtil how to match charge records; because no pair ever counts as the same item, each
 * new list replaces rows instead of updating them in place.
 */
package chargerecord

import androidx.recyclerview.widget.DiffUtil
import com.welvidor.natives.ivp.common.bean.ChargeRecordBean

object ChargeRecordDiffCallback : DiffUtil.ItemCallback<ChargeRecordBean>() {
  // No two records are treated as the same item
  override fun areItemsTheSame(
    oldItem: ChargeRecordBean,
    newItem: ChargeRecordBean,
  ): Boolean = false

  override fun areContentsTheSame(
    oldItem: ChargeRecordBean,
    newItem: ChargeRecordBean,
  ): Boolean = oldItem == newItem
}
