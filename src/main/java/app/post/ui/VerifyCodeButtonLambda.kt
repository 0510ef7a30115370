/*
 * Serves two roles selected by kind. Kind 0 returns a GridItemSpan for the item at index obj2,
 * worked out from count. Any other kind is a composable body that shows 12.sp text: it formats
 * imi_verify_code_repeat with count when count is above zero and uses
 * imi_activity_bind_send_verify otherwise.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.post.ui

import android.content.res.Resources

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.unit.sp

import com.welvidor.natives.ivp.sdk.R

import java.util.Arrays

class VerifyCodeButtonLambda(val count: Int, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(a: Any?, obj2: Any?, obj3: Any?): Any? {
        when (kind) {
            0 -> {
                val index = obj2 as Int
                var span: Int
                // count 1 is tested first, so a single item gets span 6. Other counts not
                // divisible by 3 get span 3, except that for an odd count, items from index 2 on
                // get span 2: count 5 gives 3, 3, 2, 2, 2, and count 4 gives 3 for all. Counts
                // divisible by 3, including 0, give span 2 for each item.
                if (count == 1) {
                    span = 6
                } else if (count % 3 != 0) {
                    val remainder = count % 2
                    span = 3
                    if (remainder != 0 && index >= 2) {
                        span = 2
                    }
                } else {
                    span = 2
                }
                return GridItemSpan(span)
            }
            else -> {
                val composer = obj2 as Composer
                val intValue = obj3 as Int
                // Only bits 0 and 4 of the mask are compared with 16; bit 0 is also passed on
                // separately.
                val changed = (intValue and 0x11) != 16
                val flags = intValue and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.N(flags, changed)) {
                    val text: String
                    if (count > 0) {
                        composerImpl.V(1187711633)
                        val repeatRes = R.string.imi_verify_code_repeat
                        val formatArgs = arrayOf<Any?>(count)
                        text = (composerImpl.consume(AndroidCompositionLocals_androidKt.c) as Resources)
                            .getString(repeatRes, *Arrays.copyOf(formatArgs, 1))
                        composerImpl.p(false)
                    } else {
                        composerImpl.V(1187962330)
                        text = qa.b_2.P(R.string.imi_activity_bind_send_verify, composerImpl)
                        composerImpl.p(false)
                    }
                    s0.x1_2.b(
                        text, null, 0L, 12.sp, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl,
                        3072, 0, 131062
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
