/*
 * Shows what the invisible card grants and a buy button whose state comes from
 * InvisibleCardViewModel. onViewCreated builds the rich-text description first, then observes the
 * view model, and only then asks for the card status. Later results from the status request or a
 * purchase reach the button through the two LiveData observers. The view binding follows the same
 * create and clear cycle as the other fragments here.
 */
package com.welvidor.natives.ivp.mainpage.mall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welvidor.ivp.core.util.ScreenUtils
import com.welvidor.natives.ivp.common.util.SpanUtils
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.databinding.FragmentInvisibleCardBinding
import com.welvidor.natives.ivp.sdk.R

class InvisibleCardFragment : Fragment() {

    private var _binding: FragmentInvisibleCardBinding? = null
    private val binding: FragmentInvisibleCardBinding
        get() = _binding!!

    /**
     * Scoped to this fragment, so the same view model outlives a view being re-created.
     */
    private val viewModel by viewModels<InvisibleCardViewModel>()

    companion object {
        fun newInstance(): InvisibleCardFragment {
            return InvisibleCardFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInvisibleCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDescription()
        observeViewModel()
        // The observers are registered before the status request starts, and they are bound to
        // viewLifecycleOwner, so updates stop when the view goes away.
        viewModel.cardStatus()
    }

    private fun setupDescription() {
        // The R imported here is the sdk one. The mystery image below names the natives R in full,
        // because both classes are in use.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ivp_common_vip9)
        // The inline VIP icon is 33dp wide, and 12dp of spacing follows it; both are turned into
        // pixels for this screen.
        val drawableSize = ScreenUtils.dpToPx(requireContext(), 33.toFloat())
        val drawableSpacing = ScreenUtils.dpToPx(requireContext(), 12.toFloat())
        // Item 3 runs onto an indented second line, where the mystery image sits just before
        // "神秘人". Item 4 opens with the VIP drawable set up above.
        val privilegeMessage = SpanUtils()
            .append("1. 进入房间无提示语和座驾效果。\n")
            .append("2. 直播间内不出现在观众席中。\n")
            .append("3. 隐身状态下消费不计入房间榜单，发言及送礼等\n")
            .append("   行为都显示“")
            .appendImage(com.welvidor.natives.ivp.R.drawable.mystery)
            .append("神秘人”。\n")
            .append("4. ")
            .appendDrawable(drawable, drawableSize, drawableSpacing)
            .append("及以上用户免费获得隐身功能无需购买。")
            .create()
        binding.privilege.text = privilegeMessage

        binding.buy.setOnClickListener {
            // Wrapped in runIfNotFastClick so that rapid repeated taps do not each call
            // buyCard.
            it.runIfNotFastClick {
                viewModel.buyCard()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.cardAvailable.observe(viewLifecycleOwner) { available ->
            binding.buy.isEnabled = available
        }
        viewModel.statusText.observe(viewLifecycleOwner) { status ->
            binding.buy.text = status
        }
    }
}
