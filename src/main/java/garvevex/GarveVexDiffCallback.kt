/*
 * Compares gift records when the list is diffed. Contents match by equality, but areItemsTheSame
 * returns false for every pair, so no old row is matched to a new one.
 */
package garvevex

import androidx.recyclerview.widget.DiffUtil
import com.welvidor.natives.ivp.common.bean.GarveVexBean

object GarveVexDiffCallback : DiffUtil.ItemCallback<GarveVexBean>() {
    override fun areContentsTheSame(
        oldItem: GarveVexBean,
        newItem: GarveVexBean
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: GarveVexBean, newItem: GarveVexBean): Boolean {
        return false
    }

}
