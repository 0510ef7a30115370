package login

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.welvidor.natives.emotion.R

/** The app's Compose theme: Material 3 light colours with the app's primary colour. */
@Composable
fun IvpTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = lightColorScheme(primary = colorResource(R.color.imi_colorPrimary)), content = content)
}
