/*
 * Routes one shared callback body to many small handlers. The classId fixed at construction picks
 * a branch. Each branch casts target to that branch's owner type and casts the invoke argument to
 * that branch's payload. Most branches act on the target and return Unit, while 21 and 22 return
 * strings and 27 returns a Boolean. A payload or target of the wrong type fails with
 * ClassCastException. Any classId without its own branch, such as 23, 24 or a negative value,
 * falls through to the game-tab setup at the end.
 */
package app.chat2

import android.text.SpannableStringBuilder
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.bindings.ChatUiUtils
import app.chat.message.ActionForwarder
import app.chat.message.MChat as ChatMessage
import app.chat.message.ColoredLink
import app.chat.message.OnCallbackInvoker
import app.chat.message.RoomSkillBase
import com.welvidor.natives.ivp.message.MessageType
import app.chatroom2.AnnualBuffStore
import app.chatroom2.Event
import app.lazy2.OneShot
import app.game.FragmentListPagerAdapter
import app.game.GameDialogFragment
import com.welvidor.natives.ivp.game.roomEntry.GameCategory as GameType
import app.game.InteractiveGameListFragment
import app.game.SinglePlayerGameFragment
import app.live.LiveEntity
import app.live.LiveHost
import app.live.LiveList
import app.mainhost.BaseLiveSelectFragment
import app.mainhost.HiltLiveSelectFragment
import app.mainhost.PageState as LoadState
import app.mainhost.LoadSuccess
import app.mainhost.PageState.Failed as LoadingState
import app.mainhost.TabViewModel
import json.JsonParser
import app.photo.PhotoActionHandler
import media.MediaSelectBottomSheet
import app.ui.MultiTypeItemAdapter
import app.util.RoomUtils
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.entity.LocalMedia
import com.welvidor.ivp.core.api.model.NetRoomAnnualBuffInfo
import com.welvidor.natives.ivp.chatroom.chat.PrivateChatInsetsPaddingLayout
import com.welvidor.natives.ivp.chatroom.chat.PublicChatInsetsPaddingLayout
import com.welvidor.natives.ivp.chatroom.data.RoomAnnualBuff
import com.welvidor.natives.ivp.chatroom.entity.FestivalMissionResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveCategoryList
import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveHost
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditActivity
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditResult
import festival.FestivalMissionInfo
import festival.LiveActivityFragment
import festival.MissionCategory
import festival.MissionEntry
import festival.MissionViewModel
import festival.SyntheticalViewModel

// Shared body of several small callbacks; classId selects which one runs on the captured target.
class ChatScreen(@JvmField val classId: Int, @JvmField val target: Any?) : (Any?) -> Any? {

    /**
     * The list casts on obj are unchecked, so a list with the wrong element type is not caught
     * here and only fails later, when its elements are read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        val obj2 = target
        when (classId) {
            0 -> {
                // Hands the new message list to the layout's static handler, unchanged.
                PrivateChatInsetsPaddingLayout.onMessagesChanged(obj2 as PrivateChatInsetsPaddingLayout, obj as List<MessageType>)
            }
            1 -> {
                val publicChatInsetsPaddingLayout = obj2 as PublicChatInsetsPaddingLayout
                val list = obj as List<MessageType>
                // With auto-scroll off, the view scrolls only when the newest message passes
                // ChatUiUtils.hasTypeId against the layout's uid. An empty list returns without
                // scrolling.
                if (!publicChatInsetsPaddingLayout.autoScroll) {
                    val sequencedItem = list.lastOrNull()
                    if (sequencedItem == null || !ChatUiUtils.hasTypeId(sequencedItem, publicChatInsetsPaddingLayout.uid)) {
                        return Unit
                    }
                }
                publicChatInsetsPaddingLayout.scrollToLatest()
            }
            // Branches 2, 4, 6 through 10 and 13 all forward the RoomSkillBase payload to an
            // ActionForwarder target in the same way.
            2 -> {
                (obj2 as ActionForwarder).invoke(obj as RoomSkillBase)
            }
            // The argument is ignored, and only the link's own click action runs.
            3 -> {
                (obj2 as ColoredLink).onClick.action.invoke()
            }
            4 -> {
                (obj2 as ActionForwarder).invoke(obj as RoomSkillBase)
            }
            // Branches 5 and 12 ignore the argument and invoke the target with no payload.
            5 -> {
                (obj2 as OnCallbackInvoker).invoke()
            }
            6 -> {
                (obj2 as ActionForwarder).invoke(obj as RoomSkillBase)
            }
            7 -> {
                (obj2 as ActionForwarder).invoke(obj as RoomSkillBase)
            }
            8 -> {
                (obj2 as ActionForwarder).invoke(obj as RoomSkillBase)
            }
            9 -> {
                (obj2 as ActionForwarder).invoke(obj as RoomSkillBase)
            }
            10 -> {
                (obj2 as ActionForwarder).invoke(obj as RoomSkillBase)
            }
            11 -> {
                val chatMessage = obj2 as ChatMessage
                val bindByRes = obj as SpannableStringBuilder
                // The first string is appended only for whisper messages, and the second string is
                // always appended. A normal message gets one suffix and a whisper message gets
                // two.
                if (chatMessage.whisper) {
                    bindByRes.append("悄悄")
                }
                bindByRes.append("说")
            }
            12 -> {
                (obj2 as OnCallbackInvoker).invoke()
            }
            13 -> {
                (obj2 as ActionForwarder).invoke(obj as RoomSkillBase)
            }
            14 -> {
                val multiTypeItemAdapter = obj2 as MultiTypeItemAdapter
                val list2 = obj as ArrayList<Any>
                // Appends the whole list to the adapter's existing items.
                multiTypeItemAdapter.addAll(list2)
            }
            15 -> {
                val annualBuffStore = obj2 as AnnualBuffStore
                val success = obj as HttpResult.Success<*>
                val mutableBuffs = annualBuffStore.mutableBuffs
                val netRoomAnnualBuffInfo = success.data as NetRoomAnnualBuffInfo
                // Builds a fresh list with the user buff first and the room buff second. A missing
                // buff, or one that RoomUtils turns into null, is skipped, so the published list
                // holds zero, one or two entries.
                val arrayList = ArrayList<RoomAnnualBuff>()
                val userBuf = netRoomAnnualBuffInfo.userBuf
                if (userBuf != null) {
                    val roomAnnualBuff = RoomUtils.toRoomAnnualBuff(userBuf, Event.USER)
                    if (roomAnnualBuff != null) {
                        arrayList.add(roomAnnualBuff)
                    }
                }
                val roomBuf = netRoomAnnualBuffInfo.roomBuf
                if (roomBuf != null) {
                    val roomAnnualBuff2 = RoomUtils.toRoomAnnualBuff(roomBuf, Event.ROOM)
                    if (roomAnnualBuff2 != null) {
                        arrayList.add(roomAnnualBuff2)
                    }
                }
                // Assigning a new list replaces the previous buffs instead of merging with them.
                mutableBuffs.value = arrayList
            }
            16 -> {
                val tabViewModel = obj2 as TabViewModel
                val success2 = obj as HttpResult.Success<*>
                val stateMutable = tabViewModel.stateMutable
                val netLiveCategoryList = success2.data as NetLiveCategoryList
                // Wraps the view model's gson in a JsonParser once, so every host conversion below
                // reuses it.
                val gson = JsonParser(tabViewModel.gson)
                val list3: List<NetLiveHost> = netLiveCategoryList.emceeList
                val arrayList2 = ArrayList<LiveHost>(list3.size)
                for (netLiveHost in list3) {
                    arrayList2.add(RoomUtils.toLiveHostItem(netLiveHost, gson))
                }
                // Publishes one page as LoadSuccess, with a null second argument and the server's
                // hasNextPage flag.
                stateMutable.setValue(LoadSuccess(LiveList(arrayList2, null, netLiveCategoryList.hasNextPage)))
            }
            17 -> {
                val baseLiveSelectFragment = obj2 as BaseLiveSelectFragment
                val oneShot = obj as OneShot<*>
                // Comparing with true skips the scroll when take() yields null or false.
                if (oneShot.take() == true) {
                    val layoutManager = baseLiveSelectFragment.layoutManager
                    if (layoutManager != null) {
                        // Scrolls to the top only when item 0 is not already fully visible.
                        // Nothing happens while the fragment has no layout manager.
                        if (layoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                            baseLiveSelectFragment.binding!!.recyclerview.scrollToPosition(0)
                        }
                    }
                }
            }
            18 -> {
                val hiltLiveSelectFragment = obj2 as HiltLiveSelectFragment
                val arrayList3 = hiltLiveSelectFragment.liveList
                // A nullable state is accepted here, but null reaches the else path below and
                // throws.
                val loadState = obj as LoadState?
                if (loadState is LoadSuccess) {
                    val data: LiveList = loadState.data
                    // Page 1 finishes the loading indicator and rebuilds the list from scratch.
                    // Later pages append to it.
                    if (hiltLiveSelectFragment.pageIndex == 1) {
                        hiltLiveSelectFragment.finishLoading()
                    }
                    // hasLoaded takes the server's hasNextPage value, not whether a load has
                    // finished.
                    hiltLiveSelectFragment.hasLoaded = data.hasNextPage
                    val hostList = data.hostList
                    // An empty page leaves the list and the adapter untouched but still advances
                    // pageIndex.
                    if (!hostList.isEmpty()) {
                        if (hiltLiveSelectFragment.pageIndex == 1) {
                            arrayList3.clear()
                            for (host in hostList) {
                                arrayList3.add(LiveEntity(host))
                            }
                        } else {
                            for (host in hostList) {
                                arrayList3.add(LiveEntity(host))
                            }
                        }
                        hiltLiveSelectFragment.liveAdapter.submitList(arrayList3)
                    }
                    // NotLoading(false) leaves the trailing loader able to request more, and
                    // NotLoading(true) marks the end. For example, hasNextPage true on page 2
                    // gives NotLoading(false), and pageIndex becomes 3.
                    if (hiltLiveSelectFragment.hasLoaded) {
                        hiltLiveSelectFragment.helper.trailingLoadState = com.chad.library.adapter4.loadState.LoadState.NotLoading(false)
                    } else {
                        hiltLiveSelectFragment.helper.trailingLoadState = com.chad.library.adapter4.loadState.LoadState.NotLoading(true)
                    }
                    hiltLiveSelectFragment.pageIndex++
                } else {
                    // Only LoadSuccess and the Failed state are accepted. Any other state,
                    // including null, throws NoWhenBranchMatchedException.
                    if (loadState != LoadingState) {
                        throw NoWhenBranchMatchedException()
                    }
                    // On failure only the loading indicator is finished, and pageIndex is left
                    // unchanged.
                    hiltLiveSelectFragment.finishLoading()
                }
            }
            19 -> {
                val popupDialogFragment = obj2 as MediaSelectBottomSheet
                val value = obj as Int
                // The sheet is dismissed before the callback runs. The chosen value is dropped
                // when no callback is set.
                popupDialogFragment.dismiss()
                val callback = popupDialogFragment.callback
                if (callback != null) {
                    callback.invoke(value)
                }
            }
            20 -> {
                val photoActionHandler = obj2 as PhotoActionHandler
                // Only the first selected media item is handed on, and an empty selection does
                // nothing.
                val localMedia = (obj as ArrayList<LocalMedia>).firstOrNull()
                if (localMedia != null) {
                    photoActionHandler.invoke(localMedia)
                }
            }
            21 -> {
                // Renders a collection element, writing a placeholder instead of recursing when
                // the collection contains itself.
                return if (obj === obj2) "(this Collection)" else obj.toString()
            }
            22 -> {
                // Renders a map entry as key=value, replacing either side with the placeholder
                // when it is the map itself. An entry with key "a" whose value is the map renders
                // as a=(this Map).
                val entry = obj as Map.Entry<*, *>
                val sb = StringBuilder()
                var key = entry.key
                if (key === obj2) {
                    key = "(this Map)"
                }
                sb.append(key)
                sb.append('=')
                var value = entry.value
                if (value === obj2) {
                    value = "(this Map)"
                }
                sb.append(value)
                return sb.toString()
            }
            25 -> {
                val syntheticalViewModel = obj2 as SyntheticalViewModel
                val festivalMissionResponse = (obj as HttpResult.Success<*>).data as FestivalMissionResponse
                syntheticalViewModel.mutableMissions.setValue(festivalMissionResponse.taskList)
                val mutableCount = syntheticalViewModel.mutableCount
                val startTime: String = festivalMissionResponse.startTime
                val endTime: String = festivalMissionResponse.endTime
                val activityUrl: String = festivalMissionResponse.activityUrl
                // The flag is true for any nonzero taskNum, so taskNum 3 gives true and 0 gives
                // false.
                val z11 = festivalMissionResponse.taskNum != 0
                val taskId = festivalMissionResponse.taskId
                mutableCount.setValue(FestivalMissionInfo(startTime, endTime, activityUrl, taskId, z11))
            }
            26 -> {
                (obj2 as LiveActivityFragment).activityAdapter.addAll(obj as List<Any>)
            }
            27 -> {
                val missionViewModel = obj2 as MissionViewModel
                val list4 = obj as List<*>
                val arrayList4 = ArrayList<MissionEntry>()
                // Elements that are not MissionEntry are ignored.
                for (obj5 in list4) {
                    if (obj5 is MissionEntry) {
                        arrayList4.add(obj5)
                    }
                }
                if (!arrayList4.isEmpty()) {
                    // Returns true at the first entry with status 1, except a SPIRIT entry with
                    // mission id 5, which is skipped. With entries [SPIRIT id 5 status 1, other id
                    // 2 status 1] the result is true, and with only the first entry it is false.
                    for (missionEntry in arrayList4) {
                        if (missionEntry.mission.status == 1) {
                            missionViewModel.javaClass
                            if (missionEntry.type == MissionCategory.SPIRIT && missionEntry.mission.id == 5) {
                                continue
                            }
                            return true
                        }
                    }
                }
                return false
            }
            // A null result is stored as is.
            28 -> {
                (obj2 as PhotoEditActivity).editResult = obj as PhotoEditResult?
            }
            else -> {
                val gameDialogFragment = obj2 as GameDialogFragment
                // The tab strip is shown only when there are at least two game types, and is gone
                // with zero or one.
                val gameTypes = obj as ArrayList<GameType>
                (gameDialogFragment.binding!!.primary as TabLayout).visibility = if (gameTypes.size > 1) View.VISIBLE else View.GONE
                val arrayList5 = ArrayList<Fragment>()
                for (gameType in gameTypes) {
                    // Pages follow the list order. Ordinal 0 makes a single-player page, 1 makes
                    // an interactive game list, and any other ordinal throws.
                    when (gameType.ordinal) {
                        0 -> arrayList5.add(SinglePlayerGameFragment())
                        1 -> arrayList5.add(InteractiveGameListFragment())
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                (gameDialogFragment.binding!!.secondary as ViewPager2).adapter = FragmentListPagerAdapter(gameDialogFragment, arrayList5)
                // The ViewPager2 adapter is set above, before TabLayoutMediator.attach, which
                // requires an adapter to be present. The page-change callback is registered only
                // after the tabs are linked.
                val tabLayout = gameDialogFragment.binding!!.primary as TabLayout
                val viewPager = gameDialogFragment.binding!!.secondary as ViewPager2
                com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager, carbon.widget.ListItemCallback(3, gameTypes)).attach()
                (gameDialogFragment.binding!!.secondary as ViewPager2).registerOnPageChangeCallback(gameDialogFragment.pageChangeCallback)
            }
        }
        // Branches that do not return early yield Unit.
        return Unit
    }
}
