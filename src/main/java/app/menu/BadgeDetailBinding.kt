package app.menu

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import dialog.BottomSheetDialog
import dialog.DialogActionListener

/**
 * A bottom sheet menu: one text row per added item; a tap hands the sheet and the row's index to
 * [listener].
 */
class BadgeDetailBinding(val context: Context) {
    private val items = ArrayList<String>()
    var listener: DialogActionListener? = null

    fun addItem(text: String) {
        items.add(text)
    }

    fun build(): BottomSheetDialog {
        val dialog = BottomSheetDialog(context, 0)
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.setBackgroundColor(-1)
        items.forEachIndexed { index, text ->
            val row = TextView(context)
            row.text = text
            row.gravity = Gravity.CENTER
            row.setPadding(0, 40, 0, 40)
            row.setOnClickListener { listener?.onAction(dialog, index) }
            column.addView(row)
        }
        dialog.setContentView(column)
        return dialog
    }
}
