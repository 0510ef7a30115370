package app.border

import android.content.Context
import android.widget.ImageButton
import avatars.AvatarRepository
import badges.BadgeUpdater
import com.welvidor.ivp.core.api.model.NetworkHorn
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.dao.WelnoVoDao
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.ivp.core.data.dao.HornDao
import com.welvidor.ivp.core.data.toEntity
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.ui.LiveBroadcastView
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.message.HornMessage
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import com.welvidor.natives.ivp.user.decoration.HornModel
import com.welvidor.natives.ivp.data.HornRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.timeout
import links.LinkHandler
import app.ui2.LogHolder
import messages.BadgeInfo
import pages.StateFragment
import panels.PanelCollector
import panels.PanelFragment
import requests.RoomStateRequest
import requests.UserStateRequest
import app.auth2.ResultCallback
import screens.CollectingFragment
import screens.FragmentCollector
import screens.ObservingFragment
import screens.ViewRunnable
import startup.StartupInitializer
import kotlin.coroutines.Continuation
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Another version's cases of MultiTaskContinuation (a follow-up after a job, fragment, panel and
 * translation collectors, horn and avatar table refreshes, the main page's timed IM user lookup, a
 * link opener, the room's state and user-state requests and horn queue, a badge update, a start-up
 * initializer), moved out of it: nothing constructs those cases (the app makes 22 and 27), and the
 * types and members they read exist nowhere.
 */
class MultiTaskContinuationUnused(
    private val caseId: Int,
    private var label: Int,
    private var receiver: Any?,
    private var argument: Any?,
) : suspend (CoroutineScope) -> Unit {
    /** The callers' form: the captures, the (unused) completion, then the case. */
    constructor(receiver: Any?, argument: Any?, completion: Continuation<*>?, caseId: Int) :
        this(caseId, 0, receiver, argument)

    /** Case 22's form: the item key, the list and the progress [label]. */
    constructor(receiver: Any?, argument: Any?, label: Int, completion: Continuation<*>?) :
        this(22, label, receiver, argument)

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            3 -> {
                val flowData = argument as FollowUpTask
                val flowOwner = receiver as Job
                // join returns once the job completes, fails or is cancelled, so run always starts
                // after the owner job has finished, whatever its outcome.
                flowOwner.join()
                flowData.run()
                Unit
            }
            4 -> (receiver as Flow<*>).let { layoutState ->
                layoutState.collect(
                    FragmentCollector(0, argument as CollectingFragment)
                )
                Unit
            }
            5 -> (receiver as Flow<*>).let { layoutState ->
                layoutState.collect(
                    FragmentCollector(1, argument as ObservingFragment)
                )
                Unit
            }
            13 -> (receiver as Flow<*>).let { layoutState ->
                layoutState.collect(
                    FragmentCollector(2, argument as StateFragment)
                )
                Unit
            }
            // Network entries are converted to entities before they are handed to updateAll in a
            // single call.
            14 -> (receiver as HornRepository).let { dataSource ->
                (dataSource.hornDao as HornDao).updateAll(
                    (argument as NetworkHorn).list.map { networkHorn -> networkHorn.toEntity() },
                )
                Unit
            }
            // If the upstream flow emits nothing within 2000 ms, timeout throws, and the catch
            // operator handles that error instead of it reaching collect.
            15 -> (receiver as IvpMainActivity).let { activity ->
                flow<Any?>(androidx.compose.foundation.lazy.layout.ViewModelTask(2, null))
                    .timeout(2000.toDuration(DurationUnit.MILLISECONDS))
                    .catch(CatchTask(3, 3, null))
                    .collect(androidx.room.v_2(1, activity, argument as IMUser))
                Unit
            }
            17 -> (receiver as androidx.room.w_2).let { translationState ->
                translationState.collect(
                    PanelCollector(argument as PanelFragment, 0)
                )
                Unit
            }
            18 -> (receiver as Flow<*>).let { translationState ->
                translationState.collect(
                    PanelCollector(argument as PanelFragment, 1)
                )
                Unit
            }
            19 -> (receiver as AvatarRepository).let { dataSource ->
                (dataSource.welnoVoDao as WelnoVoDao).updateAll(
                    argument as ArrayList<*>,
                )
                Unit
            }
            21 -> (receiver as ImageButton).let { button ->
                LinkHandler.handle(
                    button.context,
                    argument as String,
                    androidx.room.f1_2(26),
                    androidx.room.f1_2(27),
                    ResultCallback(7),
                )
                Unit
            }
            24 -> (argument as RoomLayoutInitActivity).let { activityContext ->
                val repository = receiver as RoomStateRequest
                // The request map and the log map are separate instances, so changes to one do not
                // show up in the other.
                val requestParams = ImiRequestMap()
                com.google.protobuf.SharedHelpers.E(
                    activityContext.uid,
                    requestParams,
                    "userId",
                    "roomId",
                    activityContext.mRoomId
                )
                val logParams = ImiRequestMap()
                com.google.protobuf.SharedHelpers.E(
                    activityContext.uid,
                    logParams,
                    "userId",
                    "roomId",
                    activityContext.mRoomId
                )
                repository.send(
                    requestParams,
                    logParams,
                )
                Unit
            }
            25 -> (argument as RoomLayoutInitActivity).let { activityContext ->
                val repository = receiver as UserStateRequest
                val requestParams = ImiRequestMap()
                com.google.protobuf.SharedHelpers.E(
                    activityContext.uid,
                    requestParams,
                    "userId",
                    "roomId",
                    activityContext.mRoomId
                )
                // Unlike case 24, the log map here carries only the user id, not the room id.
                val logParams = ImiRequestMap().apply {
                    put("userId", activityContext.uid)
                }
                repository.send(
                    requestParams,
                    logParams,
                )
                Unit
            }
            26 -> (receiver as RoomLayoutInitActivity).let { activity ->
                (argument as HornMessage).let { hornMsg ->
                    activity.mRoomViewModel.findHornModel(hornMsg.hornStyleId)
                        .let { hornModel ->
                            val roomView: LiveBroadcastView = activity.binding.broadcastContainer.binding.liveBroadcastView
                            // copy leaves the incoming message untouched. hornModel may be null
                            // when no model matches the style id.
                            val enrichedHorn = hornMsg.copy(horn = hornModel as HornModel?)
                            LogHolder.logger.log()
                            roomView.messageQueue.offer(enrichedHorn)
                            roomView.handler.postDelayed(ViewRunnable(14, roomView), roomView.nextDelay)
                            // Each horn is posted at the current delay and the next one is pushed
                            // 2000 ms later. Starting from 0, three horns show at 0, 2000 and 4000
                            // ms.
                            roomView.nextDelay += 2000L
                            Unit
                        }
                }
            }
            28 -> (receiver as BadgeDao).let { badgeDao ->
                BadgeUpdater.update(badgeDao, argument as BadgeInfo)
            }
            else -> (receiver as StartupInitializer).let { initializer ->
                initializer.initialize(argument as Context)
            }
        }
    }
}
