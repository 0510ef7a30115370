/*
 * Runs one of several fixed UI actions against a single captured object, chosen by an integer
 * case. The actions are dismissing dialogs and popups, returning a fragment's parent fragment,
 * opening ARouter routes with parcelable extras, adding a fragment to an activity, or starting a
 * coroutine on a view model. The only state is the two constructor values, which never change, so
 * every call to invoke runs the same branch again against the same object.
 */
package app.ivp.dispatch

import android.net.Uri
import android.os.Bundle
import android.widget.PopupWindow
import androidx.fragment.app.commit
import androidx.lifecycle.viewModelScope
import app.chat2.ChatCallbacks
import app.chatroom.RoomActivityCallbacks
import app.chatroom.RoomLayoutSupplier
import app.ai.PhotoEditFragment
import app.live.FocusListFragment
import app.live.LiveHomeFragment
import app.livehome.WatchedFragment
import app.ui.PopupDialogFragment
import app.report.ReportContentDialog
import app.report.ReportUserDialog
import app.roller.RollerCountFragment
import app.roller.RollerGameFragment
import app.mainhost.BaseLiveSelectFragment
import app.mainhost.MainHostFragment
import app.ui2.CommonUtils
import app.util.BundleUtils
import ai.style.AiPhotoFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.ivp.core.api.model.MessageUiModel
import com.welvidor.ivp.core.api.model.ReplyComment
import com.welvidor.ivp.core.data.FollowMsg
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.chatroom.entity.GuardianBean
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditActivity
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditType
import com.welvidor.rongim.follow.FollowMessageActivity
import horn.DecorationDialog
import kotlinx.coroutines.launch
import java.io.File

/**
 * One Function0 serves many call sites: caseIndex picks the branch, and captured must be the type
 * that branch casts to, or the cast throws ClassCastException. Side-effect branches return Unit;
 * the others return the object they build or look up. Cases 4, 5, 6, 8, 10 and 15 and the gift
 * panel's overlay kind, which nothing constructs, stand in DispatchLambdaUnused.
 */
class DispatchLambda(
    val caseIndex: Int,
    val captured: Any?,
) : Function0<Any?> {

    /**
     * The result is whatever the chosen branch evaluates to; branches that end in Unit discard the
     * return value of the call they make.
     */
    override fun invoke(): Any? {
        // Any index not listed, including 9, zero or a negative number, reaches else and returns
        // Unit without touching captured, so a wrong index does nothing instead of throwing.
        return when (caseIndex) {
            // dismissAllowingStateLoss lets the dialog close even after the host's state has been
            // saved, where a plain dismiss would throw.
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
                // uid fills both the numeric id and its string form, so uid 42 gives 42L and "42";
                // level is passed twice, once by position and again as richlevel.
                val imUser = IMUser(
                    it.uid.toLong(),
                    it.uid.toString(),
                    it.level,
                    it.nickname,
                    it.avatar,
                    it.avatarFrameId,
                    richlevel = it.level
                )
                // navigation() is called without a Context, so ARouter supplies its own for
                // starting the activity.
                ARouter.getInstance().build("/rong/activity/conversation")
                    .withParcelable("target_user", imUser)
                    .navigation()
                Unit
            }
            // requireParentFragment throws IllegalStateException when the dialog is not hosted as
            // a child fragment; otherwise the parent is returned.
            7 -> {
                (captured as DecorationDialog).requireParentFragment()
            }
            11 -> {
                // The cast allows null, so a null captured skips the recharge and returns Unit; a
                // non-null ChatCallbacks that is not a RoomActivityCallbacks throws at the next
                // cast.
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
                // show_keyboard is always true, and the reply target is built from the comment's
                // id, author id and nickname.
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
                val viewModel = activity.viewModel
                val uri: Uri
                if (viewModel.editResultLive.value?.type == PhotoEditType.CROP) {
                    // The value is read a second time, and the !! depends on it still being
                    // non-null just after the check.
                    uri = viewModel.editResultLive.value!!.uri
                } else {
                    uri = Uri.fromFile(
                        File(viewModel.photoSource!!)
                    )
                }
                val aiPhotoFragment = AiPhotoFragment()
                val bundle = Bundle()
                bundle.putParcelable("photo_uri", uri)
                aiPhotoFragment.setArguments(bundle)
                // add, rather than replace, keeps the edit screen underneath, and the back stack
                // entry lets Back return to it; allowStateLoss lets the commit proceed after state
                // has been saved.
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
            // Cases 25 and 26 behave identically.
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
                // Only follows whose hasGreet is false are kept, so three messages with one
                // already greeted send two. A null list skips the send, but an empty list still
                // launches it.
                val messages = activity.messages?.filterNot(FollowMsg::hasGreet)
                if (messages != null) {
                    val viewModel = activity.viewModel
                    // The send runs in viewModelScope, so it is cancelled when the view model is
                    // cleared, and invoke returns before it finishes.
                    viewModel.viewModelScope.launch {
                        viewModel.sendGroupGreeting(messages)
                    }
                }
                Unit
            }
            28 -> {
                val followMsg = captured as FollowMsg
                // Unlike case 3, this also passes vip, and it passes avatarFrameId through
                // unboxIntOrZero before building the IMUser.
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
            else -> Unit
        }
    }
}
