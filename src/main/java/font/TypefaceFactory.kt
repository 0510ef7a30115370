package font

import android.graphics.Typeface
import androidx.compose.ui.text.font.GenericFontFamily

/** Makes the platform typeface for a weight and style (0 normal, 1 italic), by default or by family name. */
interface TypefaceFactory {
    fun createDefault(fW: FontWeight, fS: Int): Typeface

    fun createNamed(family: GenericFontFamily, fW: FontWeight, fS: Int): Typeface
}
