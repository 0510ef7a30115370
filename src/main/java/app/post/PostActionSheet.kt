package app.post

import androidx.compose.runtime.Composable
import app.bindings.ShowPermissionDialog
import app.bindings.ShowRewardDialog

/**
 * The sheet of PostActionDialog. One's own post gets pin, comment switch, comment management and
 * delete; another user's post gets reward (hosts only), favorites and report. Every entry closes
 * the dialog before its callback runs (PostActionInvoker kinds 0-3 and 5-7; kinds 4 and 8 only
 * close it). A dialog without a post shows nothing.
 */
@Composable
fun PostActionSheet(dialog: PostActionDialog) {
    val post = dialog.post ?: return
    val action = { kind: Int -> { PostActionInvoker(dialog, kind).invoke(); Unit } }
    if (dialog.isSelf) {
        ShowPermissionDialog(
            SelfPostStatus(post.pin, post.disableComment, post.commentList.isNotEmpty()),
            action(0), action(1), action(2), action(3), action(4),
        )
    } else {
        ShowRewardDialog(UserPostStatus(dialog.isHost, post.favorites), action(5), action(6), action(7), action(8))
    }
}
