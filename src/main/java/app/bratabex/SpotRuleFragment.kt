/*
 * Dialog explaining the spot rules, with the current spot price from the "price" argument shown in
 * a highlighted span. The binding is held only between onCreateView and onDestroyView, and the
 * back button dismisses the dialog.
 */
package app.bratabex

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvidor.natives.ivp.common.util.SpannableTextBuilder
import com.welvidor.natives.ivp.sdk.R
import app.chatroom.BaseRoomDialogFragment
import com.welvidor.natives.ivp.sdk.databinding.FragmentSpotRuleBinding

class SpotRuleFragment : BaseRoomDialogFragment() {

    private var binding: FragmentSpotRuleBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_spot_rule, container, false).also {
            binding = FragmentSpotRuleBinding.bind(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding!!
        setDialogBackground(binding.root)

        // Null only when there are no arguments at all. A bundle without "price" yields 0, so the
        // rule text then shows a price of 0.
        val spotPrice = arguments?.getInt("price")
        if (spotPrice != null) {
            SpannableTextBuilder().apply {
                val pinkColor = Color.parseColor("#fc45a9")

                setText("当前焦点价值")
                setText(spotPrice.toString())
                foregroundColor = pinkColor

                setText("金豆，送礼高于当前金豆价值即可取代其展示，上焦点主播停播5分钟焦点重新计算，每条焦点拥有60分钟展示期。")
                build()
            }
            // Read after build() from the builder's shared buffer; reading earlier would miss this
            // text.
            binding.rule.text = SpannableTextBuilder.buffer
        }

        binding.back.setOnClickListener {
            dismiss()
        }
    }
}
