package postui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.post.Post

/** The "more" menu icon of a post shown over its media (white, to stand out on the image). */
@Composable
fun PostMoreIcon(post: Post) {
    Icon(
        painter = painterResource(R.drawable.post_more_ic),
        contentDescription = "more",
        tint = Color.White
    )
}
