/*
 * A drop-down popup that lists string options, marks one as selected, and shows a hint when more
 * options lie below the visible rows. The constructor inflates the layout and sizes the window. It
 * wraps each option in a GiftPopSelectItem, with index 1 preselected. It also wires the adapter's
 * click listener, a DropDownScrollListener and the hint's click listener. showAt moves the
 * selection to the option whose text matches, then opens the window above the anchor. selectItem
 * keeps the adapter's flags and selectedIndex in step.
 */
package app.cyvenix

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.sdk.R
import app.fire.ActionClickListener
import app.mainhost.MultiTypeListener

class ChatroomPopMenu(context: Context, width: Int, items: Array<String>) {
    internal val adapter: PopupPrizeAdapter
    private val contentView: View
    val recyclerView: RecyclerView
    val dropDownLayout: FrameLayout

    @JvmField
    var listener: PopMenuListener? = null
    val popupWindow: PopupWindow
    private val offsetY: Int
    /**
     * Starts at 1 to match the item flagged selected in init (i == 1); the two must change
     * together.
     */
    private var selectedIndex = 1

    fun showAt(location: View?, selectedNum: String) {
        // Compares the shown text of each row; the first equal entry wins, and -1 leaves the
        // selection as it was.
        val index = adapter.data.map { (it as GiftPopSelectItem).content }.indexOf(selectedNum)
        if (index != -1) {
            selectItem(index)
        }
        popupWindow.showAsDropDown(location, 0, offsetY)
        popupWindow.setFocusable(true)
        popupWindow.setOutsideTouchable(true)
        popupWindow.update()
    }

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.ivp_common_chatroom_popmenu, null)
        popupWindow = PopupWindow(contentView, width, 0)
        recyclerView = contentView.findViewById(R.id.pop_list)
        dropDownLayout = contentView.findViewById(R.id.drop_down_layout)
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        val resource = context.resources
        // Converts the button height from pixels to dp, rounded: 108px at density 3 gives 36.5, so
        // 36.
        val height = (resource.getDimension(R.dimen.gift_pop_btn_height) / resource.displayMetrics.density + 0.5f).toInt()
        val listHeight = (10 * resource.displayMetrics.density + resource.displayMetrics.density * 150).toInt() // 10dp and 150dp
        // The offset is negative, so the window opens above the anchor. At density 3, listHeight
        // is 30 + 450 = 480 and offsetY is -480 - (36 + 4) * 3 = -600.
        offsetY = (-listHeight - (height + 4) * resource.displayMetrics.density).toInt() // 4dp adjust
        popupWindow.height = listHeight
        // Only the entry at index 1 starts selected.
        val list = items.slice(IntRange(0, items.size - 1)).mapIndexed { i, s -> GiftPopSelectItem(s, i == 1) }
        adapter = PopupPrizeAdapter(list, false)
        adapter.setOnItemClickListener(MultiTypeListener(27, this))
        recyclerView.adapter = adapter
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addOnScrollListener(DropDownScrollListener(layoutManager, this))
        dropDownLayout.visibility = if (items.size > 6) View.VISIBLE else View.GONE // only show the drop down tips when too much options
        dropDownLayout.setOnClickListener(ActionClickListener(24, this))
    }

    /**
     * Clears the old row's flag and sets the new one, refreshing both rows; picking the current
     * index does nothing.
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
