package app.profile2

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.game.roomEntry.GameViewModel
import app.game.GameViewModelTask
import app.game.item.GameItem
import com.welvidor.ivp.core.Event
import login.LoginViewModel
import app.mapper.ModelMapper
import app.net.RequestExecutor
import app.net.ResponseHelper
import app.net.request.ApiRequest
import app.profilephoto.ProfilePhotoFragment
import app.query.QueryCollector
import app.query.QueryViewModel
import app.shop.GameSelection
import app.util.FileUtil
import com.welvidor.ivp.core.util.ToastUtil
import app.norsatia.BetRejected
import com.welvidor.natives.ivp.game.norsatia.NorsatiaViewModel
import app.norsatia.model.Hero
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.entity.LocalMedia
import com.welvidor.ivp.core.api.model.NetIxvoZa
import com.welvidor.ivp.core.api.model.NetNorsatiaResponse
import com.welvidor.ivp.core.api.model.NetworkLogin
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.event.LoginSuccessEvent
import com.welvidor.natives.ivp.common.util.AppUtil
import com.welvidor.natives.ivp.common.util.GdtUtil
import com.welvidor.natives.ivp.common.util.LoginHelper
import com.welvidor.natives.ivp.profile.ProfileActivity
import com.qq.gdt.action.ActionUtils
import java.io.File
import java.lang.reflect.Type
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import v7.j_2
import v7.k1_2

/**
 * Another version's kinds of ProfileTaskContinuation, moved out of it: nothing in the app
 * constructs them.
 */
class ProfileTaskContinuationUnused constructor(
    val kind: Int,
    val taskId: Int,
    val argument: Any?,
    val receiver: Any?,
) : suspend (Any?) -> Unit {

    /**
     * For kind 1, taskId is the index into the list of values, and the animatable travels as the
     * receiver.
     */
    constructor(
        taskId: Int,
        animatable: Animatable<Float, AnimationVector1D>,
        values: MutableState<List<Float>>,
    ) : this(1, taskId, values, animatable)

    /**
     * Kind 6 ignores taskId, so it is fixed at 0. The scroll index arrives as the invoke input
     * instead.
     */
    constructor(visible: MutableState<Boolean>, scrollState: MutableIntState) : this(6, 0, visible, scrollState)

    /**
     * This constructor and the next differ only in parameter order. Both forward unchanged.
     */
    constructor(receiver: Any?, taskId: Int, argument: Any?, kind: Int) : this(kind, taskId, argument, receiver)

    constructor(receiver: Any?, argument: Any?, taskId: Int, kind: Int) : this(kind, taskId, argument, receiver)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val state = argument as MutableState<Boolean>
                // The finally block clears the flag even when the call throws or the coroutine is
                // cancelled.
                try {
                    i0.b0_2.g(receiver as i0.b0_2, taskId)
                } finally {
                    state.value = false
                }
            }

            1 -> {
                val animatable = receiver as Animatable<Float, AnimationVector1D>
                val values = (argument as MutableState<List<Float>>).value
                // getOrNull turns an out-of-range index into null. Null, zero and negative targets
                // leave the animation untouched.
                val target = values.getOrNull(taskId)
                if (target != null && target > 0f) {
                    // When starting from zero or below, the value jumps straight to the target.
                    // Later changes spring with 0.75 damping.
                    if (animatable.value <= 0f) {
                        animatable.snapTo(target)
                    } else {
                        animatable.animateTo(target, spring(dampingRatio = 0.75f))
                    }
                }
            }

            2 -> {
                val fragment = argument as ProfilePhotoFragment
                val file = File((receiver as LocalMedia).c)
                (fragment.activity as ProfileActivity).showLoading(FileUtil.loadingText(file), true)
                val context: Context = fragment.requireContext()
                // If compression throws, hideLoading and the upload are never reached.
                val compressed: File = ss.a_2.a(context, file, androidx.room.f1_2(10))
                (fragment.activity as ProfileActivity).hideLoading()
                fragment.uploadPhoto(taskId, compressed.path, false)
            }

            3 -> {
                val viewModel = argument as GameViewModel
                val selection = receiver as GameSelection
                val gameType: Int = (selection.item as GameItem).gameType
                val map = ImiRequestMap()
                map.addUserId()
                map.put("num", taskId)
                map.put("gameType", gameType)
                map.addFromType()
                val result = RequestExecutor.execute(ApiRequest(map, null, 4))
                if (result is HttpResult.Success<*>) {
                    // On success, a follow-up task is launched in the view model scope before the
                    // result is posted. That result carries taskId as the amount, while failure
                    // posts 0.
                    viewModel.viewModelScope.launch(block = GameViewModelTask(1, viewModel, null))
                    viewModel.purchaseResult.k(
                        ModelMapper.purchaseResult(selection.target as GameItem, taskId, "\u8d2d\u4e70\u6210\u529f")
                    )
                } else {
                    viewModel.purchaseResult.k(
                        ModelMapper.purchaseResult(selection.target as GameItem, 0, "\u8d2d\u4e70\u5931\u8d25")
                    )
                }
            }

            4 -> {
                val text = argument as String
                val viewModel = receiver as QueryViewModel
                val flow = viewModel.repository.fetch(taskId, text)
                flow.collect(QueryCollector(viewModel, text))
            }

            5 -> {
                val viewModel = receiver as NorsatiaViewModel
                val body = viewModel.request(
                    android.support.v4.media.session.AppHelpers.norsatiaGameUrl("userBet/bet"),
                    argument as HashMap<String, Any>,
                ).getOrNull()
                // The pending entry is removed before the body is checked, so it is cleared on
                // both failure and success.
                viewModel.pendingBets.remove(taskId)
                if (body == null) {
                    ResponseHelper.showError()
                    return
                }
                val type: Type = object : TypeToken<NetNorsatiaResponse<NetIxvoZa>>() {}.type
                val response: NetNorsatiaResponse<NetIxvoZa> = try {
                    // The !! turns a null parse into an exception, which the catch below handles
                    // like malformed JSON.
                    Gson().fromJson<NetNorsatiaResponse<NetIxvoZa>>(ResponseHelper.unwrap(body), type)!!
                } catch (e: Exception) {
                    ka.c.g()
                    ResponseHelper.showError()
                    return
                }
                if (response.result != -11) {
                    response.result
                }
                // Result -8 posts BetRejected. Success needs both msg "OK" and result 1, and every
                // other outcome shows the generic error.
                if (response.result == -8) {
                    viewModel.betEvent.k(BetRejected)
                } else if (response.msg == "OK" && response.result == 1) {
                    val history = viewModel.betHistory
                    val bet = ModelMapper.toBet(response.data)
                    viewModel.betting.k(false)
                    val items = viewModel.buildBetItems(bet)
                    viewModel.betItems.k(items)
                    // History is cleared only before the first successful bet, which drops older
                    // entries once.
                    if (!viewModel.hasBet) {
                        history.clear()
                    }
                    history.add(bet)
                    viewModel.hasBet = true
                    val heroId = bet.heroId
                    val heroes = arrayListOf(
                        *arrayOf(
                            Hero(1, "\u626b\u5730\u50e7"),
                            Hero(2, "\u8427\u5cf0"),
                            Hero(3, "\u90ed\u9756"),
                            Hero(4, "\u6768\u8fc7"),
                            Hero(5, "\u97e6\u5c0f\u5b9d"),
                            Hero(6, "\u53cc\u513f"),
                        )
                    )
                    // An unknown hero id skips the toast but still refreshes.
                    val hero = heroes.firstOrNull { it.id == heroId }
                    if (hero != null) {
                        ToastUtil.show(hero.name + "\uff0c\u9009\u62e9\u6210\u529f")
                    }
                    viewModel.refresh()
                } else {
                    ResponseHelper.showError()
                }
            }

            6 -> {
                val visible = argument as MutableState<Boolean>
                // The input must be a Number, or this cast throws.
                val index = (input as Number).toInt()
                // Visibility goes off and comes back after 150 ms. Only a positive index scrolls,
                // so 0 leaves the position as it is.
                visible.value = false
                delay(150L)
                visible.value = true
                if (index > 0) {
                    (receiver as androidx.compose.runtime.MutableIntState).intValue = index
                }
            }

            7 -> {
                val fetcher = receiver as j_2
                // The result is applied only while the value in h still equals taskId. Otherwise
                // it is dropped.
                if (fetcher.h.get() == taskId) {
                    val snapshot = fetcher.g
                    snapshot.g.q(bl.d_2(snapshot, argument as k1_2, null, 6))
                }
            }
        }
    }
}
