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
import database.DatabaseAccess
import app.ui.ActionDispatcher2
import flowutil.Sentinel
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.DistinctFlowImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.launch
import livepage.LivePageFragment
import page.RefreshingFragment
import app.chat4.ObserveResultLambda
import privatechat.PrivateChatFragment
import scan.ScanStep
import sdk.LiveSdk
import socket.LiveSocketClient
import status.StatusLoadTask

/**
 * One collector type serves many flows; `#tag` picks the behaviour, and the meaning of the three
 * other slots depends on it.
 */
class TaggedCollector(
    @JvmField
    val `$action`: Any?,
    @JvmField
    val `$action$feature`: Any?,
    @JvmField
    val `$action$action`: Any?,
    @JvmField
    val `#tag`: Int
) : FlowCollector<Any?> {

    constructor(
        matched: Ref.BooleanRef,
        downstream: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean
    ) : this(matched, downstream, predicate, 5)

    constructor(
        accumulator: Ref.ObjectRef<Any?>,
        operation: ScanStep,
        downstream: FlowCollector<Any?>
    ) : this(operation, accumulator, downstream, 9)

    constructor(
        accumulator: Ref.ObjectRef<Any?>,
        operation: suspend (Any?, Any?) -> Any?,
        downstream: FlowCollector<Any?>
    ) : this(operation, accumulator, downstream, 8)

    /**
     * Tag 6 keeps the target context and its thread-context count, so each emit runs the
     * downstream inside that context without a dispatch.
     */
    constructor(
        downstream: FlowCollector<Any?>,
        emitContext: CoroutineContext
    ) : this(
        emitContext,
        threadContextElements(emitContext),
        run<suspend (Any?) -> Unit> { { downstream.emit(it) } },
        6
    )

    /**
     * Any tag outside 0 to 11 takes the countdown branch.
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
                            block = androidx.compose.foundation.lazy.layout.u0_2(mainViewModel, userId, null, 2)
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
                    TabLayoutMediator(tabLayout, viewPager, ActionDispatcher2(8, fragment, pages)).attach()
                }
            }
            2 -> {
                val previous = `$action$feature` as Ref.ObjectRef<Any?>
                val isFirst = `$action` as Ref.BooleanRef
                if (isFirst.element || value != previous.element) {
                    isFirst.element = false
                    previous.element = value
                    // An empty list triggers no load.
                    if ((value as ArrayList<*>).isNotEmpty()) {
                        val viewModel = (`$action$action` as PrivateChatFragment).viewModel
                        viewModel.viewModelScope.launch(block = ObserveResultLambda(viewModel, null))
                    }
                }
            }
            3 -> {
                val previous = `$action$feature` as Ref.ObjectRef<Any?>
                val fragment = `$action$action` as ConversationListFragment
                val isFirst = `$action` as Ref.BooleanRef
                if (isFirst.element || value != previous.element) {
                    isFirst.element = false
                    previous.element = value
                    val text = value as UiText?
                    // The list shows only without a message; the empty label only with one.
                    (fragment.binding!!.conversationList as RecyclerView).visibility =
                        if (text == null) View.VISIBLE else View.GONE
                    (fragment.binding!!.conversationListEmpty as TextView).visibility =
                        if (text != null) View.VISIBLE else View.GONE
                    (fragment.binding!!.conversationListEmpty as TextView).text =
                        text?.asString(fragment.requireContext())
                }
            }
            4 -> {
                // Emits only when the selected key differs from the previous one.
                val previousKey = `$action$feature` as Ref.ObjectRef<Any?>
                val key = (`$action` as DistinctFlowImpl<Any?>).keySelector(value)
                val previous = previousKey.element
                // NULL marks that no key has been seen yet, so the first value passes even when
                // its key is null.
                if (previous === NULL || previous != key) {
                    previousKey.element = key
                    (`$action$action` as FlowCollector<Any?>).emit(value)
                }
            }
            5 -> {
                // Drops values while the predicate holds, then passes everything on.
                val matched = `$action` as Ref.BooleanRef
                val downstream = `$action$feature` as FlowCollector<Any?>
                if (matched.element) {
                    downstream.emit(value)
                } else if (!(`$action$action` as suspend (Any?) -> Boolean)(value)) {
                    matched.element = true
                    downstream.emit(value)
                }
            }
            6 -> {
                withContextUndispatched(
                    `$action` as CoroutineContext,
                    value,
                    `$action$feature` as Any,
                    `$action$action` as suspend (Any?) -> Unit
                )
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
            8 -> {
                // Running reduce: the first value seeds the accumulator.
                val accumulator = `$action$feature` as Ref.ObjectRef<Any?>
                val current = accumulator.element
                // Sentinel.EMPTY marks an unseeded accumulator, so the operation starts on the
                // second value; with addition, 1, 2, 3 emits 1, 3, 6.
                accumulator.element = if (current !== Sentinel.EMPTY) {
                    (`$action` as suspend (Any?, Any?) -> Any?)(current, value)
                } else {
                    value
                }
                (`$action$action` as FlowCollector<Any?>).emit(accumulator.element)
            }
            9 -> {
                val accumulator = `$action$feature` as Ref.ObjectRef<Any?>
                // Unlike tag 8, the step runs on every value, starting from whatever the
                // accumulator already holds.
                accumulator.element = (`$action` as ScanStep).invoke(accumulator.element, value)
                (`$action$action` as FlowCollector<Any?>).emit(accumulator.element)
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
            11 -> {
                // Re-runs the read query on every change notification.
                val downstream = `$action` as FlowCollector<Any?>
                // The query runs again each time this collector is called, and every result is
                // emitted, even an unchanged one.
                val result = DatabaseAccess.performSuspending(
                    `$action$feature` as androidx.room.u0_2,
                    true,
                    false,
                    `$action$action` as (Any?) -> Any?
                )
                downstream.emit(result)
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
