package app.compose.lazy

import androidx.compose.foundation.lazy.layout.q_2
import app.draw.ComposableContent
import functions.ComposeFunction1
import kotlin.jvm.internal.Lambda

class ItemProvider(
    val keyFactory: ComposeFunction1,
    contentTypeFactory: ComposeFunction1,
    val itemContent: ComposableContent,
) : q_2 {

    /**
     * The argument must be a Lambda, or construction throws. a() casts it back to
     * ComposeFunction1.
     */
    val contentTypeFactory: Lambda<*> = contentTypeFactory as Lambda<*>

    override fun a(): ComposeFunction1 = contentTypeFactory as ComposeFunction1

    override fun getKey(): ComposeFunction1 = keyFactory
}
