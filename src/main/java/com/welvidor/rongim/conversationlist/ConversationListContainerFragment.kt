/*
 * Wraps a conversation list with a title bar holding a contacts button and a host ranking button.
 * Creation arguments give the list type and whether it sits on the main page; onAttach reads them,
 * onViewCreated styles the title and inserts the inner list fragment, and the EventBus
 * subscription lives from onCreateView to onDestroyView. The status bar is styled in onResume when
 * the host is the main activity, and in setUserVisibleHint only after the view exists and the
 * fragment came from the main page. The contacts button opens contacts in a different way
 * depending on the hosting activity.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.welvidor.rongim.conversationlist

import user.PasswordStore
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.bean.event.MainPageRefreshEvent
import com.welvidor.rongim.R
import com.welvidor.rongim.contact.ContactActivity
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentConversationListContainerBinding
import gift.GiftResources
import util.ClickUtils
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.ivp.core.base.BaseFragment
import logging.Logger.info
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
@Route(path = "/rong/fragment/conversation_list_container")
class ConversationListContainerFragment : BaseFragment() {

    private lateinit var binding: FragmentConversationListContainerBinding

    private var listType: Int = ConversationListType.OUT_ROOM.value
    private var fromMainPage = false
    /**
     * Set once the view exists, so setUserVisibleHint does not touch the binding before it is
     * inflated.
     */
    private var activityCreated = false

    private fun onSweetStartClicked(view: View) {
        MobclickAgent.onEvent(context, "sweet_start_clicked")
        openContacts()
    }

    private fun showConversationList() {
        val fragment = ConversationListFragment.newInstance(listType)
        childFragmentManager.beginTransaction()
            .replace(R.id.conversation_list_container, fragment)
            .commit()
    }

    private fun refreshRankVisibility() {
        // Ranking is shown only when the stored user's isAuthenticated is exactly 1; any other
        // value hides it.
        val visible = PasswordStore.getUser().isAuthenticated == 1
        binding.rankForHost.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun applyImmersiveBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0f).init()
        val views = arrayOf<View>(binding.titleBar)
        ImmersionBar.setTitleBar(this, *views)
    }

    private fun initTitle() {
        // In-room lists use a white icon
        val titleColorIsWhite = listType > ConversationListType.OUT_ROOM_GREETING.value
        binding.contactButton.imageTintList = ColorStateList.valueOf(
            if (titleColorIsWhite) {
                Color.WHITE
            } else {
                Color.BLACK
            }
        )
        binding.contactButton.setOnClickListener(::onSweetStartClicked)
        refreshRankVisibility()
        binding.rankForHost.setOnClickListener {
            ClickUtils.handleClick(it) { NavUtil.openHostRanking() }
        }
    }

    private fun openContacts() {
        activity?.apply {
            when {
                // The main activity is matched by its simple class name, so renaming that class
                // stops contacts opening from it; hosts not matched here do nothing on click.
                this is ConversationListActivity || this.javaClass.simpleName == "IvpMainActivity" -> {
                    ContactActivity.start(this)
                }
                this is RoomLayoutInitActivity -> {
                    toggleContactFragment(true)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing key reads as 0, which equals OUT_ROOM, and null arguments fall back to
        // OUT_ROOM as well.
        listType = arguments?.run {
            getInt(KEY_CONVERSATION_LIST_TYPE)
        } ?: ConversationListType.OUT_ROOM.value
        fromMainPage = arguments?.getBoolean(KEY_FROM_MAIN_PAGE, false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered with the view so onNeedRefresh only reaches the binding while it exists;
        // onDestroyView undoes this.
        EventBus.getDefault().register(this)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_conversation_list_container, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        val topActivityName = activity?.javaClass?.simpleName
        info("onResume: parent activity: $topActivityName")
        // Only the main page gets the immersive bar here; ConversationListActivity and other hosts
        // keep their own status bar.
        if (topActivityName == "IvpMainActivity") {
            applyImmersiveBar()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityCreated = true
        initTitle()
        showConversationList()
    }

    /**
     * The page host may call this before the view exists, so the bar is reapplied only when
     * activityCreated is true; the gift visibility flag is updated on every call.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        info("isVisibleToUser: $isVisibleToUser, activityCreated: $activityCreated, fromMainPage: $fromMainPage")
        GiftResources.visibleToUser = isVisibleToUser
        if (activityCreated && fromMainPage) {
            applyImmersiveBar()
        }
    }

    /**
     * Reruns the authentication check so the ranking button follows changes in the user's status.
     */
    @Subscribe
    fun onNeedRefresh(event: MainPageRefreshEvent) {
        refreshRankVisibility()
    }

    companion object {

        private const val KEY_CONVERSATION_LIST_TYPE = "conversation_list_type"
        /**
         * Public so the main page can set the flag directly in arguments it builds.
         */
        const val KEY_FROM_MAIN_PAGE = "from_main"

        /**
         * JvmOverloads gives Java callers the zero-, one- and two-argument forms with these
         * defaults.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            listType: Int = ConversationListType.OUT_ROOM.value,
            fromMainPage: Boolean = false
        ): ConversationListContainerFragment {
            return ConversationListContainerFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_CONVERSATION_LIST_TYPE, listType)
                    putBoolean(KEY_FROM_MAIN_PAGE, fromMainPage)
                }
            }
        }
    }
}
