package app.ui2

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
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
import app.rank.RankTabs
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy as TabConfigurator
import app.track.TrackEvent
import app.track.TrackSource
import com.bumptech.glide.AppUtil
import com.google.android.material.tabs.TabLayout
import com.google.common.collect.ImmutableList
import com.google.common.collect.Lists

/**
 * Small callbacks grouped in one class; [type] selects the behaviour.
 */
class ViewFactory(private val type: Int) :
    OnApplyWindowInsetsListener,
    MeldeDexEndListener,
    FloatEasing,
    OutputFactory,
    TabConfigurator,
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
            // Each group goes through ViewFactory(18), which falls to the else branch and yields
            // its key. copyOf takes a snapshot of the lazy transformed view and throws on a null
            // key.
            16 -> ImmutableList.copyOf(
                Lists.transform(
                    (t as TrackSource)
                        .tracks()
                        .groups,
                    ViewFactory(18),
                ),
            )
            else -> (t as MediaGroup).key
        }
    }

    /**
     * Type selects how system insets reach the view; a view must be set up for the branch its type
     * takes.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        when (type) {
            1 -> {
                val insetsInsets = windowInsets.getInsets(647)
                // Top padding stays 0, and the insets are passed on unchanged so children still
                // receive them.
                view.setPadding(insetsInsets.left, 0, insetsInsets.right, insetsInsets.bottom)
                return windowInsets
            }

            0 -> {
                val insetsInsets = windowInsets.getInsets(655)
                LogHolder.logger.debug(insetsInsets.toString())
                view.setPadding(insetsInsets.left, insetsInsets.top, insetsInsets.right, insetsInsets.bottom)
                // All four sides become padding and the insets are consumed, so child views
                // receive none.
                return WindowInsetsCompat.CONSUMED
            }
            else -> {
                val insetsInsets = windowInsets.getInsets(647)
                // Any other type needs MarginLayoutParams, or the cast throws; only the top inset
                // is used, as a margin.
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = insetsInsets.top
                // Reassigning the params is what makes the new margin take effect in layout.
                view.layoutParams = params
                return windowInsets
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (type) {
            else -> {
                // position must be a valid index into RankTabs.titles.
                tab.setText(RankTabs.titles[position])
            }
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
