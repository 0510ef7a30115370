/*
 * Builds the room's bottom-sheet gift panel: a paged gift grid grouped into category tabs, a
 * balance line, pickers for gift count, send multiplier and receiver, and a custom-amount editor.
 * Nearly all state lives in the activity-scoped RoomGiftViewModel. The fragment wires clicks to
 * view-model calls and redraws widgets from its LiveData in observeViewModel. onViewCreated sets
 * things up in a fixed order and then calls refreshGiftStore, whose data arrives through
 * allGiftsData2 and builds the pager. Optional arguments jump to a category or gift on open, and
 * each is used once and then reset to -1.
 */
package com.welvidor.natives.ivp.chatroom.gift

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.effective.android.panel.utils.PanelUtil
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.util.getTextPaint
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.ivp.core.util.measureTextWidth
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.chatroom.entity.GiftUserInfo
import com.welvidor.natives.ivp.chatroom.entity.actionString
import com.welvidor.natives.ivp.chatroom.gift.data.CustomSendGiftNum
import com.welvidor.natives.ivp.chatroom.gift.data.GiftTab
import com.welvidor.natives.ivp.chatroom.gift.data.SendGiftNumType
import com.welvidor.natives.ivp.chatroom.gift.util.countGifts
import com.welvidor.natives.ivp.chatroom.gift.util.getIndexRanges
import com.welvidor.natives.ivp.chatroom.gift.widget.RoomGiftPagerAdapter
import com.welvidor.natives.ivp.chatroom.gift.widget.SelectGiftNumPopMenu
import com.welvidor.natives.ivp.chatroom.gift.widget.SelectGiftToPopMenu
import com.welvidor.natives.ivp.chatroom.util.RoomUtil
import com.welvidor.natives.ivp.chatroom.util.UmengAnalyticsEvent
import com.welvidor.natives.ivp.common.BalanceRepository
import com.welvidor.natives.ivp.common.pay.ConchExchangeDialog
import com.welvidor.natives.ivp.common.util.DateUtil
import com.welvidor.natives.ivp.common.util.KeyboardUtil
import com.welvidor.natives.ivp.common.util.RechargeUtil
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.widget.LiveAlertDialog
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.GiftPanelBinding
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects balanceRepository before onCreate, so the field can be read anywhere in the view
 * lifecycle.
 */
@AndroidEntryPoint
class RoomGiftDialogFragment : Hilt_RoomGiftDialogFragment() {

    /**
     * Holds the inflated layout only between onCreateView and onDestroyView, and is null outside
     * that window.
     */
    private var _binding: GiftPanelBinding? = null

    /**
     * Throws if read while _binding is null, so callbacks that may fire after the view is gone
     * must use _binding instead.
     */
    private val binding: GiftPanelBinding
        get() = _binding!!

    /**
     * Scoped to the hosting activity, so the same instance and its remembered values, such as
     * navPage and the quick-mode flag, outlive this fragment and a reopened panel.
     */
    private val viewModelLazy by activityViewModels<RoomGiftViewModel>()

    // 礼物分类 grid/viewpager 的 adapter，用来填充数据
    private var pagerAdapter: RoomGiftPagerAdapter? = null

    // 设置发送礼物的倍数的 menu
    private var sendTimesMenu: SelectGiftNumPopMenu? = null

    // 设置礼物数量的 menu
    private var giftNumMenu: SelectGiftNumPopMenu? = null

    // 设置礼物接收者的 menu
    private var receiverMenu: SelectGiftToPopMenu? = null

    // 当前所在的礼物分类 tab
    private var currentTab = 0

    /**
     * Supplies the ready-made gold and conch text for the balance line and stores new amounts
     * after a conch exchange.
     */
    @Inject
    lateinit var balanceRepository: BalanceRepository

    // 显示首充有礼/充值有礼图标的 popup 窗口
    private var popupWindow: PopupWindow? = null

    // 显示金币余额 drawable
    private var goldDrawable: Drawable? = null

    // 显示贝壳余额 drawable
    private var conchDrawable: Drawable? = null

    // 余额前 icon 大小
    private var iconSize: Int = 0

    // 定时播放 tag 图标动画的 runnable
    private var tagRunnable: Runnable? = null

    /**
     * Every user change of the quick-mode checkbox flips the view model's flag; code that sets the
     * box itself removes this listener first so no toggle is fired.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, _ ->
        viewModelLazy.toggleQuickMode()
    }

    /**
     * Posts on the main thread, so the tag bounce runs on the UI thread. dismissPopup clears all
     * of its pending posts.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * 用 navCategoryIndex 和 navGiftId 来支持打开礼物面板时跳转到指定分类和礼物
     */
    private var navCategoryIndex = -1
    /**
     * Both nav values stay -1 unless arguments hold them, and each is reset after its one use so
     * later data updates do not jump again.
     */
    private var navGiftId = -1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // newInstance stores nulls when no target is given, and getInt returns the -1 default for
        // a missing or null value.
        arguments?.let {
            navCategoryIndex = it.getInt(NAV_CATEGORY_INDEX_KEY, -1)
            navGiftId = it.getInt(NAV_GIFT_ID_KEY, -1)
            Timber.d("navCategoryIndex: $navCategoryIndex, navGiftId: $navGiftId")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses a theme with no title bar and, judging by its name, no dimmed background behind the
        // panel.
        setStyle(STYLE_NO_TITLE, R.style.NoBackgroundDimDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView")

        // The root is inflated with attachToRoot false, so the dialog attaches it and
        // adjustForKeyboard can later change its layout params.
        _binding = GiftPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.d("onDestroyView")
        // The popup is anchored to a view inside the binding and the handler may still hold a
        // bounce runnable, so both are cleared before the binding is dropped.
        dismissPopup()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        alignBottom() // 把礼物面板定位到页面底部
        // Runs in onStart, when the dialog window exists, so that dialog?.window is not null.
        dialog?.window?.setWindowAnimations(R.style.imi_MobUserDialog_anim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")
        // The order matters: drawables and icon size from initResources must be set before
        // showGoldBalance reads them, and observers are registered before refreshGiftStore asks
        // for data.
        initView()
        initResources()
        observeViewModel()
        refreshCheckbox()
        initGiftNumEditor()
        showGoldBalance()

        viewModelLazy.refreshGiftStore()
    }

    private fun initView() {
        // The banner is looked up by id rather than through the binding. The tap does nothing when
        // the view model has no week-card bundle, and the analytics event is sent only when a page
        // is opened.
        binding.root.findViewById<View>(R.id.iv_week_card_banner).setOnClickListener {
            val bundle = viewModelLazy.getWeekCardWebViewBundle()
            if (bundle != null) {
                MobclickAgent.onEvent(context, "newuser_week_card_entry_click")
                RechargeUtil.openWeekCardWebView(bundle)
            }
        }
        // The swell-ticket label and the god-wealth timer both act as buttons that only show a
        // toast and hide the matching tip.
        binding.tvGiftSwellTicket.setOnClickListener { useRayStone() }
        binding.rechargeClickGroup.setOnClickListener { onRechargeClick() }
        binding.tvGiftNum.setOnClickListener { showGiftNumMenu(it) }
        binding.sendTimes.setOnClickListener { showSendTimesMenu(it) }
        binding.currentReceiver.setOnClickListener { onReceiverClick(it) }
        // Logs the analytics event first, then lets the view model send with the current gift,
        // count, multiplier and receiver.
        binding.btnSendGift.setOnClickListener {
            UmengAnalyticsEvent.trackGiftPanelSend(context)
            viewModelLazy.onSendGiftClick()
        }
        binding.tvGodwealthTimer.setOnClickListener { useGodWealth() }
    }

    private fun observeViewModel() {
        // Each emission goes to setupViewPager. The first builds the pager; later ones only
        // replace data when the gift count has changed.
        viewModelLazy.allGiftsData2.observe(viewLifecycleOwner) { // all gifts for gift panel
            if (it != null) {
                setupViewPager(it)

                // Selecting the requested gift waits until gift data exists, then the id is
                // cleared so the next data refresh does not select it again.
                if (navGiftId > 0) {
                    viewModelLazy.selectGiftById(navGiftId)
                    navGiftId = -1
                }
            }
        }

        // A null selection clears the banner. navigation marks a selection that should move the
        // pager to its page without animation.
        viewModelLazy.selectedGiftData.observe(viewLifecycleOwner) { selectedGift ->
            if (selectedGift == null) {
                binding.giftBannerView.bindGiftInfo(null)
            } else {
                if (selectedGift.navigation) {
                    Timber.d("currentItem: ${selectedGift.pageIndex}")
                    binding.vpGift.setCurrentItem(selectedGift.pageIndex, false)
                }

                binding.btnSendGift.text = selectedGift.actionString(requireContext())
                // A gift picked by default, not by the user, updates the send button label but
                // leaves the banner alone.
                if (!selectedGift.defaultSelected) {
                    binding.giftBannerView.bindGiftInfo(selectedGift.giftInfo)
                }
            }
        }

        viewModelLazy.receiverLiveData.observe(viewLifecycleOwner) {
            setReceiverName(it)
        }

        // True means the quick-gift store changed, so the balance line is redrawn for the current
        // tab.
        viewModelLazy.storeFlagData.observe(viewLifecycleOwner) { quickGift ->
            if (quickGift) {
                refreshBalance()
            }
        }

        // A positive annual-prop time hides the god-wealth timer and shows a minutes:seconds
        // countdown; zero or less hides the label.
        viewModelLazy.annualPropTimeData.observe(viewLifecycleOwner) { time ->
            if (time > 0) {
                binding.tvGodwealthTimer.visibility = View.GONE
                binding.tvGiftSwellTicket.visibility = View.VISIBLE
                binding.tvGiftSwellTicket.text = DateUtil.formatMinutesSeconds(time)
            } else {
                binding.tvGiftSwellTicket.visibility = View.GONE
            }
        }

        // Both success tips reuse the click handlers, so a tip shows the toast and then tells the
        // view model to hide the tip.
        viewModelLazy.annualPropSuccessTipData.observe(viewLifecycleOwner) { yes ->
            if (yes) {
                useRayStone()
            }
        }

        // The annual-prop label wins the shared slot: the god-wealth timer only appears while the
        // swell-ticket label is not visible, and its time is formatted as elapsed milliseconds.
        viewModelLazy.godWealthTimeData.observe(viewLifecycleOwner) { time ->
            if (time > 0) {
                if (binding.tvGiftSwellTicket.visibility != View.VISIBLE) {
                    binding.tvGodwealthTimer.visibility = View.VISIBLE
                    binding.tvGodwealthTimer.text = DateUtil.formatElapsedMillis(time)
                }
            } else {
                binding.tvGodwealthTimer.visibility = View.GONE
            }
        }

        viewModelLazy.godWealthSuccessTipData.observe(viewLifecycleOwner) { show ->
            if (show) {
                useGodWealth()
            }
        }

        // A null value closes the custom amount editor; a non-null one opens it for either the
        // count or the multiplier.
        viewModelLazy.customSendGiftNumData.observe(viewLifecycleOwner) {
            onCustomGiftNumChanged(it)
        }

        viewModelLazy.sendNumData.observe(viewLifecycleOwner) {
            setGiftNumText(it)
        }

        viewModelLazy.sendTimesData.observe(viewLifecycleOwner) {
            setSendTimesText(it)
        }

        // Quick mode hides the send button, and the new state is passed back to the view model.
        viewModelLazy.quickModeData.observe(viewLifecycleOwner) {
            updateSendButtonVisibility(it)
        }

        // The event is read with getContentIfNotHandled, so a re-observed value after view
        // recreation does not show the dialog twice.
        viewModelLazy.isQuickTipData.observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled() == true) {
                showQuickMessageDialog()
            }
        }

        // 显示/隐藏 "首充有礼" 或 "充值有礼" 的提示
        viewModelLazy.showRechargeGiftFlagData.observe(viewLifecycleOwner) {
            // True builds and shows the first-recharge or recharge tag popup; false dismisses it
            // and stops the bounce timer.
            toggleGiftTagPopup(it)
        }

        // The banner gets the recharge flag to decide whether its week-card entry is visible.
        viewModelLazy.hasRechargedLiveData.observe(viewLifecycleOwner) { show ->
            binding.giftBannerView.setWeekCardVisibility(show)
        }
    }

    /**
     * The map holds, for each category key, a list of pages and each page's gift list, and the
     * pager and indicator read it.
     */
    private fun setupViewPager(allGifts: HashMap<Int, List<List<GiftInfo>>>) {
        Timber.d("setupViewPager")

        // viewpager 已经初始化，更新一下数据
        if (pagerAdapter != null) {
            // Data is replaced only when the total number of gifts differs, so an update with the
            // same count but different gifts does not redraw the pager.
            if (pagerAdapter!!.giftDataMap.countGifts() != allGifts.countGifts()) {
                pagerAdapter!!.replaceData(allGifts)
                binding.indicatorGift.setRanges(allGifts.getIndexRanges())
            }
            // The tabs, listeners and starting page are set only once, when the adapter is first
            // built.
            return
        }

        // The order of this list must follow the category order in getGiftPageRanges and the
        // GiftTab values, since the tab index is used to look up pages.
        val tabs = listOf(
            binding.tvGifthot,
            binding.tvGiftlucky,
            binding.tvGiftConch,
            binding.tvGiftExclusive,
            binding.tvGiftluxury,
            binding.tvStore
        )

        // The adapter takes this fragment as its host, so its pages live in this fragment's
        // lifecycle.
        pagerAdapter = RoomGiftPagerAdapter(this, allGifts)
        binding.vpGift.adapter = pagerAdapter
        // The indicator maps each pager page to a tab through the page ranges and reports changes
        // through the two callbacks below.
        binding.indicatorGift.setup(
            binding.vpGift,
            viewModelLazy.getGiftPageRanges(),
            tabs
        )

        // Fires when the page moves into another category, whether by swipe or tab click, and
        // switches the balance line and recharge button.
        binding.indicatorGift.onTabSelected = {
            onTabChanged(it)
        }

        // Each page change is saved in the activity-scoped view model, so reopening the panel
        // returns to the last page viewed.
        binding.indicatorGift.onPageSelected = {
            viewModelLazy.navPage = it
        }

        // A category index of 0 or less is not applied, so the pager opens on the view model's
        // remembered page. The index must lie within getGiftPageRanges(), and the pager opens on
        // the first page of that category's range.
        var currentItem = viewModelLazy.navPage
        if (navCategoryIndex > 0) { // 指定某个分类 tab
            viewModelLazy.clearSelectedGift()
            currentItem = viewModelLazy.getGiftPageRanges()[navCategoryIndex].first
        }
        Timber.d("currentItem: $currentItem")
        binding.vpGift.setCurrentItem(currentItem, false)
        // The category request is used once, so later data refreshes keep the user's page.
        navCategoryIndex = -1

        // Tabs are wired last, after the adapter and ranges exist, because a tab click reads page
        // start indexes from the view model.
        bindTabClicks(tabs)
    }

    /**
     * A tab's list position is its category index. Clicking the store tab also hides its red dot.
     */
    private fun bindTabClicks(tabs: List<TextView>) {
        tabs.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                selectTab(index)
                // 点击商店 tab 时隐藏提示点
                if (index == GiftTab.STORE.value) hideEmptyHint()
            }
        }
    }

    private fun hideEmptyHint() {
        binding.ivStorePoint.visibility = View.GONE
    }

    private fun selectTab(index: Int) {
        // Jumps to the first page of the tapped category without animation; the indicator then
        // reports the tab change through onTabSelected.
        val currentItem = viewModelLazy.getPageStartIndex(index)
        Timber.d("currentItem: $currentItem")
        binding.vpGift.setCurrentItem(currentItem, false)
    }

    // 切换了礼物分类 tab
    private fun onTabChanged(currentTab: Int) {
        // Stored for refreshBalance, which picks gold or conch from it when the balance changes
        // later.
        this.currentTab = currentTab
        // The conch tab turns the add button into an exchange button that opens
        // ConchExchangeDialog; any other tab shows gold and opens recharge. The click listener is
        // replaced each time, so only one action is bound.
        if (currentTab == GiftTab.CONCH.value) {
            showConchBalance()
            binding.btnLiveGiftAdd.setText(R.string.imi_exchange)
            binding.rechargeClickGroup.setOnClickListener { showConchExchange() }
        } else {
            showGoldBalance()
            binding.btnLiveGiftAdd.setText(R.string.imi_common_button_charge)
            binding.rechargeClickGroup.setOnClickListener { onRechargeClick() }
        }
    }

    // 使用星辉石
    private fun useRayStone() {
        // Only shows a toast and hides the tip; the prop is not applied from here.
        ToastUtil.showShortResource(R.string.toast_use_ray_stone)
        viewModelLazy.hideAnnualPropSuccessTip()
    }

    // 使用神仙送财
    private fun useGodWealth() {
        ToastUtil.showShortResource(R.string.imi_godwealth)
        viewModelLazy.hideGodWealthSuccessTip()
    }

    // 显示首充有礼/充值有礼的图标窗口
    @SuppressLint("InflateParams")
    private fun showTagPopup(isRecharge: Boolean) {
        // Users who are not logged in (isRecharge true) get the first-recharge tag, which opens
        // the first-recharge web panel, closes this panel and bounces; others get a static
        // recharge tag.
        val giftTagImageView = ImageView(context)
        if (isRecharge) {
            giftTagImageView.setImageResource(R.drawable.room_first_recharge_tag)
            giftTagImageView.setOnClickListener {
                RoomUtil.getRoomActivity(this)?.showFirstRechargeWebPanel()
                dismissAllowingStateLoss()
            }
            // The runnable reposts itself while tagRunnable is set, so the first bounce comes
            // after 12 seconds and then one every 10 seconds until dismissPopup clears the
            // handler.
            tagRunnable = Runnable {
                IvpCommonUtils.playBounceAnimation(giftTagImageView)
                tagRunnable?.let { handler.postDelayed(it, 10 * 1000) }
            }
            handler.postDelayed(tagRunnable!!, 12 * 1000)
        } else {
            giftTagImageView.setImageResource(R.drawable.recharge_gift_tag)
        }
        // The popup is only built here; toggleGiftTagPopup shows it next to the add button.
        popupWindow = PopupWindow(giftTagImageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow!!.isOutsideTouchable = false
    }

    private fun dismissPopup() {
        popupWindow?.dismiss()
        popupWindow = null
        // Passing null removes every pending post on this handler, which stops the repeating
        // bounce.
        handler.removeCallbacksAndMessages(null)
    }

    private fun initResources() {
        goldDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.icon_gold)
        conchDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ivp_common_conch)
        // Fixes the balance icon at 10 dp square, as used by both balance methods.
        iconSize = intDpToPx(10)
    }

    // 初始化礼物数量输入框
    private fun initGiftNumEditor() {
        // Every edit, including the reset to empty when the editor closes, is passed to the view
        // model, which handles parsing and checks.
        binding.giftNumEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(text: Editable?) {
                viewModelLazy.setinputSendNum(text)
            }
        })

        // Confirming commits the typed value, hides the keyboard and sets the panel's bottom
        // margin back to 0.
        binding.confirmGiftNum.setOnClickListener { // 点击了确定按钮
            viewModelLazy.confirmCustomSendNum()
            KeyboardUtil.hideKeyboard(binding.giftNumEditor)
            adjustForKeyboard(false)
        }
    }

    private fun initGiftNumMenu() {
        // Built on the first tap, when the count label has been laid out, so its width can size
        // the menu.
        val popupContentArr = requireContext().resources.getStringArray(R.array.imi_popmenu_item_gift_num_name_array)
        giftNumMenu = SelectGiftNumPopMenu(
            requireContext(),
            binding.tvGiftNum.width,
            popupContentArr
        )
        // Item 0 opens the custom amount editor; every other label in the array is parsed with
        // toInt, so those labels must be plain numbers.
        giftNumMenu!!.setOnPopItemClickListener { position ->
            if (position == 0) {
                viewModelLazy.showCustomSendNum(SendGiftNumType.SEND_NUM)
            } else {
                viewModelLazy.setSendNum(popupContentArr[position].toInt())
            }
        }
    }

    /**
     * Works like the count menu but for the multiplier: item 0 opens custom input, and other items
     * are parsed as whole numbers.
     */
    private fun initSendTimesMenu() {
        val popupContentArr = requireContext().resources.getStringArray(R.array.imi_popmenu_item_send_times_array)
        sendTimesMenu = SelectGiftNumPopMenu(
            requireContext(),
            binding.sendTimes.width,
            popupContentArr
        )
        sendTimesMenu!!.setOnPopItemClickListener { position ->
            if (position == 0) {
                viewModelLazy.showCustomSendNum(SendGiftNumType.SEND_TIME)
            } else {
                viewModelLazy.setSendTimes(popupContentArr[position].toInt())
            }
        }
    }

    // 更新 "快捷" 的状态
    private fun refreshCheckbox() {
        // The listener is removed while the box is set from the view model, so this sync does not
        // call toggleQuickMode again.
        binding.quickModeCheckbox.setOnCheckedChangeListener(null)
        val isQuickMode = viewModelLazy.isQuickMode()
        binding.quickModeCheckbox.isChecked = isQuickMode
        binding.quickModeCheckbox.setOnCheckedChangeListener(checkedChangeListener)
    }

    // 点击了充值按钮
    private fun onRechargeClick() {
        // The panel closes after handing off, whether or not a room activity was found to start
        // the recharge.
        UmengAnalyticsEvent.trackGiftPanelRecharge(context)
        RoomUtil.getRoomActivity(this)?.onRecharge()
        dismissAllowingStateLoss()
    }

    // 点击了礼物接受者的选择
    private fun onReceiverClick(anchorView: View) {
        // A tap while the menu is open is ignored; otherwise a new menu is built each time, so it
        // always has the latest recent receivers.
        if (receiverMenu != null && receiverMenu!!.isShowing) {
            return
        }

        val receivers = viewModelLazy.recentReceivers
        if (receivers.isNotEmpty()) {
            val receiverView = binding.currentReceiver
            val textPaint = receiverView.getTextPaint()
            // The menu is as wide as the widest short name plus the label's padding, but never
            // narrower than the label's minimum width. For example, names of 80 and 120 px with 10
            // px padding on each side give 140 px, which beats a minimum width of 100.
            val maxWidth = Math.max(
                (receivers.map { it.shortName }.map { measureTextWidth(it, textPaint) }.max()
                    + receiverView.paddingStart + receiverView.paddingEnd).toInt(),
                receiverView.minWidth
            )
            receiverMenu = SelectGiftToPopMenu(
                requireContext(),
                maxWidth,
                ArrayList(receivers)
            )

            // Positions refer to the captured receivers list, the same list copied into the menu,
            // so the index picks the same user.
            receiverMenu!!.setOnPopItemClickListener { position -> viewModelLazy.setReceiver(receivers[position]) }
            val current = viewModelLazy.getReceiver()
            // The menu is shown only when a current receiver exists, and that receiver's userId is
            // passed in, presumably to mark it.
            if (current != null) {
                receiverMenu?.show(anchorView, current.userId)
            }
        }
    }

    // 选择礼物数量
    private fun showGiftNumMenu(anchorView: View) {
        if (giftNumMenu == null) {
            initGiftNumMenu()
        }
        // The current label text is passed in so the menu can match it against its items.
        giftNumMenu?.show(anchorView, binding.tvGiftNum.text.toString())
    }

    // 选择礼物倍数
    private fun showSendTimesMenu(anchorView: View) {
        if (sendTimesMenu == null) {
            initSendTimesMenu()
        }
        val currentText = binding.sendTimes.text.toString()
        // The label reads as a number followed by one trailing character, so dropping the last
        // character gives the number, for example "5次" becomes "5".
        val indexText = currentText.substring(0, currentText.length - 1) // 去掉末尾的 "次"
        sendTimesMenu?.show(anchorView, indexText)
    }

    private fun onCustomGiftNumChanged(customSendGiftNum: CustomSendGiftNum?) {
        Timber.d("onCustomGiftNum: $customSendGiftNum")
        // Clearing the text also runs the TextWatcher, so the view model's typed value is reset to
        // empty.
        if (customSendGiftNum == null) {
            binding.editGiftNumLayout.visibility = View.GONE
            binding.giftNumEditor.setText(getString(com.welvidor.natives.ivp.resource.R.string.empty_string))
        } else {
            binding.editGiftNumLayout.visibility = View.VISIBLE

            binding.giftNumEditor.apply {
                // Max length and hint come from the request, so typed input follows the limit for
                // a count or a multiplier.
                filters = arrayOf(InputFilter.LengthFilter(customSendGiftNum.getMaxDigits()))
                hint = customSendGiftNum.getHintText()
            }
        }
    }

    private fun setGiftNumText(num: Int) {
        // Values of zero or less leave the label as it was.
        if (num <= 0) return
        binding.tvGiftNum.text = num.toString()
    }

    private fun setSendTimesText(times: Int) {
        // Zero or negative multipliers are ignored; other values show the number with the trailing
        // character that showSendTimesMenu strips off.
        if (times <= 0) return
        "${times}次".also { binding.sendTimes.text = it }
    }

    private fun setReceiverName(receiver: GiftUserInfo) {
        binding.currentReceiver.text = receiver.shortName
    }

    /**
     * 根据键盘是否弹出，调整礼物面板的底部边距
     */
    private fun adjustForKeyboard(isKeyboardUp: Boolean) {
        // The root must sit in a FrameLayout, or the cast throws. A raised keyboard lifts the
        // panel by its height, and 0 drops it back to the bottom.
        val marginBottom = if (isKeyboardUp) PanelUtil.getKeyBoardHeight(requireContext()) else 0
        val params = binding.root.layoutParams as FrameLayout.LayoutParams
        params.bottomMargin = marginBottom
        binding.root.layoutParams = params
    }

    // 根据是否快捷模式更新 "送礼" 按钮的可见性
    private fun updateSendButtonVisibility(isQuickMode: Boolean) {
        binding.btnSendGift.visibility = if (isQuickMode) View.GONE else View.VISIBLE
        // The view model is told after the visibility changes, so it can act on the new mode.
        viewModelLazy.onQuickModeChanged(isQuickMode)
    }

    private fun showQuickMessageDialog() {
        // Confirming turns on quick mode in the view model. Cancelling only unchecks the box, with
        // the listener removed, so no toggle runs.
        LiveAlertDialog.Builder(requireContext())
            .setCancelOnTouchOutside(false)
            .setTitleRes(R.string.imi_const_tip_tip)
            .setMessageRes(R.string.imi_gift_quick_message)
            .setPositiveButtonRes(R.string.imi_common_button_ok) { _, _ ->
                viewModelLazy.toggleQuickMode()
            }
            .setNegativeButtonRes(R.string.imi_common_button_cancel) { _, _ ->
                _binding?.quickModeCheckbox?.apply {
                    // Uses _binding so a tap after the view is destroyed does nothing instead of
                    // throwing.
                    setOnCheckedChangeListener(null)
                    isChecked = false
                    setOnCheckedChangeListener(checkedChangeListener)
                }
            }
            .create().show()
    }

    private fun showGoldBalance() {
        binding.tvMyGoldBeanNum.text = balanceRepository.goldText
        goldDrawable?.let {
            // Bounds must be set before setCompoundDrawables, which uses the drawable's own
            // bounds; the 0 to iconSize square sets its size.
            it.setBounds(0, 0, iconSize, iconSize)
            binding.tvMyGoldBeanNum.setCompoundDrawables(it, null, null, null)
        }
    }

    private fun showConchBalance() {
        binding.tvMyGoldBeanNum.text = balanceRepository.conchText
        conchDrawable?.let {
            it.setBounds(0, 0, iconSize, iconSize)
            binding.tvMyGoldBeanNum.setCompoundDrawables(it, null, null, null)
        }
    }

    // 按当前分类 tab 刷新余额显示
    private fun refreshBalance() {
        // Index 2 is taken as the conch tab here, so gold shows on every other tab.
        if (currentTab == 2) {
            showConchBalance()
        } else {
            showGoldBalance()
        }
    }

    private fun showConchExchange() {
        // Shown as a child dialog of this panel. After an exchange the repository gets both new
        // amounts and the balance line is redrawn for the current tab.
        ConchExchangeDialog.newInstance().apply {
            setUpdateAmountListener(object : ConchExchangeDialog.UpdateAmountListener {
                override fun onAmountUpdated(coin: Long, conch: Long) {
                    balanceRepository.setBalances(conch, coin)
                    refreshBalance()
                }
            })
            show(this@RoomGiftDialogFragment.childFragmentManager, null)
        }
    }

    private fun toggleGiftTagPopup(show: Boolean) {
        if (show) {
            // Users who are not logged in get the first-recharge variant, and others get the plain
            // recharge tag.
            val isRecharge = !viewModelLazy.isLoggedIn()
            showTagPopup(isRecharge)
            // Shown below the add button, moved 34 dp right and 35 dp up so it overlaps the
            // button's corner.
            popupWindow?.showAsDropDown(binding.btnLiveGiftAdd, intDpToPx(34), -intDpToPx(35), Gravity.BOTTOM)
        } else {
            dismissPopup()
        }
    }

    /**
     * Use newInstance to build the panel, so both keys are always in the arguments that onAttach
     * reads.
     */
    companion object {
        /**
         * @param navCategoryIndex 礼物面板打开的时候默认跳转到某个 tab
         * @param navGiftId        礼物面板里跳转到某个礼物上
         */
        fun newInstance(navCategoryIndex: Int? = null, navGiftId: Int? = null) =
            RoomGiftDialogFragment().apply {
                // A null argument is stored as null and read back in onAttach as -1, so no jump
                // happens.
                arguments = bundleOf(
                    NAV_CATEGORY_INDEX_KEY to navCategoryIndex,
                    NAV_GIFT_ID_KEY to navGiftId
                )
            }

        /**
         * The same keys are used to write the arguments in newInstance and read them in onAttach.
         */
        const val NAV_CATEGORY_INDEX_KEY = "nav_category_index"
        const val NAV_GIFT_ID_KEY = "nav_gift_id"
    }
}
