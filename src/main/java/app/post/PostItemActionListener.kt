/*
 * Turns taps and events from post items into fragment and view-model work: stopping playback,
 * showing the post action sheet, opening the detail screen, writing a preference and launching
 * view-model calls on viewModelScope. Each callback reaches its state through the held fragment,
 * whose viewModel and playingPosition are also read by PostListCallback. footerBinder is the
 * adapter used to stop playback and to give the item count for rebinding.
 */
package app.post

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import app.post.adapter.PostAdapter
import app.reward.PostLazyListState
import app.ui2.LogHolder
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.post.detail.PostDetailActivity
import java.io.Serializable
import kotlinx.coroutines.launch

class PostItemActionListener(
    val fragment: PostListFragment,
    val footerBinder: PostAdapter,
) : PostActionListener {
    /**
     * Acts only when stopForMiniApp is set: the video at position is stopped, playingPosition is
     * set to it and the adapter's playback is stopped as well. Otherwise the call only logs.
     */
    override fun onItemStateChanged(position: Int, stopForMiniApp: Boolean) {
        LogHolder.logger.d { "$position" }
        if (stopForMiniApp) {
            fragment.stopPlayingVideo(position, prePosition = false)
            fragment.playingPosition = position // 更新正在播放video的position为停止的position
            footerBinder.stopPlayback()
        }
    }

    override fun onPostClick(view: View, post: Post) {
        val fragment = fragment
        // The sheet depends on who wrote the post. For the signed-in user's own post it offers
        // pin, comment switch, comment management and delete (menu codes 2, 3, 4). For anyone
        // else's post it offers like, share (codes 0, 1) and report, with arg_host set from
        // whether the user's isAuthenticated equals 1.
        if (fragment.viewModel.user.uid == post.userId) {
            val childFragmentManager = fragment.childFragmentManager
            PostActionDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("arg_post", post)
                    putBoolean("arg_is_self", true)
                    putBoolean("arg_host", false)
                }
                onPinClick = PostMenuAction(fragment, post, 2)
                onCommentSwitchClick = PostMenuAction(fragment, post, 3)
                // Inside apply, this is the dialog, so ReportOrManageCommentsAction gets the dialog and not the
                // fragment.
                onManageCommentsClick = ReportOrManageCommentsAction(1, this, post)
                onDeleteClick = PostMenuAction(fragment, post, 4)
            }.show(childFragmentManager, "PostMoreBottomSheet")
        } else {
            val childFragmentManager = fragment.childFragmentManager
            val isHost = fragment.viewModel.user.isAuthenticated == 1
            PostActionDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("arg_post", post)
                    putBoolean("arg_is_self", false)
                    putBoolean("arg_host", isHost)
                }
                onLikeClick = PostMenuAction(fragment, post, 0)
                onShareClick = PostMenuAction(fragment, post, 1)
                onReportClick = ReportOrManageCommentsAction(0, this, post)
            }.show(childFragmentManager, "PostMoreBottomSheet")
        }
    }

    /**
     * Launches removePost on the view model's scope with the post's author id and the post, so the
     * work runs after this call returns and is cancelled when the view model is cleared.
     */
    override fun onPostLike(post: Post) {
        val fragment = fragment
        fragment.viewModel.run {
            viewModelScope.launch {
                removePost(post.userId, post)
            }
        }
    }

    override fun onPostFollow(post: Post) {
        fragment.showRewardDialog(post)
    }

    override fun onPostRefresh() {
        LogHolder.logger.d("PostVideo", fragment.playingPosition)
        fragment.stopPlayingVideo(fragment.playingPosition, prePosition = true)
    }

    override fun onPostTabSelected(position: Int) {
        fragment.stopPlayingVideo(position, prePosition = true)
    }

    /**
     * In the DETAIL list the host activity is cast to PostDetailActivity and only its panel state
     * is reset. Elsewhere a new detail screen is opened for the post, with a null post_id extra.
     */
    override fun onPostFavorite(post: Post, showKeyboard: Boolean) {
        val fragment = fragment
        if (fragment.viewModel.listType == PostLazyListState.DETAIL) {
            (fragment.activity as PostDetailActivity).binding.panelSwitchContainer.resetPanelState()
            return
        }
        val context = fragment.requireContext()
        context.startActivity(Intent(context, PostDetailActivity::class.java).apply {
            putExtra("post_id", null as Serializable?)
            putExtra("post", post)
            putExtra("show_keyboard", showKeyboard)
        })
    }

    override fun onPostDelete(post: Post) {
        fragment.viewModel.loadPostDetail(post)
    }

    override fun onPostEmpty() {
        // Rebinds every item from 0 to the adapter's list size with the mute payload, then records
        // that the mute hint was shown; androidx edit applies asynchronously by default.
        fragment.postAdapter.notifyItemRangeChanged(
            0,
            footerBinder.currentList.size,
            "PAYLOAD_VIDEO_MUTE"
        )
        fragment.viewModel.prefs.edit {
            putBoolean("post_video_mute_hint", true)
        }
    }

    override fun onPostDismiss() {
        fragment.viewModel.run {
            // The empty page's invite button: asks the followed hosts to post (cmd 28).
            viewModelScope.launch { SubmitCommand(this@run)() }
        }
    }

}
