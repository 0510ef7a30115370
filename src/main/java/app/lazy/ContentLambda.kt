/*
 * Renders one item in a composable list, as a four-argument lambda. It takes the item, an int that
 * it converts and discards, the composer and the change flags. It then either calls the shared
 * cached lambda with the item or lets the composer skip.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.lazy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda
import app.media.MediaComposableSingletons

class ContentLambda(arity: Int) : Lambda<Any?>(arity), wt.g_2 {
    override fun c(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        val item = o as OrderAndPayTask
        (o1 as Number).toInt()
        val composer = o2 as Composer
        var changed = (o3 as Number).toInt()
        // Record whether the item changed unless the caller already supplied it
        if (changed and 6 == 0) {
            // The bits under mask 6 are empty, so the item is compared through the composer. If
            // changed is 0 and f reports a difference, changed becomes 4; otherwise it becomes 2.
            changed = changed or if ((composer as ComposerImpl).f(item)) 4 else 2
        }
        // Only bits 0, 1 and 7 count here. For example, 2 or 128 gives 130, so nothing has changed
        // and the call may skip.
        val parametersChanged = changed and 0x83 != 130
        val forceFlag = changed and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.N(forceFlag, parametersChanged)) {
            // Only bits 1 to 3 of the flags go on to the cached lambda.
            MediaComposableSingletons.cachedLambda.invoke(item, composerImpl, changed and 0xe)
        } else {
            // Q runs when N returns false, meaning no new content is emitted.
            composerImpl.Q()
        }
        return Unit
    }
}
