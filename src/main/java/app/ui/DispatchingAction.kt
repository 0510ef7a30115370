/*
 * Runs one of several small UI actions, picked by an integer opcode, each on a pair of untyped
 * arguments that it casts to the types it needs. A caller builds a DispatchingAction with an
 * opcode and two values, then calls it as a no-argument function. Each branch casts first, then
 * acts, so a mismatched pairing throws before any side effect. Nothing is shared between calls
 * beyond the three constructor values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")
package app.ui

import app.mainpage.base.AchievementDialogFragment
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import com.welvidor.natives.ivp.user.badge.BadgeViewModel
import app.chatroom2.DelegatingAdapter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.welvidor.ivp.core.api.model.Gift
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.entity.HonorBadgeResponseInfo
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
import com.welvidor.natives.ivp.chatroom.ui.dialog.showFlyTextHintDialog
import app.gallery.GalleryFragment
import app.gallery.GalleryViewModel
import app.chatroom.RoomCallback
import com.welvidor.ivp.core.util.GlideEngine
import app.ui2.ToastUtils

/// Clusters several small callbacks, selected by opcode.
class DispatchingAction(
    val opcode: Int,
    val target: Any?,
    val capturedVar: Any?
) : () -> Any? {
    /**
     * Each opcode expects one pairing of target and capturedVar types; any other pairing fails the
     * casts with ClassCastException. Most branches return Unit, while 15 returns a
     * value.
     */
    override fun invoke(): Any? = when (opcode) {
        0 -> {
            target as HonorBadgeResponseInfo
            capturedVar as HostBadgeFragment
            // A badge of type 1 opens the guard dialog and any other type opens the gift fragment;
            // if the host activity is not a RoomLayoutInitActivity, neither opens.
            if (target.type == 1) {
                (capturedVar.activity as? RoomLayoutInitActivity)?.showGuardDialogFragment()
            } else {
                (capturedVar.activity as? RoomLayoutInitActivity)?.showGiftFragment()
            }
            // The fragment is dismissed even when no dialog could be shown.
            capturedVar.dismissAllowingStateLoss()
            Unit
        }
        2 -> {
            target as State<*>
            capturedVar as BadgeViewModel
            // A null profile skips loading, so the badge view model keeps whatever it last held.
            val value = target.value as ProfileInfo?
            if (value != null) {
                val badgeIds = value.badgeIds
                val richLevel = value.richLevel
                // Passes the profile's badge ids and rich level, with the literal 0 between them.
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
            // ArrayList(capturedVar) copies the list, so the activity gets its own ArrayList
            // rather than the caller's list.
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
            // This start call takes the family id first and the context second, the reverse of the
            // other branches.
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
            // The state is written only when the new list is not equal to the current one, so an
            // equal list leaves the state untouched.
            if (target != capturedVar.value) {
                capturedVar.value = target
            }
            Unit
        }
        9 -> {
            target as GalleryFragment
            capturedVar as String
            // Non-Media items are skipped by the safe cast, and only the first item whose srcPath
            // matches is removed; with no match, index is -1 and nothing changes.
            val index = target.galleryAdapter.data.indexOfFirst {
                (it as? Media)?.srcPath == capturedVar
            }
            if (index != -1) {
                target.galleryAdapter.remove(index)
            }
            Unit
        }
        12 -> {
            target as View
            capturedVar as AchievementDialogFragment
            // The context comes from the clicked view, not from the dialog.
            val context = target.context
            val h5Url = capturedVar.info.h5Url
            val intent = Intent(context, X5WebViewActivity::class.java)
            intent.putExtra("actUrl", h5Url)
            intent.putExtra("web_cache", true)
            intent.putExtra("add_params", true)
            // The web page is launched before the dialog is dismissed.
            context.startActivity(intent)
            capturedVar.dismissAllowingStateLoss()
            Unit
        }
        14 -> {
            target as GalleryViewModel
            @Suppress("UNCHECKED_CAST")
            capturedVar as MutableState<Boolean>
            // This only ever sets the flag to true; when isSelf is false the state keeps its
            // current value.
            if (target.isSelf) capturedVar.value = true
            Unit
        }
        15 -> {
            target as Regex
            capturedVar as CharSequence
            // Returns the first match as a MatchResult, or null when the pattern does not occur;
            // this is the only branch whose result is not Unit.
            target.find(capturedVar)
        }
        17 -> {
            target as RoomLayoutInitActivity
            capturedVar as String
            // The callback wraps the activity, the captured string and the literal 1, and is
            // invoked from the dialog's result lambda.
            val callback = RoomCallback(target, capturedVar, 1)
            // The fly-text hint dialog: OK hands the callback the negated "don't show again"
            // tick, cancel only dismisses.
            showFlyTextHintDialog(target) { callback(it) }
            Unit
        }
        18 -> {
            target as LinearLayout
            capturedVar as SendGiftSmallPrizeView
            // The prize view is detached from the given layout; if it is not a child there, the
            // layout is unchanged.
            target.removeView(capturedVar)
            Unit
        }
        19 -> {
            @Suppress("UNCHECKED_CAST")
            target as (Int) -> Unit
            capturedVar as androidx.compose.runtime.MutableIntState
            // An int value of -1 means no choice was made, so a toast is shown instead of calling
            // the handler; with an int value of 3, the handler receives 3.
            if (capturedVar.intValue == -1) {
                ToastUtils.showToastText("请选择举报类型")
            } else {
                target.invoke(capturedVar.intValue)
            }
            Unit
        }
        // Opens a video picker whose result is delivered through a DelegatingAdapter built from
        // capturedVar.
        23 -> {
            target as FragmentActivity
            @Suppress("UNCHECKED_CAST")
            capturedVar as (Any?) -> Unit
            // One mp4 video of at most 104857600 bytes (100 * 1024 * 1024), with the camera
            // entry hidden.
            PictureSelector.create(target)
                .openGallery(SelectMimeType.ofVideo())
                .setSelectMaxFileSize(104857600L)
                .setQueryOnlyMimeType("video/mp4")
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.getInstance())
                .isDisplayCamera(false)
                .forResult(DelegatingAdapter(capturedVar))
            Unit
        }
        25 -> {
            target as Function0<*>?
            capturedVar as Function0<*>
            // The optional first function runs before the required second one; a null target skips
            // straight to capturedVar.
            target?.invoke()
            capturedVar.invoke()
            Unit
        }
        27 -> {
            target as PhotoManagementActivity
            capturedVar as Media
            // indexOf uses equals, so only the first equal Media entry is removed.
            val index = target.photoAdapter.data.indexOf(capturedVar)
            if (index != -1) {
                target.photoAdapter.remove(index)
                // ensureAddPlaceholder is called only after a removal, so the list has already
                // shrunk when it runs.
                target.ensureAddPlaceholder()
            }
            Unit
        }
        else -> Unit
    }
}
