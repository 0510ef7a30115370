/*
 * Backs a ListView of the user's families. An optional header row at position 0 shows a header
 * level and text with the member label. Every other row shows its badge type level and badge word,
 * labelled emcee or VIP by a single adapter-wide flag. The setters only store values, so callers
 * must trigger a refresh themselves.
 */
package app.family

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.ui2.CommonUtils
import com.welvidor.ivp.core.api.model.NetGustFamily
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.sdk.R as SdkR

class MyFamilyListAdapter : BaseAdapter() {

    /**
     * setItems must run before getCount or getItem, or access throws because the list is
     * uninitialized.
     */
    private lateinit var items: List<NetGustFamily>
    private var showHeader: Boolean = false
    private var headerText: String? = null
    private var headerLevel: Int = 0
    private var isEmcee: Boolean = false

    fun setItems(items: List<NetGustFamily>) {
        this.items = items
    }

    fun setShowHeader(showHeader: Boolean) {
        this.showHeader = showHeader
    }

    fun setHeaderText(headerText: String?) {
        this.headerText = headerText
    }

    fun setHeaderLevel(headerLevel: Int) {
        this.headerLevel = headerLevel
    }

    fun setEmcee(isEmcee: Boolean) {
        this.isEmcee = isEmcee
    }

    /**
     * With a header, three items give four rows.
     */
    override fun getCount(): Int = if (showHeader) items.size + 1 else items.size

    /**
     * With a header, rows shift by one, so position 1 maps to items[0]. getView returns early for
     * position 0, which would otherwise index -1.
     */
    override fun getItem(position: Int): NetGustFamily {
        return if (showHeader) {
            items[position - 1]
        } else {
            items[position]
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ListViewHolder
        // A recycled view reuses the holder stored in its tag rather than looking the views up
        // again.
        if (convertView == null) {
            view = View.inflate(parent.context, R.layout.ivp_common_item_my_family_dlg_item, null)
            holder = ListViewHolder().apply {
                avatar = view.findViewById(R.id.user_badge_bg_iv)
                name = view.findViewById(R.id.family_badge_name_tv)
                status = view.findViewById(R.id.user_badge_tv)
            }
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ListViewHolder
        }
        // The header row returns early, so no item is read for it.
        if (showHeader && position == 0) { // 第一格预留位置
            holder.avatar!!.setImageLevel(headerLevel)
            holder.name!!.text = headerText
            holder.status!!.text = parent.context.getString(SdkR.string.imi_family_member)
            return view
        }
        // A null badge type falls back to image level 0.
        holder.avatar!!.setImageLevel(getItem(position).userBadgeType ?: 0)
        holder.name!!.text = getItem(position).familyBadgeWord
        // The same label applies to every non-header row.
        if (isEmcee) {
            holder.status!!.text = parent.context.getString(SdkR.string.imi_family_emcee)
        } else {
            holder.status!!.text = parent.context.getString(SdkR.string.imi_family_vip)
        }
        return view
    }
}
