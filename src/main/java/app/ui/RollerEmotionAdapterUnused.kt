package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.welvidor.natives.ivp.sdk.R

// Another version's type 0 of RollerEmotionAdapter (the good-number picker RollerNumDialog's number
// list with a checkmark), moved out of it: nothing in the app constructs it; only RollerNumDialog,
// which nothing opens, did.
class RollerEmotionAdapterUnused(var owner: Any?) : BaseAdapter() {
    var items: ArrayList<Any?>? = ArrayList<Any?>()

    fun addList(list: List<Any?>) {
        items = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = this.items!!.size

    override fun getItem(position: Int): Any? = this.items!!.getOrNull(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val self = this
        var convertView = convertView
        if ((null == convertView)) {
            convertView = LayoutInflater.from(parent.context).inflate(R.layout.item_live_roller_num, parent, false)
        }
        // The holder is reused from the view tag, or created and stored once, so
        // findViewById runs only once per inflated row.
        val tag = convertView.tag as? ItemViewHolder
        val holder = tag ?: ItemViewHolder().apply {
            title = convertView?.findViewById(R.id.tv_roller_item_num)
            icon = convertView?.findViewById(R.id.iv_roller_num_checkbox)
            convertView?.tag = this
        }
        // A position outside the list gives null and an empty title.
        val item = self.items!!.getOrNull(position) as Int?
        holder.title?.text = item?.toString().orEmpty()
        val dialog = self.owner as RollerNumDialog
        // Until a row is clicked, row 0 shows as checked. After that, the row equal to
        // goodNum is checked.
        val isGoodNumSelected = if (dialog.isFlagged) {
            position == dialog.goodNum
        } else {
            position == 0
        }
        holder.icon?.setBackgroundResource(
            if (isGoodNumSelected) R.drawable.live_rb_checked else R.drawable.live_rb_checkable
        )
        return convertView
    }

    private class ItemViewHolder {
        var title: TextView? = null
        var icon: ImageView? = null

    }
}
