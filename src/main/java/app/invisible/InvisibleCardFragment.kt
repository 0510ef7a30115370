/*
 * Builds the invisibility-card screen. It shows a privileges text with inline icons and a buy
 * button driven by InvisibleCardViewModel. Tapping the button calls viewModel.buy(). Two
 * BuyButtonBinder observers update the button: kind 0 receives buyResultExposed and sets whether
 * it is enabled, and kind 1 receives statusExposed and sets its label. loadGoodNum runs last,
 * after both observers are registered.
 */
package app.invisible

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui2.CommonUtils
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.util.SpannableTextBuilder
import com.welvidor.natives.ivp.databinding.FragmentInvisibleCardBinding
import com.welvidor.natives.ivp.sdk.R as SdkR

class InvisibleCardFragment : Fragment() {

    /**
     * Public so that BuyButtonBinder can reach the buy button. It is null before onCreateView and
     * after onDestroy.
     */
    var binding: FragmentInvisibleCardBinding? = null
    val viewModel: InvisibleCardViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInvisibleCardBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val icon = requireContext().getDrawable(SdkR.drawable.ivp_common_vip9)
        // Converting to pixels keeps the badge at 33 by 12 dp on every screen density.
        val iconWidth = CommonUtils.dpToPx(requireContext(), 33f)
        val iconHeight = CommonUtils.dpToPx(requireContext(), 12f)
        // Every text/image assignment appends a new span to the builder
        val privilegeText = SpannableTextBuilder().apply {
            setText("1. 进入房间无提示语和座驾效果。\n")
            setText("2. 直播间内不出现在观众席中。\n")
            setText("3. 隐身状态下消费不计入房间榜单，发言及送礼等\n")
            setText("   行为都显示“")
            setImage(R.drawable.mystery)
            setText("神秘人”。\n")
            setText("4. ")
            if (icon != null) {
                icon.setBounds(0, 0, iconWidth, iconHeight)
                setImage(icon)
            }
            setText("及以上用户免费获得隐身功能无需购买。")
        }.build()
        binding!!.privilege.text = privilegeText
        binding!!.buy.setOnClickListener {
            viewModel.buy()
        }
        // Both observers are tied to viewLifecycleOwner, so updates stop once the view is
        // destroyed.
        viewModel.buyResultExposed.observe(viewLifecycleOwner, BuyButtonBinder(this, 0))
        viewModel.statusExposed.observe(viewLifecycleOwner, BuyButtonBinder(this, 1))
        viewModel.loadGoodNum()
    }

}
