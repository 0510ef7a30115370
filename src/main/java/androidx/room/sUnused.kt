package androidx.room

import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.profile.components.ProfileScreenActivity
import app.ui2.ToastUtils
import state.StateUtils

/**
 * Another version's kinds 2 and 3 of [s] (the profile screen's open-post reference and its error
 * callback), moved out of it: nothing in the tree constructs those kinds, and the activity members,
 * view-model state and StateUtils they read exist nowhere.
 */
class sUnused(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val callbackIndex: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (callbackIndex) {
            2 -> {
                val post = p1 as Post
                val activity = receiver as ProfileScreenActivity
                activity.openPost(post)
            }
            3 -> {
                val message = p1 as String
                val activity = receiver as ProfileScreenActivity
                // finishOnError takes priority; the state reset and message happen only when the
                // screen stays open.
                if (activity.finishOnError) {
                    activity.finish()
                } else {
                    if (activity.resetOnError) {
                        val viewModel = activity.profileViewModel()
                        // The view model goes back to its initial state before the message is
                        // shown.
                        StateUtils.reset(viewModel.stateHolder, viewModel.initialState)
                    }
                    ToastUtils.showMessage(message)
                }
            }
        }
        return unit
    }
}
