package app.ui

import android.view.View
import android.widget.AdapterView
import app.ui2.AppLog

// Another version's kind 0 of ItemClickHandler (a row click of the good-number picker RollerNumDialog),
// moved out of it: nothing in the app constructs it; only RollerNumDialog, which nothing opens, did.
class ItemClickHandlerUnused(
    private val type: Int,
    private val payload: Any,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (type) {
            0 -> {
                val dialog = payload as RollerNumDialog
                AppLog.logger.log()
                // The clicked row becomes goodNum and isFlagged is set, so the roller adapter
                // checks this row instead of row 0. notifyDataSetChanged redraws the checkmarks.
                dialog.goodNum = position
                dialog.isFlagged = true
                dialog.mAdapter.notifyDataSetChanged()
                AppLog.logger.log()
            }
        }
    }
}
