package app.post.ui

import android.content.Context
import android.content.Intent
import app.util.RoomUtils
import com.welvidor.ivp.core.api.model.NetworkPostComment
import com.welvidor.ivp.core.widget.SimpleBottomSheet
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.mainpage.mine.circle.CircleInfoActivity
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.post.report.ReportPostActivity
import com.welvidor.natives.ivp.profile.gallery.GalleryUiModel

/**
 * Where the post list's taps lead: the circle info page, the poster's live room or profile, the
 * image pager and the comment menu (the same targets as the View-based post list).
 */
object PostNavigator {

    fun openCircleLevel(context: Context) {
        context.startActivity(Intent(context, CircleInfoActivity::class.java))
    }

    fun enterLiveRoom(post: Post) {
        IvpCommonUtils.openLiveRoom(post.userId.toString())
    }

    fun openProfile(context: Context, post: Post) {
        IvpCommonUtils.openProfile(post.userId)
    }

    /** Opens the pager on the one image. */
    fun previewImage(context: Context, url: String) {
        RoomUtils.openGallery(context, 0, arrayListOf(GalleryUiModel(url)))
    }

    /** Offers to report the comment; either choice closes the sheet. */
    fun showCommentMenu(context: Context, comment: NetworkPostComment) {
        SimpleBottomSheet.BottomListSheetBuilder(context)
            .addItem("举报评论")
            .addItem("取消")
            .setOnItemClickListener { dialog, _, position, _ ->
                if (position == 0) {
                    ReportPostActivity.start(context, comment.newsId, comment.id)
                }
                dialog.dismiss()
            }
            .create()
            .show()
    }
}
