package app.bindings

import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.Composer
import app.border.h0_2
import app.chat.message.c0_2
import app.chat.message.e1_2
import app.chat.message.l0_2
import app.chat.message.p0_2
import app.chat.message.p_2
import app.chat.message.q0_2
import app.chat.message.r0_2
import app.chat.message.s0_2
import app.chat.message.u0_2
import app.chat.message.w0_2
import app.chat.message.y_2

/**
 * Decompiled copies of library internals that the shrinker had merged into ChatUiUtils' companion
 * (an image painter's state URL, Compose's rect rounding and Canvas composable, a suppressed-error
 * helper, a security SDK's key store and sync, a shrunk id match over types that exist nowhere):
 * the served libraries hold their own, and nothing in the app calls these.
 */
object ChatUiUtilsLibraryCopies {
        @JvmStatic
        fun extractImageUrl(painter: p_2): String? = when (val state = painter.c.b) {
            is gn.i_2 -> state.e().b
            is gn.h_2 -> state.b
            else -> null
        }

        @JvmStatic
        fun toIntRect(rect: o1.c): e3.k_2 {
            // Math.round on a Float rounds half up: 10.5 gives 11 and -2.5 gives -2.
            return e3.k_2(
                Math.round(rect.a),
                Math.round(rect.b),
                Math.round(rect.c),
                Math.round(rect.d),
            )
        }

        @JvmStatic
        fun Throwable.tryAddSuppressed(block: () -> List<Throwable>): Boolean {
            // At most one h1.d_2 is attached: if one is already suppressed, block is not called
            // and false is returned.
            if (suppressedExceptions.any { it is h1.d_2 }) return false
            var added = false
            var error: Throwable? = null
            try {
                // An empty list attaches nothing. If block throws, that throwable is attached
                // instead and the result stays false. true means a non-empty list was wrapped.
                val causes = block()
                added = causes.isNotEmpty()
                if (added) {
                    error = h1.d_2(causes)
                }
            } catch (e: Throwable) {
                error = e
            }
            if (error != null) {
                oa.b_2.h(this, error)
            }
            return added
        }

        @JvmStatic
        fun DrawWithModifier(modifier: androidx.compose.ui.Modifier, onDraw: Function1<*, *>, composer: Composer, changed: Int) {
            val comp = composer as androidx.compose.runtime.Composer
            comp.startRestartGroup(-932836462)
            val dirty = (if (comp.changed(modifier)) 4 else 2) or changed or (if (comp.changedInstance(onDraw)) 32 else 16)
            // 0x13 is 16 + 2 + 1 and 18 is 16 + 2, so drawing is skipped only when bit 0 is clear
            // and both argument groups hold their low value.
            if ((((dirty and 0x13) != 18) || !comp.skipping)) {
                e0.e_2.d(comp, androidx.compose.ui.draw.a_2.a(modifier, onDraw))
            } else {
                comp.skipToGroupEnd()
            }
            comp.endRestartGroup()?.updateScope(h0_2(modifier, onDraw, changed, 21))
        }

        @JvmStatic
        fun saveEncoded(context: Context?, encoder: h_2?, key: String?, value: String?) {
            // Both methods lock the same class monitor. Java monitors are reentrant, so calling
            // save while holding it does not deadlock.
            synchronized(ChatUiUtils::class.java) {
                // Nothing is stored if context, encoder or key is null; a null value is passed
                // through.
                if (context != null && encoder != null && key != null) {
                    save(context, encoder.b(key), value)
                }
            }
        }

        @JvmStatic
        fun save(context: Context?, key: String?, value: String?) {
            synchronized(ChatUiUtils::class.java) {
                // A null context returns before anything runs, including the background thread.
                if (context == null) {
                    return
                }
                if (!TextUtils.isEmpty(key)) {
                    a_2.j(context, key, value)
                }
                // Started even when key is null or empty. The thread's work runs outside this
                // lock.
                Thread(b_2(context, key)).start()
            }
        }

        @JvmStatic
        fun sync(context: Context?, key: String?): Boolean {
            synchronized(ChatUiUtils::class.java) {
                // The client is chosen per call from the flag, so a change to it takes effect on
                // the next sync.
                val client: f_2 = if (fb.c.g().g) mb.a_2(2) else mb.a_2(3)
                return try {
                    // a_2.i runs only when the client returns a non-null result. A null result or
                    // any thrown error gives false.
                    if (client.i(null, context, key) == null) {
                        false
                    } else {
                        a_2.i(context, key)
                        true
                    }
                } catch (e: Throwable) {
                    f_2.k(e)
                    false
                }
            }
        }


        @JvmStatic
        fun e1_2.matchesId(id: Int): Boolean = when (this) {
            is p_2 -> d.b == id
            is fn.v_2 -> d.b == id
            is fn.w_2 -> d.b == id
            is w0_2 -> d.b == id
            is c0_2 -> d.b == id
            is u0_2 -> d.b == id
            is fn.z_2 -> d.b == id
            is s0_2 -> d.b == id
            is q0_2 -> d.b == id
            is r0_2 -> d.b == id
            is fn.u_2 -> d.b == id
            is l0_2 -> d.b == id
            is fn.a0_2 -> d.b == id
            is fn.t_2 -> d.b == id
            is y_2 -> d.b == id
            is p0_2 -> d.b == id
            is fn.c1_2 -> f
            else -> false
        }
}

/**
 * OkDownload's DownloadListener2 (every listener callback but taskStart and taskEnd a no-op), which
 * the shrinker had merged into ChatUiUtils under minified names; ChatUiUtils now extends the
 * served DownloadListener2.
 */
abstract class ChatUiUtilsDownloadListenerCopy : pg.a_2 {

    /**
     * Every callback is a no-op here; a subclass overrides only the ones it must act on.
     */
    override fun c(
        item: pg.d_2,
        i: Int,
        l: Long,
    ) {
    }

    override fun d(
        item: pg.d_2,
        i: Int,
        l: Long,
    ) {
    }

    override fun h(
        item: pg.d_2,
        i: Int,
        map: Map<*, *>,
    ) {
    }

    override fun i(
        item: pg.d_2,
        i: Int,
        map: Map<*, *>,
    ) {
    }

    override fun j(
        item: pg.d_2,
        i: Int,
        l: Long,
    ) {
    }

    override fun p(
        item: pg.d_2,
        info: rg.b_2,
        i: Int,
    ) {
    }

    override fun q(
        item: pg.d_2,
        info: rg.b_2,
    ) {
    }

    override fun s(
        i: Int,
        i2: Int,
        map: Map<*, *>,
        item: pg.d_2,
    ) {
    }

    override fun t(
        item: pg.d_2,
        map: Map<*, *>,
    ) {
    }
}
