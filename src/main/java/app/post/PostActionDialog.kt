/*
 * Shows the post action sheet in a bottom dialog. onCreate restores the post and the self and host
 * flags from the arguments. onCreateView hosts a composable that receives this fragment and reads
 * its fields and callbacks, and onStart dims the content behind the window.
 */
package app.post

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import com.welvidor.ivp.core.base.BaseBottomDialogFragment
import com.welvidor.natives.ivp.post.Post

class PostActionDialog : BaseBottomDialogFragment() {

    var post: Post? = null
    var isSelf: Boolean = false
    var isHost: Boolean = false
    var onPinClick: (() -> Unit)? = null
    var onCommentSwitchClick: (() -> Unit)? = null
    var onManageCommentsClick: (() -> Unit)? = null
    var onDeleteClick: (() -> Unit)? = null
    var onLikeClick: (() -> Unit)? = null
    var onShareClick: (() -> Unit)? = null
    var onReportClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        post = arguments?.let { androidx.core.os.BundleCompat.getParcelable(it, "arg_post", Post::class.java) as Post? }
        // Arguments overwrite any value given to isSelf or isHost beforehand; a missing bundle or
        // key gives false.
        isSelf = arguments?.getBoolean("arg_is_self") ?: false
        isHost = arguments?.getBoolean("arg_host") ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view detaches.
            setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { PostActionSheet(this@PostActionDialog) }
        }
    }

    /**
     * An empty override, so this view gets no bottom inset handling.
     */
    override fun applyBottomInsets(view: View) {}

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // The dim is set in onStart because the dialog window exists by then; with no dialog
            // nothing changes.
            setDimAmount(0.5f)
        }
    }
}
