/*
 * Shows a centered, translucent dialog holding a tab strip and a ViewPager, opened on the tab
 * passed in the "tab" argument. It owns a FirstChargeViewModel that its child pages reach through
 * their parent fragment, so the pages and the dialog read and write one shared state. When the
 * content view is built, it styles the tabs, selects the page and links the tab strip to the
 * pager. It then launches a TeenagerModeRequest in the ViewModel's scope and passes the outcome to
 * MultiLambda(9, viewModel). The same request is repeated whenever a successful
 * RechargeResultEvent arrives.
 */
package app.firstcharge

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import util.AppUtils
import com.welvidor.natives.ivp.sdk.databinding.DialogFirstChargeBinding as FirstChargeDialogBinding
import app.fire.ActionClickListener
import app.fire.MultiLambda
import app.mainhost.MultiTypeListener
import app.network.error.ifSuccessElseHandle
import app.network.error.requestResult
import app.roller.TabPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.welvidor.natives.ivp.common.bean.event.RechargeResultEvent
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import gift.TeenagerModeRequest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import colors.ColorResolver
import com.welvidor.natives.ivp.common.BaseDialogFragment
import app.love.HiltBaseDialogFragment

@AndroidEntryPoint
class FirstChargeDialog : HiltBaseDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the destroyed view hierarchy is not
     * retained. The !! accesses below assume they run between those two calls.
     */
    private var binding: FirstChargeDialogBinding? = null
    /**
     * Defaults to 0, the first page, until onAttach reads the argument.
     */
    private var tabIndex = 0

    private val viewModel by viewModels<FirstChargeViewModel>()

    override fun getWindowGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Arguments are read here so that tabIndex is set before onContentViewCreated selects the page. A
     * missing "tab" key gives 0, the first tab.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.apply {
            getString("roomId")
            tabIndex = getInt("tab")
        }
    }

    override fun getThemeStyle(): Int {
        return R.style.NoBackgroundDimDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FirstChargeDialogBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onContentViewCreated(view: View) {
        binding!!.tabFirstCharge.setTabTextColors(Color.WHITE, Color.YELLOW)
        binding!!.tabFirstCharge.setSelectedTabIndicatorColor(Color.YELLOW) // 底部选中的下划线的 颜色
        binding!!.firstChargeViewpager.adapter = TabPagerAdapter(this, 1)
        // The page is chosen before the mediator is attached, so the tab strip starts on the same
        // page.
        binding!!.firstChargeViewpager.currentItem = tabIndex
        // 更新  viewPager  tab 状态
        TabLayoutMediator(binding!!.tabFirstCharge, binding!!.firstChargeViewpager, MultiTypeListener(14, this)).attach()
        // Launched in viewModelScope, so the request is tied to the ViewModel's lifetime rather
        // than the view's and is cancelled when the ViewModel is cleared.
        viewModel.viewModelScope.launch {
            TeenagerModeRequest(AppUtils.buildUserIdRequest(), null, 6).requestResult().ifSuccessElseHandle(
                MultiLambda(9, viewModel)
            )
        }

        binding!!.ivFirstChargeClose.setOnClickListener(ActionClickListener(8, this))
    }

    /**
     * Delivered on the main thread while the dialog is registered with EventBus. Failed recharges
     * are ignored, and a successful one repeats the onContentViewCreated request to refresh the data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeSuccess(event: RechargeResultEvent) {
        if (!event.success) return
        viewModel.viewModelScope.launch {
            TeenagerModeRequest(AppUtils.buildUserIdRequest(), null, 6).requestResult().ifSuccessElseHandle(
                MultiLambda(9, viewModel)
            )
        }
    }

    override fun makeBackgroundTransparent() {
        super.makeBackgroundTransparent()
        // Removes the window's title area.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog!!.window
        // The window can be null, in which case the default background stays.
        if (window != null) {
            // Replaces the window background with the translucent colour resolved for the current
            // context.
            val drawable = ColorDrawable(ColorResolver.getColor(R.color.imi_translucent, requireContext()))
            window.setBackgroundDrawable(drawable)
        }
    }

}
