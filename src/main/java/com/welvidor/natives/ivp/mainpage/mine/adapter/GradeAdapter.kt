/*
 * Shows GradeBean items in a BaseQuickAdapter list; each row is an IvpItemGradeBinding with an
 * image and two texts. The view holder inflates its own binding when it is constructed, and
 * onBindViewHolder fills it for each position.
 */
package com.welvidor.natives.ivp.mainpage.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.welvidor.natives.ivp.databinding.IvpItemGradeBinding
import com.welvidor.natives.ivp.mainpage.mine.data.GradeBean

class GradeAdapter : BaseQuickAdapter<GradeBean, GradeAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, bean: GradeBean?) {
        // A null item returns early and leaves the row showing whatever it was last bound to.
        bean ?: return
        holder.binding.itemGradeIv.setImageResource(bean.headIvRes)
        // detailStr holds the level name and titleStr the description, so the name view takes
        // detailStr and the detail view takes titleStr.
        holder.binding.itemGradeTvName.text = bean.detailStr
        holder.binding.itemGradeTvDetail.text = bean.titleStr
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; the default
     * argument lets callers pass only the parent.
     */
    class VH(
        parent: ViewGroup,
        val binding: IvpItemGradeBinding = IvpItemGradeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
