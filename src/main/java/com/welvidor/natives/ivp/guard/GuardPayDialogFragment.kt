/*
 * Shows a purchase dialog in which a term of 1, 3, 6 or 12 months is picked and a styled price
 * line is computed from fixed per-month rates. The radio group writes selectedMonths and rebuilds
 * the price text, and the open button passes that month count to the view model's buyGuard.
 * Results come back through two LiveData streams. Toast text is shown, and events either broadcast
 * success on the EventBus and close the dialog or hand off to the room activity's recharge flow.
 * The binding exists only between onCreateView and onDestroyView.
 */
package com.welvidor.natives.ivp.guard

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.span.isValidColor
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.natives.ivp.chatroom.util.RoomUtil
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.setThrottledClickListener
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.IvpRoomGuardPayDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
internal class GuardPayDialogFragment : Hilt_GuardPayDialogFragment() {

    private var _binding: IvpRoomGuardPayDialogBinding? = null
    private val viewModel: GuardPayViewModel by viewModels()

    /**
     * Starts at 1 to match the one-month price shown when the content is first set up;
     * onTimeChecked replaces it with 1, 3, 6 or 12.
     */
    private var selectedMonths: Int = 1

    /**
     * Both observers are tied to the view's lifecycle, so they are removed when the view is
     * destroyed and re-added for a new view.
     */
    private fun observeViewModel() {
        viewModel.toast.observe(viewLifecycleOwner) { showToast(it) }
        viewModel.events.observe(viewLifecycleOwner) { handleEvent(it) }
    }

    private fun showToast(text: UiText) {
        // asString needs a context, so this must run while the fragment is attached;
        // requireContext throws otherwise.
        val context = requireContext()
        ToastUtil.showShortIfNotEmpty(text.asString(context))
    }

    private fun handleEvent(event: GuardEvent) {
        when (event) {
            is GuardEvent.BuySuccess -> {
                // Broadcasts success with the purchased type and then closes;
                // dismissAllowingStateLoss avoids an exception if the state has already been
                // saved.
                EventBus.getDefault().post(BuyGuardianSuccessEvent(event.type))
                dismissAllowingStateLoss()
            }

            GuardEvent.Insufficient -> {
                // If no room activity is found, the call is skipped and the dialog stays open.
                RoomUtil.getRoomActivity(this)?.onRecharge()
            }
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
        NavUtil.openWebPageForTab(1)
    }

    private fun onTimeChecked(group: RadioGroup, checkedId: Int) {
        // An id outside the four options leaves selectedMonths unchanged, yet the text is still
        // rebuilt. For example, choosing time_2 sets 3 months, giving a price of 88000 × 3 =
        // 264000 and experience of 176000 × 3 = 528000.
        when (checkedId) {
            R.id.ivp_room_guard_pay_time_1 -> selectedMonths = 1
            R.id.ivp_room_guard_pay_time_2 -> selectedMonths = 3
            R.id.ivp_room_guard_pay_time_3 -> selectedMonths = 6
            R.id.ivp_room_guard_pay_time_4 -> selectedMonths = 12
        }
        updatePriceText(PRICE_PER_MONTH * selectedMonths, EXP_PER_MONTH * selectedMonths)
    }

    companion object {
        /**
         * Experience is always twice the price. For example, 12 months gives 1056000 and 2112000,
         * both well within Int range.
         */
        private const val PRICE_PER_MONTH = 88000
        private const val EXP_PER_MONTH = 176000

        @JvmStatic
        fun newInstance(roomId: String): GuardPayDialogFragment {
            // Passing the room id through arguments rather than a constructor lets the framework
            // recreate the fragment with it.
            val dialog = GuardPayDialogFragment()
            dialog.arguments = bundleOf("roomId" to roomId)
            return dialog
        }
    }

    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Builds the label at 12dp, the price at 14dp, then the gift part at 10dp. The price and
     * experience numbers get the #fc45a9 foreground only when isValidColor accepts it; otherwise
     * they keep the default color.
     */
    private fun buildPriceText(price: Int, exp: Int): SpannedString {
        val ssb = SpannableStringBuilder()
        // Each start records the builder length before an append, so the span covers exactly the
        // appended characters.
        var start = ssb.length
        ssb.append("共需金豆 ")
        ssb.setSpan(
            AbsoluteSizeSpan(intDpToPx(12)),
            start,
            ssb.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        if (isValidColor("#fc45a9")) {
            val purpleSpan = ForegroundColorSpan(Color.parseColor("#fc45a9"))
            start = ssb.length
            ssb.append(price.toString())
            ssb.setSpan(AbsoluteSizeSpan(intDpToPx(14)), start, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            ssb.setSpan(purpleSpan, start, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            start = ssb.length
            ssb.append(price.toString())
            ssb.setSpan(AbsoluteSizeSpan(intDpToPx(14)), start, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // The small size covers the whole gift part, including the highlighted amount
        val giftStart = ssb.length
        ssb.append(" 开通即赠送")
        if (isValidColor("#fc45a9")) {
            val purpleSpan = ForegroundColorSpan(Color.parseColor("#fc45a9"))
            start = ssb.length
            ssb.append(exp.toString())
            ssb.setSpan(purpleSpan, start, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            ssb.append(exp.toString())
        }
        ssb.append("财富经验")
        // Spans are INCLUSIVE_EXCLUSIVE, but because the builder is frozen into a SpannedString
        // below, no later text can extend them.
        ssb.setSpan(AbsoluteSizeSpan(intDpToPx(10)), giftStart, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Returns an immutable copy, so the TextView does not hold the mutable builder.
        return SpannedString(ssb)
    }

    private fun updatePriceText(price: Int, exp: Int) {
        binding.guardPayContent.guardPayPriceText.text = buildPriceText(price, exp)
    }

    override fun onContentViewCreated(view: View) {
        applyDialogBackground(binding.frameIxnoNor)
        // Starts the text at the one-month amounts to match the initial selectedMonths of 1; the
        // radio group's current check is not read here.
        updatePriceText(PRICE_PER_MONTH, EXP_PER_MONTH)
        // Purchases with whatever selectedMonths holds at tap time.
        binding.guardPayContent.guardPayBtnOpen.setThrottledClickListener { purchase() }
        binding.guardPayLink.setOnClickListener { onCloseClicked(it) }
        binding.guardPayContent.guardPayTimeGroup.setOnCheckedChangeListener { group, checkedId ->
            onTimeChecked(group, checkedId)
        }
    }

    private fun purchase() {
        viewModel.buyGuard(selectedMonths)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = IvpRoomGuardPayDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not retained while the fragment instance
        // lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered here because viewLifecycleOwner is only available once
        // onCreateView has returned a view.
        observeViewModel()
    }
}
