/*
 * Routes one callback argument to one of many unrelated handlers, picked by the integer kind fixed
 * when the object is built. Each instance holds a receiver (payload) and an Int (index) captured
 * when the callback was created. invoke casts payload and its argument p1 to the types its branch
 * expects, then applies the argument, usually a network response, to view-model state, views,
 * lists or the activity stack. What index means depends on the branch: an item or task id, a list
 * position, a pixel offset, a line limit or a length limit. Any kind not handled by name, such as
 * 3, 5 or 11, falls into the payment branch.
 */
package app.love

import android.app.Activity
import android.text.TextUtils
import android.widget.TextView
import androidx.compose.ui.layout.Placeable
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetFollowOrFansList
import com.welvidor.ivp.core.api.model.NetZFBPayParams
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.ivp.core.api.model.adaptedMessage
import com.welvidor.ivp.core.data.AccountInfo
import com.welvidor.ivp.core.data.AccountInfo_
import com.welvidor.ivp.login.login.LoginActivity
import com.welvidor.natives.ivp.chatroom.entity.HonorBadgeResponseInfo
import com.welvidor.natives.ivp.chatroom.entity.LiveBadgeResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.mainpage.FoundGiftDetailResponseBean
import com.welvidor.natives.ivp.common.bean.mainpage.SkillActionResponse
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import com.welvidor.natives.ivp.mainpage.widget.MainNavBar
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.decoration.WelnoVoModel
import com.welvidor.natives.ivp.user.decoration.HornModel
import app.account2.BlacklistViewModel
import app.post.adapter.PostAdapter
import app.post.adapter.PostItemViewHolder
import welnovo.WelnoVoViewModel
import app.chatroom3.LiveRoomViewModel
import app.config.UserCache
import app.emotion.EmotionUtils
import app.fire.FireViewModel
import follow.FollowInfo
import follow.FollowViewModel
import follow.PageSuccess
import app.gift.RefreshPostListEvent
import horn.MyHornViewModel
import kotlinx.coroutines.flow.update
import app.mine.CyveNixViewModel
import app.mine.PackItemModel
import app.ivp.noble.NewNobleViewModel
import org.greenrobot.eventbus.EventBus
import app.post.PostActionListener
import app.post.PostListViewModel
import app.rebate.RechargeRebateInfo
import app.rebate.RechargeRebateItem
import app.rebate.RechargeRebateViewModel
import app.rebate.RebateEvent
import com.welvidor.natives.ivp.common.pay.PayType
import app.recharge.RechargeViewModel
import app.post.ui.RecommendedEmceeViewModel
import app.skill.SkillWizardViewModel
import app.ui2.ActivityStack
import app.ui2.CommonUtils
import app.ui2.LogHolder
import app.ui2.ToastUtils
import java.net.URLDecoder

/**
 * Used as a plain (Any?) -> Any? lambda, so callers cannot check the types. A kind paired with the
 * wrong payload or argument type fails with ClassCastException at that branch's first cast. Every
 * branch returns Unit except kind 6, which returns the Boolean from addAll.
 */
class CallbackDispatcher : (Any?) -> Any? {
    /**
     * Selects the branch in invoke and never changes after construction.
     */
    @JvmField
    val kind: Int

    /**
     * An integer whose role depends on kind, for example an id to match, a list position, a y
     * offset, a maxLines value or a text length limit.
     */
    @JvmField
    val index: Int

    /**
     * The object a branch acts on, cast inside each branch. In kind 17 it may be null, and in kind
     * 22 it is itself a function.
     */
    @JvmField
    val payload: Any?

    constructor(index: Int, payload: Any?, kind: Int) {
        this.kind = kind
        this.index = index
        this.payload = payload
    }

    /**
     * Takes the same three values as the other constructor with index and payload swapped. Both
     * fill the fields the same way, so either one gives identical behaviour.
     */
    constructor(payload: Any?, index: Int, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.index = index
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> {
                // Kind 1 is a layout placement lambda: the captured Placeable is placed at x 0 and
                // y equal to index. For example, index 24 puts it 24 pixels down, mirrored for
                // right-to-left layouts because placeRelative is used.
                val placeable = payload as Placeable
                // The PlacementScope comes in as the argument, and placeRelative can only be
                // called inside it, which is why the call sits in with(scope).
                val scope = p1 as Placeable.PlacementScope
                with(scope) {
                    placeable.placeRelative(0, index)
                }
                return Unit
            }
            2 -> {
                val viewModel = payload as WelnoVoViewModel
                // The server message is shown as a toast whatever the result. Only result 0 goes
                // on to change the avatar list and the equipped id.
                val result = p1 as HttpResult.Success<SimpleResult>
                viewModel._toast.value = UiText.DynamicString(result.data.adaptedMessage())
                if (result.data.result != 0) return Unit
                // Builds a new list rather than editing the old one, so the StateFlow-style value
                // gets a different object. Among owned items, the one whose id equals index is
                // marked in use and any other item in use is cleared. For example, ids 3 (in use)
                // and 7 with index 7 become 3 (not in use) and 7 (in use).
                viewModel.mutableMyAvatars.value?.let { items ->
                    val newItems = ArrayList(items)
                    newItems.forEachIndexed { i, item ->
                        if (item.owned) {
                            // Every owned item is cast to WelnoVoModel, so this branch assumes
                            // owned entries of this list only hold that model type.
                            val model = item.model as WelnoVoModel
                            if (model.id == index) {
                                newItems[i] = DecorationUIModel.Decoration(model.copy(inUse = true), item.owned)
                            } else if (model.inUse) {
                                newItems[i] = DecorationUIModel.Decoration(model.copy(inUse = false), item.owned)
                            }
                        }
                    }
                    viewModel.mutableMyAvatars.value = newItems
                }
                // This fires on success even when there is no avatar list to update; the dialog
                // closes on it.
                viewModel.mutableEquippedFrameId.value = index
                return Unit
            }
            4 -> {
                val mainNavBar = payload as MainNavBar
                // Tapping the tab that is already selected only fires the reselect callback. Any
                // other tab is first highlighted through setTabSelected and then reported through
                // onTabSelected. selectedIndex is written last, so the comparison above still sees
                // the previous tab.
                if (mainNavBar.selectedIndex == index) {
                    mainNavBar.onTabReselected?.invoke(index)
                } else {
                    mainNavBar.setTabSelected(index)
                    mainNavBar.onTabSelected?.invoke(index)
                }
                mainNavBar.selectedIndex = index
                return Unit
            }
            6 -> {
                // Kind 6 inserts the captured collection into the argument list starting at
                // position index and returns addAll's Boolean. An index below 0 or above the list
                // size makes addAll throw.
                return (p1 as MutableList<Any?>).addAll(index, payload as Collection<Any?>)
            }
            7 -> {
                val viewModel = payload as RechargeRebateViewModel
                val result = p1 as HttpResult.Success<SimpleResult>
                // Result 0 counts as success here; any other result only shows the server message
                // as a toast.
                if (result.data.result == 0) {
                    val info = viewModel._state.value
                    viewModel._state.value = if (info != null) {
                        val list = info.list.toMutableList()
                        // The bounds check skips an out-of-range index, so only a valid position
                        // is rebuilt with its fourth field set to 2. The info object is rebuilt
                        // either way, and OnSuccess(index) is still sent even when no item changed
                        // or the state is null.
                        if (index >= 0 && index < list.size) {
                            val item = list[index]
                            list[index] = RechargeRebateItem(item.icon, item.conchAmount, item.vip, 2)
                        }
                        RechargeRebateInfo(info.desc, list)
                    } else {
                        null
                    }
                    // trySend does not suspend, so the event is delivered only if the channel can
                    // take it at that moment.
                    viewModel.events.trySend(RebateEvent.OnSuccess(index))
                } else {
                    ToastUtils.showToastText(result.data.adaptedMessage())
                }
                return Unit
            }
            8 -> {
                val viewModel = payload as FollowViewModel
                val result = p1 as HttpResult.Success<NetFollowOrFansList>
                // Maps each server fan entry to a FollowInfo; avatarFrameId becomes avatarId and
                // the other fields keep their names.
                val follows = result.data.fansList.map { fans ->
                    with(fans) {
                        FollowInfo(
                            uid = uid,
                            level = level,
                            nickName = nickName,
                            vip = vip,
                            richLevel = richLevel,
                            imageUrl = imageUrl,
                            isAuthentication = isAuthentication,
                            isFollowed = isFollowed,
                            avatarId = avatarFrameId,
                            goodnum = goodnum
                        )
                    }
                }
                // Here index is the page being loaded. The third argument is true only when
                // exactly 20 entries arrived, so a full page of 20 says more may follow, while 19
                // or 0 ends paging.
                viewModel.mutableFollows.value = PageSuccess(
                    index,
                    ArrayList(follows),
                    follows.size == 20
                )
                return Unit
            }
            9 -> {
                val viewModel = payload as MyHornViewModel
                val result = p1 as HttpResult.Success<SimpleResult>
                // Non-zero results return at once, leaving both the horn list and the selection
                // untouched.
                if (result.data.result != 0) return Unit
                viewModel.mutableHorns.value?.let { items ->
                    val newItems = ArrayList(items)
                    newItems.forEachIndexed { i, item ->
                        if (item is DecorationUIModel.Decoration<*> && item.owned) {
                            val model = item.model as HornModel
                            if (model.id == index) {
                                newItems[i] = DecorationUIModel.Decoration(model.copy(inUse = true), item.owned)
                            } else if (model.inUse) {
                                newItems[i] = DecorationUIModel.Decoration(model.copy(inUse = false), item.owned)
                            }
                        }
                    }
                    viewModel.mutableHorns.value = newItems
                }
                // Set after the list update, and also when the list is null, so observers of the
                // selection hear about every successful change.
                viewModel.mutableSelected.value = index
                return Unit
            }
            10 -> {
                val roomViewModel = payload as LiveRoomViewModel
                // Builds the host's badge list in a fixed order: the star badge first, then the
                // first badge from honorBadgeInfoList, then the other achievement badges, then any
                // gift-star badges.
                val result = p1 as HttpResult.Success<LiveBadgeResponse>
                val honorBadges = arrayListOf<HonorBadgeResponseInfo>()

                // 添加勋章星星数
                val starResId = when (result.data.currStar) {
                    1 -> R.drawable.live_mission_ic_1
                    2 -> R.drawable.live_mission_ic_2
                    3 -> R.drawable.live_mission_ic_3
                    4 -> R.drawable.live_mission_ic_4
                    5 -> R.drawable.live_mission_ic_5
                    else -> R.drawable.live_mission_ic_0
                }
                val starHonorBadge = HonorBadgeResponseInfo().apply {
                    this.type = 8
                    this.icon = starResId
                }
                honorBadges.add(starHonorBadge)

                // 添加最亲密用户徽章
                val nearestHonorBadge = result.data.honorBadgeInfoList?.firstOrNull()?.apply {
                    this.type = 0
                }

                // 添加其它勋章
                val otherHonorBadges = arrayListOf<HonorBadgeResponseInfo>()
                val badgeResponse = result.data.badgeResponse
                // Running on the application context provides getString for the badge names.
                ToastUtils.application().run {
                    // Each badge object from the response is changed in place (type, name, icons)
                    // and then collected. A null badgeResponse adds nothing from this block.
                    badgeResponse?.run {
                        if (biaoInfo != null) {
                            biaoInfo.apply {
                                this.type = 7
                                // This badge is added only when carCategoryType is 1, 2 or 3; any
                                // other value leaves it out of the list while its type has already
                                // been set to 7.
                                when (carCategoryType) {
                                    1 -> {
                                        this.badgeName = getString(R.string.imi_host_achievebadge_biao_gold)
                                        this.icon = R.drawable.ivp_chatroom_honor_biao_gold
                                        this.smallIcon = R.drawable.ivp_chatroom_honor_biao_gold_small
                                        otherHonorBadges.add(this)
                                    }
                                    2 -> {
                                        this.badgeName = getString(R.string.imi_host_achievebadge_biao_silver)
                                        this.icon = R.drawable.ivp_chatroom_honor_biao_silver
                                        this.smallIcon = R.drawable.ivp_chatroom_honor_biao_silver_small
                                        otherHonorBadges.add(this)
                                    }
                                    3 -> {
                                        this.badgeName = getString(R.string.imi_host_achievebadge_biao_copper)
                                        this.icon = R.drawable.ivp_chatroom_honor_biao_copper
                                        this.smallIcon = R.drawable.ivp_chatroom_honor_biao_copper_small
                                        otherHonorBadges.add(this)
                                    }
                                }
                            }
                        }
                        if (spiritInfo != null) {
                            spiritInfo.apply {
                                // Unlike the block above, the spirit badge is added through also
                                // whatever roomAttr holds. An unmatched roomAttr adds it with the
                                // type and icons the server sent. The empty-string case sets no
                                // smallIcon.
                                when (this.roomAttr) {
                                    "1944" -> {
                                        this.type = 6
                                        this.badgeName = getString(R.string.imi_host_achievebadge_spirit_wind)
                                        this.icon = R.drawable.ivp_chatroom_honor_spirit_wind
                                        this.smallIcon = R.drawable.ivp_chatroom_honor_spirit_wind_small
                                    }
                                    "1945" -> {
                                        this.type = 6
                                        this.badgeName = getString(R.string.imi_host_achievebadge_spirit_flower)
                                        this.icon = R.drawable.ivp_chatroom_honor_spirit_flower
                                        this.smallIcon = R.drawable.ivp_chatroom_honor_spirit_flower_small
                                    }
                                    "1946" -> {
                                        this.type = 6
                                        this.badgeName = getString(R.string.imi_host_achievebadge_spirit_snow)
                                        this.icon = R.drawable.ivp_chatroom_honor_spirit_snow
                                        this.smallIcon = R.drawable.ivp_chatroom_honor_spirit_snow_small
                                    }
                                    "1947" -> {
                                        this.type = 6
                                        this.badgeName = getString(R.string.imi_host_achievebadge_spirit_moon)
                                        this.icon = R.drawable.ivp_chatroom_honor_spirit_moon
                                        this.smallIcon = R.drawable.ivp_chatroom_honor_spirit_moon_small
                                    }
                                    "" -> {
                                        this.type = 5
                                        this.badgeName = getString(R.string.imi_host_achievebadge_spirit_undefined)
                                        this.icon = R.drawable.ivp_chatroom_honor_spirit_undefined
                                    }
                                }
                            }.also {
                                otherHonorBadges.add(it)
                            }
                        }
                        if (loverInfo != null) {
                            loverInfo.apply {
                                this.type = 3
                                this.badgeName = getString(R.string.imi_host_achievebadge_lover)
                                this.icon = R.drawable.ivp_chatroom_honor_lover
                            }.also {
                                otherHonorBadges.add(it)
                            }
                        }
                        if (carInfo != null) {
                            carInfo.apply {
                                this.type = 4
                                this.badgeName = getString(R.string.imi_host_achievebadge_car)
                                this.icon = R.drawable.ivp_chatroom_honor_car
                            }.also {
                                otherHonorBadges.add(it)
                            }
                        }
                        if (guardInfo != null) {
                            guardInfo.apply {
                                this.type = 1
                                this.badgeName = getString(R.string.imi_host_achievebadge_guard)
                                this.icon = R.drawable.ivp_chatroom_honor_guard
                            }.also {
                                otherHonorBadges.add(it)
                            }
                        }
                        if (angelInfo != null) {
                            angelInfo.apply {
                                this.type = 2
                                this.badgeName = getString(R.string.imi_host_achievebadge_angel)
                                this.icon = R.drawable.ivp_chatroom_honor_angel
                            }.also {
                                otherHonorBadges.add(it)
                            }
                        }
                    }
                }

                // Adding the nearest badge here, after the other badges were built, keeps it
                // second in the final list, just behind the star badge.
                nearestHonorBadge?.let { honorBadges.add(it) }
                honorBadges.addAll(otherHonorBadges)

                // 添加礼物之星礼物
                val giftStar = result.data.giftStar
                // Gift-star badges are parsed by the room view model with index as an extra input.
                // A null or empty giftStar string skips parsing completely.
                if (!TextUtils.isEmpty(giftStar)) {
                    val starGiftBadges = roomViewModel.parseHonorBadges(index, giftStar)
                    if (starGiftBadges.isNotEmpty()) {
                        honorBadges.addAll(starGiftBadges)
                    }
                }
                // A newly built list is assigned every time, so observers always receive a fresh
                // value for this response.
                roomViewModel.honorBadgeMap.value = honorBadges
                return Unit
            }
            12 -> {
                val fireViewModel = payload as FireViewModel
                val result = p1 as HttpResult.Success<SimpleResult>
                // Result 1 counts as a successful claim here, 2 as a repeated claim, and anything
                // else as failure; each case shows its own fixed toast.
                when (result.data.result) {
                    1 -> {
                        ToastUtils.showToastText("宝箱已领取，请在仓库中开启")

                        // The page info object is edited in place: the first box whose no equals
                        // index gets status 2, and an unknown box number leaves the list
                        // unchanged. Without page info, control falls through to the same Unit
                        // return.
                        fireViewModel.pageInfo.value?.let {
                            fireViewModel.mutablePageInfo.value = it.apply {
                                val position = boxList.indexOfFirst { box -> box.no == index }
                                if (position != -1) {
                                    boxList[position].status = 2
                                }
                            }
                            return Unit
                        }
                    }
                    2 -> {
                        ToastUtils.showToastText("重复领取")
                    }
                    else -> {
                        ToastUtils.showToastText("领取失败")
                    }
                }
                return Unit
            }
            13 -> {
                val viewModel = payload as NewNobleViewModel
                val result = p1 as HttpResult.Success<SimpleResult>
                // Marks the first task whose taskId equals index with status 2 and stores the same
                // info object again. The reward toast is shown even when no task matched or the
                // info is null.
                viewModel.mutableNobleInfo.value?.let { info ->
                    info.taskList.find { it.taskId == index }?.let { task ->
                        task.status = 2
                        viewModel.mutableNobleInfo.value = info
                    }
                }
                viewModel._toast.value = UiText.StringResource(R.string.imi_new_noble_reward_got)
                return Unit
            }
            14 -> {
                val viewModel = payload as CyveNixViewModel
                val result = p1 as HttpResult.Success<FoundGiftDetailResponseBean>
                // Removes the package whose id equals index, then recounts whether any gifts are
                // left, so that recount sees the shortened list.
                viewModel.packages.value =
                    viewModel.packages.value?.filter { pack -> pack.id != index }
                CyveNixViewModel.updateHasGifts(viewModel)
                // The success message is built only when the response holds a non-empty list of
                // items; a null or empty list leaves mutableStatus as it was.
                result.data.result?.takeIf { it.isNotEmpty() }?.map { item ->
                    with(item) { PackItemModel(stuffName, stuffNums, stuffType) }
                }?.let { items ->
                    viewModel.mutableStatus.value = CyveNixViewModel.buildSuccessMessage(viewModel, ArrayList(items))
                }
                return Unit
            }
            15 -> {
                val viewModel = payload as PostListViewModel
                val result = p1 as HttpResult.Success<SimpleResult>
                // The server message is shown for every result. Result 0 removes the post whose id
                // equals index, while non-Post items and other ids stay. Result 2 instead asks
                // other screens to refresh through the event bus.
                ToastUtils.showToastText(result.data.adaptedMessage())
                if (result.data.result == 0) {
                    // 成功后，从列表中移除该条目
                    viewModel.mutablePosts.value?.let {
                        viewModel.mutablePosts.value = it.filter { item -> !(item is Post && item.id == index) }
                    }
                } else if (result.data.result == 2) {
                    EventBus.getDefault().post(RefreshPostListEvent(47))
                }
                return Unit
            }
            16 -> {
                val holder = payload as PostItemViewHolder
                // Flips play and pause on this holder's player if one is attached. The adapter
                // updates below run even when there is no player.
                holder.currentPlayer?.run {
                    playWhenReady = !playWhenReady
                }
                (holder.bindingAdapter as? PostAdapter)?.run {
                    // The previously playing row is redrawn with a play-state payload once for
                    // each attached holder currently bound to it. A row that is no longer attached
                    // gets no notification.
                    val oldPosition = playingPosition
                    if (oldPosition != RecyclerView.NO_POSITION) {
                        for (vh in attachedVideoHolders) {
                            if (vh.bindingAdapterPosition == oldPosition) {
                                notifyItemChanged(oldPosition, "PAYLOAD_VIDEO_PLAY_STATE")
                            }
                        }
                    }

                    // Here index is the tapped row's position. Tapping a different row also
                    // redraws it and makes it the playing position. Tapping the same row leaves
                    // playingPosition unchanged after the redraw above.
                    if (index != oldPosition) {
                        notifyItemChanged(index, "PAYLOAD_VIDEO_PLAY_STATE")
                        playingPosition = index
                    }
                }
                return Unit
            }
            17 -> {
                val actionListener = payload as PostActionListener?
                val booleanValue = p1 as Boolean
                // Passes the captured position and the Boolean argument on; a null listener makes
                // this a no-op.
                actionListener?.onItemStateChanged(index, booleanValue)
                return Unit
            }

            18 -> {
                val content = payload as String
                val textView = p1 as TextView
                // index is the line limit here, set before the text so the new content is laid out
                // with it. For example, 3 shows at most three lines of the emotion-rendered text.
                textView.maxLines = index
                textView.text = EmotionUtils.buildEmotionText(textView.resources, content)
                return Unit
            }

            19 -> {
                val viewModel = payload as RecommendedEmceeViewModel
                val result = p1 as HttpResult.Success<SimpleResult>
                ToastUtils.showToastText(result.data.adaptedMessage())
                // Same result handling as kind 15, but the post is removed through an atomic
                // update of the state flow's items.
                if (result.data.result == 0) {
                    // 成功后，从列表中移除该条目
                    viewModel.stateFlow.update {
                        it.copy(
                            items = it.items.filter { item ->
                                item !is Post || item.id != index
                            }
                        )
                    }
                } else if (result.data.result == 2) {
                    EventBus.getDefault().post(RefreshPostListEvent(47))
                }
                return Unit
            }

            20 -> {
                val viewModel = payload as SkillWizardViewModel
                val result = p1 as HttpResult.Success<SkillActionResponse>
                // In this branch result 1 is the success path and result 0 shows the server
                // message; other results do nothing.
                if (result.data.result == 1) {
                    viewModel.skills.value?.let { skillList ->
                        skillList.forEachIndexed { i, s ->
                            LogHolder.logger.d("$s")
                            // Each skill whose skillType equals index has its status switched
                            // between 0 and 1 (any other status becomes 0) and takes the new
                            // skillGiftOneNum. The list is edited in place, reassigned and
                            // reported as upgradedSkill, once per match.
                            if (s.skillType == index) {
                                val copy =
                                    s.copy(
                                        status = if (s.status == 0) 1 else 0,
                                        skillGiftOneNum = result.data.skillGiftOneNum
                                    )
                                skillList[i] = copy
                                viewModel.upgradedSkill.value = copy
                                viewModel.skills.value = skillList
                            }
                        }
                    }
                } else if (result.data.result == 0) {
                    ToastUtils.showToastText(result.data.message)
                }
                return Unit
            }

            21 -> {
                val viewModel = payload as BlacklistViewModel
                val result = p1 as HttpResult.Success<SimpleResult>
                // Runs whatever the response says: shows a message asking the user to log in
                // again, clears the cached user and deletes every stored AccountInfo row whose
                // userId equals index.
                viewModel._toast.value = UiText.DynamicString("修改成功，请重新登录")
                UserCache.clearCurrentUser()
                CommonUtils.boxStore.boxFor(AccountInfo::class.java).query()
                    .equal(AccountInfo_.userId, index.toLong())
                    .build()
                    .remove()

                // The login screen is opened before the other activities are finished, so the app
                // keeps a screen on the stack while the rest close.
                IvpCommonUtils.openLogin(false)
                val name = LoginActivity::class.java.name
                // Removes entries through the iterator itself while walking, which keeps the loop
                // from failing with a concurrent modification error. Every activity except
                // LoginActivity is removed from the stack and finished.
                ActivityStack.instance().activities?.iterator()?.run {
                    while (hasNext()) {
                        val activity = next() as Activity
                        if (activity.javaClass.name != name) {
                            this.remove()
                            activity.finish()
                        }
                    }
                }
                return Unit
            }

            22 -> {
                val callback = payload as (String) -> Any?
                val text = p1 as String
                // index works as a maximum length. With index 10, "hello" (5 characters) is passed
                // on, while an 11-character string is dropped silently.
                if (text.length <= index) {
                    callback(text)
                }
                return Unit
            }

            // Another version's kinds are in CallbackDispatcherUnused.
            else -> {
                val viewModel = payload as RechargeViewModel
                // Builds the payment order string from the server's parameters; null fields become
                // empty strings.
                val data = (p1 as HttpResult.Success<NetZFBPayParams>).data
                // orderInfo arrives URL-encoded and is decoded first, so the sign fields are
                // appended to plain text. For example, orderInfo "a%3Db" with sign "S" and
                // signType "T" gives a=b&sign="S"&sign_type="T".
                val result = URLDecoder.decode(data.orderInfo ?: "")

                // The pay type, the captured index and the order id are saved before the order
                // string is published, so they are stored before any observer starts the payment.
                viewModel.gdtActions.saveLastPayInfo(PayType.ZFB.value, index, data.orderId ?: "")
                viewModel.aliPayOrderState.value = "$result&sign=\"${data.sign ?: ""}\"&sign_type=\"${data.signType ?: ""}\""
                return Unit
            }
        }
    }
}
