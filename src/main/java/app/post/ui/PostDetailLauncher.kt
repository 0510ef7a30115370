package app.post.ui

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.post.components.PostDetailScreenActivity
import java.io.Serializable

object PostDetailLauncher {

    @JvmStatic
    fun start(context: Context, post: Post, showKeyboard: Boolean) {
        val intent = Intent(context, PostDetailScreenActivity::class.java)
        // Only the full Post carries data. post_id and reply_comment are put as null, with the
        // casts choosing the Serializable and Parcelable overloads.
        intent.putExtra("post_id", null as Serializable?)
        intent.putExtra("post", post)
        intent.putExtra("show_keyboard", showKeyboard)
        intent.putExtra("reply_comment", null as Parcelable?)
        context.startActivity(intent)
    }
}
