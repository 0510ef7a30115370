package app.compose.lazy

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.runtime.internal.ComposableLambda

@OptIn(ExperimentalFoundationApi::class)
class ItemProvider(
    val keyFactory: ((Int) -> Any)?,
    contentTypeFactory: (Int) -> Any?,
    val itemContent: ComposableLambda,
) : LazyLayoutIntervalContent.Interval {

    /**
     * Gives the content type of each index; type hands it to the lazy layout.
     */
    val contentTypeFactory: (Int) -> Any? = contentTypeFactory

    override val type: (Int) -> Any? get() = contentTypeFactory

    override val key: ((Int) -> Any)? get() = keyFactory
}
