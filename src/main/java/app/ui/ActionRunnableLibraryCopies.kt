package app.ui

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.os.IBinder
import android.view.Surface
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import com.google.android.material.R as MaterialR
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Decompiled copies of library internals that the shrinker had merged into ActionRunnable
 * (AppCompat's serial executor, Material's date text watcher, the Honor ads identifier service,
 * Media3's video size, analytics and spherical surface callbacks, the activity back dispatcher's
 * lifecycle hook, an audio manager setup), moved out of it: the libraries hold their own, and
 * nothing in the app constructs these kinds.
 */
class ActionRunnableLibraryCopies(
    @JvmField val kind: Int,
    @JvmField val first: Any,
    @JvmField val second: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                val executor = first as androidx.appcompat.app.t_2
                val command = second as Runnable
                try {
                    command.run()
                } finally {
                    executor.b()
                }
            }
            // executor.b() runs even when command throws; the exception still propagates after it.
            // This is the same as kind 1 with the values swapped: first is the command, second the
            // executor.
            2 -> {
                val command = first as Runnable
                val executor = second as androidx.appcompat.app.t_2
                try {
                    command.run()
                } finally {
                    executor.b()
                }
            }
            5 -> {
                val dateTextWatcher = first as com.google.android.material.datepicker.j_2
                val string = second as String
                val textInputLayout = dateTextWatcher.a
                val dateFormat = dateTextWatcher.c
                val context = textInputLayout.context
                val invalidFormat = context.getString(MaterialR.string.mtrl_picker_invalid_format)
                // Spaces become non-breaking spaces so the quoted pattern and the example are not
                // wrapped mid-text.
                val formatUse = String.format(
                    context.getString(MaterialR.string.mtrl_picker_invalid_format_use),
                    string.replace(' ', '\u00a0'),
                )
                val formatExample = String.format(
                    context.getString(MaterialR.string.mtrl_picker_invalid_format_example),
                    dateFormat.format(Date(com.google.android.material.datepicker.j0_2.h().timeInMillis)).replace(' ', '\u00a0'),
                )
                // The three messages are joined with newlines into a single error on the layout.
                textInputLayout.setError(invalidFormat + "\n" + formatUse + "\n" + formatExample)
                dateTextWatcher.a()
            }
            6 -> com.hihonor.ads.identifier.b_2.a(first as com.hihonor.ads.identifier.b_2, second as IBinder)
            13 -> {
                val holder = first as o0.j_2
                val videoSize = second as h5.c1_2
                (holder.c_3 as d6.d_2).g.onVideoSizeChanged(videoSize)
            }
            14 -> {
                val dispatcher = first as d6.f0_2
                val videoSize = second as h5.c1_2
                val player = dispatcher.c.a
                player.k0 = videoSize
                player.m.e(25, p5.v_2(videoSize))
            }
            15 -> {
                val dispatcher = first as d6.f0_2
                val counters = second as p5.f_2
                synchronized(counters) {}
                val collector = dispatcher.c.a.s_2
                val eventTime = collector.h(collector.d.e as y5.a0_2)
                collector.k(eventTime, 1020, jm.p_2(eventTime, counters, 24))
            }
            16 -> {
                var surface: Surface?
                var surfaceTexture: SurfaceTexture?

                val sphericalGLSurfaceView = first as SphericalGLSurfaceView
                val newSurfaceTexture = second as SurfaceTexture
                // The old texture and surface are captured before the fields are overwritten, so
                // they can still be released afterwards.
                surfaceTexture = sphericalGLSurfaceView.g
                surface = sphericalGLSurfaceView.h
                val newSurface = Surface(newSurfaceTexture)

                sphericalGLSurfaceView.g = newSurfaceTexture
                sphericalGLSurfaceView.h = newSurface
                (sphericalGLSurfaceView.a as CopyOnWriteArrayList<p5.x_2>).forEach { it.a.Z(newSurface) }

                // Listeners get the new surface before the old pair is released. On the first call
                // both old values are null and nothing is released.
                surfaceTexture?.release()
                surface?.release()
            }
            18 -> {
                val activity = first as f.n_2
                val dispatcher = second as f.h0_2
                activity.lifecycle.a(f.f_2(0, dispatcher, activity))
            }
            27 -> (first as gu.k_2).D(second as hu.d_2)
            28 -> {
                val context = first as Context
                val condition = second as k5.f_2
                i5.c.a = context.getSystemService("audio") as AudioManager?
                condition.e()
            }
        }
    }
}
