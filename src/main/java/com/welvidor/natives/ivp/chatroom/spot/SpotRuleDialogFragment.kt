/*
 * Shows a bottom dialog with the rule text for the current spot, built around a price handed in as
 * an argument. `newInstance` stores the price in the arguments Bundle under `PRICE_KEY`, and
 * `onViewCreated` reads it back and writes the spanned text into the `rule` view. The view binding
 * is only valid between `onCreateView` and `onDestroyView`. Both the back button and the
 * `boundary` view passed to `bindDismissArea` are wired once the view exists.
 */
package com.welvidor.natives.ivp.chatroom.spot

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvidor.natives.ivp.chatroom.RoomBottomDialogFragment
import com.welvidor.natives.ivp.common.util.SpanUtils
import com.welvidor.natives.ivp.sdk.databinding.FragmentSpotRuleBinding

class SpotRuleDialogFragment : RoomBottomDialogFragment() {

    private var _binding: FragmentSpotRuleBinding? = null
    /**
     * Throws if read before `onCreateView` or after `onDestroyView`.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSpotRuleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the destroyed view hierarchy so the fragment does not keep it alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindDismissArea(binding.boundary)

        // A fragment built without arguments leaves the rule text unset, and a Bundle that lacks
        // the key yields 0.
        arguments?.let { showPrice(it.getInt(PRICE_KEY)) }

        binding.back.setOnClickListener {
            // Dismissing this way still works after the host's state has been saved.
            dismissAllowingStateLoss()
        }
    }

    private fun showPrice(price: Int) {
        // The colour call comes right after the price is appended, so the price sits between the
        // two fixed text pieces.
        binding.rule.text = SpanUtils()
            .append("当前焦点价值")
            .append(price.toString())
            .setForegroundColor(Color.parseColor("#fc45a9"))
            .append("金豆，送礼高于当前金豆价值即可取代其展示，上焦点主播停播5分钟焦点重新计算，每条焦点拥有60分钟展示期。")
            .create()
    }

    companion object {
        const val PRICE_KEY = "price"

        /**
         * Arguments survive fragment recreation, which constructor parameters would not.
         */
        fun newInstance(price: Int): SpotRuleDialogFragment {
            val fragment = SpotRuleDialogFragment()
            val args = Bundle()
            args.putInt(PRICE_KEY, price)
            fragment.arguments = args
            return fragment
        }
    }
}
