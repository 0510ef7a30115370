/*
 * A drop-down popup that lists users by display name and keeps one marked as selected. The
 * constructor inflates the same popup layout, wraps each user in a GiftPopSelectItem and attaches
 * the adapter with a click listener. selectItem moves the flag and refreshes the two changed rows.
 */
package app.cyvenix

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.chatroom.entity.GiftUserInfo
import com.welvidor.natives.ivp.sdk.R
import app.mainhost.MultiTypeListener
import com.welvidor.natives.ivp.sdk.databinding.FragmentEmotionBinding

class GiftUserPopMenu(val context: Context, width: Int, val users: ArrayList<GiftUserInfo>) {
    val contentView: View
    private val recyclerView: RecyclerView
    private val adapter: PopupPrizeAdapter
    /**
     * Must match the row flagged in init, which is defaultIndex, so both start at 0.
     */
    private var selectedIndex: Int = 0
    private var defaultIndex = 0
    val popupWindow: PopupWindow
    lateinit var pendingTask: FragmentEmotionBinding
    /** The drop-down's vertical offset from its anchor; the gift panel sets it before each show. */
    var yOffset: Int = 0

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.ivp_common_chatroom_popmenu, null)
        popupWindow = PopupWindow(contentView, width, 0)
        recyclerView = contentView.findViewById(R.id.pop_list)
        // defaultIndex is declared above the init block, so it already holds 0 here and the first
        // user starts selected.
        val list = users.mapIndexed { i, user -> GiftPopSelectItem(user.displayName, i == defaultIndex) }
        adapter = PopupPrizeAdapter(list, true)
        adapter.setOnItemClickListener(MultiTypeListener(28, this))
        recyclerView.adapter = adapter
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * Selecting the current index does nothing; otherwise the old row is cleared and the new one
     * set.
     */
    fun selectItem(index: Int) {
        if (index != selectedIndex) {
            (adapter.data[selectedIndex] as GiftPopSelectItem).selected = false
            adapter.notifyItemChanged(selectedIndex)
            (adapter.data[index] as GiftPopSelectItem).selected = true
            adapter.notifyItemChanged(index)
            selectedIndex = index
        }
    }
}
