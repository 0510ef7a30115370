/*
 * Adapts a LazyIntervalBuilder to the z_2 item interface. Content types come from data. keyHelper
 * is tried first for keys and alone maps a key back to an index. Each item is composed through
 * j_2.b with the list's pinned items.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose.lazy

import androidx.compose.foundation.lazy.layout.InterceptorChainCallback
import androidx.compose.foundation.lazy.layout.z_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.composableLambda
import foundation.IndexedItemLambda

class LazyItemsAdapter(
    val state: LazyListState,
    val data: LazyIntervalBuilder,
    val itemContent: SlotPair,
    val keyHelper: InterceptorChainCallback,
) : z_2 {
    override fun a(index: Int): Any? {
        return data.getContentType(index)
    }

    override fun b(key: Any?): Int {
        return keyHelper.j(key)
    }

    override fun c(index: Int): Any? {
        // A null from keyHelper.k falls back to the key stored in data.
        return keyHelper.k(index) ?: data.getKey(index)
    }

    override fun d(
        index: Int,
        key: Any?,
        composer: ComposerImpl) {
        composer.V(-462424778)
        androidx.compose.foundation.lazy.layout.j_2.b(
            key,
            index,
            state.pinnedItems,
            composableLambda(composer, -824725566, true, IndexedItemLambda(this, index, 1)),
            composer,
            3072
        )
        composer.p(false)
    }

    /**
     * Equality and hashCode look only at data, so adapters over equal data match even when state,
     * itemContent or keyHelper differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemsAdapter) return false
        return data == other.data
    }

    override fun getItemCount(): Int {
        return data.getIntervals().size
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }
}
