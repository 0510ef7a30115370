/*
 * Handles clicks in SendGiftValueLimitDialog by action: 0 applies the selected list entry, 1
 * confirms the custom limit, and any other action dismisses the dialog. For action 0, the selected
 * entry's value decides between opening the custom input and passing the value to selectRoomType.
 */
package app.solsatix

import android.view.View
import androidx.core.view.isVisible
import app.ui2.CommonUtils
import app.ui2.LogHolder

class SelectPanelClickListener(
    private val fragment: SendGiftValueLimitDialog,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val currentList = fragment.selectAdapter.currentList
                // indexOfFirst gives -1 when nothing is selected; if several entries are selected,
                // only the first is used.
                val selectedPosition = currentList.indexOfFirst { it.selected }
                LogHolder.logger.logInfo()
                if (selectedPosition == -1) return

                val value = currentList[selectedPosition].value
                // Value -2 marks the custom entry. confirmCustomLimit runs only while the input is
                // visible; while it is hidden, the input is shown and focused.
                if (value == -2) {
                    if (fragment.binding.customLimitLayout.isVisible) {
                        fragment.confirmCustomLimit()
                        return
                    }
                    fragment.binding.customLimitLayout.visibility = View.VISIBLE
                    CommonUtils.requestFocusSafely(fragment.binding.customLimitEditor)
                } else {
                    // 一般设置的消费值，修改时不需要弹框确认
                    fragment.viewModel.selectRoomType(
                        type = fragment.type,
                        value = value,
                        selectFromDialog = false,
                    )
                }
            }
            // This is the same path as tapping the panel while the custom input is visible.
            1 -> fragment.confirmCustomLimit()
            else -> fragment.dismissAllowingStateLoss()
        }
    }
}
