/*
 * CoroutineWork is a suspend function object that carries out one small action on a payload.
 * Invoking it ignores its argument and calls execute. execute casts payload to the type that
 * caseIndex expects, then does one of these: looks up data, toggles a view, updates the stored
 * user, deletes cached files, clears Glide's disk cache, or sets observable values. Only cases 5,
 * 13 and 15 return a looked-up value; the others return Unit. Any unmatched index does nothing and
 * also returns Unit.
 */
package app.ui

import android.view.View
import app.account2.BindAccountViewModel
import app.account2.DebugModel
import app.account2.LivePlayerViewModel
import app.bindings.ChatUtils
import app.chat.message.EnterRoomSubMessage
import app.config.UserCache
import app.login.LoginViewModel
import app.recharge.RechargeViewModel
import com.welvidor.ivp.core.util.ObjectBox as BoxStoreHolder
import com.solvirio.loopinglayout.library.AppUtils
import com.bumptech.glide.Glide
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.data.dao.AnimationCarDao
import com.welvidor.ivp.core.data.model.MineInfo
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData
import com.welvidor.natives.ivp.common.util.AccountUtils

// Runs one of several small coroutine tasks on the payload; caseIndex selects the task.
class CoroutineWork(val caseIndex: Int, val payload: Any?) : suspend (Any?) -> Any? {

    /**
     * The receiver is ignored, so the result depends only on caseIndex and payload, both fixed at
     * construction.
     */
    override suspend fun invoke(receiver: Any?): Any? = execute()

    /**
     * Covers the unchecked cast of payload to List<String> in case 12.
     */
    @Suppress("UNCHECKED_CAST")
    fun execute(): Any? {
        // Each case hard-casts payload, so a payload of the wrong type, or null, throws instead of
        // being skipped.
        return when (caseIndex) {
            // The caller gets whatever getCar returns for the message's carId.
            5 -> AnimationCarDao.getCar((payload as EnterRoomSubMessage).carId)
            6 -> {
                val livingRoomActivity = payload as RoomLayoutInitActivity
                val privatePoint: View = livingRoomActivity.binding.ivLiveTabPrivatePoint
                // The private-tab dot is visible only while no private dialog fragment is found,
                // so an open dialog hides it.
                privatePoint.visibility =
                    if (livingRoomActivity.findPrivateDialogFragment() == null) View.VISIBLE else View.GONE
                Unit
            }
            8 -> {
                ChatUtils.addFocus((payload as EnterRoomData).hostId.toString())
                Unit
            }
            11 -> {
                val avatarFrameId = (payload as MineInfo).avatarFrameId
                val userBox = BoxStoreHolder.boxStore.boxFor(User::class.java)
                // Only the record with id 1 is touched; if it is absent, nothing is stored and
                // UserCache is left as it was.
                val user = userBox.get(1L)
                if (user != null) {
                    user.avatarId = avatarFrameId
                    userBox.put(user)
                    // The record is saved before it is cached, so UserCache holds the same object
                    // that was just written.
                    UserCache.currentUser = user
                }
                Unit
            }
            12 -> {
                // An empty list deletes nothing, and a failed delete is not reported.
                for (url in payload as List<String>) {
                    // The cache names a file by the MD5 of its URL.
                    val key = AppUtils.md5(url)
                    val file = AppUtils.getCacheFile(key)
                    if (file.exists()) {
                        file.delete()
                    }
                }
                Unit
            }
            // Returns the account found for the repository's current uid.
            13 -> AccountUtils.findAccountByUserId((payload as BindAccountViewModel).userRepository.uid())
            14 -> {
                // Must run off the main thread; throws IllegalArgumentException otherwise.
                (payload as Glide).clearDiskCache()
                Unit
            }
            15 -> {
                val debugViewModel = payload as LivePlayerViewModel
                // Ids 19 and 20 come before 15 to 18, so an entry's position differs from its id.
                // Entry 3's label embeds the player type read at this moment.
                debugViewModel.mutableLiveData.value = listOf(
                    DebugModel(0, "切换到正式"),
                    DebugModel(1, "清除SP数据"),
                    DebugModel(2, "关注消息预览"),
                    DebugModel(3, "点击切换直播播放器。当前：${UserCache.livePlayerType.label}"),
                    DebugModel(4, "成就达成弹窗"),
                    DebugModel(5, "清除Room数据"),
                    DebugModel(6, "充值返利弹窗"),
                    DebugModel(7, "微网页-分享微信小程序-邀请"),
                    DebugModel(8, "微网页-分享"),
                    DebugModel(9, "年度结束弹窗"),
                    DebugModel(10, "直播间充值返利弹窗"),
                    DebugModel(11, "Greeting Setting"),
                    DebugModel(12, "新贵福利"),
                    DebugModel(13, "视频播放页"),
                    DebugModel(14, "签到"),
                    DebugModel(19, "动态列表（Compose）"),
                    DebugModel(20, "个人主页（Compose）"),
                    DebugModel(15, "窗口压测：叠加 40 个弹窗"),
                    DebugModel(16, "窗口压测：全部关闭"),
                    DebugModel(17, "AlertDialog 压测：叠加 40 个（不关闭）"),
                    DebugModel(18, "AlertDialog 压测：每次先关上一个")
                )
                Unit
            }
            18 -> {
                (payload as LoginViewModel).mutableLoading.value = true
                Unit
            }
            19 -> {
                (payload as RechargeViewModel).loadingState.value = true
                Unit
            }
            // Another version's cases are in CoroutineWorkUnused.
            else -> Unit
        }
    }
}
