/*
 * Dispatches one of several UI callbacks, chosen by the kind integer fixed at construction, onto
 * the target object captured with it, and each call to invoke runs only the branch for that kind.
 * The branches cover a rank-list follow, a Compose body for a consent dialog, a float state
 * setter, a chat panel layout, festival mission claims and guide actions, gift grid selection, a
 * VIP reward claim and an emoji button reset. The two invoke arguments carry row data, positions
 * or Compose parameters depending on the kind. The target must be of the type the branch casts to.
 * Suspending work is launched in the view model's viewModelScope, so it runs after invoke returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materialize
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import app.firstcharge.FirstChargeTabTwoFragment
import app.firstcharge.obtainVipReward
import gift.GiftFragment
import app.draw.AgreementSection
import app.draw.ComposeFragment
import androidx.compose.runtime.Composable
import com.welvidor.ivp.login.IvpProtocol
import com.welvidor.natives.ivp.protocol.ProtocolActivity
import app.love.FollowCoroutine
import app.love.RankActionTask
import app.love.LoveRankFragment
import festival.FestivalMissionDialog
import festival.updateMissionStatus
import app.ui2.LogHolder
import app.util.isIndexOutOfRange
import app.chat6.MessageScroller
import com.welvidor.ivp.core.widget.NoTouchRecyclerView
import com.welvidor.natives.ivp.chatroom.chat.LiveInsetsPaddingLayout
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.chatroom.entity.SelectedGift
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.response.NetworkLoveBean
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaInputView
import com.welvidor.natives.ivp.sdk.R
import kotlinx.coroutines.launch
import android.net.Uri
import festival.MissionListFragment
import festival.MissionEntry
import com.welvidor.natives.ivp.chatroom.entity.MissionModel
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.chatroom.ui.showWebViewDialog
import app.ui2.SharedPrefs
import app.ui2.CommonUtils
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Two-argument callback that picks its behaviour by [kind] and works on [target].
 */
class LambdaDispatcher(
    val kind: Int,
    val target: Any,
) :
    Function2<Any?, Any?, Any?> {

    // The middle argument is not used.
    constructor(target: Any, flags: Int, kind: Int) : this(kind, target)

    /**
     * p1 and p2 mean different things per kind and are cast unchecked, so a wrong pairing of kind
     * and arguments throws ClassCastException. A kind not listed does nothing (another version's
     * kinds are in LambdaDispatcherUnused). Every kind returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Exactly one branch runs. Kinds without a branch, and branches without their own return,
        // reach the final return Unit.
        when (kind) {
            2 -> {
                val fragment = target as LoveRankFragment
                // RankAdapter's clickListener hands the row's item first, then its position.
                val bean = p1 as NetworkLoveBean
                val position = p2 as Int
                val viewModel = fragment.getViewModel()
                val userId = bean.userId
                val onResult = RankActionTask(bean, fragment, position, 0)
                // The follow runs in viewModelScope, so it outlives this call but is cancelled
                // with the view model. FollowCoroutine receives the user id and the RankActionTask
                // built beforehand from the bean, the fragment and the row position.
                viewModel.viewModelScope.launch {
                    FollowCoroutine(viewModel, userId, onResult)()
                }
            }
            6 -> {
                // The login privacy dialog (LoginActionHandler kind 0): agree runs the dialog's
                // pending agreement action, then agree and decline both close it.
                val dialog = target as ComposeFragment
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val empty = androidx.compose.runtime.Composer.Empty
                // changed is the Compose change mask. When its low two bits equal 2 and the
                // composer is skipping, nothing is emitted and skipToGroupEnd keeps the previous
                // output. For example, changed = 2 while skipping skips the body, while changed =
                // 0 always runs it.
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    // The context is read from LocalContext once per pass through the body and is
                    // later captured by the protocol link callback.
                    val context = composer.consume(LocalContext) as Context
                    val modifier = androidx.compose.ui.Modifier.fillMaxSize(1.0f)
                    // A centred Box layout that fills the available size holds the dialog content.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // startReusableNode must be matched by the endNode below. createNode builds a
                    // new layout node on first insertion, and useNode reuses the existing one on
                    // recomposition.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, composition locals, key hash and modifier are applied to
                    // the current node in this order on each pass through the body.
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written to the node only when inserting or when it differs
                    // from the remembered copy, so unchanged recompositions skip that apply.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Remembered slots are read by position, so the order of the key hash,
                    // action0, action1 and contextCallback must stay the same across compositions.
                    // Reordering them or adding a conditional slot would hand back a value of the
                    // wrong kind. Each lambda is recreated only when its captured object changes
                    // or its slot is still empty.
                    val changed0 = composer.changedInstance(dialog)
                    var action0 = composer.rememberedValue()
                    if (changed0 || action0 === empty) {
                        // dialog.viewModel is nullable and invoked as a function, so with no
                        // pending action the agree button only dismisses the dialog.
                        action0 = { dialog.viewModel?.invoke(); dialog.dismiss() }
                        composer.updateRememberedValue(action0)
                    }
                    val changed1 = composer.changedInstance(dialog)
                    var action1 = composer.rememberedValue()
                    if (changed1 || action1 === empty) {
                        action1 = { dialog.dismiss() }
                        composer.updateRememberedValue(action1)
                    }
                    val changedContext = composer.changedInstance(context)
                    var contextCallback = composer.rememberedValue()
                    if (changedContext || contextCallback === empty) {
                        // Each protocol tapped in the section opens ProtocolActivity with that
                        // protocol stored as the extra named protocol.
                        contextCallback = { protocol: IvpProtocol ->
                            context.startActivity(Intent(context, ProtocolActivity::class.java).putExtra("protocol", protocol))
                        }
                        composer.updateRememberedValue(contextCallback)
                    }
                    val content: @Composable () -> Unit = {
                        AgreementSection(action0 as () -> Unit, action1 as () -> Unit, contextCallback as (IvpProtocol) -> Unit)
                    }
                    (content as (Composer, Int) -> Unit).invoke(composer, 0)
                    // endNode closes the Box node opened above. Leaving it out would unbalance the
                    // composer's node stack.
                    composer.endNode()
                } else {
                    // This branch is taken only when the mask reports no change and the composer
                    // allows skipping.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val state = target as MutableFloatState
                // p1 must be a non-null Float or the cast throws. p2 is ignored.
                state.floatValue = p1 as Float
            }
            16 -> {
                // Both invoke arguments are ignored.
                val layout = target as LiveInsetsPaddingLayout
                // The keyboard coming up lays the chat out as an open panel does (showPanel runs
                // onKeyboardOrPanelShow).
                layout.showPanel()
            }
            20 -> {
                // The festival mission dialog's claim button (its adapter's presenter): the task
                // id comes from the dialog's mission info, idx from the row.
                val fragment = target as FestivalMissionDialog
                val position = p1 as Int
                val idx = p2 as Int
                val viewModel = fragment.viewModel
                val task = viewModel.count.value
                // With no mission info loaded in count, nothing is sent and the tap is dropped.
                if (task != null) {
                    val taskId = task.taskId
                    val uid = viewModel.user.uid
                    val map = ImiRequestMap()
                    map.put("uid", uid)
                    map.put("taskId", taskId)
                    // idx is sent as a request field next to uid and taskId, while position goes
                    // to updateMissionStatus separately.
                    map.put("idx", idx)
                    // The update runs in viewModelScope after invoke returns, with the row
                    // position passed alongside the request map.
                    viewModel.viewModelScope.launch {
                        viewModel.updateMissionStatus(map, position)
                    }
                }
                return Unit
            }
            21 -> {
                val fragment = target as MissionListFragment
                val position = p1 as Int
                val mission = p2 as MissionModel
                val guideId = mission.guideId
                // A non-zero guideId picks a guide action, and zero falls back to acting on
                // mission.id.
                if (guideId != 0) {
                    when (guideId) {
                        // Guide 1 starts a recharge with the mission's rechargeAmount and leaves
                        // the parent dialog open.
                        1 ->
                            fragment.roomActivity.onRecharge(51, mission.rechargeAmount)
                        2 -> {
                            // The parent dialog closes first. If the mission is not lucky and
                            // giftId is 0 or below, closing the dialog is all that happens.
                            fragment.dismissParentDialog()
                            if (mission.lucky) {
                                fragment.roomActivity.showGiftFragment(1)
                            } else if (mission.giftId > 0) {
                                fragment.roomActivity.showGiftFragment(navGiftId = mission.giftId)
                            }
                        }
                        3 -> {
                            // onFollow is called before the row is touched, so the follow still
                            // happens even when the row lookup below finds no mission.
                            fragment.roomActivity.onFollow()
                            // The adapter row is set to "1/1" and status 1 and redrawn before
                            // markMissionCompleted is called; a row that is not a MissionEntry or has no
                            // mission skips both.
                            val item = fragment.missionAdapter.data[position] as? MissionEntry
                            if (item != null) {
                                val model = item.mission
                                if (model != null) {
                                    model.process = "1/1"
                                    model.status = 1
                                    fragment.missionAdapter.notifyItemChanged(position)
                                    fragment.viewModel.markMissionCompleted(mission.id)
                                }
                            }
                        }
                        5 -> {
                            fragment.dismissParentDialog()
                            fragment.roomActivity.showRollerDialogFragment()
                        }
                        6 -> {
                            fragment.dismissParentDialog()
                            fragment.roomActivity.onSealHost()
                        }
                        // Guide 7 keeps the parent dialog open, as guides 1 and 3 do.
                        7 -> fragment.roomActivity.showLiveSyntheticalFragment(3)
                        else -> if (mission.guideUrl.length > 0) {
                            // Any other guide id, including 4, opens the guide page only when
                            // guideUrl is non-empty.
                            IvpWebViewActivity.actionStart(
                                fragment.requireContext(),
                                mission.guideUrl,
                                mission.guideName,
                                null,
                            )
                        }
                    }
                } else {
                    // Mission ids other than 1, 13, 5 and 6 do nothing.
                    when (mission.id) {
                        // Mission 1 is the login mission.
                        1 -> IvpCommonUtils.openLogin(false)
                        13 -> {
                            // getCurrentEnvConfig() is asserted non-null, so a missing config
                            // throws here before any dialog opens. The page path is appended to
                            // weixinUrl, and then the user parameters for roomId are added.
                            val url = android.support.v4.media.LiveRoomUtils.appendUserParams(
                                android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.weixinUrl + "liaoMei/index",
                                fragment.roomId,
                            )
                            // The web dialog is shown before the parent dialog is dismissed.
                            showWebViewDialog(fragment, url, "")
                            fragment.dismissParentDialog()
                        }
                        5 -> {
                            val context = fragment.requireContext()
                            // The market intent points at this app's own package name.
                            val uri = Uri.parse("market://details?id=" + context.packageName)
                            val intent = Intent("android.intent.action.VIEW", uri)
                            if (IvpCommonUtils.channel == "1136") {
                                intent.setPackage("com.huawei.appmarket")
                            }
                            val resolveInfos = context.packageManager.queryIntentActivities(intent, 64)
                            // The view intent starts only if some activity resolves it. The
                            // preference flag is keyed with the current uid, so each user has
                            // their own flag, and it is written only after the start.
                            if (resolveInfos != null && resolveInfos.size > 0) {
                                context.startActivity(intent)
                                SharedPrefs.getInstance("").put("sp_key_three_markey" + CommonUtils.getCurrentUid(), true)
                            }
                        }
                        // This navigates by route path with no context argument.
                        6 -> ARouter.getInstance().build("/app/activity/bind_mobile").navigation()
                    }
                }
            }
            23 -> {
                val fragment = target as GiftFragment
                // p1 is unused. p2 is the tapped gift's position within its page.
                val giftPosition = p2 as Int
                val vm = fragment.viewModels
                val selectedGiftData = vm.currentUserLive
                val pagePosition = fragment.pos
                // allGifts maps a tab key to that tab's list of pages, and each page is a list of
                // gifts. A null value leaves the selection unchanged.
                val sparseArray = vm.allGifts.value as HashMap<*, *>?
                if (sparseArray != null) {
                    // All pages of all tabs are flattened into one list in map iteration order, so
                    // pagePosition is a page index across all tabs, not within one tab.
                    val tmpGiftList = ArrayList<Any?>()
                    for (entry in sparseArray.entries) {
                        (entry.value as Iterable<Any?>).toCollection(tmpGiftList)
                    }
                    // Both lookups run only when isIndexOutOfRange returns false, so a stale page
                    // or gift position ends the call without changing the selection.
                    if (!isIndexOutOfRange(pagePosition, tmpGiftList)) {
                        val tmpShowGiftList = tmpGiftList[pagePosition] as List<*>
                        if (!isIndexOutOfRange(giftPosition, tmpShowGiftList)) {
                            val currentGiftInfo = tmpShowGiftList[giftPosition] as GiftInfo
                            val selectedGift = selectedGiftData.value
                            // Debug log of the old and new selection.
                            LogHolder.d(currentGiftInfo, selectedGift)
                            // A different page or gift id resets the gift count and the send times
                            // to 1; the old selection is unmarked first only when something was
                            // already selected. Tapping the same gift on the same page keeps the
                            // counts.
                            if (selectedGift == null || pagePosition != selectedGift.pageIndex ||
                                currentGiftInfo.giftId != selectedGift.giftInfo.giftId
                            ) {
                                if (selectedGift != null) {
                                    // The false call runs while the old selection is still the
                                    // stored value. The true call below comes only after the new
                                    // value is stored, so keep this order.
                                    vm.updateSelectedState(false)
                                }
                                vm.pageIndexLive.value = 1
                                vm.pageIndexLiveDistinct.value = 1
                            }
                            // Find the tab that holds the selected page.
                            var pageCounter = 0
                            // Counting pages over the same map in the same order maps the flat
                            // page index back to its tab key. For example, with tab 0 holding 2
                            // pages and tab 3 holding 3 pages, pagePosition 3 is counted as 0 and
                            // 1 in tab 0, then 2 and 3 in tab 3, giving tabPosition 3. The value
                            // stays -1 only if no page matches.
                            var tabPosition = -1
                            search@ for (entry in sparseArray.entries) {
                                for (page in entry.value as List<*>) {
                                    if (pageCounter == pagePosition) {
                                        tabPosition = (entry.key as Number).toInt()
                                        break@search
                                    }
                                    pageCounter++
                                }
                            }
                            val selectedGiftInfo = SelectedGift(
                                giftInfo = currentGiftInfo,
                                defaultSelected = false,
                                position = giftPosition,
                                pageIndex = pagePosition,
                                categoryIndex = tabPosition,
                            )
                            // Debug log of the new selection.
                            LogHolder.d(selectedGiftInfo)
                            // The new selection is stored before updateSelectedState(true) runs.
                            selectedGiftData.value = selectedGiftInfo
                            vm.updateSelectedState(true)
                        }
                    }
                }
                return Unit
            }
            24 -> {
                val fragment = target as FirstChargeTabTwoFragment
                val index = p1 as Int
                val blockIndex = p2 as Int
                val viewModel = fragment.viewModel
                // The row hands its position, then its VIP grade; the claim takes the grade first,
                // the reverse of the order the callback receives them.
                viewModel.viewModelScope.launch {
                    // The claim runs after invoke returns and is tied to the view model's scope.
                    obtainVipReward(viewModel, blockIndex, index)
                }
            }
            27 -> {
                val inputView = target as NorsatiaInputView
                // The emotion icon is restored on the emoji button. Both invoke arguments are
                // ignored.
                val binding = inputView.binding
                (binding.emojiBtn as ImageView).setImageResource(R.drawable.live_input_ic_emotion)
                // The scroll is posted to whichever message list is showing, so it runs later on
                // the UI thread rather than inside this call. MessageScroller gets 1 for the
                // public list and 0 for the private one.
                if (inputView.publicListShown) {
                    (binding.publicList as NoTouchRecyclerView).post(MessageScroller(inputView, 1))
                } else {
                    (binding.privateList as NoTouchRecyclerView).post(MessageScroller(inputView, 0))
                }
                return Unit
            }
        }
        // Kinds 2, 8, 16, 21 and 24, and any unlisted kind, end here.
        return Unit
    }
}
