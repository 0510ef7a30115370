package login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.welvidor.natives.emotion.R
import kotlinx.serialization.json.Json
import loginprompt.LoginPromptDialogViewModel

/**
 * The login prompt's content: 请先登录 with 稍后再说, which closes the dialog, and 立即登录, which
 * opens the login screen through [viewModelProvider] and closes it. [presenter] is the app's JSON
 * codec, which the prompt, holding no data, does not use.
 */
@Composable
fun ImiApp(viewModelProvider: LoginPromptDialogViewModel, presenter: Json) {
    val view = LocalView.current
    val close = { FragmentManager.findFragment<DialogFragment>(view).dismissAllowingStateLoss() }
    Column(
        modifier = Modifier.background(Color.White, RoundedCornerShape(12.dp)).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.imi_login_prompt_dlg_msg), color = Color.Black)
        Row(modifier = Modifier.padding(top = 16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            TextButton(onClick = close) {
                Text(stringResource(R.string.imi_login_prompt_dlg_wait), color = Color.DarkGray)
            }
            Button(onClick = {
                viewModelProvider.login()
                close()
            }) {
                Text(stringResource(R.string.imi_login_prompt_dlg_now), color = MaterialTheme.colorScheme.onPrimary)
            }
        }
    }
}
