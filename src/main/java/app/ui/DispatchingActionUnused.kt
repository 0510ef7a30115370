package app.ui

import app.mainpage.base.AchievementDialogFragment
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.user.badge.BadgeViewModel
import bus.EventHub
import app.chatroom2.DelegatingAdapter
import app.chat2.PrivateChatInputDialog
import app.account.DialogClickListener
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.welvidor.ivp.core.api.model.Gift
import com.welvidor.ivp.core.data.FollowMsg
import com.welvidor.natives.emotion.IvpSettingActivity
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.chat.PrivateChatInsetsPaddingLayout
import com.welvidor.natives.ivp.chatroom.entity.HonorBadgeResponseInfo
import com.welvidor.natives.ivp.chatroom.ui.LivePkView
import com.welvidor.natives.ivp.chatroom.ui.SendGiftSmallPrizeView
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity
import com.welvidor.natives.ivp.common.bean.Family
import com.welvidor.natives.ivp.common.bean.ProfileInfo
import com.welvidor.natives.ivp.family.IvpFamilyHomeActivity
import com.welvidor.natives.ivp.profile.gift.ProfileGiftDetailActivity
import com.welvidor.natives.ivp.profile.guardian.GuardianDetail
import com.welvidor.natives.ivp.profile.guardian.ProfileGuardianDetailActivity
import com.welvidor.natives.ivp.profile.impression.ImpressionActivity
import com.welvidor.natives.ivp.profile.love.LoveDetail
import com.welvidor.natives.ivp.profile.love.ProfileLoveDetailActivity
import com.welvidor.natives.ivp.profile.media.MediaUiModel.Media
import com.welvidor.natives.ivp.profile.photo.PhotoManagementActivity
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.widget.CommonItem
import com.welvidor.rongim.follow.FollowMessageActivity
import com.welvidor.natives.ivp.chatroom.ui.dialog.showFlyTextHintDialog
import app.post.AutoPlayPostVideoEvent
import com.welvidor.rongim.greeting.FollowMessageViewModel
import app.gallery.GalleryFragment
import app.gallery.GalleryViewModel
import java.lang.ref.SoftReference
import kotlinx.coroutines.launch
import listener.ActivityCallback
import media.MediaListUtils
import popup.PopupAction
import room.RoomAction
import app.chatroom.RoomCallback
import app.chatroom.util.ChatRoomUtils
import task.FollowMessageTask
import util.AppUtils
import com.welvidor.ivp.core.util.GlideEngine
import app.ui2.SharedPrefs
import app.ui2.ToastUtils

/**
 * Another version's opcodes of DispatchingAction (a PK detail request, the settings page's
 * auto-play switch, a media list save, the room's follow popup, a private chat's insets, a popup
 * action, a follow message task), moved out of it: nothing constructs those opcodes (11's only
 * maker is unnamed.ClickRouter's kind 19, which nothing constructs; IvpSettingActivity toggles its
 * auto-play row itself), and the members they read exist nowhere.
 */
class DispatchingActionUnused(
    val opcode: Int,
    val target: Any?,
    val capturedVar: Any?
) : () -> Any? {
    override fun invoke(): Any? = when (opcode) {
        10 -> {
            target as String
            capturedVar as LivePkView
            // Strings that are not numbers are ignored, as is a missing listener.
            val number = target.toIntOrNull()
            if (number != null) {
                val intValue = number.toInt()
                val listener = capturedVar.detailListener
                if (listener != null) {
                    val activity = (listener as ActivityCallback).owner as RoomLayoutInitActivity
                    activity.mRoomViewModel.requestPkDetail(intValue, RoomAction(activity, 25))
                }
            }
            Unit
        }
        11 -> {
            target as IvpSettingActivity
            capturedVar as CommonItem
            // The new value is the inverse of the current checkbox state. It is applied to the
            // field and the checkbox, saved under "post_auto_play", then broadcast.
            val checked = capturedVar.checkBox.isChecked
            val enabled = !checked
            target.autoPlayVideo = enabled
            (target.binding.autoPlayItem as CommonItem).checkBox.isChecked = enabled
            SharedPrefs.getInstance("").put("post_auto_play", enabled)
            EventHub.getDefault().post(AutoPlayPostVideoEvent(target.autoPlayVideo))
            ToastUtils.showToastText(if (!checked) "视频自动播放已开启" else "视频自动播放已关闭")
            Unit
        }
        13 -> {
            target as String
            capturedVar as SnapshotStateList<*>
            // An index of -1 means no match, and the list is left unchanged.
            val index = MediaListUtils.indexOfPath(capturedVar, target)
            if (index != -1) {
                capturedVar.removeAt(index)
            }
            Unit
        }
        16 -> {
            target as RoomLayoutInitActivity
            capturedVar as Button
            RoomLayoutInitActivity.onAttentionHostPopupButtonClick(target, capturedVar)
        }
        21 -> {
            target as PrivateChatInputDialog
            capturedVar as PrivateChatInsetsPaddingLayout
            val binding = target.binding
            // With a null binding, nothing is changed.
            if (binding != null) {
                (binding.editText as EditText).visibility = View.GONE
                capturedVar.binding.inputPanel.container.background = ColorDrawable(0)
                capturedVar.applyInsetsPadding()
            }
            Unit
        }
        24 -> {
            target as PopupAction
            capturedVar as PopupWindow
            // The action runs before the popup is dismissed.
            target.invoke()
            capturedVar.dismiss()
            Unit
        }
        26 -> {
            target as FollowMessageActivity
            capturedVar as FollowMsg
            val viewModel = target.viewModel as FollowMessageViewModel
            viewModel.viewModelScope.launch(block = FollowMessageTask(viewModel, capturedVar, null, 2))
            Unit
        }
        else -> Unit
    }
}
