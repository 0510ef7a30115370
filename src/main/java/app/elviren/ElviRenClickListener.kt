package app.elviren

import android.view.View

/**
 * The lock dialog's buttons: kind 0 closes it; kind 1 (rescue) closes it, then tells the listener.
 * With no listener set, rescue only closes the dialog.
 */
class ElviRenClickListener(private val dialog: ElviRenDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        if (kind == 1) {
            dialog.listener?.onRescue()
        }
    }
}
