package app.firstcharge

import android.view.View

/**
 * The buy button of a VipPrizeAdapter row: reports the row's pack index to the adapter's listener.
 * The button is enabled only for a row that can be bought (type 0, or -1 up to the next level).
 */
class PrizeClickListener(
    val type: Int,
    val level: Int,
    val adapter: VipPrizeAdapter,
    val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onChangeListener?.invoke(position)
    }
}
