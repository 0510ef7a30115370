/*
 * Shows the live-room settings screen. It inflates dialog_live_setting and builds an
 * AigcLayoutBinding only after every required child view is found, throwing if any is missing.
 * Once the view exists, it sets up the back click and the VIP-gated section. It then starts one
 * lifecycle-bound collector per RoomViewModel flow and a user-info load. The binding is the shared
 * state: it is set in onCreateView, read with !! in onViewCreated and cleared in onDestroyView, so
 * view code may only run between those calls. RoomViewModel is resolved lazily and scoped to this
 * fragment.
 */
package app.solsatix

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import carbon.widget.ConstraintLayout as CarbonConstraintLayout
import carbon.widget.ImageView as CarbonImageView
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.AigcLayoutBinding
import app.ui.LambdaTask
import androidx.lifecycle.ViewModelLazy
import app.ui.ViewModelStoreSupplier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.media2.AppCommonUtils
import app.ui2.ViewUtils
import app.ui2.CommonUtils as BindingCommonUtils
import kotlin.LazyThreadSafetyMode as LazyMode
import kotlin.Lazy as SynchronizedLazy
import kotlinx.coroutines.launch
import com.welvidor.ivp.core.data.state.DataLoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import binding.ViewLookup

/**
 * Hilt injects this fragment. Its view model comes from a ViewModelLazy assembled in init rather
 * than from a delegate.
 */
@AndroidEntryPoint
class LiveSettingFragment : HiltBaseFragment()
{
    /**
     * Nothing is created until getViewModel reads value. After that, the same RoomViewModel comes
     * back from the fragment's ViewModelStore.
     */
    val viewModelLazy: ViewModelLazy<RoomViewModel>
    /**
     * Non-null only from onCreateView until onDestroyView. onViewCreated dereferences it with !!,
     * so reading it outside that window throws.
     */
    var binding: AigcLayoutBinding? = null
    val lazyHelper: SynchronizedLazy<Any?>

    init
    {
        // The owner lambda yields this fragment, so the store, extras and factory below are all
        // taken from it.
        val ownerLazy = AppCommonUtils.lazyWithMode(LazyMode.NONE) { this }
        val viewModelClass = RoomViewModel::class
        // Both suppliers share the owner and are cast below to the store lambda and the
        // creation-extras lambda that ViewModelLazy takes.
        val storeSupplier = ViewModelStoreSupplier(ownerLazy, 18)
        val extrasSupplier = ViewModelStoreSupplier(ownerLazy, 19)
        // Uses the owner's default factory when the owner offers one, and otherwise falls back to
        // this fragment's own defaultViewModelProviderFactory.
        val factorySupplier = {
            (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        }
        @Suppress("UNCHECKED_CAST")
        viewModelLazy = ViewModelLazy(
            viewModelClass, storeSupplier as () -> ViewModelStore, factorySupplier, extrasSupplier as () -> CreationExtras,
        )
        lazyHelper = AppCommonUtils.synchronizedLazy(LambdaTask(13, this))
    }

    /**
     * Each required child is looked up in turn, nesting one level per view. Some views are only
     * checked for presence and are not kept in the binding. id always holds the last id tried, so
     * the throw at the end names the first view that was missing. For example, if cb_effect is
     * absent the chain stops there and the message reports cb_effect.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.dialog_live_setting, container, false)
        // id is reassigned before every lookup so that it still names the failing view when the
        // chain is left.
        var id = R.id.back_icon
        val backIcon = ViewLookup.findChild(id, view) as ImageView?
        if (backIcon != null) {
            id = R.id.cb_chat_only
            val cbChatOnly = ViewLookup.findChild(id, view) as CheckBox?
            if (cbChatOnly != null) {
                id = R.id.cb_effect
                val cbEffect = ViewLookup.findChild(id, view) as CheckBox?
                if (cbEffect != null) {
                    id = R.id.cb_gift_on_rank
                    val cbGiftOnRank = ViewLookup.findChild(id, view) as CheckBox?
                    if (cbGiftOnRank != null) {
                        id = R.id.cb_window_live
                        val cbWindowLive = ViewLookup.findChild(id, view) as CheckBox?
                        if (cbWindowLive != null) {
                            id = R.id.chat_only_layout
                            // This container and several later views must exist but are not stored
                            // in the binding.
                            if ((ViewLookup.findChild(id, view) as CarbonConstraintLayout?) != null) {
                                id = R.id.cl_gift_on_rank
                                if ((ViewLookup.findChild(id, view) as CarbonConstraintLayout?) != null) {
                                    id = R.id.cl_limit_daily
                                    val clLimitDaily = ViewLookup.findChild(id, view) as CarbonConstraintLayout?
                                    if (clLimitDaily != null) {
                                        id = R.id.cl_limit_remind
                                        val clLimitRemind = ViewLookup.findChild(id, view) as CarbonConstraintLayout?
                                        if (clLimitRemind != null) {
                                            id = R.id.cl_limit_single
                                            val clLimitSingle = ViewLookup.findChild(id, view) as CarbonConstraintLayout?
                                            if (clLimitSingle != null) {
                                                id = R.id.effect_layout
                                                val effectLayout = ViewLookup.findChild(id, view) as CarbonConstraintLayout?
                                                if (effectLayout != null) {
                                                    id = R.id.loading_progress
                                                    val loadingProgress = ViewLookup.findChild(id, view) as ProgressBar?
                                                    if (loadingProgress != null) {
                                                        id = R.id.setting_boundary
                                                        if ((ViewLookup.findChild(id, view) as CarbonImageView?) != null) {
                                                            id = R.id.setting_title
                                                            if ((ViewLookup.findChild(id, view) as TextView?) != null) {
                                                                id = R.id.tv_gift_on_rank_desc
                                                                if ((ViewLookup.findChild(id, view) as TextView?) != null) {
                                                                    id = R.id.tv_gift_on_rank_title
                                                                    if ((ViewLookup.findChild(id, view) as TextView?) != null) {
                                                                        id = R.id.tv_gift_setting_title
                                                                        if ((ViewLookup.findChild(id, view) as TextView?) != null) {
                                                                            id = R.id.tv_limit_daily_value
                                                                            val tvLimitDailyValue = ViewLookup.findChild(id, view) as TextView?
                                                                            if (tvLimitDailyValue != null) {
                                                                                id = R.id.tv_limit_remind_value
                                                                                val tvLimitRemindValue = ViewLookup.findChild(id, view) as TextView?
                                                                                if (tvLimitRemindValue != null) {
                                                                                    id = R.id.tv_limit_single_value
                                                                                    val tvLimitSingleValue = ViewLookup.findChild(id, view) as TextView?
                                                                                    if (tvLimitSingleValue != null) {
                                                                                        id = R.id.tv_room_setting_title
                                                                                        if ((ViewLookup.findChild(id, view) as TextView?) != null) {
                                                                                            id = R.id.window_live_layout
                                                                                            if ((ViewLookup.findChild(id, view) as CarbonConstraintLayout?) != null) {
                                                                                                // The inflated root must be a ConstraintLayout, or
                                                                                                // this cast throws before the binding is built.
                                                                                                val root = view as ConstraintLayout
                                                                                                // The arguments are positional, so their order must
                                                                                                // match AigcLayoutBinding's constructor parameters.
                                                                                                binding = AigcLayoutBinding(
                                                                                                    root, backIcon, cbChatOnly, cbEffect, cbGiftOnRank, cbWindowLive, clLimitDaily,
                                                                                                    clLimitRemind, clLimitSingle, effectLayout, loadingProgress, tvLimitDailyValue,
                                                                                                    tvLimitRemindValue, tvLimitSingleValue
                                                                                                )
                                                                                                return root
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, with id set to that view's resource id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * The binding is dropped after the view is destroyed, so the fragment no longer holds its
     * views. Any later !! read of binding would throw.
     */
    override fun onDestroyView()
    {
        super.onDestroyView()
        binding = null
    }

    /**
     * Requires onCreateView to have set the binding. Each section re-reads the binding with !!.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit
    {
        super.onViewCreated(view, savedInstanceState)
        val rootBinding = this.binding!!
        val root = rootBinding.rootLayout
        setDialogBackground(root)
        val backBinding = this.binding!!
        backBinding.avatarImage.setOnClickListener(LimitDialogClickListener(this, 0))
        val limitBinding = this.binding!!
        val tabLayout = limitBinding.tabLayout as CarbonConstraintLayout
        getViewModel()
        // The section is made visible only at VIP 7 or higher. VIP 6 passes false and VIP 7 passes
        // true.
        ViewUtils.setVisible(tabLayout, BindingCommonUtils.getCurrentVip() >= 7)
        // Five flows are each collected in their own coroutine on the view lifecycle scope, tagged
        // with variants 0 to 4. SettingFlowCollector wraps collection in
        // repeatOnLifecycle(STARTED), so each collection stops when the view drops below STARTED,
        // restarts when it returns, and ends when the view is destroyed.
        val enabledState = getViewModel().enabledState
        val enabledOwner = getViewLifecycleOwner()
        enabledOwner.lifecycleScope.launch { SettingFlowCollector(this@LiveSettingFragment, enabledState, this@LiveSettingFragment, 0) }
        val disabledState = getViewModel().disabledState
        val disabledOwner = getViewLifecycleOwner()
        disabledOwner.lifecycleScope.launch { SettingFlowCollector(this@LiveSettingFragment, disabledState, this@LiveSettingFragment, 1) }
        val windowLiveState = getViewModel().windowLiveState
        val windowLiveOwner = getViewLifecycleOwner()
        windowLiveOwner.lifecycleScope.launch { SettingFlowCollector(this@LiveSettingFragment, windowLiveState, this@LiveSettingFragment, 2) }
        val uiState: StateFlow<SendGiftSettings> = getViewModel().uiState
        val uiOwner = getViewLifecycleOwner()
        uiOwner.lifecycleScope.launch { SettingFlowCollector(this@LiveSettingFragment, uiState, this@LiveSettingFragment, 3) }
        val windowEventFlow: Flow<DataLoadingState> = getViewModel().windowEventFlow
        val eventOwner = getViewLifecycleOwner()
        eventOwner.lifecycleScope.launch { SettingFlowCollector(this@LiveSettingFragment, windowEventFlow, this@LiveSettingFragment, 4) }
        val viewModel = getViewModel()
        // Unlike the collectors above, this load runs in the view model's scope, so destroying the
        // view does not cancel it.
        viewModel.viewModelScope.launch { UserInfoLoader(viewModel).load() }
    }

    /**
     * The first call creates or fetches the model through viewModelLazy, and later calls return
     * that same instance.
     */
    fun getViewModel(): RoomViewModel
    {
        return viewModelLazy.value
    }

    /** The float-window switch's result: the room's window-live setting follows it. */
    fun toggleWindowLive(enabled: Boolean) = getViewModel().roomSettingManager.setWindowLive(enabled)

 }
