/*
 * Shows a page of entry items, each opening another screen when tapped, and keeps a sign-in panel
 * and several item badges in step with account state. onCreateView builds the binding and
 * FoundViewModel, hooks LiveData observers that feed the token, sign-in status and sign-in day
 * into views, then wires the click listeners. EventBus is registered only between onStart and
 * onStop, and sticky refresh and gift events update items while registered. The immersive status
 * bar is applied only once the host activity is created and the fragment is marked visible. Some
 * entries need a positive stored user id and otherwise trigger login on the host activity.
 */
package com.welvidor.natives.ivp.mainpage.found

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.welvidor.natives.ivp.setting.IvpBindMobileActivity
import com.welvidor.natives.emotion.ShareActivity as IvpHallPageShareActivity
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import com.welvidor.natives.ivp.common.bean.event.MainPageRefreshEvent
import com.welvidor.ivp.core.api.model.NetworkSignInInfo as SignInStatusResponse
import com.welvidor.natives.ivp.family.IvpFamilyHomeActivity
import com.welvidor.natives.ivp.family.IvpFamilyRankListActivity
import app.family.FamilyRankType
import com.welvidor.natives.ivp.game.FishWebViewActivity
import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import com.welvidor.natives.ivp.mainpage.mine.FoundGiftActivity
import com.welvidor.natives.ivp.mainpage.found.child.IvpCertificationActivity
import com.welvidor.natives.ivp.mainpage.mall.MallActivity
import com.welvidor.natives.ivp.mainpage.search.SearchActivity
import com.welvidor.natives.ivp.mainpage.signin.SignInViewModel
import com.welvidor.natives.ivp.video.VideoListActivity
import dagger.hilt.android.AndroidEntryPoint
import com.welvidor.natives.ivp.common.CommonData
import stats.StatHelper
import ek.PermissionRequester
import entry.OpenEntry
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import account.MobileBindHelper
import account.SignInSuccessEvent
import events.FoundGiftEvent
import user.PasswordStore
import token.TokenResult as BuyuInfo
import helper.ServiceCenter
import helper.SharingConfig
import app.ui2.AppLog as InfoLogger
import app.ui2.ToastUtils
import dialog.CommonDialog
import databinding.FragmentFoundBinding

/**
 * Hilt injects through the generated base class; binding and foundViewModel exist only after
 * onCreateView, so every handler touching them relies on running after it.
 */
@AndroidEntryPoint
class FoundFragment : Hilt_FoundFragment() {
    private lateinit var binding: FragmentFoundBinding
    private lateinit var foundViewModel: FoundViewModel
    /**
     * Set only when tokenResult emits; until then it is uninitialized and onBuyuClick checks for
     * that before using it.
     */
    private lateinit var buyuInfo: BuyuInfo
    /**
     * Paired with userVisibleHint in updateImmersionMode so the status bar is styled only when
     * both are true, whichever becomes true last.
     */
    private var activityCreated: Boolean = false

    /**
     * Created through the fragment-scoped viewModels delegate, separate from foundViewModel, and
     * handles only the sign-in action and its results.
     */
    private val signInViewModel by viewModels<SignInViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Set before updateImmersionMode runs so the call can take effect if the fragment is
        // already visible.
        activityCreated = true
        InfoLogger.i("onActivityCreated")
        updateImmersionMode()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        InfoLogger.debug("requestCode:$requestCode; resultCode:$resultCode")
        // Only a successful result continues; a cancelled or failed mobile binding opens nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_BIND_MOBILE -> {
                    // This code comes from showCertificationDialog, so after binding a mobile
                    // number the user goes on to certification.
                    IvpCertificationActivity.start(context)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist first because initViewModel assigns binding.viewModel and
        // initView reads binding views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_found, container, false)
        initViewModel()
        // Observers were attached in initViewModel just before, so a token result from this fetch
        // reaches onBuyuInfoChanged.
        foundViewModel.fetchTokenIfLoggedIn()
        initView()
        initClickListeners()
        // Lets data-bound layout expressions observe LiveData on the view model.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Sticky, so an event posted before registration in onStart is still delivered once
     * registered; main thread because it changes views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onNeedRefresh(event: MainPageRefreshEvent) {
        InfoLogger.i("MainPageRefreshEvent: ${event.type}")

        // Guarded so the authentication refresh cannot throw if the view model was never created.
        if (::foundViewModel.isInitialized) {
            foundViewModel.refreshAuthenticated()
        }

        // When detached, only the auth refresh above runs and the view updates below are skipped.
        context ?: return

        // Type 0 refreshes the views and also fetches the token again; type 2 refreshes the views
        // only; any other type does nothing further.
        when (event.type) {
            0 -> {
                updateNorsatiaVisibility()
                updateAristocratItem()
                foundViewModel.fetchTokenIfLoggedIn()
                updateSignInView()
            }
            2 -> {
                updateNorsatiaVisibility()
                updateAristocratItem()
                updateSignInView()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rereads the stored status on every resume, so a value changed while the web page from
        // onAristocratAuthClick was open is reflected here.
        updateAristocratItem()
    }

    override fun onStart() {
        super.onStart()
        // Registration here and removal in onStop mean handlers fire only while started; sticky
        // events posted while stopped arrive at the next onStart.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        InfoLogger.i("isVisibleToUser: $isVisibleToUser")
        // Visibility changes re-run the immersion check, since the hint is one of its two
        // conditions.
        updateImmersionMode()
    }

    private fun initView() {
        binding.findModuleItemSharing.run {
            // The sharing entry is hidden whenever SharingConfig reports it hidden.
            visibility = if (SharingConfig.isHidden()) View.GONE else View.VISIBLE
        }
        updateNorsatiaVisibility()
        updateAristocratItem()
        updateSignInView()
        if (!foundViewModel.isAuthenticated()) {
            foundViewModel.loadSignInData()
        }
        // The sign-in result comes back through the signInDay and needBindMobile observers set up
        // in initViewModel.
        binding.signInView.onSignIn = {
            signInViewModel.signIn()
        }
    }

    private fun updateAristocratItem() {
        // A status above 0 shows the item, and exactly 1 also shows the red point; for example 2
        // shows it without the point, and 0 or below hides it.
        val authStatus = CommonData.getAristocratAuth()
        binding.findModuleItemAristocrat.run {
            if (authStatus > 0) {
                visibility = View.VISIBLE
                setPointVisible(authStatus == 1)
                setDesc(getString(R.string.imi_found_aristocrat_auth_tip))
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun onBuyuClick(view: View) {
        // A tap before any token result has arrived does nothing.
        if (!::buyuInfo.isInitialized) return
        FishWebViewActivity.start(requireContext(), buyuInfo.h5Url)
    }

    private fun updateNorsatiaVisibility() {
        // Read once per call and not observed, so it changes only when this is called again, for
        // example from onNeedRefresh.
        binding.findModuleItemGameNorsatia.visibility =
            if (foundViewModel.isNorsatiaOpen) View.VISIBLE else View.GONE
    }

    private fun updateSignInView() {
        val isLogin = foundViewModel.isAuthenticated()
        // The panel is visible only when isAuthenticated is false, and in that case its data is
        // loaded again.
        binding.signInView.visibility = if (!isLogin) View.VISIBLE else View.GONE
        if (!isLogin) {
            foundViewModel.loadSignInData()
        }
    }

    private fun updateImmersionMode() {
        InfoLogger.i("setImmersionMode")
        if (userVisibleHint && activityCreated) {
            ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.0f)
                .init()
            // Adjusts the toolbar so content sits below the status bar.
            ImmersionBar.setTitleBar(this, binding.toolbar)
        }
    }

    private fun onCertificationClick(view: View) {
        onHostAuthClick()
    }

    private fun onHostAuthClick() {
        StatHelper.track(context, "entry_found_host_auth")

        // With a session key certification opens directly; otherwise a dialog offers mobile
        // binding, and onActivityResult opens certification after it succeeds.
        if (foundViewModel.hasSessionKey) {
            IvpCertificationActivity.start(context)
        } else {
            showCertificationDialog()
        }
    }

    private fun checkLoggedIn(): Boolean {
        // A user id of 0 or below counts as logged out; login is requested on the host activity
        // and false tells the caller to skip navigation.
        return if (PasswordStore.getUserId() <= 0) {
            (activity as IvpMainActivity?)?.doLogin()
            false
        } else {
            true
        }
    }

    private fun onOpenEntryClick(view: View) {
        OpenEntry.open(requireContext())
    }

    private fun onFamilyClick(view: View) {
        openFamilyPage()
        // Tracked after the family flow starts, whichever page it ends on.
        StatHelper.track(context, "entry_found_family")
    }

    private fun onStoragePermissionClick(view: View) {
        requestStoragePermission()
    }

    @SuppressLint("CheckResult")
    private fun requestStoragePermission() {
        val rxPermission = PermissionRequester(this)
        // The result callback is attached first and the request is made afterwards; granted opens
        // the video list, denied shows a toast.
        rxPermission.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .onResult { granted ->
                if (granted) {
                    VideoListActivity.start(requireContext())
                } else {
                    ToastUtils.show("未获取到操作所需权限")
                }
            }
        rxPermission.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request()
    }

    private fun initViewModel() {
        foundViewModel = ViewModelProvider(this).get(FoundViewModel::class.java)
        binding.viewModel = foundViewModel
        // The sign-in flag drives the visibility of the buyu game item.
        foundViewModel.signInEnabled.observe(viewLifecycleOwner) { setGameBuyuVisible(it) }
        foundViewModel.tokenResult.observe(viewLifecycleOwner) { onBuyuInfoChanged(it) }
        foundViewModel.signInStatus.observe(viewLifecycleOwner) { onSignInStatusChanged(it) }
        // Observers use the view lifecycle so they stop when the view is destroyed.
        signInViewModel.signInDay.observe(viewLifecycleOwner) { day ->
            binding.signInView.setSignInDay(day)
        }
        signInViewModel.needBindMobile.observe(viewLifecycleOwner) { needBind ->
            if (needBind) { showBindMobileDialog() }
        }
    }

    private fun onBuyuInfoChanged(buyuInfo: BuyuInfo) {
        this.buyuInfo = buyuInfo
    }

    private fun onSignInStatusChanged(status: SignInStatusResponse) {
        binding.signInView.setData(status)
    }

    private fun showBindMobileDialog() {
        MobileBindHelper.show(requireContext())
    }

    private fun initClickListeners() {
        binding.findModuleItemSearch.setOnClickListener { onSearchClick(it) }
        binding.findModuleItemMall.setOnClickListener { onMallClick(it) }
        binding.findModuleItemGift.setOnClickListener { onPackageClick(it) }
        binding.findModuleItemFamily.setOnClickListener { onFamilyClick(it) }
        binding.findModuleItemGameNorsatia.setOnClickListener { onNorsatiaClick(it) }
        binding.findModuleItemSharing.setOnClickListener { onShareClick(it) }
        binding.findModuleItemGameBuyu.setOnClickListener { onBuyuClick(it) }
        binding.findModuleItemHostAuth.setOnClickListener { onCertificationClick(it) }
        binding.findModuleItemAristocrat.setOnClickListener { onAristocratAuthClick(it) }
        binding.findModuleItemService.setOnClickListener { onServiceClick(it) }
        binding.findModuleItemStorage.setOnClickListener { onStoragePermissionClick(it) }
        binding.findModuleItemOpenEntry.setOnClickListener { onOpenEntryClick(it) }
    }

    private fun onSearchClick(view: View) {
        SearchActivity.start(requireContext())
    }

    private fun onNorsatiaClick(view: View) {
        startActivity(Intent(context, NorsatiaActivity::class.java))
    }

    private fun setGameBuyuVisible(visible: Boolean) {
        binding.findModuleItemGameBuyu.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun onShareClick(view: View) {
        // Sharing opens only for a logged-in user, but the tap is tracked either way.
        if (checkLoggedIn()) {
            startActivity(Intent(activity, IvpHallPageShareActivity::class.java))
        }
        StatHelper.track(context, "entry_found_share")

    }

    private fun onServiceClick(view: View) {
        ServiceCenter.open()
    }

    private fun onMallClick(view: View) {
        MallActivity.start(requireContext())
        StatHelper.track(context, "entry_found_mall")
    }

    private fun onPackageClick(view: View) {
        if (checkLoggedIn()) {
            FoundGiftActivity.start(requireContext())
        }
        StatHelper.track(context, "entry_found_package")
    }

    private fun onAristocratAuthClick(view: View) {
        // Storing 2 keeps the item visible but hides its red point on the next
        // updateAristocratItem.
        CommonData.setAristocratAuth(2)
        val intent = Intent(context, IvpWebViewActivity::class.java)
        val bundle = Bundle()
        // The target web page reads its URL and title from these extras.
        bundle.putString("actUrl", CommonData.getAristocratAuthUrl())
        bundle.putString("web_title", getString(R.string.imi_found_aristocrat_auth))
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Removing the sticky event after handling stops it being delivered again at the next
     * registration in onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun getFoundGiftList(event: FoundGiftEvent) {
        val found = event.hasGift
        binding.findModuleItemGift.run {
            setPointVisible(found)
            if (found) {
                val desc = getString(R.string.find_item_gift)
                setDesc(desc)
            } else {
                // With no gift, the point is hidden and the description is emptied.
                setDesc("")
            }
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    private fun showCertificationDialog() {
        CommonDialog.Builder(context)
            .title(resources.getString(R.string.imi_const_tip_tip))
            .message(resources.getString(R.string.imi_certification_check_mobile_num))
            .negativeButton(
                resources.getString(R.string.imi_certification_check_mobile_num_false), null
            )
            .positiveButton(
                resources.getString(R.string.imi_certification_check_mobile_num_true)
            ) { _, _ ->
                IvpBindMobileActivity.startForResult(
                    this@FoundFragment,
                    context,
                    REQUEST_BIND_MOBILE
                )
            }
            .create()
            .show()
    }

    private fun openFamilyPage() {
        val userId = PasswordStore.getUserId()
        // A logged-in user is checked on the server and handled in handleFamilyResponse; anyone
        // else goes straight to the popular ranking.
        if (userId > 0) {
            IvpFamilyHomeActivity.checkFamily(
                context,
                userId,
                object : IvpFamilyHomeActivity.FamilyResponseCallback {
                    override fun onResponse(jsonStr: String) {
                        handleFamilyResponse(jsonStr)
                    }
                })
        } else {
            IvpFamilyRankListActivity.start(requireContext(), FamilyRankType.Popular)
        }
    }

    private fun handleFamilyResponse(jsonStr: String) {
        // A parse failure leaves json null, so the method returns without navigating.
        var json: JSONObject? = null
        try {
            json = JSONObject(jsonStr)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The callback may come after the fragment has detached, so the missing context is checked
        // before any navigation.
        if (json == null || context == null) {
            return
        }

        // Code 200 opens the family home when hasFamily is 1, with familyId defaulting to 0, and
        // the ranking otherwise. Codes 401 and 10032 report a session error and request login. Any
        // other code, or a missing one read as an empty string, is ignored.
        when (json.optString("code")) {
            "200" -> {
                val dataJson = json.optJSONObject("data")
                if (dataJson?.optInt("hasFamily") == 1) {
                    IvpFamilyHomeActivity.start(requireContext(), dataJson?.optInt("familyId") ?: 0)
                } else {
                    IvpFamilyRankListActivity.start(requireContext(), FamilyRankType.Popular)
                }
            }
            "401",
            "10032" -> {
                ToastUtils.showRes(R.string.imi_toast_common_session_error)
                (activity as IvpMainActivity?)?.doLogin()
            }
        }
    }

    /**
     * Not sticky and using the default thread mode, so it is delivered only while registered
     * between onStart and onStop.
     */
    @Subscribe
    fun onSignInSuccess(event: SignInSuccessEvent) {
        binding.signInView.setSignInDay(event.day)
    }

    companion object {
        /**
         * Passed to startForResult in showCertificationDialog and matched in onActivityResult.
         */
        const val REQUEST_BIND_MOBILE = 1001
    }
}
