package zd

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/** A sheet of text items at the bottom of the screen; a tap hands the item to the listener. */
class ActionSheet private constructor(context: Context) : Dialog(context) {
    fun interface OnItemClickListener {
        fun onItemClick(dialog: ActionSheet, itemView: View, position: Int, text: String)
    }

    class Builder(private val context: Context) {
        private val items = mutableListOf<String>()
        private var listener: OnItemClickListener? = null

        fun addItem(text: String) = apply { items.add(text) }

        fun setOnItemClickListener(listener: OnItemClickListener) = apply { this.listener = listener }

        fun build(): ActionSheet {
            val sheet = ActionSheet(context)
            val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val padding = (16 * context.resources.displayMetrics.density).toInt()
            items.forEachIndexed { position, text ->
                column.addView(TextView(context).apply {
                    this.text = text
                    gravity = Gravity.CENTER
                    setPadding(padding, padding, padding, padding)
                    setOnClickListener { v -> listener?.onItemClick(sheet, v, position, text) ?: sheet.dismiss() }
                }, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            sheet.setContentView(column)
            sheet.window?.setGravity(Gravity.BOTTOM)
            return sheet
        }
    }
}
