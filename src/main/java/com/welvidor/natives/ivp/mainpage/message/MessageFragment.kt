/*
 * Hosts a two-page pager, a conversation list and a post feed, under a title bar whose buttons
 * change with the selected page. Page 0 shows the contact button, plus a ranking button for
 * authenticated users. Page 1 shows only the publish control. Publishing is a round trip: the
 * publish control or the feed page's callback asks PostPermissionViewModel for a permission
 * message, and the observer then requests storage permission. Only after a full grant does an
 * empty message open the media selector and then the publish screen. The host flag is read from
 * UserDao during setup and again on each MainPageRefreshEvent received through EventBus.
 */
package com.welvidor.natives.ivp.mainpage.message

import android.content.Intent
import android.Manifest
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.entity.LocalMedia
import com.welvidor.ivp.core.R
import com.welvidor.rongim.conversationlist.ConversationListType
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.bean.event.MainPageRefreshEvent
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.common.util.setThrottledClickListener
import com.welvidor.natives.ivp.post.PausePostFragmentEvent
import com.welvidor.natives.ivp.post.PostPermissionViewModel
import com.welvidor.natives.ivp.profile.media.launchMediaSelector
import com.welvidor.natives.ivp.user.UserDao
import com.welvidor.rongim.contact.ContactActivity
import com.welvidor.rongim.conversationlist.ConversationListFragment
import com.welvidor.rongim.databinding.FragmentMessageBinding
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class MessageFragment : Hilt_MessageFragment() {

    /**
     * Assigned in onCreateView; because the property is lateinit, any method that touches it
     * before then throws.
     */
    lateinit var binding: FragmentMessageBinding
    private val viewModel: PostPermissionViewModel by viewModels()
    private var viewCreated = false
    /**
     * Cached from the stored user so showContactControls can restore the ranking button without
     * reading UserDao again.
     */
    private var isHost = false

    companion object {
        fun newInstance(): MessageFragment = MessageFragment()
    }

    private fun observeResult() {
        // Bound to the view lifecycle, so no values are delivered while the view is destroyed;
        // each value still has to pass the storage permission request before anything is
        // published.
        viewModel.permissionMessage.observe(viewLifecycleOwner) { message ->
            handleResult(message)
        }
    }
    private fun handleResult(message: String?){
        // The message is acted on only after storage permission is fully granted; on denial the
        // message is dropped and nothing further happens.
        requestStoragePermission {
            onPublishResult(message)
        }
    }

    private fun onPublishResult(message: String?){
        handlePublishMessage(message!!)
    }

    private fun onPostStateReset() {
        resetPostState()
    }

    /**
     * Starts the permission round trip. The answer arrives later through permissionMessage, not as
     * a return value.
     */
    fun resetPostState() {
        viewModel.fetchPublishPostPermission()
    }

    private fun setupListeners() {
        binding.contactButton.setOnClickListener { v ->
            onStartChatClicked(v)
        }
        // Runs during listener setup, so isHost and the ranking button already match the stored
        // user before the tabs are built.
        updateHostState()
        binding.rankForHostButton.setOnClickListener { v->
            onRankClicked(v)
        }
        // Throttled so rapid taps do not start several permission fetches in a row.
        binding.publishPostLayout.setThrottledClickListener {
            onPublishConfirmed()
        }
    }

    private fun onPublishConfirmed(){
        resetPostState()
    }

    private fun onStartChatClicked(view: View) {
        MobclickAgent.onEvent(context, "sweet_start_clicked")
        openContacts()
    }

    private fun onRankClicked(view: View) {
        // Guarded against repeated taps so the ranking screen is not opened twice.
        view.runIfNotFastClick {
            navigateRank()
        }
    }

    private fun navigateRank() {
        NavUtil.openHostRanking()
    }

    fun openContacts() {
        startActivity(Intent(requireContext(), ContactActivity::class.java))
    }

    fun showContactControls() {
        // The ranking button reappears only for hosts, so returning to page 0 keeps it hidden for
        // other users.
        binding.rankForHostButton.visibility = if (isHost) View.VISIBLE else View.GONE
        binding.contactButton.visibility = View.VISIBLE
        binding.publishPostLayout.visibility = View.GONE
    }

    fun showPublishControls() {
        binding.rankForHostButton.visibility = View.GONE
        binding.contactButton.visibility = View.GONE
        binding.publishPostLayout.visibility = View.VISIBLE
    }

    private fun onFirstPageSelected() {
        showContactControls()
    }

    private fun onSecondPageSelected() {
        showPublishControls()
    }

    // An empty message allows publishing; otherwise the message is shown to the user.
    private fun handlePublishMessage(message: String) {
        // For example, "" opens the media selector, while a non-empty text is shown as a short
        // toast and no selector opens.
        if (message.isEmpty()) {
            launchMediaSelector(
                requireActivity(),
                onGetMediaData = ::onMediaSelected,
                onSkip = ::onMediaSelectCancelled
            )
        } else {
            ToastUtil.showShortIfNotEmpty(message)
        }
    }

    private fun onMediaSelected(mediaList: ArrayList<LocalMedia>) {
        // Only the first selected item is passed on; an empty list still opens the publish screen
        // without media.
        if (mediaList.isNotEmpty()) {
            val media = mediaList[0]
            NavUtil.openPublishPost(media)
        } else {
            NavUtil.openPublishPost()
        }
    }

    /**
     * Skipping media selection still leads to the publish screen, just with no attachment.
     */
    private fun onMediaSelectCancelled() {
        NavUtil.openPublishPost()
    }

    private fun explainStoragePermission(explainScope: ExplainScope, deniedList: List<String>) {
        val strBtnOk = getString(R.string.imi_common_button_ok)
        // Because explainReasonBeforeRequest is set in requestStoragePermission, this dialog can
        // appear before the system prompt as well as after a denial.
        explainScope.showRequestReasonDialog(
            deniedList,
            "APP需要读取您手机的照片和媒体权限，方便您在编辑动态时可以正常使用上传视频、照片功能。",
            strBtnOk,
            getString(R.string.imi_common_button_cancel)
        )
    }

    private fun explainSettingsPermission(forwardScope: ForwardScope, deniedList: List<String>) {
        val strBtnOk = getString(R.string.imi_common_button_ok)

        // Reached when the permission can no longer be prompted for; the dialog offers to send the
        // user to the system settings page.
        forwardScope.showForwardToSettingsDialog(
            deniedList,
            "请前往设置页手动开启存储权限",
            strBtnOk,
            getString(R.string.imi_common_button_cancel)
        )
    }


    private fun onPermissionResult(callback: () -> Unit, allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        // Only a full grant runs the callback. The granted and denied lists are not used further.
        if (allGranted) {
            callback()
        }
    }

    fun requestStoragePermission(callback: () -> Unit) {
        // Requests only READ_EXTERNAL_STORAGE. The explain and settings hooks route to the two
        // dialog helpers, and the outcome goes to onPermissionResult.
        PermissionX.init(this)
            .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { explainScope, deniedList ->
                explainStoragePermission(explainScope, deniedList)
            }
            .onForwardToSettings { forwardScope, deniedList ->
                explainSettingsPermission(forwardScope, deniedList)
            }
            .request { allGranted, grantedList, deniedList ->
                onPermissionResult(callback, allGranted, grantedList, deniedList)
            }
    }

    private fun setupTabs() {
        val pages = createPages()
        val titles = pages.map { it.first }
        val fragments = pages.map { it.second }

        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        binding.tabLayout.isFillViewport = true
        binding.tabLayout.isSmoothScrollingEnabled = true
        binding.tabLayout.tabRippleColor = ColorStateList.valueOf(Color.WHITE)

        val adapter = MessagePagerAdapter(this, fragments)
        binding.messagePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Positions other than 0 and 1 leave the title-bar controls as they are.
                if (position == 0) {
                    onFirstPageSelected()
                } else if (position == 1) {
                    onSecondPageSelected()
                }
                // Every page except the post feed posts a PausePostFragmentEvent; selecting page 1
                // posts nothing.
                if (position != 1) {
                    EventBus.getDefault().post(PausePostFragmentEvent())
                }
            }
        })
        binding.messagePager.adapter = adapter

        // Titles are taken from createPages in the same order as the fragments, so tab text and
        // pager position match by index.
        TabLayoutMediator(binding.tabLayout, binding.messagePager) { tab, position ->
            configureTab(titles, tab, position)
        }.attach()
    }

    private fun configureTab(titles: List<String>, tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position]
    }

    fun updateHostState() {
        val user = UserDao.getUser()
        // Only an isAuthenticated value of exactly 1 counts as host; any other value hides the
        // ranking button.
        isHost = user.isAuthenticated == 1
        binding.rankForHostButton.visibility = if (isHost) View.VISIBLE else View.GONE
    }

    /**
     * The order matters: onPageSelected maps index 0 to the contact controls and index 1 to the
     * publish controls.
     */
    fun createPages(): ArrayList<Pair<String, Fragment>> {
        val pages = arrayListOf<Pair<String, Fragment>>()
        pages.add(
            "消息" to ConversationListFragment.newInstance(ConversationListType.OUT_ROOM.value)
        )
        val homePostFragment = HomePostFragment.newInstance()
        // Lets the feed page start the same permission round trip as the publish control.
        homePostFragment.callback = { onPostStateReset() }
        pages.add(
            "私密圈" to homePostFragment
        )
        return pages
    }

    fun setupImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0f)
            .init()
        // Pads the title layout for the status bar once the immersive bar has been initialised.
        ImmersionBar.setTitleBar(this, binding.titleLayout)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered here and unregistered in onDestroyView, so refresh events arrive only while
        // the view exists.
        EventBus.getDefault().register(this)
        binding = FragmentMessageBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    @Subscribe
    public fun onNeedRefresh(event: MainPageRefreshEvent){
        updateHostState()
    }

    override fun onPause() {
        super.onPause()
        // Cleared on pause and set on resume, so the shared flag is true only between onResume and
        // onPause.
        CommonData.isMessagePageResumed = false
    }

    override fun onResume() {
        super.onResume()
        CommonData.isMessagePageResumed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        setupImmersionBar()
        observeResult()
        setupListeners()
        // Runs after setupListeners, so isHost is already set before the tabs are built and any
        // page callback shows the contact controls.
        setupTabs()
        // Pages restored by the pager are new instances, so the callback is set on them again.
        childFragmentManager.fragments.filterIsInstance<HomePostFragment>().forEach {
            it.callback = { onPostStateReset() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Serves the fragments that createPages built up front instead of creating them per position.
     * The item count is the size of that list, two here.
     */
    class MessagePagerAdapter(
        fragment: Fragment,
        private val fragments: List<Fragment>
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = fragments.size
        /**
         * Returns the prebuilt instance at that index; the adapter does not construct a new one.
         */
        override fun createFragment(position: Int): Fragment = fragments[position]
    }
}
