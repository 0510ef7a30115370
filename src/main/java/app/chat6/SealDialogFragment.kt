/*
 * Shows a fixed-size dialog for sending a seal to the user held by the view model, with two price
 * options. onCreateView inflates the layout and gathers the needed views into a binding that lives
 * until onDestroyView. onViewCreated then wires the close button, the price buttons and one pager
 * page per seal group. The companion functions change that binding for the dot and price state, so
 * they must run only while the view exists. A chosen seal goes through SealDialogCallback to the
 * view model's sendSeal.
 */
package app.chat6

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import colors.ColorResolver
import app.live.adapter.ListPagerAdapter
import app.mainpage.banner.PriceClickListener
import app.room.adapter.getSealGroups
import app.ui.PageChangeListener
import app.ui2.DimensionUtil
import app.ui2.LogHolder
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaSealPage
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import gift.DispatchLambda

/**
 * 封印对话框
 *
 */
@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class SealDialogFragment : NorsatiaBaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. Every access uses !!, so reading it
     * outside that window throws.
     */
    private var binding: SealDialogBinding? = null
    val viewModel: UserBalanceViewModel by viewModels()
    private val pages = ArrayList<NorsatiaSealPage>()
    var dotIndex = 0
    /**
     * Holds 0 after selectPrice400 and 2 after selectPrice2000. Its start value of 0 matches the
     * 400 bean text set in onViewCreated.
     */
    var selectedPrice = 0
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.ivp_common_userinfo_seal_dialog, container, false)
        // Looks up a required child view, failing with its resource name when it is absent
        fun <T : View> findRequired(id: Int): T = root.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        // The result is thrown away. These lookups only make inflation fail early if the layout
        // lacks the background, dots row or title views.
        findRequired<ImageView>(R.id.iv_seal_bg)
        val dot1 = findRequired<ImageView>(R.id.iv_userinfo_dot1)
        val dot2 = findRequired<ImageView>(R.id.iv_userinfo_dot2)
        val close = findRequired<ImageView>(R.id.iv_userinfo_seal_close)
        findRequired<LinearLayout>(R.id.ll_dots)
        findRequired<LinearLayout>(R.id.ll_seal_title)
        val bean = findRequired<TextView>(R.id.tv_userinfo_seal_bean)
        val common = findRequired<TextView>(R.id.tv_userinfo_seal_common)
        val great = findRequired<TextView>(R.id.tv_userinfo_seal_great)
        val to = findRequired<TextView>(R.id.tv_userinfo_seal_to)
        val pager = findRequired<ViewPager>(R.id.vp_userinfo_seal)
        // The root is cast to RelativeLayout, so a layout with any other root type fails here with
        // ClassCastException.
        binding = SealDialogBinding(
            root = root as RelativeLayout,
            dot1 = dot1,
            dot2 = dot2,
            close = close,
            bean = bean,
            common = common,
            great = great,
            to = to,
            pager = pager
        )
        return root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding frees the view references while the fragment itself may stay alive.
        binding = null
    }
    
    override fun onStart() {
        super.onStart()
        // This is done in onStart because the dialog's window exists by then. DimensionUtil
        // converts the 320 by 420 dp size.
        dialog?.window?.setLayout(DimensionUtil.dp(320), DimensionUtil.dp(420))
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.let { binding ->
            IvpCommonUtils.setOnClickAction(binding.close, SealDialogCallback(this, 0))
            val targetName = IvpCommonUtils.truncateName(viewModel.nickname)
            binding.to.text = getString(R.string.imi_chatroom_seal_to,targetName)
            // Arguments 0 and 2 are the same codes that selectPrice400 and selectPrice2000 store
            // in selectedPrice.
            binding.common.setOnClickListener(PriceClickListener(this, 0, 1))
            binding.great.setOnClickListener(PriceClickListener(this, 2, 1))
            // The bean text matches selectedPrice 0 without calling selectPrice400, so both price
            // buttons keep their layout styling until a price is picked.
            binding.bean.text = getString(R.string.imi_bean_400)
            
            // Builds one page per group, in the order getSealGroups returns them. Every page
            // shares this fragment through its callbacks, so a seal picked on any page is sent
            // through the same view model.
            for (group in getSealGroups()) {
                val page = NorsatiaSealPage(requireContext())
                page.onItemClick = { DispatchLambda(12, this).invoke() }
                
                page.onSeal = SealDialogCallback(this, 1)
                page.setRoomData(group)
                pages.add(page)
            }
            binding.pager.adapter = ListPagerAdapter(pages)
            binding.pager.setCurrentItem(0)
            binding.pager.addOnPageChangeListener(PageChangeListener(4, this))
        }
    }
    

    
    companion object {
        
        /**
         * Index 0 or 1 highlights the first dot and index 2 highlights the second. Any other index
         * leaves both dots unchanged. Both branches make the second dot visible.
         */
        @JvmStatic
        fun updateDots(fragment: SealDialogFragment, index: Int) {
            LogHolder.logd()
            when (index) {
                0, 1 -> {
                    val binding = fragment.binding!!
                    binding.dot1.setBackgroundResource(R.drawable.ivp_common_viewpager_dot_selected)
                    binding.dot2.setBackgroundResource(R.drawable.ivp_common_viewpager_dot_normal)
                    binding.dot2.visibility = View.VISIBLE
                }
                2 -> {
                    val binding = fragment.binding!!
                    binding.dot1.setBackgroundResource(R.drawable.ivp_common_viewpager_dot_normal)
                    binding.dot2.setBackgroundResource(R.drawable.ivp_common_viewpager_dot_selected)
                    binding.dot2.visibility = View.VISIBLE
                }
            }
        }
        
        /**
         * Gives the common option the pressed background and gray text, and sets the great option
         * back to the normal background with hint-colored text. It then shows the 400 bean text.
         */
        @JvmStatic
        fun selectPrice400(fragment: SealDialogFragment) {
            fragment.selectedPrice = 0
            val unselected = ColorResolver.resolveColor(R.color.imi_text_gray_color, fragment.requireContext())
            val selected = ColorResolver.resolveColor(R.color.imi_text_hint, fragment.requireContext())
            val binding = fragment.binding!!
            binding.common.setTextColor(unselected)
            binding.common.setBackgroundResource(R.drawable.ivp_chatroom_seal_pressed)
            binding.great.setTextColor(selected)
            binding.great.setBackgroundResource(R.drawable.ivp_chatroom_seal_normal)
            binding.bean.text = fragment.getString(R.string.imi_bean_400)
        }
        
        /**
         * Mirror of selectPrice400: the great option gets the pressed style, selectedPrice becomes
         * 2 and the 2000 bean text is shown.
         */
        @JvmStatic
        fun selectPrice2000(fragment: SealDialogFragment) {
            fragment.selectedPrice = 2
            val unselected = ColorResolver.resolveColor(R.color.imi_text_gray_color, fragment.requireContext())
            val selected = ColorResolver.resolveColor(R.color.imi_text_hint, fragment.requireContext())
            val binding = fragment.binding!!
            binding.common.setTextColor(selected)
            binding.common.setBackgroundResource(R.drawable.ivp_chatroom_seal_normal)
            binding.great.setTextColor(unselected)
            binding.great.setBackgroundResource(R.drawable.ivp_chatroom_seal_pressed)
            binding.bean.text = fragment.getString(R.string.imi_bean_2000)
        }
    }
}
