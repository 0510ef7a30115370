/*
 * Forwards each invoke to the wrapped function and returns whichever owner it produces.
 */
package com.welvidor.rongim.conversation

import androidx.lifecycle.ViewModelStoreOwner

internal class StoreOwnerAltProvider(private val function: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = function.invoke()
}
