/*
 * Handles a dialog button click by picking an action from an integer kind and casting the untyped
 * target and argument to the types that kind expects. Each branch forwards to a fragment, activity
 * or view model. The actions include requesting overlay permission, deleting a gallery item or
 * photo, starting a download, re-entering a room, sending a gift, or starting coroutine work for
 * an impression, wood collection or a guardian message. Some branches dismiss the dialog
 * themselves; the others leave it open.
 */
package app.solsatix

import androidx.lifecycle.viewModelScope
import android.content.DialogInterface
import android.text.TextUtils
import android.widget.EditText
import app.adapter.MultiAdapter
import app.ui2.CommonUtils
import util.AppUtils
import kotlinx.coroutines.launch
import app.fire.collectWood
import app.fire.FireMissionFragment
import app.fire.ShowOnRankHint
import app.gallery.deleteMedia
import app.gallery.GalleryFragment
import gift.GiftViewModel
import gift2.SendGiftBundle
import app.guard.GuardianListFragment
import app.guard.sendMessageAction
import app.bratabex.BrataBexDialog
import app.profile.impression.Impression
import app.signin.MultiActionHandler
import app.rebate.GiftSuspendLambda
import app.ui.DispatchingAction
import app.ui.LambdaTask
import app.ui2.LogHolder
import app.ui2.ToastUtils
import com.welvidor.ivp.core.data.model.VersionInfo
import com.welvidor.natives.emotion.IvpSettingActivity
import com.welvidor.natives.ivp.profile.impression.ImpressionActivity
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.welvidor.natives.ivp.profile.photo.PhotoManagementActivity
import com.welvidor.natives.ivp.sdk.R
import java.util.Objects

/**
 * Callers must pair each kind with matching target and argument types, since every branch casts
 * with as and a mismatch throws ClassCastException. For example, kind 4 or 6 needs an EditText
 * target and a GuardianListFragment argument.
 */
class DialogClickListener(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : DialogInterface.OnClickListener
{

    // Every branch returns, and any kind without a branch here falls through to the guardian message
    // branch.
    override fun onClick(di: DialogInterface?, i: Int): Unit
    {
        when (kind) {
            0 -> run {
                val holder = target as ActivityHolder
                val task = argument as LambdaTask
                // The task is wrapped and passed with the activity to the overlay-permission
                // request, and this branch leaves the dialog open.
                AppUtils.requestOverlayPermission(holder.activity, MultiAdapter(16, task))
                return
            }
            1 -> run {
                val fragment = target as GalleryFragment
                val media = argument as MediaUiModel.Media
                val logger = LogHolder.logger
                Objects.toString(media)
                logger.log()
                // Finds the clicked media's position by id, counting every item including
                // non-media entries. For data [header, media 5, media 7] and media id 7 the loop
                // ends with index 2, and with no match index becomes -1.
                val adapter = fragment.galleryAdapter
                val data = adapter.getData()
                val iterator = data.iterator()
                var index = 0
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1
                        break
                    }
                    val item = iterator.next()
                    val itemMedia = item as? MediaUiModel.Media
                    if (itemMedia != null && itemMedia.id == media.id) {
                        break
                    }
                    index++
                }
                // Without a match no delete is started, but the dialog is still dismissed below.
                if (index != -1) {
                    val viewModel = fragment.galleryViewModel
                    val mediaId = media.id
                    val handler = MultiActionHandler(fragment, index, 2)
                    viewModel.deleteMedia(mediaId, handler)
                }
                // A null dialog throws here, after the delete has already been launched.
                di!!.dismiss()
                return
            }
            // The dialog is passed to startDownload, and a null dialog throws before the call is
            // made.
            2 -> run {
                (target as IvpSettingActivity).startDownload(argument as VersionInfo, di!!)
                return
            }
            3 -> run {
                val dialog = target as BrataBexDialog
                val spotRoomId = argument as String
                val helper = dialog.brataBexHelper
                // Without a helper the click does nothing. With one, the room is re-entered using
                // the spot room id together with the activity's current room id and host avatar.
                if (helper != null) {
                    val activity = helper.activity
                    activity.reEnterRoom(spotRoomId, activity.mRoomId, activity.mHostAvatar)
                }
                return
            }
            5 -> run {
                val activity = target as ImpressionActivity
                val impression = argument as Impression
                // Loading is shown before the coroutine starts, and the dialog is dismissed
                // straight after the launch rather than when the work ends.
                activity.showLoading()
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch { GiftSuspendLambda(4, viewModel, impression)(null) }
                di!!.dismiss()
                return
            }
            7 -> run {
                val fragment = target as FireMissionFragment
                val hint = argument as ShowOnRankHint
                val viewModel = fragment.viewModel
                val position = hint.position
                val type = hint.type
                val woodNum = hint.woodNum
                // The hint's position, type and wood count are read before the launch, and the
                // dialog stays open.
                viewModel.viewModelScope.launch { collectWood(viewModel, true, position, type, woodNum) }
                return
            }
            // The gift request is sent directly on the click, with no coroutine launched here and
            // no dismiss.
            8 -> run {
                (target as GiftViewModel).sendGiftRequest(argument as SendGiftBundle)
                return
            }
            9 -> run {
                val activity = target as PhotoManagementActivity
                val media = argument as MediaUiModel.Media
                val logger = LogHolder.logger
                val loggedId = media.id
                logger.log()
                val viewModel = activity.viewModel
                val mediaId = media.id
                // The action runs only from deletePhoto's callback, while the dialog is dismissed
                // at once rather than when that callback fires.
                val action = DispatchingAction(27, activity, media)
                viewModel.deletePhoto(mediaId) { action() }
                di!!.dismiss()
                return
            }
            // Another version's kinds are in DialogClickListenerUnused.
            else -> {
                val text = target as EditText
                val fragment = argument as GuardianListFragment
                val input = text.text.toString()
                // Trim leading and trailing characters up to ' '
                var end = input.length - 1
                var start = 0
                var startFound = 0
                // Characters at or below ' ' count as blanks, as in Java's String.trim. The first
                // phase moves start forward to a non-blank and the second moves end back. For "
                // hi " start stops at 2 and end at 3, giving "hi". For an empty or all-blank
                // string, start passes end and the result is empty.
                while (start <= end) {
                    val isSpace =
                        if (if (startFound == 0) {
                                input.get(start)
                            } else {
                                input.get(end)
                            } <= ' '
                        ) {
                            1
                        } else {
                            0
                        }
                    if (startFound == 0) {
                        if (isSpace == 0) {
                            startFound = 1
                            continue
                        }
                        start++
                        continue
                    }
                    if (isSpace == 0) {
                        break
                    }
                    end--
                }
                val content = input.subSequence(start, end + 1).toString()
                // The empty check runs first, so blank input shows the empty hint even below VIP
                // 9. Only VIP 9 and above reach the send.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToastResource(R.string.imi_guard_summon_dialog_empty_hint)
                } else if (CommonUtils.getCurrentVip() < 9) {
                    ToastUtils.showToastResource(R.string.imi_guard_summon_dislog_vip_hint)
                } else {
                    val viewModel = fragment.guardianViewModel
                    // The trimmed text is sent from a coroutine launched on the view model's
                    // roomRepository, and this branch never dismisses the dialog.
                    viewModel.roomRepository.launch { sendMessageAction(viewModel, content) }
                }
                return
            }
        }
    }
}
