package app.ui2

import android.animation.Animator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import app.animation.FloatEasing
import app.event.EventConsumer
import app.identifier.Holder
import app.indicator.AnimatorProvider
import app.indicator.IndicatorAnimator
import app.indicator.IndicatorEffect
import app.indicator.IndicatorUpdateListener
import app.indicator.InterpolatedUpdateListener
import app.input.InputSource
import app.interpolator.PresetInterpolator
import app.media.MediaGroup
import app.movie.MeldeDexEndListener
import app.output.Output
import app.output.OutputDefaults
import app.output.OutputFactory
import app.track.TrackEvent
import app.track.TrackSource
import com.bumptech.glide.AppUtil
import com.google.common.collect.ImmutableList
import com.google.common.collect.Lists

/**
 * Decompiled copies of library callbacks that the shrinker had merged into ViewFactory (a linear
 * easing, an output factory, media track-group and track-event functions, a movie-end listener and
 * a page indicator's animators), moved out of it: the libraries hold their own, and nothing in the
 * app builds these.
 */
class ViewFactoryLibraryCopies(private val type: Int) :
    MeldeDexEndListener,
    FloatEasing,
    OutputFactory,
    com.google.common.base.Function<Any?, Any?>,
    EventConsumer,
    AnimatorProvider {

    /**
     * Ignores type; every instance builds the same Output from the input.
     */
    override fun create(input: InputSource): Output {
        return Output(
            input,
            OutputDefaults.DEFAULT,
        )
    }

    /**
     * Linear easing: output equals input, e.g. 0.3 stays 0.3.
     */
    override fun transform(fraction: Float): Float {
        return fraction
    }

    override fun onMovieEnd() {
        LogHolder.logger.warn("movie end")
    }

    /**
     * For every type, t must be a TrackEvent with a non-null payload, or this throws.
     */
    override fun accept(t: Any?) {
        when (type) {
            else -> (t as TrackEvent).payload!!
        }
    }

    /**
     * Type 15 returns the simple class name of the holder's target; any other type not listed
     * treats t as a MediaGroup and returns its key.
     */
    override fun apply(t: Any?): Any? {
        return when (type) {
            15 -> (t as Holder).target().javaClass.simpleName
            // Each group goes through ViewFactoryLibraryCopies(18), which falls to the else branch and yields
            // its key. copyOf takes a snapshot of the lazy transformed view and throws on a null
            // key.
            16 -> ImmutableList.copyOf(
                Lists.transform(
                    (t as TrackSource)
                        .tracks()
                        .groups,
                    ViewFactoryLibraryCopies(18),
                ),
            )
            else -> (t as MediaGroup).key
        }
    }

    /**
     * Type 20 gives no animator; each listed type builds a new animator on every call; unknown
     * types get the progress animator.
     */
    override fun getAnimator(): Animator? {
        return when (type) {
            20 -> null
            25 ->
                IndicatorAnimator()
                    .apply {
                        // The same interpolator instance goes to the update listener, so both
                        // follow one curve.
                        val interpolator = AccelerateDecelerateInterpolator()
                        setInterpolator(
                            interpolator,
                        )
                        effect = IndicatorEffect(this, 6)
                        addUpdateListener(InterpolatedUpdateListener(this, interpolator, 1))
                    }
            26 ->
                IndicatorAnimator()
                    .apply {
                        setInterpolator(PresetInterpolator(2))
                        effect = IndicatorEffect(this, 11)
                        addUpdateListener(IndicatorUpdateListener(this, 9))
                    }
            22 ->
                IndicatorAnimator()
                    .apply {
                        setInterpolator(PresetInterpolator(2))
                        effect = IndicatorEffect(this, 2)
                        addUpdateListener(IndicatorUpdateListener(this, 1))
                    }
            23 ->
                IndicatorAnimator()
                    .apply {
                        setInterpolator(PresetInterpolator(0))
                        effect = IndicatorEffect(this, 1)
                        addUpdateListener(IndicatorUpdateListener(this, 0))
                    }
            24 ->
                IndicatorAnimator()
                    .apply {
                        // As in type 25, the listener shares the animator's interpolator instance.
                        val interpolator = AccelerateDecelerateInterpolator()
                        setInterpolator(
                            interpolator,
                        )
                        effect = IndicatorEffect(this, 0)
                        addUpdateListener(InterpolatedUpdateListener(this, interpolator, 0))
                    }
            27 ->
                IndicatorAnimator()
                    .apply {
                        setInterpolator(PresetInterpolator(0))
                        effect = IndicatorEffect(this, 7)
                        addUpdateListener(IndicatorUpdateListener(this, 5))
                    }
            28 ->
                IndicatorAnimator()
                    .apply {
                        setInterpolator(DecelerateInterpolator())
                        effect = IndicatorEffect(this, 5)
                        addUpdateListener(IndicatorUpdateListener(this, 4))
                    }
            21 ->
                IndicatorAnimator()
                    .apply {
                        setInterpolator(PresetInterpolator(0))
                        effect = IndicatorEffect(this, 4)
                        addUpdateListener(IndicatorUpdateListener(this, 3))
                    }
            else -> AppUtil.createProgressAnimator()
        }
    }
}
