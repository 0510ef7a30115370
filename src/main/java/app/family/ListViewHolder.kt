package app.family

import android.widget.ImageView
import android.widget.TextView

/**
 * Views of one my-family row (ivp_common_item_my_family_dlg_item), looked up once when
 * MyFamilyListAdapter inflates the row and kept in the row's tag.
 */
class ListViewHolder {
    var avatar: ImageView? = null
    var name: TextView? = null
    var status: TextView? = null
}
