@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.media3

import kotlin.NoWhenBranchMatchedException as IllegalEnumException
import android.os.Environment
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.c0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.x1_2
import androidx.media3.exoplayer.ExoPlayer
import app.region.RegionSpan
import h2.u_2
import app.mine.q_2
import sb.g_2
import java.io.File

/**
 * Decompiled copies of library internals that the shrinker had merged into PictureFileUtils (Media3 UI
 * Compose's player surface and its content, Compose UI's layout-node hit test, Glide's downsample size
 * multiplier, an SDK's .SystemConfig file removal), moved out of it: the served libraries hold their own, and nothing in the app calls these.
 */
internal object PictureFileUtilsLibraryCopies {
        @JvmStatic
        fun ExoPlayerSurface(
            player: ExoPlayer,
            modifier: p_2,
            surfaceType: Int,
            composer: Composer,
            i: Int
        ) {
            val composerImpl: Composer = composer as Composer
            composerImpl.startRestartGroup(12998269)
            val dirty: Int = (if (composerImpl.changedInstance(player)) 4 else 2) or i or (if (composerImpl.changed(modifier)) 32 else 16)
            // The body is skipped only when neither player nor modifier changed and the composer
            // allows skipping.
            if (((dirty and 147) != 146 || !composerImpl.skipping)) {
                val empty: Any = Composer.Empty
                // Types 1 and 2 use different factory and callback objects. Any other value closes
                // its group and throws IllegalArgumentException.
                when (surfaceType) {
                    1 -> {
                        composerImpl.startReplaceGroup(-316862560)
                        composerImpl.startReplaceGroup(-316860259)
                        // Each lambda is stored only when its slot holds the empty marker. The
                        // same instances are therefore passed on every recomposition, and
                        // ExoPlayerSurfaceContent sees them as unchanged.
                        var factory: Any? = composerImpl.rememberedValue()
                        if (factory === empty) {
                            factory = q7.a_2.a
                            composerImpl.updateRememberedValue(factory)
                        }
                        composerImpl.endReplaceGroup()
                        composerImpl.startReplaceGroup(-316859029)
                        var onViewCreated: Any? = composerImpl.rememberedValue()
                        if (onViewCreated === empty) {
                            onViewCreated = q7.b_2.a
                            composerImpl.updateRememberedValue(onViewCreated)
                        }
                        composerImpl.endReplaceGroup()
                        composerImpl.startReplaceGroup(-316857299)
                        var onViewDisposed: Any? = composerImpl.rememberedValue()
                        if (onViewDisposed === empty) {
                            onViewDisposed = q7.c.a
                            composerImpl.updateRememberedValue(onViewDisposed)
                        }
                        composerImpl.endReplaceGroup()
                        // The constant sets the state bits of the three lambda parameters so they
                        // are not compared. The player and modifier bits pass through from dirty.
                        ExoPlayerSurfaceContent(player, modifier, factory as Function1<Any?, Any?>, onViewCreated as Function2<Any?, Any?, Any?>, onViewDisposed as Function2<Any?, Any?, Any?>, composerImpl, dirty and 14 or 0x6d80 or (dirty and 112))
                        composerImpl.endReplaceGroup()
                    }

                    2 -> {
                        composerImpl.startReplaceGroup(-316854624)
                        composerImpl.startReplaceGroup(-316852323)
                        var factory: Any? = composerImpl.rememberedValue()
                        if (factory === empty) {
                            factory = q7.d_2.a
                            composerImpl.updateRememberedValue(factory)
                        }
                        composerImpl.endReplaceGroup()
                        composerImpl.startReplaceGroup(-316851093)
                        var onViewCreated: Any? = composerImpl.rememberedValue()
                        if (onViewCreated === empty) {
                            onViewCreated = q7.e_2.a
                            composerImpl.updateRememberedValue(onViewCreated)
                        }
                        composerImpl.endReplaceGroup()
                        composerImpl.startReplaceGroup(-316849363)
                        var onViewDisposed: Any? = composerImpl.rememberedValue()
                        if (onViewDisposed === empty) {
                            onViewDisposed = q7.f_2.a
                            composerImpl.updateRememberedValue(onViewDisposed)
                        }
                        composerImpl.endReplaceGroup()
                        ExoPlayerSurfaceContent(player, modifier, factory as Function1<Any?, Any?>, onViewCreated as Function2<Any?, Any?, Any?>, onViewDisposed as Function2<Any?, Any?, Any?>, composerImpl, dirty and 14 or 0x6d80 or (dirty and 112))
                        composerImpl.endReplaceGroup()
                    }

                    else -> {
                        composerImpl.startReplaceGroup(-316847687)
                        composerImpl.endReplaceGroup()
                        throw IllegalArgumentException("Unrecognized surface type: $surfaceType")
                    }
                }
            } else {
                composerImpl.skipToGroupEnd()
            }

            val scope: x1_2? = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart lambda calls this function again with the same arguments when only
                // this scope is invalidated.
                scope.d = c0_2(player, modifier, surfaceType, i)
            }
        }

        @JvmStatic
        fun ExoPlayerSurfaceContent(
            player: ExoPlayer,
            modifier: p_2,
            factory: Function1<Any?, Any?>,
            onViewCreated: Function2<Any?, Any?, Any?>,
            onViewDisposed: Function2<Any?, Any?, Any?>,
            composer: Composer,
            i: Int
        ) {
            val composerImpl: Composer = composer as Composer
            composerImpl.startRestartGroup(921581664)
            // Each parameter's change bits are computed here only when the caller left them zero.
            var dirty: Int = if ((i and 6) == 0) (if (composerImpl.changedInstance(player)) 4 else 2) or i else i
            if ((i and 48) == 0) dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            if ((i and 384) == 0) dirty = dirty or (if (composerImpl.changedInstance(factory)) 256 else 128)
            if ((i and 3072) == 0) dirty = dirty or (if (composerImpl.changedInstance(onViewCreated)) 2048 else 1024)
            if ((i and 24576) == 0) dirty = dirty or (if (composerImpl.changedInstance(onViewDisposed)) 16384 else 8192)
            if (((dirty and 9363) != 9362 || !composerImpl.skipping)) {
                composerImpl.startReplaceGroup(-1838684430)
                var viewState: Any? = composerImpl.rememberedValue()
                val empty: Any = Composer.Empty
                if (viewState === empty) {
                    viewState = androidx.compose.runtime.mutableStateOf(null)
                    composerImpl.updateRememberedValue(viewState)
                }
                val viewHolder: MutableState<Any?> = viewState as MutableState<Any?>
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(-1838681473)
                // The factory is rewrapped only when it changed or on first composition.
                val factoryChanged: Boolean = (dirty and 896) == 256
                var wrappedFactory: Any? = composerImpl.rememberedValue()
                if (factoryChanged || wrappedFactory === empty) {
                    wrappedFactory = g1.l(1, factory)
                    composerImpl.updateRememberedValue(wrappedFactory)
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(-1838680401)
                var reset: Any? = composerImpl.rememberedValue()
                if (reset === empty) {
                    reset = q_2(9)
                    composerImpl.updateRememberedValue(reset)
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(-1838679846)
                var update: Any? = composerImpl.rememberedValue()
                if (update === empty) {
                    update = bj.l(viewHolder, 2)
                    composerImpl.updateRememberedValue(update)
                }
                composerImpl.endReplaceGroup()
                androidx.compose.ui.viewinterop.a_2.b(wrappedFactory as Function1<Any?, Any?>, modifier, reset as Function1<Any?, Any?>, null, update as Function1<Any?, Any?>, composerImpl, dirty and 112 or 0x6180, 8)
                val view: View? = viewHolder.value as View?
                if (view != null) {
                    composerImpl.startReplaceGroup(-898425590)
                    // The effect data is rebuilt when the player, the view, onViewDisposed or
                    // onViewCreated changes.
                    val invalid: Boolean = composerImpl.changedInstance(player) or composerImpl.changedInstance(view) or ((dirty and 57344) == 16384) or ((dirty and 7168) == 2048)
                    var data: Any? = composerImpl.rememberedValue()
                    if (invalid || data === empty) {
                        data = ap.d_2(player, view, onViewCreated, onViewDisposed, null, 3)
                        composerImpl.updateRememberedValue(data)
                    }
                    composerImpl.endReplaceGroup()
                    b0_2.i(view, player, data as Function2<Any?, Any?, Any?>, composerImpl)
                }
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope: x1_2? = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.d = i9.b_2(player, modifier, factory, onViewCreated, onViewDisposed, i)
            }
        }

        @JvmStatic
        fun isPointInLayoutNode(layoutNode: l1.e_2, touchPosition: Long): Boolean {
            if (!layoutNode.a.n) return false
            val coordinator = h2.f_2.x(layoutNode).E.d as u_2
            if (coordinator.O.n) {
                val position: Long = coordinator.N(0L)
                // The packed Long holds two Float bit patterns, with x in the upper 32 bits and y
                // in the lower.
                val left = Float.fromBits((position shr 32).toInt())
                val top = Float.fromBits((position and 0xffffffffL).toInt())
                // size holds integer width and height
                val size: Long = layoutNode.q
                // Example: width 100 with left 10 gives right 110.
                val right = (size shr 32).toInt() + left
                val bottom = (size and 0xffffffffL).toInt() + top
                val x = Float.fromBits((touchPosition shr 32).toInt())
                val y = Float.fromBits((touchPosition and 0xffffffffL).toInt())

                // Both edges are inclusive, so a touch exactly on the right or bottom edge counts
                // as inside.
                if (x in left..right && y in top..bottom) {
                    return true
                }
            }

            return false
        }

        @JvmStatic
        fun computeSizeMultiplier(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: t9.g_2): Double {
            val widthPercent: Double = dstWidth.toDouble() / srcWidth
            val heightPercent: Double = dstHeight.toDouble() / srcHeight
            // Ordinal 0 picks the larger ratio so the result covers the target, and ordinal 1 the
            // smaller so it fits. Example: 200 by 100 into 100 by 100 gives 1.0 for ordinal 0 and
            // 0.5 for ordinal 1. A zero source side gives Infinity rather than an exception,
            // because the division is in Double.
            return when (scale.ordinal) {
                0 -> Math.max(widthPercent, heightPercent)
                1 -> Math.min(widthPercent, heightPercent)
                else -> throw IllegalEnumException()
            }
        }

        @JvmStatic
        fun deleteSystemConfigFile(key: String): String? {
            try {
                // Any Throwable from clearing the property is ignored, so the file step still
                // runs.
                System.clearProperty(key)
            } catch (e: Throwable) {
            }
            var value: String? = ""
            if (g_2.d(value)) {
                val basePath = ".SystemConfig"
                val relativePath: String = basePath + File.separator + key
                var file: File? = null
                try {
                    if (z1.c.e()) {
                        val storagePath: String = Environment.getExternalStorageDirectory().getAbsolutePath()
                        file = File(storagePath, relativePath)
                        if (file.exists()) {
                            file.delete()
                            return value
                        }
                    }
                } catch (e: Exception) {
                }
                value = null
            }
            return value
        }
}
