/*
 * Routes observer callbacks for the impression screen to one branch, chosen by the actionId fixed
 * at construction. Branch 0 titles the toolbar, 1 loads the current impressions, 2 rebuilds the
 * chip group of choosable labels, 3 closes after a successful add, 4 removes a deleted impression,
 * and any other id asks to confirm a delete. Each branch casts its argument to the type its source
 * emits, so the id must match the observed LiveData or the cast throws.
 */
package app.profile.impression

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import app.ui.AlertDialogBuilder
import app.solsatix.DialogClickListener
import app.lazy2.OneShot
import app.ui.ListenerDispatcher
import app.ui2.ToastUtils
import com.google.android.material.chip.Chip
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.profile.impression.ImpressionActivity
import com.welvidor.natives.ivp.sdk.R.string

// Observer callbacks of ImpressionActivity, selected by actionId.
internal class ImpressionActivityHandler : (Any?) -> Unit {
    /**
     * Screen whose views, adapter and lists every branch reads or changes.
     */
    private val activity: ImpressionActivity
    /**
     * Fixed per instance; a separate handler is created for each observed source.
     */
    private val actionId: Int

    constructor(activity: ImpressionActivity, actionId: Int) {
        this.activity = activity
        this.actionId = actionId
    }

    override fun invoke(p0: Any?) {
        when (actionId) {
            0 -> {
                // A null nickname is rendered by the template as the text "null".
                val it = p0 as String?
                activity.supportActionBar?.title = "${it}的粉丝印象"
            }
            1 -> {
                val it = p0 as List<Impression>
                // Replacing rather than appending keeps one copy when the list is emitted again;
                // this list is what actions 3 and 7 of ImpressionClickListener later read.
                activity.selectedImpressions.clear()
                activity.selectedImpressions.addAll(it)
                activity.impressionAdapter.addAll(it)
            }
            2 -> {
                val it = p0 as List<ChooseImpression>
                activity.binding.chooseImpressionList.run {
                    // Clearing first makes each emission rebuild the chips instead of stacking a
                    // second set.
                    removeAllViews()
                    it.forEachIndexed { index, chooseImpression ->
                        val chip = LayoutInflater.from(context)
                            .inflate(R.layout.impression_chip, this, false) as Chip
                        // Colors wrap around the accent palette: with four colors, the chip at
                        // index 5 uses color 1.
                        val i = index % ImpressionColors.accentColors.size
                        val content = chooseImpression.content
                        val impressionId = chooseImpression.id
                        // Empty labels get no chip, so the chip count can be smaller than the
                        // list.
                        if (content.isNotEmpty()) {
                            chip.text = chooseImpression.content
                            chip.id = impressionId
                            // Id 0 is the "custom" entry that opens the input
                            if (impressionId == 0) {
                                chip.isCheckable = false
                                chip.setTextColor(Color.BLACK)
                                chip.chipStrokeColor = ColorStateList.valueOf(Color.BLACK)
                                val defaultColor = activity.defaultChipColor
                                chip.chipBackgroundColor =
                                    ColorStateList(activity.chipStates, intArrayOf(defaultColor, defaultColor))
                                // Action 8 falls into ImpressionClickListener's default branch,
                                // which shows the input box and keyboard.
                                chip.setOnClickListener(ImpressionClickListener(activity, 8))
                            } else {
                                activity.styleChip(chip, i)
                            }
                            // The custom entry ends up as the last chip because ImpressionLoader
                            // appends it last, and ImpressionClickListener action 1 depends on
                            // that position.
                            addView(chip)
                        }
                    }
                    isSingleSelection = true
                    setOnCheckedStateChangeListener(ListenerDispatcher(7, activity, it))
                }
            }
            3 -> {
                val it = p0 as OneShot<Boolean>
                // Only a true value shows the toast and finishes; false or null does nothing.
                if (it.take() == true) {
                    ToastUtils.showToastText("添加印象成功")
                    activity.finish()
                }
            }
            4 -> {
                val it = p0 as OneShot<Impression>
                // Loading is hidden before the result is checked, so it disappears even when
                // nothing is removed.
                activity.hideLoading()
                val oneShot = it.take()
                if (oneShot == null) null else {
                    // Matches by content, not identity, and takes the first match only.
                    val indexOf = activity.impressionAdapter.data.indexOfFirst { (it as Impression).content == oneShot.content }
                    if (indexOf != -1) {
                        ToastUtils.showToastText("删除成功")
                        activity.impressionAdapter.remove(indexOf)
                        // Data-class equality applies here, so the entry is dropped only if
                        // content, count and deletable all match.
                        activity.selectedImpressions.remove(oneShot)
                    }
                }
            }
            else -> {
                // Reached for any actionId other than 0 to 4.
                val it = p0 as Impression
                AlertDialogBuilder(activity.context).run {
                    message = "是否确认删除印象“${it.content}”"
                    // Confirming passes this impression to DialogClickListener with id 5.
                    val dialogClickListener = DialogClickListener(5, activity, it)
                    positiveText = "删除"
                    positiveListener = dialogClickListener
                    setNegativeButton(string.imi_common_button_cancel, null)
                    create()
                }.show()
            }
        }
    }
}
