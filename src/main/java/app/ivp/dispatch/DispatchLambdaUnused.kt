package app.ivp.dispatch

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import android.widget.PopupWindow
import androidx.compose.runtime.MutableState
import androidx.fragment.app.commit
import androidx.lifecycle.viewModelScope
import app.activity.callback.ActionDispatcherUnused
import app.chat2.ChatCallbacks
import app.chatroom.RoomActivityCallbacks
import app.chatroom.RoomLayoutSupplier
import app.ui.AlertDialogBuilder
import app.ai.PhotoEditFragment
import app.live.FocusListFragment
import app.live.LiveHomeFragment
import app.live.animation.FileDownloader
import app.livehome.WatchedFragment
import app.ui.PopupDialogFragment
import app.report.ReportContentDialog
import app.report.ReportUserDialog
import app.roller.RollerCountFragment
import app.roller.RollerGameFragment
import app.imageresult.ContentRepository
import app.mainhost.BaseLiveSelectFragment
import app.mainhost.MainHostFragment
import app.ui.base.RealNameAuthDialog
import app.ui2.CommonUtils
import app.ui2.LogHolder
import app.ui2.ToastUtils
import app.util.BundleUtils
import ai.style.AiPhotoFragment
import chatlist.ChatListViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.button.MaterialButton
import com.welvidor.ivp.core.api.model.MessageUiModel
import com.welvidor.ivp.core.api.model.ReplyComment
import com.welvidor.ivp.core.data.FollowMsg
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.chatroom.entity.GuardianBean
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.mainpage.horn.HornActivity
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditActivity
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditType
import com.welvidor.rongim.follow.FollowMessageActivity
import gift.GiftPanelFragment
import horn.DecorationDialog
import horn.HornFragment
import kotlinx.coroutines.launch
import mainpage.DialogClickListener
import session.SessionSnapshot
import video.VideoStartListener
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * Another version's cases 4, 5, 6, 8, 10 and 15 of DispatchLambda (the animation-zip loader's and a video's download start, a real-name
 * form check, the horn list, a chat list's repository, a session snapshot) and its other kinds (the gift
 * panel overlay's hiding), moved out of it:
 * nothing in the app constructs them.
 */
class DispatchLambdaUnused(
    val caseIndex: Int,
    val captured: Any?,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (caseIndex) {
            4 -> {
                val activity = captured as androidx.appcompat.app.h0_2
                FileDownloader(ActionDispatcherUnused(20, activity))
            }
            5 -> {
                val listener = captured as VideoStartListener
                FileDownloader(ActionDispatcherUnused(21, listener))
            }
            6 -> {
                val b = captured as RealNameAuthDialog
                // Once a request has been submitted, isLoaded blocks further submits.
                if (!b.isLoaded) {
                    val activitySpinnerRealnameAuthBinding =
                        b.binding
                    val realNameEdit = activitySpinnerRealnameAuthBinding.realNameInput as EditText
                    val realName = realNameEdit.text.trim().toString()
                    if (realName.length == 0) {
                        ToastUtils.showToastText("请输入姓名")
                    } else {
                        val idNumberEdit = activitySpinnerRealnameAuthBinding.idNumberInput as EditText
                        val idNumberWrite = idNumberEdit.text.trim().toString()
                        // This pattern is anchored at both ends, so only exactly 15 such
                        // digits pass here. The length switch below accepts only 15 or 18
                        // characters.
                        val matcher = Pattern.compile("^[1-9]\\d{14}$").matcher(idNumberWrite)
                        val matcher18 = Pattern.compile("^[1-9]\\d{16}[\\dxX]$").matcher(idNumberWrite)
                        val idNumberWriteValid = if (!(matcher.find() || matcher18.find())) {
                            LogHolder.logger.log()
                            false
                        } else if (!"11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91".contains(
                                idNumberWrite.substring(0, 2)
                            )
                        ) {
                            LogHolder.logger.log()
                            false
                        } else when (idNumberWrite.length) {
                            // In a 15-character number, characters 6..11 hold a two-digit year,
                            // month and day, so "19" is prefixed to form yyyyMMdd.
                            15 -> IvpCommonUtils.isValidBirthDate(
                                "19" + idNumberWrite.substring(
                                    6,
                                    12
                                )
                            )

                            // In an 18-character number, characters 6..13 already hold yyyyMMdd.
                            18 -> IvpCommonUtils.isValidBirthDate(
                                idNumberWrite.substring(
                                    6,
                                    14
                                )
                            )

                            else -> false
                        }
                        if (!idNumberWriteValid) {
                            ToastUtils.showToastText("请输入正确的身份证号码")
                        } else {
                            // This is the birth year, from the same characters used for the
                            // birth-date check. For example, year digits 2000 give 2018 below,
                            // followed by the month and day digits.
                            val time: Int = if (idNumberWrite.length == 15) {
                                "19" + idNumberWrite.substring(6, 8)
                            } else {
                                idNumberWrite.substring(6, 10)
                            }.toInt()
                            val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                            var isLess18Age: Boolean
                            // The 18th birthday has to lie in the past
                            if (Date().after(
                                    simpleDateFormat.parse(
                                        (time + 18).toString() + idNumberWrite.substring(
                                            if (idNumberWrite.length == 15) 8 else 10,
                                            if (idNumberWrite.length == 15) 12 else 14
                                        )
                                    )
                                )
                            ) {
                                isLess18Age = true
                            } else {
                                isLess18Age = false
                                val context = b.requireContext()
                                val dialog = AlertDialogBuilder(context)
                                dialog.message = "本游戏暂不向未成年用户提供服务"
                                dialog.setPositiveButton(
                                    com.welvidor.natives.ivp.sdk.R.string.imi_common_button_ok,
                                    DialogClickListener(9)
                                )
                                dialog.create().show()
                            }
                            // isLess18Age is true only on the branch where the date check passed.
                            // Only that branch submits; the other branch shows the refusal dialog
                            // and leaves isLoaded false, so the user can try again.
                            if (isLess18Age) {
                                val viewModel = b.viewModel.value
                                viewModel.scope.launch {
                                    viewModel.submitRealNameAuth(realName, idNumberWrite)
                                }
                                b.isLoaded = true
                                (activitySpinnerRealnameAuthBinding.submitButton as MaterialButton).setText("认证中")
                            }
                        }
                    }
                }
                Unit
            }
            8 -> {
                val b = captured as HornFragment
                val context = b.requireContext()
                val hornBuffer = b.viewModel.value.hornBuffer
                val intent = Intent(context, HornActivity::class.java)
                if (hornBuffer != null) {
                    // The extra is added only when the buffer exists, and it is copied because
                    // putParcelableArrayListExtra needs an ArrayList.
                    intent.putParcelableArrayListExtra("my_horns", ArrayList(hornBuffer))
                }
                context.startActivity(intent)
                Unit
            }
            10 -> {
                (((captured as ChatListViewModel).repositoryState as MutableState).value as ContentRepository)
            }
            15 -> {
                SessionSnapshot.resolve(captured as SessionSnapshot)
            }
            else -> {
                (captured as GiftPanelFragment).binding
                    .overlayView.setVisibility(8)
                Unit
            }
        }
    }
}
