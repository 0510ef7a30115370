/*
 * Works as a LiveData observer whose kind chooses the action. Kind 0 casts the value to UiText and
 * shows it as a toast. Every other kind casts it to GradeUIModel and fills the fragment's hint
 * text, reward list and charge button. A value of any other type throws ClassCastException.
 */
package app.firstcharge

import app.ui2.CommonUtils
import app.family.ItemListAdapter
import app.fire.ActionClickListener
import app.ui.LambdaDispatcher
import app.ui2.ToastUtils
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.common.fragment.GradeUIModel
import com.welvidor.natives.ivp.sdk.R
import kotlin.math.max

class FirstChargeObserver(
    private val fragment: FirstChargeTabTwoFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                ToastUtils.showToastText((p1 as UiText).resolveString(fragment.requireContext()))
            }

            else -> {
                val model = p1 as GradeUIModel
                var chargeHintTxt = CommonUtils.fromHtmlCompat(
                    fragment.getString(R.string.imi_grade_charge_hint_text_prefix)
                ).toString()
                val gradeSelect = model.nextVipLevel
                val needGold = model.upgradeAmount
                // 列表停在目标等级的前两项
                val delta = max(gradeSelect - 2, 0)
                // Safe only while the view exists, which holds because both observers are bound to
                // the fragment's viewLifecycleOwner.
                fragment.binding!!.apply {
                    // A level above 0 with a nonzero amount appends the upgrade suffix, and a
                    // level of 0 or below appends the VIP1 text. A level above 0 with an amount of
                    // 0 keeps only the prefix.
                    if (gradeSelect > 0 && needGold != 0) {
                        val str = fragment.getString(
                            R.string.imi_grade_charge_hint_text_suffix,
                            needGold.toString(),
                            gradeSelect.toString()
                        )
                        chargeHintTxt += CommonUtils.fromHtmlCompat(str).toString()
                    } else if (gradeSelect <= 0) {
                        chargeHintTxt += CommonUtils.fromHtmlCompat(fragment.getString(R.string.imi_vip_1_need_golds))
                            .toString()
                    }
                    gradeChargeHint.text = chargeHintTxt
                    // ---【列表 填值】---
                    ItemListAdapter(
                        fragment.requireContext(),
                        ArrayList(model.vipUpgradePackStatusList)
                    ).apply {
                        // List items report their actions back to the fragment through this
                        // dispatcher.
                        this.activity = LambdaDispatcher(24, fragment)
                        listView.adapter = this
                    }
                    // 滚动条滚动到指定位置
                    listView.setSelection(delta)

                    btnFirstCharge.setOnClickListener(ActionClickListener(9, fragment))
                }
            }
        }
    }
}
