package theme

import androidx.compose.ui.graphics.Color

/** Grey of hint texts such as a list's "no more" footer. */
val placeholderColor = Color(0xFF999999)
