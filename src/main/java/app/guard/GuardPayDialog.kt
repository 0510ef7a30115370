/*
 * Shows a purchase sheet with a styled price line and quantity radio buttons, and turns a tap on
 * the pay area into a buy request. The chosen quantity is kept in a field that the radio listener
 * updates and the click handler reads. GuardPayViewModel does the network call and answers through
 * two LiveData streams: toast messages, and a GuardPayEvent state. On Success the dialog posts a
 * bus event and closes itself; on Recharge it hands off to the hosting room activity.
 */
package app.guard

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.welvidor.ivp.core.span.isValidColor
import app.fire.ActionClickListener
import app.ui2.ToastUtils
import app.ui2.dp
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.util.setThrottledClickListener
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.IvpRoomGuardPayDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class GuardPayDialog : GuardHiltFragmentBase() {
    /**
     * Only non-null between onCreateView and onDestroyView; every binding!! below depends on being
     * called inside that window.
     */
    internal var binding: IvpRoomGuardPayDialogBinding? = null
    private val viewModel: GuardPayViewModel by viewModels()
    /**
     * Sent as "num" in the buy request; it starts at 1, so paying before touching any radio button
     * buys 1.
     */
    private var quantity = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = IvpRoomGuardPayDialogBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the root by the navigation bar height so the pay area sits above the system bar;
        // the insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.root) { v, insets ->
            v.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }
        setDialogBackground(binding!!.guardContentLayout)

        // Fixed amounts; the text renders as label, 88000, gift note, 176000, suffix.
        showPriceText(88000, 176000)

        binding!!.run {
            // The throttled listener stops rapid taps from firing repeated purchases; quantity is
            // read at tap time, not captured here.
            payLayout.bgView.setThrottledClickListener { viewModel.buyGuard(quantity) }
            roomGuardPayTvMore.setOnClickListener(ActionClickListener(28, this@GuardPayDialog))
            // Maps the checked radio id to 1, 3 or 12; any other id falls back to 1.
            payLayout.payButton.setOnCheckedChangeListener { _, i ->
                quantity = when (i) {
                    R.id.pay_radioButtone1 -> 1
                    R.id.pay_radioButtone2 -> 3
                    R.id.pay_radioButtone3 -> 12
                    else -> 1
                }
            }
        }

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed,
        // the same point where binding becomes null.
        viewModel.toast.observe(viewLifecycleOwner) {
            ToastUtils.showToast(it.asString(requireContext()))
        }
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is GuardPayEvent.Success -> {
                    // The event is posted before dismissing so subscribers hear of the purchase;
                    // dismissAllowingStateLoss still closes the dialog if the host has already
                    // saved its state.
                    EventBus.getDefault().post(BuyGuardianSuccessEvent())
                    dismissAllowingStateLoss()
                }
                is GuardPayEvent.Recharge -> (activity as? RoomLayoutInitActivity)?.onRecharge()
            }
        }
    }

    /**
     * Builds one spanned line in order: label at 12dp, first amount at 14dp, then the gift note,
     * second amount and suffix together at 10dp, with both amounts tinted when the colour check
     * passes.
     */
    private fun showPriceText(moneyAmount: Int, exprienceAmount: Int) {
        val textView: TextView = binding!!.payLayout.payGroup

        val builder = SpannableStringBuilder()

        val sizeSpan = AbsoluteSizeSpan(12.dp)
        val beforeLength = builder.length
        builder.append("共需金豆 ")
        builder.setSpan(sizeSpan, beforeLength, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        if (isValidColor("#fc45a9")) {
            val colorSpan = ForegroundColorSpan(Color.parseColor("#fc45a9"))
            // start2 and start are equal here, so the size and colour spans cover exactly the same
            // digits.
            val start2 = builder.length

            val sizeSpan2 = AbsoluteSizeSpan(14.dp)
            val start = builder.length
            builder.append("$moneyAmount")
            builder.setSpan(sizeSpan2, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(colorSpan, start2, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            val sizeSpan2 = AbsoluteSizeSpan(14.dp)
            val start = builder.length
            builder.append("$moneyAmount")
            builder.setSpan(sizeSpan2, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        val sizeSpan3 = AbsoluteSizeSpan(10.dp)
        // Taken before the gift note is appended, so the 10dp span applied at the end covers the
        // note, the second amount and the suffix.
        val start3 = builder.length
        builder.append(" 开通即赠送")
        if (isValidColor("#fc45a9")) {
            val colorSpan = ForegroundColorSpan(Color.parseColor("#fc45a9"))
            val start2 = builder.length
            builder.append("$exprienceAmount")
            builder.setSpan(colorSpan, start2, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            builder.append("$exprienceAmount")
        }
        builder.append("财富经验")
        builder.setSpan(sizeSpan3, start3, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        textView.text = SpannedString(builder)
    }
}
