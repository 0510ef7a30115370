/*
 * Lets a lazy layout read a grid through the z_2 methods: item count, content type, key and index
 * for a key. It also composes the content at an index. Key lookups go to the item factory first
 * and then to the scope. Composing wraps each item in a keyed group that carries the grid state's
 * pinned items. Equality and hashing depend only on the scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.lazy

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.InterceptorChainCallback
import androidx.compose.foundation.lazy.layout.z_2
import androidx.compose.runtime.ComposerImpl
import composition.ComposableLambdas
import app.compose.lazy.ItemContentLambda

class LazyItemProvider(itemsState: LazyGridState, itemScope: LazyGridScope, itemFactory: InterceptorChainCallback) : z_2 {

    val itemScope: LazyGridScope
    val itemFactory: InterceptorChainCallback
    val itemsState: LazyGridState

    init {
        this.itemsState = itemsState
        this.itemScope = itemScope
        this.itemFactory = itemFactory
    }

    override fun a(index: Int): Any? {
        return itemScope.getContentType(index)
    }

    override fun b(key: Any?): Int {
        // Finds an index for the key by asking the factory alone; the scope is never consulted.
        return itemFactory.j(key)
    }

    // Falls back to the interval's own key when the index map has none
    override fun c(index: Int): Any? {
        val key = itemFactory.k(index)
        return key ?: itemScope.getKey(index)
    }

    override fun d(index: Int, key: Any?, composer: ComposerImpl) {
        // V opens a group with this fixed key. The p(false) below closes it, and the two calls
        // must stay paired.
        composer.V(1493551140)
        // The lambda is remembered under key 726189336 and wraps ItemContentLambda for this
        // provider and index. The value 3072 is passed on as flags.
        androidx.compose.foundation.lazy.layout.j_2.b(
            key,
            index,
            itemsState.pinnedItems,
            ComposableLambdas.rememberLambda(726189336, ItemContentLambda(this, index, 2), composer),
            composer,
            3072
        )
        composer.p(false)
    }

    /**
     * Two providers with equal scopes are equal even if their state or factory differ. This
     * matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return if (other !is LazyItemProvider) {
            false
        } else itemScope == other.itemScope
    }

    override fun getItemCount(): Int {
        // The count is the size of the scope's interval list.
        return itemScope.getIntervals().size
    }

    override fun hashCode(): Int {
        return itemScope.hashCode()
    }
}
