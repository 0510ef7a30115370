@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.runtime

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import collection.ObjectIntTable
import lambdas.ListLambda
import rows.RowItemContent
import scopes.ScopeMapOps

/**
 * A decompiled copy of a library internal that the shrinker had merged into IndexedCallback as its kind 0,
 * moved out of it: Compose runtime's RecomposeScopeImpl.end observer cleanup (drops the tracked
 * reads whose token is stale), on its copy x1_2 of RecomposeScopeImpl. The served runtime holds its
 * own, and nothing in the app makes that kind.
 */
internal fun recomposeScopeEndCleanup(c_3: Any?, d: Any?, b_4: Int, arg: Any?) {
    val record = c_3 as x1_2
    val deps = d as ObjectIntTable
    val observer = arg as w_2
    // Acts only while the record's token still equals the captured b_4, its table
    // matches the captured one, and the observer is an a0_2.
    if (record.e == b_4 && deps == record.f && observer is a0_2) {
        // Drops every tracked entry whose token differs from the current one.
        val metadata = deps.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            scan@ while (true) {
                var slot = metadata[i]
                // Skips a group of eight control bytes when none of them has its high
                // bit clear, meaning the group has no occupied slot.
                if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // For every group but the last this gives 8. For the last group (i
                    // == lastIndex) it gives 7, because the inverted zero difference
                    // has its top bit set. The final word of metadata is never
                    // scanned.
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        // A control byte below 128 marks an occupied slot, and its
                        // entry sits at index i * 8 + j.
                        if ((slot and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            val item = deps.keys[index]
                            val stale = deps.values[index] != b_4
                            if (stale) {
                                val observations = observer.g
                                ScopeMapOps.remove(observations, item, record)
                                if (item is DerivedState<*>) {
                                    // The derived-state key is dropped from observer.j
                                    // only once no other observation of it remains.
                                    if (!observations.contains(item)) {
                                        ScopeMapOps.removeKey(observer.j, item)
                                    }
                                    record.g?.remove(item)
                                }
                            }
                            // The entry is removed only after the observer cleanup
                            // above has used item.
                            if (stale) {
                                deps.removeValueAt(index)
                            }
                        }
                        slot = slot shr 8
                    }
                    if (bitCount != 8) break@scan
                }
                if (i == lastIndex) break@scan
                i++
            }
        }
    }
}

/**
 * IndexedCallback's kind 2, moved out of it: the inlined body of Compose foundation's LazyListScope.items(List)
 * over an item content (RowItemContent) that exists nowhere. Nothing in the app makes that kind.
 */
internal fun lazyListItems(c_3: Any?, d: Any?, b_4: Int, arg: Any?) {
    val itemFactory = c_3 as List<*>
    val factory = d as Function1<Any?, Any?>
    val lazyRowScope = arg as LazyListScope
    val size = itemFactory.size
    val contentType = ListLambda(itemFactory, 5)
    val itemContent = RowItemContent(b_4, itemFactory, factory)
    lazyRowScope.items(
        size,
        null,
        contentType,
        composableLambdaInstance(-1091073711, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit
    )
}
