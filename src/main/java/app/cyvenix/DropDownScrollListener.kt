/*
 * Shows the popup's drop-down hint while the last row is off screen and hides it once that row is
 * visible, checked on every scroll state change.
 */
package app.cyvenix

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@Suppress("CanBeVal", "CanBePrimaryConstructorProperty", "LocalVariableName")
class DropDownScrollListener(private var layoutManager: LinearLayoutManager, popupMenu: ChatroomPopMenu) : RecyclerView.OnScrollListener() {

    private var popMenu: ChatroomPopMenu = popupMenu

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Counts a row as visible even when only part of it is on screen.
        val lastPosition = layoutManager.findLastVisibleItemPosition()
        popMenu.dropDownLayout.visibility =
            if (lastPosition == popMenu.adapter.data.size - 1) View.GONE else View.VISIBLE
    }
}
