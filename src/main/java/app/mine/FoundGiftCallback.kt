/*
 * Handles values pushed to the found-gift screen, choosing what to do by the fixed type code given
 * at construction. Type 0 treats the value as a list position and requests that gift, type 1 fills
 * the adapter with gift packs, type 2 shows or hides loading, and any other code shows the value
 * as a dialog message. The caller must pair each type with its value kind.
 */
package app.mine

import android.view.View
import app.ui.AlertDialogBuilder
import app.gift3.MyGiftPack
import app.ui2.CommonUtils.isIndexInBounds as isLegalIndex
import com.welvidor.natives.ivp.mainpage.mine.FoundGiftActivity
import com.welvidor.natives.ivp.sdk.R

class FoundGiftCallback(
    private val activity: FoundGiftActivity,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> with(activity) {
                val position = value as Int
                // Out-of-range positions are ignored, so a stale click after the list changed
                // sends no request.
                if (isLegalIndex(position, packageAdapter.getData())) {
                    val item = packageAdapter.getData()[position]
                    viewModel.getFoundGift(item.id, item.type)
                }
            }
            // The unchecked cast means element types are not verified here; a wrong element fails
            // later, when it is read as a pack.
            1 -> (value as List<MyGiftPack>).let { list ->
                with(activity) {
                    packageAdapter.addAll(list)
                    emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                    // Rebuilds the options menu after the list content changes.
                    invalidateOptionsMenu()
                }
            }
            2 -> with(activity) {
                value as Boolean
                if (value) showLoading() else hideLoading()
            }
            else -> with(activity) {
                val builder = AlertDialogBuilder(this)
                builder.setTitle(R.string.imi_const_tip_tip)
                builder.message = value as String
                builder.setPositiveButton(R.string.imi_positive_btn_text_known, null)
                builder.create().show()
            }
        }
    }
}
