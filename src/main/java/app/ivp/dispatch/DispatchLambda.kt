package app.ivp.dispatch

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import android.widget.PopupWindow
import androidx.compose.runtime.MutableState
import androidx.fragment.app.commit
import androidx.lifecycle.viewModelScope
import app.activity.callback.ActionDispatcher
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
 * One Function0 serves many call sites: caseIndex picks the branch, and captured must be the type
 * that branch casts to, or the cast throws ClassCastException. Side-effect branches return Unit;
 * the others return the object they build or look up.
 */
class DispatchLambda(
    val caseIndex: Int,
    val captured: Any?,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (caseIndex) {
            1 -> {
                (captured as ReportUserDialog).dismissAllowingStateLoss()
                Unit
            }
            2 -> {
                (captured as ReportContentDialog).dismissAllowingStateLoss()
                Unit
            }
            3 -> {
                val it = captured as GuardianBean
                val imUser = IMUser(
                    it.uid.toLong(),
                    it.uid.toString(),
                    it.level,
                    it.nickname,
                    it.avatar,
                    it.avatarFrameId,
                    richlevel = it.level
                )
                ARouter.getInstance().build("/rong/activity/conversation")
                    .withParcelable("target_user", imUser)
                    .navigation()
                Unit
            }
            4 -> {
                val activity = captured as androidx.appcompat.app.h0_2
                FileDownloader(ActionDispatcher(20, activity))
            }
            5 -> {
                val listener = captured as VideoStartListener
                FileDownloader(ActionDispatcher(21, listener))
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
                        // This pattern has no end anchor, so any input that starts with 15 such
                        // digits passes here. The length switch below accepts only 15 or 18
                        // characters.
                        val matcher = Pattern.compile("^[1-9]\\d{14}").matcher(idNumberWrite)
                        val matcher18 = Pattern.compile("^[1-9]\\d{16}[\\d,xX]$").matcher(idNumberWrite)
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
                            // followed by the digits taken from position 10.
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
                                            10,
                                            14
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
            7 -> {
                (captured as DecorationDialog).requireParentFragment()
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
            11 -> {
                // A null callback is a no-op. Any non-null value must be a RoomActivityCallbacks,
                // or the cast throws.
                val callbacks = captured as ChatCallbacks?
                if (callbacks != null) {
                    val liveInsetsPaddingLayout = (callbacks as RoomActivityCallbacks)
                    liveInsetsPaddingLayout.activity.onRecharge()
                }
                Unit
            }
            12 -> {
                (captured as FocusListFragment).requireParentFragment()
            }
            13 -> {
                (captured as LiveHomeFragment).showNextDialog()
                Unit
            }
            14 -> {
                val comment = captured as MessageUiModel.Comment
                ARouter.getInstance().build("/app/activity/post_detail")
                    .withInt("post_id", comment.newsId)
                    .withBoolean("show_keyboard", true)
                    .withParcelable(
                        "reply_comment", ReplyComment(
                            comment.commentId,
                            comment.userId,
                            comment.nickName
                        )
                    )
                    .navigation()
                Unit
            }
            15 -> {
                SessionSnapshot.resolve(captured as SessionSnapshot)
            }
            16 -> {
                (captured as RollerCountFragment).requireParentFragment()
            }
            17 -> {
                (captured as RollerGameFragment).requireParentFragment()
            }
            18 -> {
                (captured as BaseLiveSelectFragment).requireParentFragment()
            }
            19 -> {
                (captured as MainHostFragment).requireParentFragment()
            }
            20 -> {
                (captured as PopupDialogFragment).dismiss()
                Unit
            }
            21 -> {
                (captured as PopupWindow).dismiss()
                Unit
            }
            22 -> {
                (captured as WatchedFragment).requireParentFragment()
            }
            23 -> {
                val activity = captured as PhotoEditActivity
                activity.finish()
                Unit
            }
            24 -> {
                val activity = BundleUtils.requirePhotoEditActivity(captured as PhotoEditFragment)
                val viewModel = activity.viewModel.value
                val uri: Uri
                // A crop result takes priority. Otherwise the original photoSource file is used,
                // and that path must be non-null.
                if (viewModel.editResultLive.value?.type == PhotoEditType.CROP) {
                    uri = viewModel.editResultLive.value!!.toUri()
                } else {
                    uri = Uri.fromFile(
                        File(viewModel.photoSource!!)
                    )
                }
                val aiPhotoFragment = AiPhotoFragment()
                val bundle = Bundle()
                bundle.putParcelable("photo_uri", uri)
                aiPhotoFragment.setArguments(bundle)
                // allowStateLoss lets the commit go through after state has been saved. The added
                // fragment goes on the back stack, so back removes it and returns to the editor
                // beneath.
                activity.supportFragmentManager.commit(allowStateLoss = true) {
                    add(
                        R.id.fragment_container,
                        aiPhotoFragment,
                        null as String?
                    )
                    addToBackStack("AIFragment")
                }
                Unit
            }
            25 -> {
                (captured as RoomLayoutSupplier).invoke()
                Unit
            }
            26 -> {
                (captured as RoomLayoutSupplier).invoke()
                Unit
            }
            27 -> {
                val activity = captured as FollowMessageActivity
                // Only messages without a greeting are sent. A null list sends nothing, but an
                // empty list still launches greetAll.
                val messages = activity.messages?.filterNot(FollowMsg::hasGreet)
                if (messages != null) {
                    val viewModel = activity.viewModel.value
                    viewModel.viewModelScope.launch {
                        viewModel.greetAll(messages)
                    }
                }
                Unit
            }
            28 -> {
                val followMsg = captured as FollowMsg
                // A null avatarFrameId is passed through CommonUtils.unboxIntOrZero before
                // building the IMUser.
                ARouter.getInstance().build("/rong/activity/conversation")
                    .withParcelable(
                        "target_user", IMUser(
                            followMsg.userId.toLong(),
                            followMsg.userId.toString(),
                            followMsg.richLevel,
                            followMsg.nickname,
                            followMsg.avatar,
                            CommonUtils.unboxIntOrZero(followMsg.avatarFrameId),
                            followMsg.vip,
                            richlevel = followMsg.richLevel
                        )
                    )
                    .navigation()
                Unit
            }
            else -> {
                (captured as GiftPanelFragment).binding
                    .overlayView.setVisibility(8)
                Unit
            }
        }
    }
}
