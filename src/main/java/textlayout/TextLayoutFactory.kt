package textlayout

import android.text.StaticLayout

/** Builds the StaticLayout of a text with the given parameters. */
interface TextLayoutFactory {
    fun buildStaticLayout(params: TextLayoutParams): StaticLayout

    fun shouldUseFallback(layout: StaticLayout?): Boolean
}
