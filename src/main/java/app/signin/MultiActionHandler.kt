package app.signin

import androidx.lifecycle.viewModelScope
import app.chatroom.RoomMessageHandler
import app.gallery.GalleryFragment
import app.post.PostFlagSuspend
import app.post.PostListFragment
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.profile.components.ProfileScreenActivity
import kotlinx.coroutines.launch

/**
 * A follow-up action on [owner] with [value]; kind 1 deletes the profile's post, 2 drops the
 * gallery item at an adapter position, 4 plays a downloaded MP4 car, 7 deletes a listed post.
 */
class MultiActionHandler(private val owner: Any, private val value: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (owner as ProfileScreenActivity).rewardViewModel.postDeleted((value as Post).id)
            2 -> (owner as GalleryFragment).galleryAdapter.remove(value as Int)
            4 -> (owner as RoomMessageHandler).playMp4Gift(value as Int, 2, false)
            else -> {
                val viewModel = (owner as PostListFragment).viewModel
                viewModel.viewModelScope.launch { PostFlagSuspend(viewModel, value as Int).loadFlag() }
            }
        }
    }
}
