@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package mainpage

import achievement.AchievementFragment
import achievement.AchievementLoadTask
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui2.LogHolder as AppLogger
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import com.welvidor.natives.ivp.mainpage.live.adapter.LivePageAdapter
import com.welvidor.rongim.conversationlist.ConversationListFragment
import countdown.CountdownState
import countdown.CountdownViewModel
import app.ui.ListenerDispatcher
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import livepage.LivePageFragment
import page.RefreshingFragment
import app.chat4.ObserveResultLambda
import privatechat.PrivateChatFragment
import sdk.LiveSdk
import socket.LiveSocketClient
import status.StatusLoadTask

/**
 * Another version's tags of TaggedCollector (main-page socket, live page tabs, achievement entry,
 * refresh, countdown), moved out of it: nothing in the app constructs them.
 */
class TaggedCollectorUnused(
    @JvmField
    val `$action`: Any?,
    @JvmField
    val `$action$feature`: Any?,
    @JvmField
    val `$action$action`: Any?,
    @JvmField
    val `#tag`: Int
) : FlowCollector<Any?> {

    private var pageMediator: TabLayoutMediator? = null

    /**
     * Any tag other than 0, 1, 7 and 10 takes the countdown branch.
     */
    override suspend fun emit(value: Any?) {
        when (`#tag`) {
            0 -> {
                val previous = `$action$feature` as Ref.ObjectRef<Any?>
                val isFirst = `$action` as Ref.BooleanRef
                // The first-value flag lets the first emission through even when it equals the
                // initial previous element, such as null.
                if (isFirst.element || value != previous.element) {
                    isFirst.element = false
                    previous.element = value
                    val userId = (value as Number).toInt()
                    val activity = `$action$action` as IvpMainActivity
                    AppLogger.logger.debug()
                    if (userId > 0) {
                        // Shut down the previous socket before opening one for the new user.
                        activity.liveSocket?.let { socket ->
                            activity.lifecycle.removeObserver(socket)
                            socket.closedByUser = true
                            // 1000 is the WebSocket normal-closure code.
                            socket.webSocket?.close(1000, "Closing connection")
                            socket.connected = false
                            socket.reconnectJob?.cancel(null)
                            socket.reconnectJob = null
                        }
                        activity.liveSocket = null
                        val url = "${android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.webSocketUrl}?userId=$userId" +
                            "&roomId=1-1-index&fromType=${IvpCommonUtils.appCode}" +
                            "&vendorId=${IvpCommonUtils.VENDOR_ID}&VER=${IvpCommonUtils.VERSION}"
                        activity.liveSocket = LiveSocketClient(url, MainSocketListener())
                        activity.lifecycle.addObserver(activity.liveSocket!!)
                        val viewModel = activity.mainViewModel
                        // Zego login runs only when the configured SDK is Zego; the second launch
                        // runs for every positive user id.
                        if (viewModel.sdkConfig.sdk == LiveSdk.Zego) {
                            viewModel.viewModelScope.launch(block = ZegoLoginTask(userId, viewModel, null))
                        }
                        val mainViewModel = activity.mainViewModel
                        mainViewModel.viewModelScope.launch(
                            block = androidx.compose.foundation.lazy.layout.ViewModelTask(mainViewModel, userId, null, 2)
                        )
                    } else if (IvpCommonUtils.appCode == 1145) {
                        activity.finish()
                    }
                }
            }
            1 -> {
                val previous = `$action$feature` as Ref.ObjectRef<Any?>
                val isFirst = `$action` as Ref.BooleanRef
                if (isFirst.element || value != previous.element) {
                    isFirst.element = false
                    previous.element = value
                    val pages = value as ArrayList<*>
                    val fragment = `$action$action` as LivePageFragment
                    // The adapter is rebuilt, sized to the page count, each time the list changes.
                    fragment.pageAdapter = LivePageAdapter(fragment, pages.size)
                    (fragment.binding!!.viewPager as ViewPager2).adapter = fragment.pageAdapter
                    val tabLayout = fragment.binding!!.tabLayout as TabLayout
                    val viewPager = fragment.binding!!.viewPager as ViewPager2
                    // The mediator is attached again for every new adapter, so the tabs match the
                    // new pages.
                    pageMediator?.detach()
                    pageMediator = TabLayoutMediator(tabLayout, viewPager, ListenerDispatcher(8, fragment, pages))
                    pageMediator!!.attach()
                }
            }
            7 -> {
                val previous = `$action$feature` as Ref.ObjectRef<Any?>
                val fragment = `$action$action` as AchievementFragment
                val isFirst = `$action` as Ref.BooleanRef
                // Duplicates are skipped, so an unchanged count does not reload.
                if (isFirst.element || value != previous.element) {
                    isFirst.element = false
                    previous.element = value
                    val count = (value as Number).toInt()
                    if (count > 0) {
                        val viewModel = fragment.viewModel
                        // A missing preference gives an empty URL.
                        val achievementUrl = viewModel.preferences.getString("achievement_main", "") ?: ""
                        viewModel.achievementUrl = achievementUrl
                        "achievementUrl: ".plus(achievementUrl)
                        AppLogger.logger.debug()
                        val statusViewModel = fragment.statusViewModel
                        statusViewModel.viewModelScope.launch(block = StatusLoadTask(statusViewModel, true, null, 0))
                        val achievementViewModel = fragment.viewModel
                        achievementViewModel.viewModelScope.launch(block = AchievementLoadTask(achievementViewModel, null))
                    }
                    (fragment.binding!!.entryLayout as ConstraintLayout).visibility =
                        if (count <= 0) View.VISIBLE else View.GONE
                }
            }
            10 -> {
                val previous = `$action$feature` as Ref.ObjectRef<Any?>
                val isFirst = `$action` as Ref.BooleanRef
                if (isFirst.element || value != previous.element) {
                    isFirst.element = false
                    previous.element = value
                    // The cast fails on a non-Boolean value, though the value itself is not used.
                    value as Boolean
                    (`$action$action` as RefreshingFragment).refreshViews()
                }
            }
            else -> {
                val downstream = `$action` as FlowCollector<Any?>
                val currentTimeMillis = System.currentTimeMillis()
                // Remaining whole seconds, rounded up and never negative.
                var seconds = (((`$action$feature` as CountdownViewModel).endTimeMillis - currentTimeMillis + 999) / 1000).toInt()
                if (seconds < 0) {
                    seconds = 0
                }
                // At zero the state becomes null instead of a copy with zero seconds.
                val state = if (seconds != 0) {
                    (`$action$action` as CountdownState).copy(remainingSeconds = seconds)
                } else {
                    null
                }
                downstream.emit(state)
            }
        }
    }
}
