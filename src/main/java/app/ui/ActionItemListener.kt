package app.ui

import android.content.Context
import android.view.View
import app.postcomment.PostComment
import com.welvidor.ivp.core.widget.SimpleBottomSheet
import com.welvidor.natives.ivp.post.report.ReportPostActivity

/**
 * The comment menu's item click (kind 15, the one the comment list opens): the first item reports
 * the comment; either item closes the sheet.
 */
class ActionItemListener(
    private val kind: Int,
    private val context: Context,
    private val comment: PostComment,
) : SimpleBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
    override fun onItemClick(dialog: SimpleBottomSheet, itemView: View, position: Int, tag: String) {
        if (position == 0) {
            // The report carries both the post id (newsId) and the comment id.
            ReportPostActivity.start(context, comment.comment.newsId, comment.comment.id)
        }
        dialog.dismiss()
    }
}
