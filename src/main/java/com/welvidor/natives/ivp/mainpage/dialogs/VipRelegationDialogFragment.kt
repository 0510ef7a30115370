/*
 * Shows a dialog telling the user their VIP level is going down, with numbered causes that include
 * level images, and offers close, acknowledge and recharge buttons. newInstance puts a
 * VipRelegationInfo in the arguments, onAttach reads it back into info, and onViewCreated builds
 * the text and click handlers from it. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.welvidor.natives.ivp.mainpage.dialogs

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.welvidor.natives.ivp.common.util.RechargeUtil
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.natives.ivp.common.util.setThrottledClickListener
import com.welvidor.natives.ivp.databinding.IvpCommonDlgVipRelegationDlgBinding
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.VipRelegationInfo
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VipRelegationDialogFragment : Hilt_VipRelegationDialogFragment() {
    init {
        // Runs in the constructor, before the dialog is created, so the frameless style applies to
        // it.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.imi_dialog)
        isCancelable = true
    }

    var _binding: IvpCommonDlgVipRelegationDlgBinding? = null
    /**
     * Throws if read outside the view's lifetime, when _binding is null.
     */
    val binding get() = _binding!!

    lateinit var info: VipRelegationInfo

    fun recharge() {
        RechargeUtil.openRecharge()
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val arguments = requireArguments()
        // The typed getParcelable exists only from API 33; older versions use the untyped call
        // with a safe cast, so a value of the wrong type gives null in both branches.
        val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable(ARG_INFO_KEY, VipRelegationInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<Parcelable>(ARG_INFO_KEY) as? VipRelegationInfo
        }
        // A missing or wrong-typed argument throws here, so the dialog fails at attach rather than
        // at the first use of info.
        info = requireNotNull(parcelable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = IvpCommonDlgVipRelegationDlgBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the old view hierarchy after its view is
        // destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Each cause line is numbered from index, which grows only when a cause is added. Example: if
     * goodNumVip and rechargeRebateVip are both at least vip, the lines are 1, 2 and 3; if neither
     * is, the no-privilege line alone is numbered 1.
     */
    fun bindCauseText() {
        val targetLevel = info.vip
        var text = ""
        var index = 1
        if (info.goodNumVip >= targetLevel) {
            text += "1. ${getString(R.string.imi_vip_relegation_cause_retrieve)}\n"
            index++
        }

        if (info.rechargeRebateVip >= targetLevel) {
            val rebateLevelLabel = UserLevelUtils.k(info.rechargeRebateVip)
            text += "${index}. ${
                getString(
                    R.string.imi_vip_relegation_cause_no_rebate,
                    "<img src='$rebateLevelLabel'/>"
                )
            }\n"
            index++
        }

        val label = UserLevelUtils.k(targetLevel)
        text += "${index}. ${
            getString(
                R.string.imi__vip_relegation_cause_no_privilege,
                "<img src='$label'/>"
            )
        }"

        // HTML collapses plain newlines, so the line breaks become br tags before parsing.
        text = text.replace("\n", "<br />")
        // Image sources are drawable resource ids.
        val span = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT, { source ->
            try {
                // Parses the src as an int; a non-number or an unknown id is caught and gives
                // null, so that image is not drawn while the rest of the text still shows.
                val drawable =
                    ContextCompat.getDrawable(binding.tvText.context, source.toInt())
                // Bounds are set to the drawable's own size, since a drawable with no bounds takes
                // zero size in the span.
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                drawable
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                null
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
                null
            }
        }, null)

        binding.tvText.text = span
    }

    private fun initView() {
        bindCauseText()
        // Close and acknowledge only dismiss; the state-loss variant avoids a throw if the click
        // lands after the state was saved.
        binding.ivClose.setThrottledClickListener {
            dismissAllowingStateLoss()
        }
        binding.btnKnown.setThrottledClickListener {
            dismissAllowingStateLoss()
        }
        binding.btnCharge.setThrottledClickListener {
            recharge()
            dismissAllowingStateLoss()
        }
    }

    companion object {
        const val ARG_INFO_KEY = "vipRelegationInfo"

        fun newInstance(info: VipRelegationInfo): VipRelegationDialogFragment {
            return VipRelegationDialogFragment().apply {
                // Kept in arguments so the info is restored when the system recreates the
                // fragment.
                arguments = bundleOf(
                    ARG_INFO_KEY to info
                )
            }
        }
    }
}
