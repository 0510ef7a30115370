/*
 * Builds Android Typefaces from a weight and a style flag, where fS of 1 means italic; createNamed
 * always uses sans-serif, whatever family is passed.
 */
package font

import android.graphics.Typeface
import androidx.compose.ui.text.font.GenericFontFamily

class AndroidFontResolver : TypefaceFactory {

    override fun createDefault(fW: FontWeight, fS: Int): Typeface =
        createTypeface(null, fW, fS)

    override fun createNamed(family: GenericFontFamily, fW: FontWeight, fS: Int): Typeface =
        createTypeface("sans-serif", fW, fS)

    companion object {

        // A request with weight 400, fS 0 and no name reuses Typeface.DEFAULT; any other request
        // re-creates the named or default base with the exact weight.
        @JvmStatic
        fun createTypeface(n: String?, fW: FontWeight, fS: Int): Typeface =
            if (fS == 0 && fW == FontWeight.Normal && (n == null || n.isEmpty())) Typeface.DEFAULT
            else Typeface.create(
                if (n != null) Typeface.create(n, 0) else Typeface.DEFAULT,
                fW.weight, fS == 1
            )
    }
}
