/*
 * Handles taps on the impression screen, with the behavior chosen by the actionId given at
 * construction. Action 0 enters add mode and wires the editor, done and save controls to actions 1
 * and 2. Action 1 commits the typed text into the last chip and stores it as the activity's
 * keyword, which action 2 then sends to the view model. Actions 3, 4 and 7 switch or refill the
 * list, 5 closes the screen, 6 hides the keyboard, and any other id opens the input.
 */
package app.profile.impression

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.get
import androidx.lifecycle.viewModelScope
import app.search.SearchInputWatcher
import app.ui2.ToastUtils
import com.google.android.material.chip.Chip
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.profile.impression.ImpressionActivity
import kotlinx.coroutines.launch

internal class ImpressionClickListener(activity: ImpressionActivity, actionId: Int) : View.OnClickListener {
    private val activity: ImpressionActivity
    private val actionId: Int

    init {
        this.activity = activity
        this.actionId = actionId
    }

    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                activity.binding.addImpression.visibility = View.GONE
                // With a null addableState the list is empty and the title stays hidden.
                val list = activity.viewModel.addableState.value?.map { Impression(it.content) } ?: listOf()
                if (list.isNotEmpty()) activity.binding.impressionTitle.visibility = View.VISIBLE
                activity.impressionAdapter.run {
                    addAll(list)
                    activity.binding.run {
                        chooseImpressionGroup.visibility = View.VISIBLE
                        editor.addTextChangedListener(SearchInputWatcher(1, activity))
                        done.setOnClickListener(ImpressionClickListener(activity, 1))
                        save.visibility = View.VISIBLE
                        // Save runs action 2, which reads the keyword that action 1 stores.
                        save.setOnClickListener(ImpressionClickListener(activity, 2))
                    }
                }
            }
            1 -> {
                activity.binding.run {
                    inputLayout.visibility = View.GONE
                    IvpCommonUtils.hideSoftKeyboard(editor)
                    // The trimmed text is the block's result and becomes it in also.
                    editor.text.toString().trim()
                }.also {
                    activity.keyword = it
                    // Empty input leaves the chips alone, but keyword is still set to the empty
                    // string, so a later save shows the toast.
                    if (it.isNotEmpty()) {
                        // The last chip holds the custom impression
                        val i = activity.binding.chooseImpressionList.childCount - 1
                        (activity.binding.chooseImpressionList[i] as Chip).run {
                            // Uses the same color index as the handler's chip loop, so the custom
                            // chip gets the color of its position.
                            activity.styleChip(this, i)
                            text = it
                            isChecked = true
                            // Dropping the listener stops a tap on the filled chip from reopening
                            // the input.
                            setOnClickListener(null)
                        }
                    }
                }
            }
            2 -> {
                // run returns the launched Job, which is never null, so the toast after the elvis
                // shows only when keyword is null or empty.
                activity.keyword?.takeIf { it.isNotEmpty() }?.run {
                    val impressionViewModel = activity.viewModel
                    // The coroutine belongs to viewModelScope and is cancelled when the view model
                    // is cleared.
                    impressionViewModel.viewModelScope.launch { impressionViewModel.addImpression(this@run) }
                } ?: ToastUtils.showToastText("尚未添加印象")
            }
            3 -> {
                activity.binding.manageImpression.let {
                    it.text = "管理"
                    // After relabeling, the next tap on this button runs action 4.
                    it.setOnClickListener(ImpressionClickListener(activity, 4))
                }
                // Shows the list saved by the handler's action 1.
                activity.impressionAdapter.addAll(activity.selectedImpressions)
            }
            4 -> {
                activity.populateImpressions()
            }
            5 -> {
                activity.finish()
            }
            6 -> {
                IvpCommonUtils.hideSoftKeyboard(activity.binding.editor)
            }
            7 -> {
                // Repopulates only when there are impressions; otherwise it just shows a toast.
                if (activity.selectedImpressions.isNotEmpty()) {
                    activity.populateImpressions()
                } else {
                    ToastUtils.showToastText("暂无印象")
                }
            }
            else -> {
                activity.binding.inputLayout.visibility = View.VISIBLE
                activity.binding.editor.run {
                    // The editor takes focus first so the soft keyboard has a focused view to
                    // attach to.
                    requestFocus()
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                        this,
                        0
                    )
                }
            }
        }
    }
}
