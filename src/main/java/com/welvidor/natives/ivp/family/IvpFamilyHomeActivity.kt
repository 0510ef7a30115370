/*
 * Shows one family's home screen and lets the user check in, apply to join, answer invites and
 * open the detail, donate, rank, mall and my-family views. onCreate hooks the view model's
 * LiveData to FamilyHomeEventHandler and attaches listeners, onResume sends the family-info and
 * my-family requests, and bindFamilyInfo turns a NetFamilyInfo into view state. That state
 * (familyId, isMember, isVip, checkInState) is shared with onClick and the options menu, which act
 * on whatever the last bind left. binding is lateinit and must be set by setContentViewByBinding
 * before onCreate touches any view. The Hilt component manager is built lazily, under a lock, on
 * first use.
 */
package com.welvidor.natives.ivp.family

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import app.activity.callback.ActionDispatcher
import com.welvidor.natives.ivp.databinding.IvpCommonActivityFamilyHomeBinding as FamilyHomeBinding
import app.ui2.CommonUtils
import dagger.hilt.internal.GeneratedComponentManager
import app.family.CheckInState
import app.family.DismissDialogClickListener
import app.family.EmceeGridClickListener
import app.family.FamilyClickListener
import app.family.FamilyHomeClickListener
import app.family.FamilyHomeEventHandler
import app.family.MyFamilyListAdapter
import app.family.FamilyRankType
import app.family.FamilySelectListener
import app.family.HomeHintViewModel
import app.image2.ImageLoader
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.love.ActivityContextListener
import app.love.IndexedClickListener
import app.svg.SvgUtils
import util.AppUtils
import app.room.adapter.MultiItemAdapter
import app.startup.RouteInterceptor
import app.ui.DispatchRunnable
import app.ui.FunctionObserver
import app.ui2.ToastUtils
import binding.ViewLookup as ChildViewFinder

import com.bumptech.glide.Glide
import com.welvidor.ivp.core.api.model.NetFamilyInfo
import com.welvidor.ivp.core.api.model.NetMyFamily
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.sdk.R as SdkR
import com.welvidor.natives.ivp.widget.CustomGridView

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

/**
 * Hosts the family home screen and acts as its own click listener for the header, donate, rank and
 * action views. It also exposes a lazily built Hilt activity component through generatedComponent.
 */
@AndroidEntryPoint
class IvpFamilyHomeActivity : BaseActivity(), View.OnClickListener, GeneratedComponentManager<Any> {
    /**
     * Saved-state holder taken from the component manager in injectOnCreate, where it gets
     * creation extras if it is invalid. It is cleared in onDestroy and stays null until onCreate
     * runs.
     */
    var injector: SavedStateHandleHolder? = null

    @Volatile
    var activityComponentManager: ActivityComponentManager? = null

    /**
     * Set only in setContentViewByBinding. Every method that touches views assumes that has
     * already run; otherwise the lateinit access throws.
     */
    lateinit var binding: FamilyHomeBinding

    /**
     * Backs the emcee grid. It is created empty in onCreate and its data list is replaced on each
     * bindFamilyInfo.
     */
    lateinit var mAdapter: MultiItemAdapter
    /**
     * Starts from the "familyId" extra (0 if absent) and is overwritten by bindFamilyInfo with the
     * id the server returns. Every request and the detail, donate and mall screens use it.
     */
    var familyId = 0
    /**
     * Decides what the action button does in onClick. It stays null until a bind sees a baseInfo,
     * and until then a tap does nothing.
     */
    var checkInState: CheckInState? = null

    /**
     * Set to true by bindFamilyInfo when the current uid is among the family VIPs. Nothing here
     * sets it back to false, so it stays true for the activity's life. It is passed to the detail
     * screen as "isVIP".
     */
    var isVip: Boolean = false
    /**
     * Mirrors isFamilyMember == 1 from the last bind that had a baseInfo. It is passed to the
     * detail screen as "isMember".
     */
    var isMember: Boolean = false
    /**
     * Source of the my-family dialog. While it is null, that menu item opens nothing for a
     * logged-in user.
     */
    var myFamily: NetMyFamily? = null

    /**
     * Monitor for the double-checked creation in componentManager.
     */
    val lock = Any()
    @JvmField
    var injected = false

    /**
     * Registered in the initializer so the listener is in place before the context becomes
     * available, which happens during onCreate.
     */
    init {
        addOnContextAvailableListener(ActivityContextListener(this, 23))
    }

    /**
     * Created lazily on first access through defaultViewModelProviderFactory below. That first
     * access must come after the activity is attached, which in this class means onCreate or
     * later.
     */
    val viewModel by viewModels<HomeHintViewModel>()

    /**
     * 跳转到家族信息详细页面
     */
    val detailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActionDispatcher(16, this) as ActivityResultCallback<ActivityResult>
        )

    /**
     * Double-checked locking. The outer null test skips the lock once the manager exists, and the
     * inner test stops two threads that both saw null from each creating one.
     */
    fun componentManager(): ActivityComponentManager {
        if (activityComponentManager == null) {
            synchronized(lock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    /**
     * Hilt entry point. It delegates to componentManager, so the first call creates the manager.
     */
    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * The getter runs on every access, so each lookup gets a fresh wrapper around super's factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        // Wrap the default factory so injected view models can be created
        get() = RouteInterceptor.wrapFactory(this, super.defaultViewModelProviderFactory)

    /**
     * 加载家族信息
     */
    fun loadFamilyInfo(familyId: Int) {
        // Fire-and-forget: the coroutine runs in viewModelScope, so it survives a configuration
        // change and is cancelled only when the view model is cleared. Nothing is returned to this
        // method.
        val requestMap = AppUtils.buildFamilyRequest(viewModel.userId, familyId)
        viewModel.viewModelScope.launch { viewModel.requestFamilyInfo(requestMap) }
    }

    /**
     * Must run first in onCreate. It calls super.onCreate, then takes the saved-state holder from
     * the component manager, creating the manager if needed.
     */
    fun injectOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injector = componentManager().savedStateHandleHolder
        // Only an invalid holder receives the default creation extras; a valid one is left
        // untouched.
        if (injector?.isInvalid == true) {
            injector?.setExtras(defaultViewModelCreationExtras)
        }
    }

    /**
     * 回应VIP邀请
     * @param accept true-接受，false-拒绝
     */
    fun respondToVipInvite(accept: Boolean) {
        // Copies familyId now, so the coroutine uses the id as it was at the tap even if a later
        // bind changes the field.
        val familyId = this.familyId
        // Accept is sent as userState 2 and decline as 3.
        val userState = if (accept) 2 else 3
        val userId = viewModel.userId
        val requestMap = ImiRequestMap()
        SvgUtils.putTwoEntries(userId, requestMap, "uid", familyId, "familyId")
        requestMap.put("userState", userState)
        viewModel.viewModelScope.launch {
            // The same familyId local goes into both the map and the call, so both name one
            // family.
            viewModel.requestVipInviteResponse(requestMap, accept, familyId)
        }
    }

    /**
     * Fills each section from one response and skips any section whose part is null, so a partial
     * response leaves earlier content in place. Order matters for the invite banner, which reads
     * the family name set by the header section.
     */
    fun bindFamilyInfo(netFamilyInfo: NetFamilyInfo) {
        // 设置家族标题等信息
        val basicInfo = netFamilyInfo.baseInfo
        if (basicInfo != null) {
            // 用户是否是家族成员
            val isFamilyMember = netFamilyInfo.isFamilyMember
            // 是否已经签到
            val isSigned = netFamilyInfo.isSignedToday

            // familyId is overwritten from the response before any later tap reads it.
            familyId = basicInfo.familyId
            val familyName = basicInfo.familyName
            val imgUrl = basicInfo.familyImgUrl
            val level = basicInfo.familyLevel

            // An empty name keeps whatever text the view already had.
            if (!TextUtils.isEmpty(familyName)) {
                binding.familyHomeName.text = familyName
                binding.familyHomeName.isSelected = true
            }
            val familyIcon = binding.familyIcon
            // Glide.with throws for a destroyed host; the catch logs that so the rest of the bind
            // still runs.
            try {
                Glide.with(familyIcon).load(imgUrl).into(familyIcon)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The family level picks the level-list layer directly.
            binding.familyHomeLevel.setImageLevel(level)

            // Three outcomes set checkInState and the button text. A member who has signed gets
            // AlreadyCheckedIn, a member who has not gets NeedCheckIn, and a non-member gets
            // NeedJoinFamily. Only the value 1 counts as true.
            if (isFamilyMember == 1) {
                isMember = true

                if (isSigned == 1) {
                    binding.familyHomeActionButton.setText(SdkR.string.imi_already_checked_in)
                    checkInState = CheckInState.AlreadyCheckedIn
                } else {
                    binding.familyHomeActionButton.setText(SdkR.string.imi_check_in)
                    checkInState = CheckInState.NeedCheckIn
                }
            } else {
                isMember = false

                binding.familyHomeActionButton.setText(SdkR.string.imi_apply_for_join)
                checkInState = CheckInState.NeedJoinFamily
            }
        }

        // 设置家族等级/排行榜等
        val rankInfo = netFamilyInfo.rankInfo
        if (rankInfo != null) {
            val popularRank = rankInfo.popularRank
            val consumeRank = rankInfo.consumeRank
            val fightRank = rankInfo.fightRank

            // Ranks above 20 all collapse to level 21. For example, rank 57 shows level 21 while
            // rank 7 shows level 7. Zero and negative ranks pass through unchanged.
            binding.popularRankImg.setImageLevel(if (popularRank > 20) 21 else popularRank)
            binding.consumeRankImg.setImageLevel(if (consumeRank > 20) 21 else consumeRank)
            binding.fightRankImg.setImageLevel(if (fightRank > 20) 21 else fightRank)
        }

        // 设置家族动态
        val donateLogs = netFamilyInfo.donateLog
        donateLogs?.let {
            // At most three logs are shown. Five logs fill children 0 to 2, while two logs fill
            // only children 0 and 1 and leave child 2 with its old text.
            val max = Math.min(it.size, 3)
            for (i in it.subList(0, max).indices) {
                val log = it[i]
                (binding.donateViewFlipper.getChildAt(i) as TextView).text = log.log
            }

            // Flipping starts whenever the list is non-null, even when it is empty.
            binding.donateViewFlipper.startFlipping()
        }

        // 声优列表
        val emcees = netFamilyInfo.familyEmcees
        emcees?.let {
            // The old list is emptied and the grid notified before a new ArrayList copy replaces
            // it. Later changes to the response's list therefore never reach the grid.
            val list = mAdapter.data as ArrayList<*>?
            if (list != null) {
                list.clear()
                mAdapter.notifyDataSetChanged()
            }
            mAdapter.data = ArrayList(it)
            mAdapter.notifyDataSetInvalidated()
        }

        // VIP
        val vips = netFamilyInfo.familyVips
        vips?.let {
            // The VIP row is rebuilt from scratch on each bind that carries a VIP list.
            binding.vipGroup.removeAllViews()
            if (it.isNotEmpty()) {
                for (i in it.indices) {
                    val vip = it[i]
                    val nickName = vip.nickName
                    val avatar = vip.avatarUrl
                    val userId = vip.userId

                    // isVip is learned only here, by matching each VIP against the current uid.
                    // Each item's tag holds that VIP's userId.
                    if (CommonUtils.getCurrentUid() == userId) {
                        isVip = true
                    }

                    val view = View.inflate(this, R.layout.ivp_common_item_vip_item, null)
                    view.tag = userId
                    val ivAvatar = view.findViewById<View>(R.id.settled_vip_avatar) as ImageView
                    val tvName = view.findViewById<View>(R.id.settled_vip_name) as TextView
                    ImageLoader.load(ivAvatar, avatar)
                    tvName.text = nickName
                    tvName.isSelected = true

                    // Each item gets its own listener, which carries that VIP's userId.
                    view.setOnClickListener(IndexedClickListener(this, userId, 3))
                    binding.vipGroup.addView(
                        view,
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        ).apply {
                            // Sets a 20dp left margin in pixels. At density 3.0 that is 60px;
                            // toInt drops any fraction, so 2.625 gives 52px.
                            setMargins((20 * resources.displayMetrics.density).toInt(), 0, 0, 0)
                        }
                    )
                }
            } else {
                // An empty VIP list still shows one item, with the layout's default content and no
                // tag or click listener.
                val view = View.inflate(this, R.layout.ivp_common_item_vip_item, null)
                binding.vipGroup.addView(
                    view,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        setMargins((20 * resources.displayMetrics.density).toInt(), 0, 0, 0)
                    }
                )
            }
        }

        // 邀请相关
        val receiveFamilyEmceeInvite = netFamilyInfo.receiveFamilyEmceeInvite
        val receiveVipEmceeInvite = netFamilyInfo.receiveVipEmceeInvite
        // The family-emcee invite wins over the VIP invite: if both flags are 1, only the emcee
        // banner is set up. If neither is 1, the banner stays as onCreate (INVISIBLE) or an
        // earlier bind left it.
        if (receiveFamilyEmceeInvite == 1) {
            val inviteMsg = getString(SdkR.string.imi_invite_emcees_msg)
            // The name is read from the header view, not the response. It is the name set above,
            // or the previous text if this response had none.
            binding.inviteMsgTv.text = String.format(inviteMsg, binding.familyHomeName.text)
            binding.inviteLayout.visibility = View.VISIBLE
            // Both buttons carry the VIP invite flag. The two listeners differ only in the last
            // argument: 0 for accept and 1 for cancelAccept.
            binding.accept.setOnClickListener(FamilyClickListener(this, receiveVipEmceeInvite, 0))
            binding.cancelAccept.setOnClickListener(
                FamilyClickListener(
                    this,
                    receiveVipEmceeInvite,
                    1
                )
            )
        } else if (receiveVipEmceeInvite == 1) {
            val inviteMsg = getString(SdkR.string.imi_invite_vip_msg)
            binding.inviteMsgTv.text = String.format(inviteMsg, binding.familyHomeName.text)
            binding.inviteLayout.visibility = View.VISIBLE
            // Here accept passes 1 and cancelAccept passes 0, the reverse of the emcee branch
            // above.
            binding.accept.setOnClickListener(FamilyHomeClickListener(this, 1))
            binding.cancelAccept.setOnClickListener(FamilyHomeClickListener(this, 0))
        }
    }

    /**
     * 打开排名列表
     * @param rankType FamilyRankType
     */
    fun openRankList(rankType: FamilyRankType) {
        // rankType travels as the "familyRankType" extra, so IvpFamilyRankListActivity must read
        // it back under that key.
        val intent = Intent(this, IvpFamilyRankListActivity::class.java)
        intent.putExtra("familyRankType", rankType)
        startActivity(intent)
    }

    /**
     * Dispatches on view id. Ids not listed here fall through and do nothing.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.family_header_layout) {
            // The detail screen is started through detailLauncher, whose callback handles the
            // result. The other targets use a plain startActivity.
            val intent = Intent(this, IvpFamilyDetailInfoActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("familyId", familyId)
            bundle.putBoolean("isVIP", isVip)
            bundle.putBoolean("isMember", isMember)
            intent.putExtras(bundle)

            detailLauncher.launch(intent)
        } else if (id == R.id.donate_log_layout) {
            val intent = Intent(this, IvpFamilyDonateActivity::class.java)
            intent.putExtra("familyId", familyId)
            startActivity(intent)
        } else if (id == R.id.popular_rank_layout) {
            openRankList(FamilyRankType.Popular)
        } else if (id == R.id.consume_rank_layout) {
            openRankList(FamilyRankType.Consume)
        } else if (id == R.id.fight_rank_layout) {
            openRankList(FamilyRankType.Fight)
        } else if (id == R.id.family_home_action_button) {
            // Uses checkInState as last set by bindFamilyInfo. A null state, before any bind with
            // a baseInfo, hits else and does nothing.
            when (checkInState) {
                CheckInState.NeedCheckIn -> {
                    val requestMap = AppUtils.buildFamilyRequest(viewModel.userId, familyId)
                    viewModel.viewModelScope.launch { viewModel.requestCheckIn(requestMap) }
                }

                CheckInState.NeedJoinFamily -> {
                    // A uid of 0 or below counts as logged out, so a toast is shown instead of the
                    // join request.
                    if (CommonUtils.getCurrentUid() > 0) {
                        val requestMap = AppUtils.buildFamilyRequest(viewModel.userId, familyId)
                        viewModel.viewModelScope.launch { viewModel.requestJoinFamily(requestMap) }
                    } else {
                        ToastUtils.showToastResourceIn(R.string.imi_profile_not_login_tips, this)
                    }

                }

                CheckInState.AlreadyCheckedIn -> {
                    ToastUtils.showToastResource(SdkR.string.imi_check_in_repeat_prompt)
                }

                else -> {}
            }
        }
    }

    /**
     * Order matters: injectOnCreate calls super.onCreate first, then observers and listeners are
     * attached, and by then binding must already be set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        injectOnCreate(savedInstanceState)

        // The three LiveData streams share one handler class, told apart by its second argument: 0
        // for familyInfo, 1 for toast and 2 for checkInResult. With this activity as owner,
        // delivery follows its lifecycle.
        viewModel.familyInfo.observe(
            this,
            FunctionObserver(20, FamilyHomeEventHandler(this, 0))
        )
        viewModel.toast.observe(
            this,
            FunctionObserver(20, FamilyHomeEventHandler(this, 1))
        )
        viewModel.checkInResult.observe(
            this,
            FunctionObserver(20, FamilyHomeEventHandler(this, 2))
        )

        binding.familyHeaderLayout.setOnClickListener(this)
        binding.donateLogLayout.setOnClickListener(this)
        binding.popularRankLayout.setOnClickListener(this)
        binding.consumeRankLayout.setOnClickListener(this)
        binding.fightRankLayout.setOnClickListener(this)

        binding.inviteMsgTv.setSelected(true)
        // The invite banner starts INVISIBLE, which keeps its layout space, until bindFamilyInfo
        // finds an invite.
        binding.inviteLayout.visibility = View.INVISIBLE

        binding.familyHomeActionButton.setOnClickListener(this)

        // 设置声优列表等
        binding.emceesGridView.setEmptyView(binding.gridEmptyView)
        // These in and out animations play on every flip of the donate logs.
        binding.donateViewFlipper.setInAnimation(this, R.anim.scroll_up_in)
        binding.donateViewFlipper.setOutAnimation(this, R.anim.scroll_up_out)

        // The adapter starts empty; bindFamilyInfo supplies its data later.
        mAdapter = MultiItemAdapter()
        binding.emceesGridView.setAdapter(mAdapter)
        binding.emceesGridView.onItemClickListener =
            EmceeGridClickListener()

        // Only seeds familyId; with no extras it stays 0 until a response sets it. The requests
        // that use it start in onResume, which runs after this.
        intent.extras?.also {
            familyId = it.getInt("familyId")
        }
    }

    /**
     * Returns whatever super returns after inflating the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.family_home_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the saved-state holder after super.onDestroy; the ?. covers the case where it was
        // never set.
        injector?.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.family_home_my_family) {
            // A uid above 0 means logged in. A logged-out user gets a toast and the login screen
            // instead.
            if (CommonUtils.getCurrentUid() > 0) {
                // Without a loaded myFamily nothing opens, yet the item still counts as handled.
                myFamily?.let {
                    val dialog = Dialog(this, SdkR.style.imi_dialog)
                    val view = View.inflate(this, R.layout.ivp_common_dlg_my_family_dlg, null)
                    val myFamilyList = view.findViewById<View>(R.id.dlg_my_family_listview) as ListView
                    val emptyView = view.findViewById<View>(R.id.empty_my_family_list)
                    myFamilyList.setEmptyView(emptyView)

                    // 获取数据
                    val familyList = it.gustFamilyIds
                    val listAdapter = MyFamilyListAdapter()
                    listAdapter.setItems(familyList)
                    // These flags arrive as ints, and only 1 means true.
                    val hasFamily = it.hasFamily == 1
                    val level = it.userBadgeType
                    val text = it.familyBadgeWord
                    val isEmcee = it.isEmcee == 1
                    listAdapter.setShowHeader(hasFamily)
                    listAdapter.setHeaderLevel(level)
                    listAdapter.setHeaderText(text)
                    listAdapter.setEmcee(isEmcee)

                    myFamilyList.setAdapter(listAdapter)
                    // The listener receives hasFamily, the response, the family list, this
                    // activity and the dialog; what a selection does is decided there.
                    myFamilyList.onItemClickListener =
                        FamilySelectListener(hasFamily, it, familyList, this, dialog)
                    dialog.setContentView(view)
                    // Outside touches are ignored, so only the close button or back dismisses the
                    // dialog.
                    dialog.setCanceledOnTouchOutside(false)

                    val closeView = view.findViewById<View>(R.id.dlg_myFamily_close_btn)
                    closeView.setOnClickListener(DismissDialogClickListener(dialog, 1))
                    dialog.show()
                }
            } else {
                ToastUtils.showToastResource(SdkR.string.imi_login_prompt_dlg_msg)
                IvpCommonUtils.openLogin(false)
            }
            // True marks the item handled, so super is not consulted.
            return true
        } else if (id == R.id.family_home_mall) {
            val intent = Intent(this, IvpFamilyMallActivity::class.java)
            intent.putExtra("familyId", familyId)
            startActivity(intent)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not just the first, so returning from the detail, donate, rank or
        // mall screens refetches both family and my-family data.
        loadFamilyInfo(familyId)
        val requestMap = AppUtils.buildUserRequest(viewModel.userId)
        viewModel.viewModelScope.launch { viewModel.requestMyFamily(requestMap) }
    }

    /**
     * Builds the binding by hand, looking up each of the 21 required children in turn while id
     * holds the current lookup. A miss yields null, and return@run leaves the block early and
     * falls to the throw. A view of the wrong type throws ClassCastException instead.
     */
    override fun setContentViewByBinding() {
        // With a null parent, the root's own layout_ attributes in the XML are not applied.
        val root = layoutInflater.inflate(R.layout.ivp_common_activity_family_home, null, false)
        var id = R.id.accept
        run {
            val accept = ChildViewFinder.findChildView(id, root) as Button? ?: return@run
            id = R.id.cancel_accept
            val cancelAccept = ChildViewFinder.findChildView(id, root) as Button? ?: return@run
            id = R.id.consume_rank_img
            val consumeRankImg = ChildViewFinder.findChildView(id, root) as ImageView? ?: return@run
            id = R.id.consume_rank_layout
            val consumeRankLayout = ChildViewFinder.findChildView(id, root) as LinearLayout? ?: return@run
            id = R.id.donate_log_layout
            val donateLogLayout = ChildViewFinder.findChildView(id, root) as FrameLayout? ?: return@run
            id = R.id.donate_viewFlipper
            val donateViewFlipper = ChildViewFinder.findChildView(id, root) as ViewFlipper? ?: return@run
            id = R.id.emcees_gridView
            val emceesGridView = ChildViewFinder.findChildView(id, root) as CustomGridView? ?: return@run
            id = R.id.family_header_layout
            val familyHeaderLayout = ChildViewFinder.findChildView(id, root) as RelativeLayout? ?: return@run
            id = R.id.family_home_action_button
            val familyHomeActionButton = ChildViewFinder.findChildView(id, root) as Button? ?: return@run
            id = R.id.family_home_level
            val familyHomeLevel = ChildViewFinder.findChildView(id, root) as ImageView? ?: return@run
            id = R.id.family_home_name
            val familyHomeName = ChildViewFinder.findChildView(id, root) as TextView? ?: return@run
            id = R.id.family_icon
            val familyIcon = ChildViewFinder.findChildView(id, root) as ImageView? ?: return@run
            id = R.id.fight_rank_img
            val fightRankImg = ChildViewFinder.findChildView(id, root) as ImageView? ?: return@run
            id = R.id.fight_rank_layout
            val fightRankLayout = ChildViewFinder.findChildView(id, root) as LinearLayout? ?: return@run
            id = R.id.grid_empty_view
            val gridEmptyView = ChildViewFinder.findChildView(id, root) as ImageView? ?: return@run
            id = R.id.invite_layout
            val inviteLayout = ChildViewFinder.findChildView(id, root) as RelativeLayout? ?: return@run
            id = R.id.invite_msg_tv
            val inviteMsgTv = ChildViewFinder.findChildView(id, root) as TextView? ?: return@run
            id = R.id.popular_rank_img
            val popularRankImg = ChildViewFinder.findChildView(id, root) as ImageView? ?: return@run
            id = R.id.popular_rank_layout
            val popularRankLayout = ChildViewFinder.findChildView(id, root) as LinearLayout? ?: return@run
            id = R.id.toolbar
            val toolbar = ChildViewFinder.findChildView(id, root) as Toolbar? ?: return@run
            id = R.id.vip_group
            val vipGroup = ChildViewFinder.findChildView(id, root) as LinearLayout? ?: return@run

            // The root must be a RelativeLayout; any other root type throws ClassCastException
            // here.
            val rootLayout = root as RelativeLayout
            binding = FamilyHomeBinding(
                rootLayout,
                accept, cancelAccept, consumeRankImg, consumeRankLayout,
                donateLogLayout, donateViewFlipper, emceesGridView, familyHeaderLayout,
                familyHomeActionButton, familyHomeLevel, familyHomeName, familyIcon, fightRankImg,
                fightRankLayout, gridEmptyView, inviteLayout, inviteMsgTv, popularRankImg,
                popularRankLayout, toolbar, vipGroup
            )
            // The plain return after setContentView skips the throw below.
            setContentView(rootLayout)
            return
        }
        // Reached only through return@run, with id still holding the id whose lookup failed.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /** Opens the home page of the family [familyId] (read back from the "familyId" extra). */
        @JvmStatic
        fun start(context: Context, familyId: Int) {
            context.startActivity(Intent(context, IvpFamilyHomeActivity::class.java).putExtra("familyId", familyId))
        }

        /**
         * Same as start(context, familyId) with the arguments swapped.
         */
        @JvmStatic
        fun start(familyId: Int, context: Context) = start(context, familyId)

        /** Asks for the user's family (2142) and hands the whole answer, as JSON text, to [callback]. */
        @JvmStatic
        fun checkFamily(context: Context?, userId: Int, callback: FamilyResponseCallback) {
            // The only key sent is "userId". The cast to Observable is unchecked in its type
            // argument.
            @Suppress("UNCHECKED_CAST")
            val request = com.welvidor.natives.ivp.common.http.networkapi.MobileApiToJSON.sendJsonObject(
                hashMapOf<String, Any>("userId" to userId), 2142) as io.reactivex.Observable<Any>
            // Each emission is turned into a string with toString and passed on. Errors are only
            // printed, so the callback never hears of a failure.
            network.HttpClient.request(request).subscribe({ callback.onResponse(it.toString()) }, { it.printStackTrace() })
        }

        /**
         * 设置VIP邀请展示内容
         * @param type 1-家族VIP
         */
        @JvmStatic
        fun showVipInviteMessage(activity: IvpFamilyHomeActivity, type: Int) {
            // Any type other than 1 does nothing.
            if (type == 1) {
                val msg1 = activity.getString(SdkR.string.imi_invite_vip_msg)
                val msg2 = String.format(msg1, activity.binding.familyHomeName.text)
                activity.binding.inviteMsgTv.text = msg2
                // The text is set at once, and DispatchRunnable is posted on the banner's view to
                // run after 1000 ms.
                activity.binding.inviteLayout.postDelayed(DispatchRunnable(29, activity), 1000)
            }
        }
    }

    /** The answer of [Companion.checkFamily]. */
    interface FamilyResponseCallback {
        /**
         * Called once for each emission of the request in checkFamily.
         */
        fun onResponse(jsonStr: String)
    }
}
