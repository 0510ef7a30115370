/*
 * Wraps a type code and a target object as a no-argument function, so one class can stand in for
 * many small callbacks. When it is invoked, the type code picks an action and the target is cast
 * to the class that action expects; a target of the wrong class throws ClassCastException. Some
 * branches return the target's parent fragment, while others dismiss, finish, start an activity,
 * show a dialog or launch a coroutine and return Unit. Any type code that is not matched falls
 * through to dismissing a ComposeHostFragment.
 */
package gift

import android.content.Intent
import android.text.InputFilter
import android.view.LayoutInflater
import android.widget.EditText
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import app.border3.DecorationPreviewFragment
import app.chat6.SealDialogFragment
import app.firstcharge.FirstChargeTabThreeFragment
import app.firstcharge.FirstChargeTabTwoFragment
import app.solsatix.DialogClickListener
import app.guard.GuardianListFragment
import app.ivp.hilt.PostFragment
import app.post.PostActionListener
import app.post.detail.replyCommentCoroutine
import dalvotec.DalvoTecListFragment
import dalvotec.DalvoTecPreviewFragment
import app.recharge.ComposeHostFragment
import app.ui.AlertDialogBuilder
import com.welvidor.ivp.login.account.AccountLoginActivity
import com.welvidor.ivp.login.password.RetrievePasswordActivity
import com.welvidor.natives.ivp.common.util.ByteLengthInputFilter
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.mainpage.mine.dalvotec.DalvoTecActivity
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.post.comment.CommentManagementActivity
import com.welvidor.natives.ivp.post.detail.PostDetailActivity
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.setting.IvpSetPasswordActivity
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.launch

/**
 * The type code is fixed at construction, so each instance runs the same branch every time it is
 * invoked.
 */
class DispatchLambda(
    val type: Int,
    val target: Any?
) : () -> Any {

    /**
     * The return type is Any so one class can serve callers that want a Fragment back and callers
     * that only want the side effect; the latter get Unit.
     */
    override fun invoke(): Any {
        when (type) {
            1 -> {
                (target as PostFragment).viewModel.loadConversations()
                return Unit
            }
            // Types 4, 6, 7 and 13 return the parent fragment, and requireParentFragment throws
            // IllegalStateException when the fragment has no parent.
            4 -> return (target as DecorationPreviewFragment).requireParentFragment()
            6 -> return (target as FirstChargeTabTwoFragment).requireParentFragment()
            7 -> return (target as FirstChargeTabThreeFragment).requireParentFragment()
            9 -> {
                (target as SVGAImageView).postInvalidate()
                return Unit
            }
            11 -> {
                (target as CommentManagementActivity).viewModel.allowDeleteComment()
                return Unit
            }
            12 -> {
                (target as SealDialogFragment).dismiss()
                return Unit
            }
            13 -> return (target as DalvoTecPreviewFragment).requireParentFragment()
            14 -> {
                val fragment = target as DalvoTecListFragment
                val context = fragment.requireContext()
                context.startActivity(Intent(context, DalvoTecActivity::class.java))
                return Unit
            }
            // Type 16 is the only branch that accepts a null target: the safe call then skips
            // onPostDismiss and still returns Unit.
            16 -> {
                (target as PostActionListener?)?.onPostDismiss()
                return Unit
            }
            17 -> {
                val post = target as Post
                IvpCommonUtils.openLiveRoom(post.userId.toString())
                return Unit
            }
            21 -> {
                val activity = target as PostDetailActivity
                val viewModel = activity.viewModel
                val comment = viewModel.pendingReply
                // The reply is launched only when both the pending reply and the post are
                // non-null; otherwise nothing is sent.
                if (comment != null) {
                    val post = viewModel.post
                    if (post != null) {
                        val userId = post.userId
                        // userId is read before the launch, so the coroutine uses the post's id as
                        // it was at this call.
                        viewModel.viewModelScope.launch { viewModel.replyCommentCoroutine(userId, comment) }
                    }
                }
                return Unit
            }
            22 -> {
                val summonFragment = target as GuardianListFragment
                val view = LayoutInflater.from(summonFragment.requireContext())
                    .inflate(R.layout.ivp_guard_summon_dialog, null)
                val editText = view.findViewById<EditText>(R.id.et_guard_summon)
                // Assigning a new array replaces any input filters the layout put on the field.
                editText.filters = arrayOf<InputFilter>(ByteLengthInputFilter())
                val builder = AlertDialogBuilder(summonFragment.requireContext())
                builder.title = summonFragment.getString(R.string.imi_guard_summon_dialog_title)
                builder.customView = view
                val buttonText = summonFragment.getString(R.string.imi_guard_summon_dialog_button)
                // The positive button's listener is given the edit text and the fragment.
                val listener = DialogClickListener(10, editText, summonFragment)
                builder.positiveText = buttonText
                builder.positiveListener = listener
                builder.create().show()
                // Focus is requested after show, once the dialog holding the field is on screen.
                editText.requestFocus()
                return Unit
            }
            23 -> {
                (target as IvpSetPasswordActivity).finish()
                return Unit
            }
            25 -> {
                (target as AccountLoginActivity).finish()
                return Unit
            }
            26 -> {
                // The ComposeView's own context starts the activity, so no fragment or activity
                // reference is needed.
                val context = (target as ComposeView).context
                context.startActivity(Intent(context, RetrievePasswordActivity::class.java))
                return Unit
            }
            // Another version's types are in DispatchLambdaUnused, an OkHttp copy's ping in
            // DispatchLambdaLibraryCopies.
            else -> {
                (target as ComposeHostFragment).dismiss()
                return Unit
            }
        }
    }

}
