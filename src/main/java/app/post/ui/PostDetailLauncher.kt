package app.post.ui

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.post.detail.PostDetailActivity

object PostDetailLauncher {

    @JvmStatic
    fun start(context: Context, post: Post, showKeyboard: Boolean) {
        val intent = Intent(context, PostDetailActivity::class.java)
        // The detail screen's view model reads the post by "post_id"; reply_comment is put as
        // null, the cast choosing the Parcelable overload.
        intent.putExtra("post_id", post.id)
        intent.putExtra("post", post)
        intent.putExtra("show_keyboard", showKeyboard)
        intent.putExtra("reply_comment", null as Parcelable?)
        context.startActivity(intent)
    }
}
