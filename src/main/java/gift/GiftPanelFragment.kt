/*
 * Shows the gift panel as a full-screen dialog and connects its views to a GiftViewModel shared
 * with the host activity. Window-inset listeners handle the keyboard and the gift-number editor.
 * Most clicks and text edits go to the view model, and its LiveData and flows set the panel's
 * texts, visibilities and balance, all bound to the view lifecycle. Arguments read in onAttach
 * preset a category index and gift id, and currencyType decides whether showBalance shows conch or
 * gold.
 */
package gift

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import androidx.fragment.app.DialogFragment as BaseDialogFragment
import app.ui2.CommonUtils
import app.emotion.MultiPageAdapterGift
import com.welvidor.natives.ivp.sdk.databinding.GiftPanelBinding
import app.gift2.GiftListLoader as GiftRepository
import app.cyvenix.ChatroomPopMenu
import app.cyvenix.GiftUserPopMenu
import ime.ImeInsetsListener
import insets.DeferringInsetsCallback
import insets.InsetsPaddingListener
import io.rong.push.DeferredActionRunnable
import com.welvidor.natives.ivp.user.Balance
import com.welvidor.natives.ivp.chatroom.util.UmengAnalyticsEvent
import app.ui2.Logs
import app.ui2.WindowFlags
import app.ui2.dp
import androidx.core.view.ViewCompat as InsetsAnimationCompat
import app.view.InsetsCompat

import com.welvidor.ivp.core.R as CoreR
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.sdk.R
import com.umeng.analytics.MobclickAgent

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class GiftPanelFragment : BaseDialogFragment(1) {
    companion object {
        /**
         * Argument keys read in onAttach; a missing key leaves the matching field at -1.
         */
        private const val KEY_NAV_CATEGORY = "nav_category_index"
        private const val KEY_NAV_GIFT_ID = "nav_gift_id"
    }

    private var _binding: GiftPanelBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws,
     * because _binding is null.
     */
    val binding: GiftPanelBinding get() = _binding!!
    lateinit var giftRepository: GiftRepository
    /** The gift-number, send-times and receiver menus; GiftPanelClickListener builds each on first tap. */
    var chatroomPopMenu: ChatroomPopMenu? = null
    var limitPopMenu: ChatroomPopMenu? = null
    var giftUserPopMenu: GiftUserPopMenu? = null
    /**
     * Copied from the view model's currencyType; showBalance treats 2 as conch and any other value
     * as gold.
     */
    var currencyType = 0
    private var goldDrawable: Drawable? = null
    private var conchDrawable: Drawable? = null
    private var iconSize = 0
    private var isPending = false
    var dismissCallback: (() -> Unit)? = null
    lateinit var pushHandler: DeferredActionRunnable
    /**
     * Scoped to the activity, so its state outlives this fragment's view and is shared with other
     * fragments of the same activity.
     */
    val dataSource: GiftViewModel by activityViewModels()
    /** The gift pager's adapter; GiftPanelObserver (mode 0) makes it on the first pages. */
    var giftPagerAdapter: MultiPageAdapterGift? = null
    /** The same view model, under the name the panel's listeners and observers read. */
    val viewModel: GiftViewModel get() = dataSource
    /**
     * Stays -1 unless the fragment arguments carry KEY_NAV_CATEGORY; navGiftId below follows the
     * same rule with KEY_NAV_GIFT_ID.
     */
    var navCategoryIndex: Int = -1
    var navGiftId: Int = -1
    /**
     * Kept as a field so onViewCreated can detach it while setting the checkbox from code and then
     * attach it again.
     */
    val quickModeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        dataSource.onCheckedChangeListener(isChecked)
    }
    /**
     * onDestroyView removes all callbacks and messages posted to this handler.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no arguments bundle both navigation fields keep their -1 defaults.
        arguments?.let {
            navCategoryIndex = it.getInt(KEY_NAV_CATEGORY, -1)
            navGiftId = it.getInt(KEY_NAV_GIFT_ID, -1)
            Logs.logger.debug()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, CoreR.style.Theme_Dialog_NotFloating)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        Logs.logger.debug()
        _binding = GiftPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * These steps must run before _binding is cleared, because the binding getter throws once it
     * is null. popMenuShown is reset because the activity-scoped view model would otherwise keep
     * the menu state into the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Logs.logger.debug()
        binding.rechargeTag.visibility = View.GONE
        mainHandler.removeCallbacksAndMessages(null)
        dataSource.popMenuShown.value = null
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the ones started from the empty area and from
        // recharge().
        dismissCallback?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog; the window setup is then
        // skipped.
        dialog?.window?.run {
            WindowFlags.setup(this)
            // Makes the dialog window fill the screen in both directions.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logs.logger.debug()
        // The same callback handles both the final insets and the keyboard animation
        val rootInsetsCallback = DeferringInsetsCallback(binding.frameLiveGift) { imeVisible: Boolean ->
            dataSource.onImeVisibilityChanged(imeVisible)
        }
        // The same callback receives the final insets and the keyboard animation, and it reports
        // IME visibility to the view model.
        InsetsCompat.setOnApplyWindowInsetsListener(binding.root, rootInsetsCallback)
        InsetsAnimationCompat.setWindowInsetsAnimationCallback(binding.root, rootInsetsCallback)
        InsetsCompat.setOnApplyWindowInsetsListener(
            binding.editGiftNumLayout,
            InsetsPaddingListener(1, binding.editGiftNumLayout)
        )
        InsetsCompat.setOnApplyWindowInsetsListener(
            binding.insetsPaddingContainer,
            InsetsPaddingListener(0, binding.insetsPaddingContainer)
        )
        InsetsCompat.setOnApplyWindowInsetsListener(
            binding.giftNumEditor,
            ImeInsetsListener(binding.giftNumEditor)
        )
        // Make sure the shared view model is created before anything is posted
        dataSource
        // Recharge status is read once for each view creation; the tag is shown only when the user
        // has not recharged.
        val notRecharged = !CommonUtils.hasRecharged()
        binding.btnLiveGiftAdd.post {
            binding.rechargeTag.visibility = if (notRecharged) View.VISIBLE else View.GONE
        }
        // dismissAllowingStateLoss still closes the panel if the state has already been saved.
        binding.emptyArea.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.root.findViewById<View>(R.id.iv_week_card_banner).setOnClickListener {
            dataSource.onWeekCardBannerClick()
        }
        binding.tvGiftSwellTicket.setOnClickListener {
            dataSource.onSwellTicketClick()
        }
        binding.rechargeClickGroup.setOnClickListener {
            recharge()
        }
        binding.tvGiftNum.setOnClickListener {
            dataSource.onGiftNumClick()
        }
        binding.sendTimes.setOnClickListener {
            dataSource.onSendTimesClick()
        }
        binding.currentReceiver.setOnClickListener {
            dataSource.onReceiverClick()
        }
        binding.btnSendGift.setOnClickListener {
            dataSource.sendGift()
        }
        binding.tvGodwealthTimer.setOnClickListener {
            dataSource.onGodWealthClick()
        }
        goldDrawable = requireContext().getDrawable(R.drawable.icon_gold)
        conchDrawable = requireContext().getDrawable(R.drawable.ivp_common_conch)
        // Square icon size, 10dp in pixels, used for the currency drawable in showBalance.
        iconSize = 10.dp
        // Only the field is updated here; the balance text switches currency at the next balance
        // emission.
        dataSource.currencyType.observe(viewLifecycleOwner) {
            currencyType = it
        }
        dataSource.canSendSatisfiedCustomGift.observe(viewLifecycleOwner) {
            binding.sendGiftOnRankHint.visibility = if (it) View.VISIBLE else View.GONE
        }
        dataSource.currentReceiver.observe(viewLifecycleOwner) {
            binding.currentReceiver.text = it
        }
        val sendTimesFlow = dataSource.sendTimesFlow
        // The collector runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            sendTimesFlow.collect {
                binding.sendTimes.text = it.toString()
            }
        }
        // The balance arrives from both this LiveData and balanceFlow below; both call
        // showBalance, so the last emission sets the display.
        dataSource.balance.observe(viewLifecycleOwner) {
            showBalance(it)
        }
        dataSource.selectedGift.observe(viewLifecycleOwner) {
            binding.indicatorGift.onGiftSelected(it)
        }
        dataSource.textDialogShown.observe(viewLifecycleOwner) {
            binding.editGiftNumLayout.visibility = if (it) View.VISIBLE else View.GONE
        }
        dataSource.showGiftValueLimitPopMenuEvent.observe(viewLifecycleOwner) {
            binding.llGiftValueLimit.visibility = if (it) View.VISIBLE else View.GONE
        }
        dataSource.notShowInRoomGuideEvent.observe(viewLifecycleOwner) {
            binding.giftBannerView.removeGuide()
        }
        dataSource.showNewestInRoomGuideEvent.observe(viewLifecycleOwner) {
            binding.giftBannerView.showGuide(false)
        }
        dataSource.giftNum.observe(viewLifecycleOwner) {
            binding.tvGiftNum.text = it.toString()
        }
        dataSource.solsaTix.observe(viewLifecycleOwner) {
            binding.tvSolsaTixSetting.text = it
        }
        dataSource.swellTicket.observe(viewLifecycleOwner) {
            binding.tvGiftSwellTicket.text = it
        }
        dataSource.godWealthTimer.observe(viewLifecycleOwner) {
            binding.tvGodwealthTimer.text = it
        }
        // Mode 0 of GiftPanelObserver handles the gift list and creates giftPagerAdapter on the
        // first pages.
        dataSource.allGifts.observe(viewLifecycleOwner, GiftPanelObserver(this, 0)::invoke)
        dataSource.storePoint.observe(viewLifecycleOwner) {
            binding.ivStorePoint.visibility = if (it) View.VISIBLE else View.GONE
        }
        val balanceFlow = dataSource.balanceFlow
        viewLifecycleOwner.lifecycleScope.launch {
            balanceFlow.collect {
                showBalance(it)
            }
        }

        // The listener is detached so that restoring the saved state does not call
        // onCheckedChangeListener and echo the value back. A null clearChecked counts as
        // unchecked.
        binding.quickModeCheckbox.setOnCheckedChangeListener(null)
        binding.quickModeCheckbox.isChecked = (dataSource.clearChecked.value as Boolean?) ?: false
        binding.quickModeCheckbox.setOnCheckedChangeListener(quickModeListener)

        binding.giftNumEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit sends the full current text; a null Editable is passed on as null.
            override fun afterTextChanged(s: Editable?) {
                dataSource.onGiftNumInput(s?.toString())
            }
        })

        binding.confirmGiftNum.setOnClickListener {
            // Sends the editor's current text, which may be empty, for the view model to parse and
            // check.
            dataSource.confirmGiftNum(binding.giftNumEditor.text.toString())
        }

        // Called last, after every observer and collector has been registered.
        dataSource.initData()
    }

    fun recharge() {
        val context = context
        // New users and other users are logged under different event names.
        if (UmengAnalyticsEvent.isNewUser()) {
            MobclickAgent.onEvent(
                context,
                "newuser_giftpanel_recharge"
            )
        } else {
            MobclickAgent.onEvent(context, "content_gift_panel_recharge")
        }
        (activity as? RoomLayoutInitActivity)?.onRecharge()
        dismissAllowingStateLoss()
    }

    /**
     * For example, with currencyType 2 and balance.conch 150 the text becomes "150" with the conch
     * icon; any other type shows balance.gold with the gold icon. setBounds must come before
     * setCompoundDrawables, because that call uses the drawable's bounds as they are.
     */
    fun showBalance(balance: Balance) {
        when {
            currencyType == 2 -> {
                binding.tvMyGoldBeanNum.text = balance.conch.toString()
                conchDrawable?.run {
                    setBounds(0, 0, iconSize, iconSize)
                    binding.tvMyGoldBeanNum.setCompoundDrawables(this, null, null, null)
                }
            }
            else -> {
                binding.tvMyGoldBeanNum.text = balance.gold.toString()
                goldDrawable?.run {
                    setBounds(0, 0, iconSize, iconSize)
                    binding.tvMyGoldBeanNum.setCompoundDrawables(this, null, null, null)
                }
            }
        }
    }

}
