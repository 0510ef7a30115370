/*
 * Dispatches a one-argument callback to profile, post and account screens, picking the branch from
 * an index fixed at construction. The receiver handed to the FunctionReferenceImpl superclass
 * serves as the target activity in the branches that need one. invoke casts its argument, and then
 * opens a post action sheet, shows a toast, routes to a page, starts a follow-list activity or
 * toggles loading. Calls share no state beyond the constructor arguments, so any order of calls
 * works.
 */
package androidx.room

import android.content.Intent
import android.os.Bundle

import com.welvidor.natives.ivp.account.AccountManagerActivity
import com.welvidor.natives.ivp.common.bean.ProfileInfo
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.follow.IvpFollowActivity
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.profile.components.ProfileScreenActivity
import com.welvidor.natives.ivp.sdk.R as SdkR
import app.ui2.CommonUtils
import app.profile2.PostActionHandler
import com.alibaba.android.arouter.launcher.ARouter
import app.post.PostActionDialog
import com.welvidor.ivp.core.util.ToastUtil

/**
 * Runs one of several callbacks chosen by callbackIndex; each branch casts p1 and receiver to
 * fixed types, so a mismatched argument throws ClassCastException. Every branch returns Unit.
 */
class ActivityCallbackReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val callbackIndex: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * An index with no matching branch falls through the when and returns Unit without doing
     * anything.
     */
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (callbackIndex) {
            1 -> {
                val post = p1 as Post
                val activity = receiver as ProfileScreenActivity
                // The user-id check decides between the two argument sets for the same dialog: the
                // owner's own post gets pin, comment-switch, manage and delete actions, and anyone
                // else's post gets like, share and report actions.
                if (activity.rewardViewModel.isCurrentUser(post.userId)) {
                    val supportFragmentManager = activity.supportFragmentManager
                    val sheet = PostActionDialog()
                    val bundle = Bundle()
                    bundle.putParcelable("arg_post", post)
                    bundle.putBoolean("arg_is_self", true)
                    bundle.putBoolean("arg_host", false)
                    sheet.arguments = bundle
                    // Each handler captures the activity and the post, with a distinct int that
                    // the handler receives, and the owner branch uses 3 to 6.
                    sheet.onPinClick = PostActionHandler(activity, post, 3)
                    sheet.onCommentSwitchClick = PostActionHandler(activity, post, 4)
                    sheet.onManageCommentsClick = PostActionHandler(activity, post, 5)
                    sheet.onDeleteClick = PostActionHandler(activity, post, 6)
                    sheet.show(supportFragmentManager, "PostMoreBottomSheet")
                } else {
                    val supportFragmentManager = activity.supportFragmentManager
                    // The host flag is true only when isAuthenticated equals exactly 1, so any
                    // other value, including 0, passes false.
                    val isHost = CommonUtils.getUser().isAuthenticated == 1
                    val sheet = PostActionDialog()
                    val bundle = Bundle()
                    bundle.putParcelable("arg_post", post)
                    bundle.putBoolean("arg_is_self", false)
                    bundle.putBoolean("arg_host", isHost)
                    sheet.arguments = bundle
                    // This branch uses handler ints 0 to 2, so the two branches never hand the
                    // same int to a handler.
                    sheet.onLikeClick = PostActionHandler(activity, post, 0)
                    sheet.onShareClick = PostActionHandler(activity, post, 1)
                    sheet.onReportClick = PostActionHandler(activity, post, 2)
                    sheet.show(supportFragmentManager, "PostMoreBottomSheet")
                }
            }
            // Kinds 2, 3, 7, 8, 10-14 and 16-25 are in sUnused: nothing in the build constructs them.
            4 -> {
                val text = p1 as String
                // An empty string opens the publish-post route, and any non-empty string is shown
                // as a toast instead, so an empty message is never toasted.
                if (text.length == 0) {
                    ARouter.getInstance().build("/app/activity/publish_post").navigation()
                } else {
                    ToastUtil.showText(text)
                }
            }
            5 -> {
                val profileInfo = p1 as ProfileInfo
                val activity = receiver as ProfileScreenActivity
                // With a zero count, the toast replaces navigation, so the follow screen never
                // opens on an empty list.
                if (profileInfo.fansNum == 0) {
                    ToastUtil.showTextRes(SdkR.string.imi_toast_profile_none_fans)
                } else {
                    val userId = profileInfo.userId
                    val intent = Intent(activity, IvpFollowActivity::class.java)
                    intent.putExtra("targetId", userId)
                    // The "type" extra is the only difference from branch 6, which sends 1 for the
                    // same target id.
                    intent.putExtra("type", 0)
                    activity.startActivity(intent)
                }
            }
            6 -> {
                val profileInfo = p1 as ProfileInfo
                val activity = receiver as ProfileScreenActivity
                // Mirrors branch 5 but tests focusNum, so a profile with, say, 3 fans and 0
                // followed opens branch 5's screen but toasts here.
                if (profileInfo.focusNum == 0) {
                    ToastUtil.showTextRes(SdkR.string.imi_toast_profile_none_followed)
                } else {
                    val userId = profileInfo.userId
                    val intent = Intent(activity, IvpFollowActivity::class.java)
                    intent.putExtra("targetId", userId)
                    intent.putExtra("type", 1)
                    activity.startActivity(intent)
                }
            }
            9 -> {
                // Casting to Boolean throws if p1 is null or not a Boolean.
                val loading = p1 as Boolean
                val activity = receiver as AccountManagerActivity
                activity.toggleLoading(loading)
            }
        }
        // Returning Unit satisfies the (Any?) -> Any? signature on every path, including the
        // unmatched indices.
        return unit
    }
}
