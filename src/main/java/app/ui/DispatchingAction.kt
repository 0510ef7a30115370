@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")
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
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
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
import config.SelectionConfig
import com.welvidor.natives.ivp.chatroom.ui.dialog.showFlyTextHintDialog
import app.post.AutoPlayPostVideoEvent
import com.welvidor.rongim.greeting.FollowMessageViewModel
import app.gallery.GalleryFragment
import app.gallery.GalleryViewModel
import app.coroutine2.TaggedDelegate
import java.lang.ref.SoftReference
import kotlinx.coroutines.launch
import listener.ActivityCallback
import media.MediaListUtils
import androidx.media3.common.MimeTypes
import popup.PopupAction
import room.RoomAction
import app.chatroom.RoomCallback
import text.input.TypedHolder
import app.chatroom.util.ChatRoomUtils
import task.FollowMessageTask
import util.AppUtils
import com.welvidor.ivp.core.util.GlideEngine
import app.ui2.SharedPrefs
import app.ui2.ToastUtils

/// Clusters several small callbacks, selected by opcode.
class DispatchingAction(
    val opcode: Int,
    val target: Any?,
    val capturedVar: Any?
) : () -> Any? {
    /**
     * Each opcode expects one pairing of target and capturedVar types; any other pairing fails the
     * casts with ClassCastException. Most branches return Unit, while 15 and 16 return a
     * value.
     */
    override fun invoke(): Any? = when (opcode) {
        0 -> {
            target as HonorBadgeResponseInfo
            capturedVar as HostBadgeFragment
            // Type 1 opens the guard dialog and any other type opens the gift fragment. If the
            // activity is not a RoomLayoutInitActivity nothing opens, but the fragment is still
            // dismissed.
            if (target.type == 1) {
                (capturedVar.activity as? RoomLayoutInitActivity)?.showGuardDialogFragment()
            } else {
                (capturedVar.activity as? RoomLayoutInitActivity)?.showGiftFragment()
            }
            capturedVar.dismissAllowingStateLoss()
            Unit
        }
        2 -> {
            target as State<*>
            capturedVar as BadgeViewModel
            // A null profile launches nothing.
            val value = target.value as ProfileInfo?
            if (value != null) {
                val badgeIds = value.badgeIds
                val richLevel = value.richLevel
                capturedVar.loadUserBadges(badgeIds, 0, richLevel)
            }
            Unit
        }
        3 -> {
            target as Context
            capturedVar as GuardianDetail
            ProfileGuardianDetailActivity.start(target, capturedVar)
            Unit
        }
        4 -> {
            target as Context
            @Suppress("UNCHECKED_CAST")
            capturedVar as List<Gift>
            // The list is copied into a new ArrayList before being passed on.
            ProfileGiftDetailActivity.start(target, ArrayList(capturedVar))
            Unit
        }
        5 -> {
            target as Context
            capturedVar as ProfileInfo
            val userId = capturedVar.userId
            ImpressionActivity.start(target, userId, capturedVar.nickname, capturedVar.impressionAddable)
            Unit
        }
        6 -> {
            target as Context
            capturedVar as Family
            IvpFamilyHomeActivity.start(capturedVar.familyId, target)
            Unit
        }
        7 -> {
            target as Context
            capturedVar as LoveDetail
            ProfileLoveDetailActivity.start(target, capturedVar)
            Unit
        }
        8 -> {
            target as ArrayList<*>
            @Suppress("UNCHECKED_CAST")
            capturedVar as MutableState<List<*>>
            // Writes only on a structural change, so an equal list does not notify readers of the
            // state.
            if (target != capturedVar.value) {
                capturedVar.value = target
            }
            Unit
        }
        9 -> {
            target as GalleryFragment
            capturedVar as String
            // Only the first media with a matching path is removed. No match leaves the adapter as
            // it is.
            val index = target.galleryAdapter.data.indexOfFirst {
                (it as? Media)?.srcPath == capturedVar
            }
            if (index != -1) {
                target.galleryAdapter.remove(index)
            }
            Unit
        }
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
        12 -> {
            target as View
            capturedVar as AchievementDialogFragment
            val context = target.context
            val h5Url = capturedVar.info.h5Url
            val intent = Intent(context, X5WebViewActivity::class.java)
            intent.putExtra("actUrl", h5Url)
            intent.putExtra("web_cache", true)
            intent.putExtra("add_params", true)
            context.startActivity(intent)
            // The dialog is dismissed only after the web activity has been started.
            capturedVar.dismissAllowingStateLoss()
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
        14 -> {
            target as GalleryViewModel
            @Suppress("UNCHECKED_CAST")
            capturedVar as MutableState<Boolean>
            // Only ever sets the flag to true and never clears it.
            if (target.isSelf) capturedVar.value = true
            Unit
        }
        15 -> {
            target as Regex
            capturedVar as CharSequence
            // Returns the first match, or null when there is none.
            target.find(capturedVar)
        }
        16 -> {
            target as RoomLayoutInitActivity
            capturedVar as Button
            RoomLayoutInitActivity.onAttentionHostPopupButtonClick(target, capturedVar)
        }
        17 -> {
            target as RoomLayoutInitActivity
            capturedVar as String
            val callback = RoomCallback(target, capturedVar, 1)
            // The fly-text hint dialog: OK hands the callback the negated "don't show again"
            // tick, cancel only dismisses.
            showFlyTextHintDialog(target) { callback(it) }
            Unit
        }
        18 -> {
            target as LinearLayout
            capturedVar as SendGiftSmallPrizeView
            target.removeView(capturedVar)
            Unit
        }
        19 -> {
            @Suppress("UNCHECKED_CAST")
            target as (Int) -> Unit
            capturedVar as androidx.compose.runtime.MutableIntState
            // -1 means no report type is chosen. A toast is shown and the callback is not run.
            if (capturedVar.intValue == -1) {
                ToastUtils.showToastText("请选择举报类型")
            } else {
                target.invoke(capturedVar.intValue)
            }
            Unit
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
        23 -> {
            target as FragmentActivity
            @Suppress("UNCHECKED_CAST")
            capturedVar as (Any?) -> Unit
            val selection = TypedHolder(TaggedDelegate(target), 2)
            val config = selection.value as SelectionConfig
            // 104857600 bytes is 100 * 1024 * 1024.
            config.maxFileSize = 104857600L
            val mimeType = "video/mp4"
            // The type is added only to its matching list and never twice.
            if (MimeTypes.isImage(mimeType)) {
                if (!config.imageMimeTypes.contains(mimeType)) {
                    config.imageMimeTypes.add(mimeType)
                }
            } else if (MimeTypes.isVideo(mimeType)) {
                if (!config.videoMimeTypes.contains(mimeType)) {
                    config.videoMimeTypes.add(mimeType)
                }
            } else if (MimeTypes.isAudio(mimeType) && !config.audioMimeTypes.contains(mimeType)) {
                config.audioMimeTypes.add(mimeType)
            }
            // Limited to a single file, with the camera entry hidden.
            config.maxSelectNum = 1
            config.imageEngine = GlideEngine.getInstance()
            config.showCamera = false
            selection.startPictureSelector(DelegatingAdapter(capturedVar))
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
        25 -> {
            target as Function0<*>?
            capturedVar as Function0<*>
            // The optional target runs first, and capturedVar always runs after it.
            target?.invoke()
            capturedVar.invoke()
            Unit
        }
        26 -> {
            target as FollowMessageActivity
            capturedVar as FollowMsg
            val viewModel = target.viewModel as FollowMessageViewModel
            viewModel.viewModelScope.launch(block = FollowMessageTask(viewModel, capturedVar, null, 2))
            Unit
        }
        27 -> {
            target as PhotoManagementActivity
            capturedVar as Media
            val index = target.photoAdapter.data.indexOf(capturedVar)
            if (index != -1) {
                target.photoAdapter.remove(index)
                // The add placeholder is restored only after a photo was actually removed.
                target.ensureAddPlaceholder()
            }
            Unit
        }
        else -> Unit
    }
}
