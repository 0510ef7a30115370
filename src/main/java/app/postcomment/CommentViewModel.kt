/*
 * Holds the paging and comment state shared by the comment screen's request classes and scroll
 * listener. postId comes from the saved-state key "post_id", and requireNotNull throws when it is
 * absent. LoadCommentsRequest reads postId and page, then writes hasMore and mutableComments, and
 * observers see the result through comments.
 */
package app.postcomment

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ui2.CommonUtils
import app.router.RouteHelper
import com.welvidor.natives.ivp.post.comment.PostCommentUseCase as CarService
import com.welvidor.ivp.core.api.model.NetworkPostComment
import com.welvidor.ivp.core.data.User
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CommentViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val repository: CarService,
    sharedPreferences: SharedPreferences,
    val networkApi: RouteHelper
) : ViewModel() {

    var hasMore = false

    val postId = requireNotNull(savedStateHandle.get<Int>("post_id"))

    val user: User = CommonUtils.getCurrentUser()

    val mutableComments = MutableLiveData<List<NetworkPostComment>>()
    /**
     * Read-only view for observers; only mutableComments is written.
     */
    val comments: LiveData<List<NetworkPostComment>> = mutableComments
    var page = 1
    /**
     * Read once at construction; it is false when the key is absent.
     */
    var deleteConfirmEnabled = sharedPreferences.getBoolean("delete_comment", false)
}
