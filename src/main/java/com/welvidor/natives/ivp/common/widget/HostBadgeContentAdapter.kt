/*
 * Binds each HostBadgeContent into a row with a title TextView that can carry a left icon and a
 * value TextView, hiding either view when it has nothing to show.
 */
package com.welvidor.natives.ivp.common.widget

import android.view.View
import android.widget.TextView
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.util.loadLeftDrawableFromUrl
import com.welvidor.ivp.core.util.setLeftDrawable
import com.welvidor.natives.ivp.sdk.R

class HostBadgeContentAdapter(
    list: MutableList<HostBadgeContent> = mutableListOf(),
) : BaseRecyclerAdapter<HostBadgeContent>(list) {

    override fun getItemLayoutId(position: Int) = R.layout.item_host_badge_content_common

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: HostBadgeContent) {
        val titleView: TextView = holder.getTextView(R.id.title)
        val valueView: TextView = holder.getTextView(R.id.value)

        // With no icon source, this clears any left drawable a recycled view still holds from an
        // earlier item, keeping the top, right and bottom drawables.
        if (item.iconResId == 0 && item.iconUrl.isEmpty()) {
            val drawables = titleView.compoundDrawables
            titleView.setCompoundDrawables(null, drawables[1], drawables[2], drawables[3])
        }
        item.iconResId.takeIf { it != 0 }?.let { iconResId ->
            titleView.setLeftDrawable(iconResId, 16)
        }
        // When both sources are set, both calls run, and the URL call comes second.
        item.iconUrl.takeIf(String::isNotEmpty)?.let { iconUrl ->
            titleView.loadLeftDrawableFromUrl(iconUrl, 16)
        }
        // An icon alone keeps the title visible even when its text is empty.
        val shouldHideTitle = item.iconResId == 0 && item.iconUrl.isEmpty() && item.title.isEmpty()
        titleView.visibility = if (shouldHideTitle) View.GONE else View.VISIBLE
        titleView.text = item.title
        valueView.visibility = if (item.value.isNotEmpty()) View.VISIBLE else View.GONE
        valueView.text = item.value
    }
}
