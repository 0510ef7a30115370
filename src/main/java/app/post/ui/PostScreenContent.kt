package app.post.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.playerpool.PlayerPool
import com.welvidor.natives.ivp.post.Post
import kotlinx.coroutines.flow.StateFlow

/** The post feed of PostScreenActivity: one row per post (author, text) with its reward button. */
@Composable
fun PostScreenContent(
    state: StateFlow<PostScreenState>,
    getMprPlayer: () -> PlayerPool?,
    reward: (Post) -> Unit,
) {
    val screen by state.collectAsState()
    LazyColumn(Modifier.fillMaxSize()) {
        items(screen.items.filterIsInstance<Post>(), key = { it.id }) { post ->
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(post.nickname)
                Text(post.content)
                TextButton(onClick = { reward(post) }) { Text("打赏 ${post.reward}") }
            }
        }
    }
}
