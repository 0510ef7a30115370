/*
 * Reacts to values for FirstChargeTabThreeFragment, where the kind number picks one of three
 * reactions: kind 0 shows a toast, kind 1 fills the list, hint text and charge button from a
 * SuperUIModel, and any other kind claims a pack's reward. Kind 1 installs a kind-2 handler as the
 * adapter's change listener, so adapter callbacks arrive in the last branch as a pack index.
 */
package app.firstcharge

import android.content.Context
import android.text.Spanned
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import app.ui2.CommonUtils
import app.coroutine.flow.CoroutineLauncher
import app.fire.ActionClickListener
import app.ui2.ToastUtils
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.common.fragment.SuperPack
import com.welvidor.natives.ivp.common.fragment.SuperUIModel
import com.welvidor.natives.ivp.sdk.R

/**
 * Each branch casts the incoming value to the type its kind expects, and a value of another type
 * throws a ClassCastException.
 */
class UiEventHandler(
    val fragment: FirstChargeTabThreeFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val uiText: UiText = value as UiText
                val context: Context = fragment.requireContext()
                // requireContext throws if the fragment is not attached, so the toast needs a live
                // fragment.
                ToastUtils.showToastText(uiText.resolveString(context))
            }
            1 -> {
                val superUIModel: SuperUIModel = value as SuperUIModel
                val nextVipLevel = superUIModel.nextVipLevel
                // For example, a nextVipLevel of 1 gives a count of 0, which takes the need-golds
                // branch below.
                val count = nextVipLevel - 1
                val requireContext: Context = fragment.requireContext()
                val vipPrizeAdapter = VipPrizeAdapter(requireContext, superUIModel)
                // Adapter changes come back to this fragment through the integer branch.
                vipPrizeAdapter.onChangeListener = UiEventHandler(fragment, 2)
                (fragment.binding!!.listView as ListView).adapter = vipPrizeAdapter
                var textHint: CharSequence =
                    CommonUtils.fromHtmlCompat(fragment.getString(R.string.imi_valuable_charge_hint_text_prefix)).toString()
                val textView = fragment.binding!!.gradeChargeHint as TextView
                val amount = superUIModel.keepLevelAmount
                val keepLevelAmount: Int = amount
                // With count above zero and a nonzero amount the amount suffix is added; count
                // zero or below adds the need-golds text; count above zero with amount 0 leaves
                // only the prefix.
                if (count > 0 && keepLevelAmount != 0) {
                    val spanned: Spanned =
                        CommonUtils.fromHtmlCompat(
                            fragment.getString(
                                R.string.imi_valuable_charge_hint_text_suffix,
                                keepLevelAmount.toString(),
                            ),
                        )
                    textHint = textHint.toString() + spanned.toString()
                } else if (count <= 0) {
                    textHint =
                        textHint.toString() + CommonUtils.fromHtmlCompat(fragment.getString(R.string.imi_vip_1_need_golds)).toString()
                }
                // The list then selects row nextVipLevel minus 2, clamped at 0; for example, level
                // 5 selects row 3 and level 1 selects row 0.
                textView.text = textHint
                (fragment.binding!!.listView as ListView).setSelection(
                    Math.max((nextVipLevel - 2).toDouble(), 0.0).toInt(),
                )
                (fragment.binding!!.btnFirstCharge as Button).setOnClickListener(
                    ActionClickListener(
                        10,
                        fragment,
                    ),
                )
            }
            else -> {
                // The int is an index into packList, and an index out of range throws; when
                // superModel is null nothing happens.
                val intValue = value as Int
                val viewModel: FirstChargeViewModel = fragment.viewModel
                val superModel: SuperUIModel? =
                    viewModel.superModel.value as SuperUIModel?
                if (superModel != null) {
                    val pack: SuperPack = superModel.packList[intValue]
                    // The reward call captures the view model, the pack and the index, and runs in
                    // viewModelScope, so it is cancelled when the view model is cleared.
                    val obtain: suspend CoroutineScope.() -> Unit = { obtainSupremacyReward(viewModel, pack, intValue) }
                    CoroutineLauncher.launch(
                        viewModel.viewModelScope,
                        null,
                        null,
                        obtain,
                        3,
                    )
                }
            }
        }
    }
}
