/*
 * Shows the profile page of the signed-in user: avatar, ID, VIP and rich-level badges, follow and
 * fan counts, currency balances, a sign-in card, and three lists of entries that open other
 * screens. Data arrives through LiveData in MineViewModel and MainViewModel and through a Flow
 * from SignInRepository, and each update is written into the view binding, mostly by
 * updateUserInfo. onResume either shows a login overlay or asks the view model to refresh. A
 * sticky EventBus event toggles the badge on the found-gifts entry. The binding and adapters exist
 * only between onViewCreated and onDestroyView, and most click handlers read the last mineInfo,
 * doing nothing or falling back while it is still null.
 */
package com.welvidor.natives.ivp.mainpage.mine

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.ivp.core.api.model.NetworkMineInfo
import com.welvidor.ivp.core.util.HitAreaHelper
import com.welvidor.ivp.core.util.SPUtil
import com.welvidor.ivp.core.util.ScreenUtils
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.util.displayIf
import util.orZero
import com.welvidor.ivp.core.util.showIf
import com.welvidor.ivp.core.util.showNickname
import com.welvidor.ivp.core.util.showUserId
import com.welvidor.natives.emotion.IvpSettingActivity
import com.welvidor.natives.ivp.R
import com.welvidor.natives.emotion.ShareActivity
import com.welvidor.natives.ivp.chatroom.data.UpdateGiftPackPointEvent
import com.welvidor.natives.ivp.chatroom.util.UmengAnalyticsEvent
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import com.welvidor.natives.ivp.common.pay.AdaptableRechargeDialogFragment
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.RechargeUtil
import com.welvidor.natives.ivp.common.util.SpanUtils
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.databinding.FragmentMineBinding
import app.family.FamilyRankType
import com.welvidor.natives.ivp.family.IvpFamilyHomeActivity
import com.welvidor.natives.ivp.family.IvpFamilyRankListActivity
import com.welvidor.natives.ivp.follow.IvpFollowActivity
import com.welvidor.natives.ivp.game.FishWebViewActivity
import com.welvidor.natives.ivp.game.auth.GameAuthUtil
import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity
import com.welvidor.natives.ivp.livemanage.IvpLiveManagerActivity
import com.welvidor.natives.ivp.love.LoveHostActivity
import com.welvidor.natives.ivp.mainpage.MainViewModel
import com.welvidor.natives.ivp.mainpage.decoration.DecorationActivity
import com.welvidor.natives.ivp.mainpage.mall.MallActivity
import com.welvidor.natives.ivp.mainpage.mine.adapter.MineEntryAdapter
import com.welvidor.natives.ivp.mainpage.mine.adapter.MineSpecialEntryAdapter
import com.welvidor.natives.ivp.mainpage.model.MineGradeBean
import com.welvidor.natives.ivp.mainpage.signin.SignInActivity
import com.welvidor.natives.ivp.mainpage.signin.SignInRepository
import com.welvidor.natives.ivp.mainpage.signin.SignInViewModel
import com.welvidor.natives.ivp.mainpage.vip.VipActivity
import com.welvidor.natives.ivp.user.UserDao
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

@AndroidEntryPoint
class MineFragment : Fragment() {
    /**
     * Scoped to this fragment, so its state is lost when the fragment is destroyed; mainViewModel
     * below is shared with the host activity.
     */
    val mineViewModel by viewModels<MineViewModel>()
    private val signInViewModel by viewModels<SignInViewModel>()
    /**
     * Shared with the host activity, so the loggedInUserPrefs and mineRefresh values observed here
     * are set from outside this fragment.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    @Inject
    lateinit var signInRepository: SignInRepository
    /**
     * Non-null only from onCreateView to onDestroyView; it is cleared so the fragment does not
     * keep the destroyed view hierarchy alive.
     */
    private var binding: FragmentMineBinding? = null
    /**
     * Throws if used outside that window, which is why every observer and coroutine that touches
     * it is tied to viewLifecycleOwner.
     */
    private val _binding get() = binding!!

    /**
     * Last info delivered by mineViewModel; it stays null until the first update, and until then
     * openFamily, openGrade, openLove and openRichLevel return without acting.
     */
    private var mineInfo: NetworkMineInfo? = null
    private var viewCreated = false

    /**
     * Copied from the shared preferences LiveData; while it is still null, showAuthEntry ignores
     * taps on the game entry.
     */
    private var realNameAuth: Boolean? = null

    /**
     * Assigned in initView; the observers registered just before it in onViewCreated only receive
     * values once the view lifecycle is started, so they find these already set.
     */
    private lateinit var specialEntryAdapter: MineSpecialEntryAdapter
    private lateinit var gameEntryAdapter: MineEntryAdapter
    private lateinit var normalEntryAdapter: MineEntryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentMineBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call at the end of onViewCreated, so events are only received
        // while a view exists.
        EventBus.getDefault().unregister(this)
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val userId = UserDao.userId()
        Timber.k("onResume: $userId")
        // A user id of zero or below counts as logged out: the profile overlay is shown and no
        // refresh is requested.
        if (userId <= 0) {
            _binding.layoutProfile.visibility = View.VISIBLE
        } else {
            _binding.layoutProfile.visibility = View.GONE
            // Shows the cached balance at once; updateUserInfo later replaces it with the
            // refreshed value.
            _binding.tvBeanNumber.text = CommonData.loggedInUser.virtualCurrency.toString()
            mineViewModel.refresh()
        }

        // Runs on every resume, for example after returning from a payment screen, so a recharge
        // dialog left open is closed.
        dismissRechargeDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        // Order matters: observers first, then initView creates the adapters they feed, then
        // EventBus registration, whose sticky delivery calls updateFoundGiftBadge and needs
        // normalEntryAdapter to be initialized.
        observeViewModels()
        initView()
        bindClickListeners()
        EventBus.getDefault().register(this)
    }

    private fun bindClickListeners() {
        _binding.welnoVo.setOnClickListener {
            // Opens the profile for the id held by UserDao at tap time, not the id from mineInfo.
            it.runIfNotFastClick { NavUtil.navToUserProfile(UserDao.userId()) }
        }
        _binding.ivMineSetting.setOnClickListener { it.runIfNotFastClick { openSettings() } }
        _binding.attentionNum.setOnClickListener { it.runIfNotFastClick { openFollowing() } }
        _binding.fansNum.setOnClickListener { it.runIfNotFastClick { openFans() } }
        _binding.layoutBean.setOnClickListener { it.runIfNotFastClick { openRecharge() } }
        _binding.tvVLogin.setOnClickListener { it.runIfNotFastClick { openLogin() } }
        _binding.ivRichLevel.setOnClickListener { it.runIfNotFastClick { openRichLevel() } }
        _binding.ivVipIcon.setOnClickListener { it.runIfNotFastClick { openVip() } }
    }

    private fun observeViewModels() {
        mainViewModel.loggedInUserPrefs.observe(viewLifecycleOwner) { prefs ->
            realNameAuth = prefs.loggedInInfo.realNameAuth
        }

        // Only positive counts reload the entry lists and sign-in info; a count of zero is
        // ignored.
        mainViewModel.mineRefresh.observe(viewLifecycleOwner) { count ->
            if (count > 0) {
                mineViewModel.refreshEntries()
                signInViewModel.loadSignInInfo()
            }
        }

        mineViewModel.mineInfo.observe(viewLifecycleOwner) { info ->
            try {
                val avatarUrl = info.avatarUrl
                // Takes the text after the last slash, e.g. "a/b/c.png" gives "c.png"; with no
                // slash, lastIndexOf returns -1 and the whole string is used.
                val fileName = avatarUrl.substring(avatarUrl.lastIndexOf('/') + 1)
                val oldAvatarUrl = mineInfo?.avatarUrl
                // Keep the previous avatar url when it still points to the same file
                if (!oldAvatarUrl.isNullOrEmpty() && oldAvatarUrl.contains(fileName)) {
                    // Keeping the old url, e.g. "a/c.png?v=1" when the new one is "b/c.png",
                    // avoids reloading the head image for the same file; any exception here is
                    // only logged and the new info is still applied.
                    info.avatarUrl = mineInfo!!.avatarUrl
                }
            } catch (e: Exception) {
                Timber.d(e.message)
            }
            // Stored before updateUserInfo, so the click handlers set up there and the openers
            // below see the new values.
            mineInfo = info
            updateUserInfo(info)
        }
        mineViewModel.specialEntries.observe(viewLifecycleOwner) { entries ->
            specialEntryAdapter.addAll(entries)
        }
        mineViewModel.gameEntries.observe(viewLifecycleOwner) { entries ->
            _binding.gameLayout.showIf(entries.isNotEmpty())
            gameEntryAdapter.addAll(entries)
        }
        mineViewModel.normalEntries.observe(viewLifecycleOwner) { entries ->
            normalEntryAdapter.addAll(entries)
        }
    }

    private fun dismissRechargeDialog() {
        // Looks the dialog up by the canonical class name tag, so only a dialog shown with that
        // tag, as the upgrade button in updateUserInfo does, is found and dismissed.
        val dialogFragment =
            childFragmentManager.findFragmentByTag(AdaptableRechargeDialogFragment::class.java.canonicalName)
        if (dialogFragment is DialogFragment) {
            dialogFragment.dismissAllowingStateLoss()
        }
    }

    private fun adjustActionBarHeight() {
        _binding.actionbarStub.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            // Sizes the stub to the height returned by ScreenUtils.i; the params are assigned back
            // so the view applies the change.
            params.height = ScreenUtils.i(requireContext())
            layoutParams = params
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        adjustActionBarHeight()
        // Consumes every touch, so the views beneath the logged-out overlay cannot be tapped while
        // it is visible.
        _binding.layoutProfile.setOnTouchListener { _, _ -> true }

        HitAreaHelper.expandHitArea(_binding.ivMineSetting)
        initSpecialEntries()
        initSignInEntry()
        initGameEntries()
        initNormalEntries()

        // Read once at view creation; the pendant does not change again until the view is
        // recreated.
        val hasGift = SPUtil.getInstance().getBoolean("recharge_gift")
        _binding.rechargeGiftPendant.visibility = if (hasGift) View.VISIBLE else View.GONE
        // Left-to-right gradient between two fixed light colors, used as the background of the VIP
        // tip.
        _binding.vipLayout.background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.parseColor("#FFEEE0"), Color.parseColor("#FFFAF4"))
        )
    }

    fun initSpecialEntries() {
        specialEntryAdapter = MineSpecialEntryAdapter().apply {
            // Passes the clicked position straight to DecorationActivity, so the order of the
            // special entries must match what that screen expects.
            setOnItemClickListener { _, position ->
                DecorationActivity.start(requireContext(), position)
            }
        }
        _binding.rvSpecialEntries.adapter = specialEntryAdapter
    }

    fun setStatText(textView: TextView, description: String, count: Int) {
        // Builds the label from the description followed by the count, e.g. a count of 12 gives
        // the description and then "12".
        textView.text = SpanUtils().a(description).m().f().a(count.toString()).k()
    }

    fun initGameEntries() {
        gameEntryAdapter = MineEntryAdapter().apply {
            setOnItemClickListener { _, position ->
                val entry = data[position]
                // Type 5 opens a web view after a real-name check and type 6 opens
                // NorsatiaActivity; any other type does nothing.
                when (entry.type) {
                    5 -> showAuthEntry(entry.url)
                    6 -> openNorsatia()
                }
            }
        }
        _binding.rvGame.adapter = gameEntryAdapter
    }

    fun initNormalEntries() {
        normalEntryAdapter = MineEntryAdapter().apply {
            setOnItemClickListener { _, position ->
                // Entry types as delivered by the view model
                when (data[position].type) {
                    // Each type from 7 to 18 maps to one opener and unknown types are ignored;
                    // type 14 is also the row that updateFoundGiftBadge looks for.
                    7 -> openAchievement()
                    8 -> openVip()
                    9 -> openFamily()
                    10 -> openLove()
                    11 -> openCustomerService()
                    12 -> openLiveManager()
                    13 -> openGrade()
                    14 -> openFoundGifts()
                    15 -> openMall()
                    16 -> openShare()
                    17 -> openAristocratAuth()
                    18 -> openNavHome()
                }
            }
        }
        _binding.rvNormal.adapter = normalEntryAdapter
    }

    fun initSignInEntry() {
        // Both the sign-in view's own callback and taps on the surrounding layout open
        // SignInActivity.
        _binding.signIn.setOnSignIn { openSignIn() }

        // Collection stops below STARTED and restarts on each start. It writes to _binding, so it
        // is tied to the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                signInRepository.signInEntryInfo.collect { signInInfo ->
                    Timber.k("collect signIn info: $signInInfo")
                    // A null value from the repository hides the prize text and the sign-in button
                    // together.
                    _binding.signInPrize.isVisible = signInInfo != null
                    _binding.signIn.isVisible = signInInfo != null
                    if (signInInfo != null) {
                        _binding.signInPrize.text = signInInfo.signInPrize
                        _binding.signIn.setSigned(signInInfo.isSigned)
                    }
                }
            }
        }

        _binding.signInEntryLayout.setOnClickListener {
            it.runIfNotFastClick { openSignIn() }
        }

        // The drawable is given explicit bounds because setCompoundDrawables, unlike the
        // intrinsic-bounds variant, uses the bounds already set on the drawable.
        val iconSize = resources.getDimensionPixelSize(R.dimen.item_main_list_icon_size)
        ContextCompat.getDrawable(requireContext(), R.drawable.mine_sign_in_ic)
            ?.let {
                it.setBounds(0, 0, iconSize, iconSize)
                _binding.tvGiftPending.setCompoundDrawables(it, null, null, null)
            }
    }

    fun showAuthEntry(url: String) {
        // Returns with no feedback until the preferences observer has set realNameAuth; the web
        // view opens only from the callback passed to GameAuthUtil.checkRealNameAuth.
        val userAuth = realNameAuth ?: return
        GameAuthUtil.checkRealNameAuth(userAuth, childFragmentManager) {
            openFishWebView(url)
        }
    }

    private fun openFishWebView(url: String) {
        FishWebViewActivity.start(requireContext(), url)
    }

    /**
     * Sticky, so an event posted before registration is delivered when onViewCreated registers on
     * the main thread; it is then removed so a later view does not receive it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun getFoundGiftList(event: UpdateGiftPackPointEvent) {
        updateFoundGiftBadge(event.hasNewGift)
        EventBus.getDefault().removeStickyEvent(event)
    }

    fun updateFoundGiftBadge(hasGift: Boolean) {
        val entries = normalEntryAdapter.data
        // Finds the first type 14 entry; if the list has none yet, nothing changes, and the sticky
        // event is still removed by the caller.
        val index = entries.indexOfFirst { it.type == 14 }
        if (index != -1) {
            // The tip and red point are set when there is a gift and cleared otherwise, and
            // notifyItemChanged redraws only that row.
            val tip = if (hasGift) "\u6709\u793c\u5305\u672a\u9886\u53d6" else ""
            val entry = entries[index]
            entry.tip = tip
            entry.showRedPoint = hasGift
            normalEntryAdapter.notifyItemChanged(index)
        }
    }

    fun openFamily() {
        MobclickAgent.onEvent(context, "entry_mine_family")
        // Analytics is sent before the null check, so a tap is counted even when mineInfo has not
        // loaded.
        val myInfo = mineInfo ?: return
        val ownFamilyId = myInfo.familyRoleInfo.familyId
        // The family home opens only when both familyNum and familyId are positive; otherwise the
        // popular family ranking is shown.
        if (myInfo.familyRoleInfo.familyNum > 0 && ownFamilyId > 0) {
            IvpFamilyHomeActivity.start(requireContext(), ownFamilyId)
        } else {
            IvpFamilyRankListActivity.start(requireContext(), FamilyRankType.Popular)
        }
    }

    fun openGrade() {
        val mine = mineInfo ?: return
        val params = MineGradeBean(
            mine.levelscore,
            if (mine.nextlevelscore == -1L) {
                mine.levelscore
            } else {
                mine.nextlevelscore
            },
            mine.level
        )

        HostGradeActivity.start(requireContext(), params)
    }

    fun openLiveManager() {
        context?.startActivity(Intent(context, IvpLiveManagerActivity::class.java))
    }

    fun openLove() {
        if (mineInfo == null) {
            return
        }
        MobclickAgent.onEvent(context, "entry_mine_love")
        startActivity(Intent(context, LoveHostActivity::class.java))
    }

    fun openMall() {
        MallActivity.start(requireContext())
        UmengAnalyticsEvent.trackEvent(context, "entry_found_mall")
    }

    fun openNavHome() {
        NavUtil.navToHome()
    }

    fun openFoundGifts() {
        FoundGiftActivity.start(requireContext())
        UmengAnalyticsEvent.trackEvent(context, "entry_found_package")
    }

    fun openShare() {
        startActivity(Intent(activity, ShareActivity::class.java))
        UmengAnalyticsEvent.trackEvent(context, "entry_found_share")
    }

    fun openCustomerService() {
        // Navigates by ARouter path to a web view, passing the page url with add_params and
        // refresh_webview both set to false.
        ARouter.getInstance().build("/sdk/activity/webview")
            .withString("actUrl", "https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true")
            .withBoolean("add_params", false)
            .withBoolean("refresh_webview", false)
            .navigation()
    }

    fun openSignIn() {
        SignInActivity.start(requireContext())
    }

    fun openVip() {
        VipActivity.start(requireContext())
    }

    fun openNorsatia() {
        startActivity(Intent(context, NorsatiaActivity::class.java))
    }

    fun openRichLevel() {
        if (mineInfo == null) {
            return
        }
        UmengAnalyticsEvent.trackEvent(context, "entry_mine_rich")
        // Uses the same fallback as openGrade: a nextlevelamount of -1 becomes levelamount, so
        // 2000 and -1 pass 2000 twice.
        RichLevelDialogFragment.newInstance(
            mineInfo!!.richLevel,
            mineInfo!!.levelamount,
            if (mineInfo!!.nextlevelamount == -1L) {
                mineInfo!!.levelamount
            } else {
                mineInfo!!.nextlevelamount
            }
        ).show(childFragmentManager, null)
    }

    fun openFollowing() {
        MobclickAgent.onEvent(context, "entry_mine_follow")
        val userId = UserDao.userId()
        // Logged-out users go to login. A known following count of zero shows a toast instead of
        // the list, while a null mineInfo still opens it; the last argument is 1 here and 0 in
        // openFans.
        if (userId <= 0) {
            openLogin()
        } else {
            if (mineInfo != null && mineInfo!!.followingNum == 0) {
                ToastUtil.showToastRes(com.welvidor.natives.ivp.sdk.R.string.imi_toast_profile_none_followed)
            } else {
                IvpFollowActivity.start(requireContext(), userId, 1)
            }
        }
    }

    fun openFans() {
        MobclickAgent.onEvent(context, "entry_mine_fans")
        val userId = UserDao.userId()
        if (userId <= 0) {
            openLogin()
        } else {
            // Same flow as openFollowing, but it checks followedNum and passes 0.
            if (mineInfo != null && mineInfo!!.followedNum == 0) {
                ToastUtil.showToastRes(com.welvidor.natives.ivp.sdk.R.string.imi_toast_profile_none_fans)
            } else {
                IvpFollowActivity.start(requireContext(), userId, 0)
            }
        }
    }

    fun openRecharge() {
        if (UserDao.userId() <= 0) {
            openLogin()
        } else {
            UmengAnalyticsEvent.trackEvent(context, "entry_mine_recharge")
            RechargeUtil.openRechargeIfNeeded("", 71)
        }
    }

    fun openLogin() {
        CommonData.resetLoginState()
        NavUtil.navToLogin()
    }

    fun openSettings() {
        // Logged-out users stay on this page; the analytics event is tracked in both cases.
        if (UserDao.userId() > 0) {
            openSettingPage()
        }

        UmengAnalyticsEvent.trackEvent(context, "entry_mine_setting")
    }

    fun openSettingPage() {
        startActivity(Intent(context, IvpSettingActivity::class.java))
    }

    fun openAchievement() {
        UmengAnalyticsEvent.trackEvent(context, "entry_mine_achieve")
        NavUtil.navToWebView(requireContext(), mineViewModel.achievementUrl)
    }

    fun openAristocratAuth() {
        // setEntranceType is called before getActUrl is read into the bundle.
        CommonData.setEntranceType(2)
        val intent = Intent(context, IvpWebViewActivity::class.java)
        val b = Bundle()
        b.putString("actUrl", CommonData.getActUrl())
        b.putString("web_title", getString(R.string.imi_found_aristocrat_auth))
        intent.putExtras(b)
        startActivity(intent)
    }

    @SuppressLint("SetTextI18n")
    fun updateUserInfo(userInfo: NetworkMineInfo) {
        val userId = UserDao.userId()
        _binding.welnoVo.setHeadImage(userInfo.avatarFrameId, userInfo.avatarUrl)
        // Binds the avatar view to the view lifecycle; this runs on every mineInfo update.
        viewLifecycleOwner.lifecycle.addObserver(_binding.welnoVo)
        _binding.tvMineNick.showNickname(userInfo.nickname)
        val goodNum = userInfo.goodNum
        // Copies the good number when one is set and the user id otherwise, e.g. goodNum 8888
        // copies "8888" and goodNum 0 copies the user id.
        val copyId = if (goodNum > 0) goodNum else userId
        _binding.tvMineId.showUserId(userId, goodNum)
        _binding.ivCopy.apply {
            // The hit area is expanded and the listener replaced on every update, so the copied id
            // always follows the latest info.
            HitAreaHelper.expandHitArea(this, 40)
            setOnClickListener {
                // Cast with as?, so a missing context or service skips both the copy and the
                // toast.
                val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, copyId.toString()))
                    ToastUtil.showToast("ID\u5df2\u590d\u5236")
                }
            }
        }

        val vip = userInfo.vip.toInt()
        // Hidden first so that, for VIP users, it appears only when needNotice and tipType both
        // equal 1.
        _binding.vipLayout.visibility = View.GONE
        if (vip > 0) {
            _binding.ivVipIcon.setImageResource(
                UserLevelUtils.getVipIcon(vip)
            )
            _binding.ivVipIcon.visibility = View.VISIBLE

            if (userInfo.needNotice == 1 && userInfo.tipType == 1) {
                _binding.vipLayout.visibility = View.VISIBLE
                _binding.tvVipTip.text =
                    "VIP\u4fdd\u7ea7\u8fd8\u9700 ${userInfo.needCurrency} \u91d1\u8c46"
                // The keep-level button opens the recharge dialog with needCurrency and a null
                // tag.
                _binding.tvGo.apply {
                    text = "\u53bb\u4fdd\u7ea7"
                    setOnClickListener {
                        AdaptableRechargeDialogFragment.newInstance(userInfo.needCurrency)
                            .show(childFragmentManager, null)
                    }
                }
            }
        } else {
            _binding.ivVipIcon.visibility = View.GONE
            _binding.vipLayout.visibility = View.VISIBLE
            // Non-VIP users always see the tip with the amount needed to upgrade.
            _binding.tvVipTip.text =
                "VIP\u5347\u7ea7\u8fd8\u9700 ${userInfo.nextVipChargeAmt} \u91d1\u8c46"
            _binding.tvGo.apply {
                text = "\u53bb\u5347\u7ea7"
                setOnClickListener {
                    AdaptableRechargeDialogFragment.newInstance(userInfo.nextVipChargeAmt)
                        .show(childFragmentManager, AdaptableRechargeDialogFragment::class.java.canonicalName)
                }
            }
        }

        _binding.ivRichLevel.setImageResource(
            UserLevelUtils.getRichLevelIcon(userInfo.richLevel)
        )

        setStatText(_binding.attentionNum, "\u5173\u6ce8", userInfo.followingNum)
        setStatText(_binding.fansNum, "\u7c89\u4e1d", userInfo.followedNum)
        setStatText(_binding.likeNum, "\u70b9\u8d5e", userInfo.likeNum.orZero())
        setStatText(_binding.postNum, "\u52a8\u6001", userInfo.personNewsNum.orZero())

        // Balances are shown and also stored through UserDao.
        val bean = userInfo.virtualCurrency
        _binding.tvBeanNumber.text = bean.toString()
        UserDao.setVirtualCurrency(bean)
        val shell = userInfo.conchAmount
        _binding.tvShellNumber.text = shell.toString()
        UserDao.setConchAmount(shell)

        // The sign-in entry is shown only when isAuthentication is 0.
        _binding.signInEntryLayout.displayIf(userInfo.isAuthentication == 0)
    }
}
