package app.love

import android.view.View

/** A tap on a row's view of [MultiItemAdapter], with that row's item and adapter position. */
fun interface OnItemClickCallback {
    fun onItemClickCallback(view: View, item: Any?, position: Int)
}
