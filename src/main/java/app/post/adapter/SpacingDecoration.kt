/*
 * Sets grid gaps for a layout whose column count depends on the item count. One item gets one
 * column. Multiples of 3 get three columns, and other even counts get two. Any other odd count
 * puts two cells in the first row and then rows of three, which is the tail case.
 */
package app.post.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(val spacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return

        val itemCount = adapter.itemCount
        val current = parent.getChildAdapterPosition(view)
        val columns = when {
            itemCount == 1 -> 1//固定1列
            itemCount % 3 == 0 -> 3  // 固定3列
            else -> when {
                itemCount % 2 == 0 -> 2 // 固定2列
                current < 2 -> 2
                else -> 3 // 前面2列，后面3列
            }
        }
        val tail = itemCount != 1 && itemCount % 3 != 0 && itemCount % 2 != 0
        // Example: 7 items is a tail layout, so rows = 1 + 7 / 3 = 3. Item 4 falls in row 1 + (4 -
        // 2) / 3 = 1 and column (4 - 2) % 3 = 2.
        val rows = if (tail) 1 + itemCount / 3 else (itemCount / columns) + if (itemCount % columns == 0) 0 else 1
        val row = if (!tail) current / columns else if (current < 2) 0 else 1 + (current - 2) / 3
        //计算列索引
        val col = when {
            itemCount == 1 -> 0
            itemCount % 3 == 0 -> current % 3
            itemCount % 2 == 0 -> current % 2
            // 尾部3列
            else -> when {
                current < 2 -> current % 2 // 前两列交替，偏左对齐
                else -> (current - 2) % 3 // 尾部3列从左往右
            }
        }
        // Example: spacing 30 with 3 columns gives left and right offsets of 0/20, 10/10 and 20/0.
        // Every gap between neighbours then adds up to 30.
        outRect.left = (col * spacing) / columns
        outRect.right = spacing - (col + 1) * spacing / columns
        if (current < columns) {// 第一排没有顶部间距
            outRect.top = 0
        }
        // Every row except the last gets a bottom gap, so there is spacing between rows but none
        // below the grid.
        if (row < rows - 1) {// 最后一排没有底部间距
            outRect.bottom = spacing
        }
    }
}
