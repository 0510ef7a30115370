package app.ui

import android.os.Bundle
import android.widget.CheckBox
import android.widget.ImageView
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.Recomposer
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.sqlite.SQLiteConnection
import app.welnovo.WelnoVoAdapter
import welnovo.WelnoVoFragment
import app.welnovo.AvatarDialogAction
import welnovo.DecorationDialogFragment
import app.chatroom3.RequestWithResultTask
import app.love.RankActionTask
import app.decoration.ui.DecorationDetailFragment
import app.homepopup.HomeActivityHintDialog
import app.player.PlayerItem
import app.roomlayout.LayoutController
import app.roomlayout.LayoutPanel
import app.solsatix.LiveSettingFragment
import app.ui2.LogHolder
import app.ui2.ToastUtils
import com.welvidor.ivp.core.api.model.NetworkUserCardInfo
import com.welvidor.ivp.core.data.BlockUser
import com.welvidor.ivp.core.data.FollowMsg
import com.welvidor.ivp.core.data.dao.WelnoVoDao_Impl
import com.welvidor.ivp.core.data.dao.BadgeDao_Impl
import com.welvidor.ivp.core.data.dao.BlacklistDao_Impl
import com.welvidor.ivp.core.data.dao.Car1Dao_Impl
import com.welvidor.ivp.core.data.dao.FollowMsgDao_Impl
import com.welvidor.ivp.core.data.dao.HornDao_Impl
import com.welvidor.ivp.core.data.dao.IMUserDao_Impl
import com.welvidor.ivp.core.data.dao.MessageBorderDao_Impl
import com.welvidor.ivp.core.data.dao.DalvoTecDao_Impl
import com.welvidor.ivp.login.util.HomeActivity
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.ui.LiveBroadcastView
import com.welvidor.natives.ivp.chatroom.ui.UncollectedCouponPropDialog
import com.welvidor.natives.ivp.chatroom.ui.bottomrunway.BottomRunwayDialog
import com.welvidor.natives.ivp.chatroom.ui.bottomrunway.InteractiveBottomRunWay
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import com.welvidor.natives.ivp.mainpage.live.adapter.HostViewHolder
import com.welvidor.natives.ivp.sdk.R
import java.text.SimpleDateFormat
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Another version's kinds of SwitchLambda (the older user card's follow, a preview list, the .java
 * DAO copy's insert calls, a host row's player, the bottom runway, the room screen's panel, time,
 * image and controller setters, a broadcast view, an avatar dialog, the home hint dialog), moved out
 * of it: nothing constructs those kinds (the app makes kinds 1, 7, 20 and 23), and the types and
 * members they read exist nowhere.
 */
class SwitchLambdaUnused(val caseIndex: Int, val captured: Any?, val extra: Any?) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val dialog = captured as LiveUserDialogFragment
                val userInfo = extra as NetworkUserCardInfo
                // Tapping follow on one's own card only shows a toast.
                if (dialog.sessionId == dialog.userId) {
                    ToastUtils.showToastResource(R.string.imi_follow_self_tip)
                } else if (dialog.isHost && userInfo.follows == 1) {
                    dialog.dismiss()
                    AlertDialogBuilder(dialog.mContext).apply {
                        message = "取消关注后不能收到\n主播开播的通知哦~~"
                        positiveText = "继续关注"
                        // The positive button has no listener, so it only closes the alert. The
                        // negative button carries the unfollow action.
                        positiveListener = null
                        negativeText = "取消关注"
                        negativeListener = DialogActionListener(1, dialog)
                    }.create().show()
                } else {
                    // 关注逻辑
                    val viewModel = dialog.userViewModel
                    val scope = viewModel.scope
                    // The toggle follows the view model's isFollowed, not the card's follows
                    // field.
                    if (viewModel.isFollowed) {
                        scope.launch { viewModel.unfollow() }
                    } else {
                        scope.launch { viewModel.follow() }
                    }
                }
                return Unit
            }
            6 -> {
                val items = captured as List<Any?>
                val onClick = extra as () -> Unit
                val scope = p as LazyListScope
                // At most the first five items are shown. A shorter or empty list shows what it
                // has.
                val previewItems = items.take(5)
                scope.items(previewItems) { item -> PreviewItemContent(item, onClick) }
                return Unit
            }
            8 -> {
                val adapter = captured as WelnoVoAdapter
                val fragment = extra as WelnoVoFragment
                val position = p as Int
                // The position indexes the adapter's current list and throws if out of range. Only
                // Decoration entries open the dialog; other entries do nothing.
                val item = adapter.currentList[position] as DecorationUIModel<*>
                if (item is DecorationUIModel.Decoration<*>) {
                    val dialog = DecorationDialogFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("anim_avatar", item)
                    dialog.arguments = bundle
                    dialog.onConfirmListener = AvatarDialogAction(fragment, 3)
                    dialog.onCancelListener = androidx.room.f1_2(9)
                    dialog.show(fragment.childFragmentManager, null)
                }
                return Unit
            }
            9 -> {
                // The DAO cases return the DAO call's own result, so the caller receives the
                // insert or query result on that connection.
                return WelnoVoDao_Impl.insertAllOnConnection(captured as WelnoVoDao_Impl, extra as List<Nothing>, p as SQLiteConnection)
            }
            10 -> {
                return BadgeDao_Impl.insertAllOnConnection(captured as BadgeDao_Impl, extra as List<Nothing>, p as SQLiteConnection)
            }
            11 -> {
                return BlacklistDao_Impl.insertOnConnection(captured as BlacklistDao_Impl, extra as BlockUser, p as SQLiteConnection)
            }
            12 -> {
                return BlacklistDao_Impl.insertAllOnConnection(captured as BlacklistDao_Impl, extra as List<BlockUser>, p as SQLiteConnection)
            }
            13 -> {
                return Car1Dao_Impl.insertAllOnConnection(captured as Car1Dao_Impl, extra as List<Nothing>, p as SQLiteConnection)
            }
            14 -> {
                return FollowMsgDao_Impl.insertOnConnection(captured as FollowMsgDao_Impl, extra as FollowMsg, p as SQLiteConnection)
            }
            15 -> {
                return HornDao_Impl.insertAllOnConnection(captured as HornDao_Impl, extra as List<Nothing>, p as SQLiteConnection)
            }
            16 -> {
                return IMUserDao_Impl.executeWithIdsOnConnection(captured as String, extra as List<Nothing>, p as SQLiteConnection)
            }
            17 -> {
                return IMUserDao_Impl.insertAllOnConnection(captured as IMUserDao_Impl, extra as List<Nothing>, p as SQLiteConnection)
            }
            18 -> {
                return MessageBorderDao_Impl.insertAllOnConnection(captured as MessageBorderDao_Impl, extra as List<Nothing>, p as SQLiteConnection)
            }
            19 -> {
                return DalvoTecDao_Impl.insertAllOnConnection(captured as DalvoTecDao_Impl, extra as List<Nothing>, p as SQLiteConnection)
            }
            21 -> {
                return HostViewHolder.bindPlayer(captured as HostViewHolder, extra as PlayerItem, p as ExoPlayer)
            }
            22 -> {
                val runway = captured as InteractiveBottomRunWay
                val dialog = extra as BottomRunwayDialog
                when (runway) {
                    is InteractiveBottomRunWay.SnRunWay -> {
                        val viewModel = dialog.viewModel
                        val runwaySn = runway.runwaySn
                        viewModel.viewModelScope.launch { viewModel.clickSnRunway(runwaySn) }
                    }
                    is InteractiveBottomRunWay.LuckyEgg -> {
                        val viewModel = dialog.viewModel
                        val onlyKey = runway.onlyKey
                        val params = hashMapOf<String, Any?>(
                            "userId" to viewModel.currentUser.uid,
                            "roomId" to viewModel.roomId,
                            "onlyKey" to onlyKey,
                        )
                        viewModel.viewModelScope.launch { viewModel.openLuckyEgg(params) }
                    }
                }
                // The dialog is dismissed for every runway type, after the request is launched.
                // The state-loss variant avoids a throw if the host's state is already saved.
                dialog.dismissAllowingStateLoss()
                return Unit
            }
            24 -> {
                return RoomLayoutInitActivity.onPanelIndexChanged(captured as RoomLayoutInitActivity, extra as LayoutPanel, p as Int)
            }
            25 -> {
                val broadcastView = captured as LiveBroadcastView
                return RoomLayoutInitActivity.onBroadcastStateChanged(extra as RoomLayoutInitActivity, p as Boolean, broadcastView)
            }
            26 -> {
                return RoomLayoutInitActivity.onTimeChanged(captured as RoomLayoutInitActivity, extra as SimpleDateFormat, p as Long)
            }
            27 -> {
                return RoomLayoutInitActivity.onImageUrlChanged(captured as RoomLayoutInitActivity, extra as ImageView, p as String)
            }
            28 -> {
                return RoomLayoutInitActivity.onControllerIndexChanged(captured as RoomLayoutInitActivity, extra as LayoutController, p as Int)
            }
            else -> {
                val homeActivity = captured as HomeActivity
                val dialog = extra as HomeActivityHintDialog
                // The page opens only for a non-empty url. The dialog is dismissed either way.
                if (homeActivity.url.length > 0) {
                    val context = dialog.requireContext()
                    IvpWebViewActivity.open(context, homeActivity.url, null, null)
                }
                dialog.dismissAllowingStateLoss()
                return Unit
            }
        }
        return Unit
    }
}
