/*
 * Reads the report target from the saved navigation arguments: the post id and an optional comment
 * id. It picks the screen title by whether a comment id exists, and exposes the current user and
 * the API helper used for submitting.
 */
package app.report2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.router.RouteHelper
import com.welvidor.ivp.core.data.User
import app.ui2.CommonUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReportViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val api: RouteHelper,
) : ViewModel() {
    val targetId = savedStateHandle.get<Int>("post_id")
    val replyId = savedStateHandle.get<Int>("comment_id")
    val reportTitle = if (replyId == null) "举报动态" else "举报评论"
    val user: User = CommonUtils.getUser()
}
