/*
 * Shows the fire mission page. Data flows in through the activity-scoped FireViewModel: pageInfo
 * fills the title, value, rank, mission list and box row, and eventFlow triggers the flame
 * animation or the "+wood" hint. onViewCreated widens two tap areas, starts a looping bob on the
 * wood image, attaches the click listeners and starts loading box data. onDestroyView clears
 * binding and cancels the two stored animators, so any code that runs after the view is gone
 * checks binding for null first.
 */
package app.fire

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.core.animation.doOnEnd
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.love.BaseFragment
import app.signin.ComposeLambda
import app.ui2.LogHolder
import com.welvidor.natives.ivp.sdk.databinding.FragmentFireMissionBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedList
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onEach
import params.com.stepview.StatusView

/**
 * 柴火任务。
 */
@AndroidEntryPoint
internal class FireMissionFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; FireClickListener reads it with !!.
     */
    var binding: FragmentFireMissionBinding? = null
    /**
     * Scoped to the activity, so fragments in the same activity share this instance.
     */
    val viewModel: FireViewModel by activityViewModels()
    /**
     * 预约队列。
     */
    private val pendingHints = LinkedList<ShowOnRankHint>()
    /**
     * Assigned in onViewCreated before the pageInfo observer that fills it is registered.
     */
    private lateinit var missionAdapter: FireMissionAdapter
    /**
     * Loops forever, so it must be cancelled in onDestroyView or it keeps animating a detached
     * view.
     */
    private var hintAnimator: ObjectAnimator? = null
    private var scrollOffset = 0f
    private var scrollStep = 0f
    /**
     * Holds the most recent fade started by fadeOutHint so that onDestroyView can cancel it.
     */
    private var fadeAnimator: ObjectAnimator? = null
    private var path: Path? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        return FragmentFireMissionBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogHolder.logger.logInfo()
        binding = null
        // Listeners are removed before cancel, because cancel also fires onAnimationEnd; for the
        // fade this keeps the end listener from running.
        hintAnimator?.run {
            removeAllListeners()
            cancel()
        }
        fadeAnimator?.run {
            removeAllListeners()
            cancel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        val guideEntry: View = b.fireGuideEntry
        val guideParent = guideEntry.parent as View
        // Posted so that layout has run; before that getHitRect gives empty bounds.
        guideParent.post {
            // 扩大点击区域。
            val rect = Rect()
            guideEntry.getHitRect(rect)
            // Negative insets grow each side by 20 pixels, so a 100x40 hit rect becomes 140x80.
            rect.inset(-20, -20)
            // A view holds only one TouchDelegate, so if both entries share a parent the later
            // assignment replaces this one.
            guideParent.touchDelegate = TouchDelegate(rect, guideEntry)
        }
        val collectGuideEntry: View = b.fireCollectGuideEntry
        val collectGuideParent = collectGuideEntry.parent as View
        collectGuideParent.post {
            // 扩大点击区域。
            val rect = Rect()
            collectGuideEntry.getHitRect(rect)
            rect.inset(-20, -20)
            collectGuideParent.touchDelegate = TouchDelegate(rect, collectGuideEntry)
        }
        // Posted so that wood's height is known; the view may be destroyed before the post runs,
        // hence the null check.
        b.wood.post {
            val wood = binding?.wood ?: return@post
            // Moves up by a quarter of the height: a height of 80 goes from 0 to -20 pixels.
            hintAnimator = ObjectAnimator.ofFloat(wood, View.TRANSLATION_Y, 0f, -wood.height / 4f).apply {
                duration = 1000L
                repeatCount = ValueAnimator.INFINITE
                // REVERSE with INFINITE gives one second up and one second down, repeated until
                // cancelled.
                repeatMode = ValueAnimator.REVERSE
                start()
            }
        }

        missionAdapter = FireMissionAdapter().apply {
            // Sends the row's available wood (ComposeLambda kind 4 runs collectWood).
            actionListener = ComposeLambda(kind = 4, target = this@FireMissionFragment)
        }
        b.missionList.adapter = missionAdapter
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.pageInfo.observe(viewLifecycleOwner) {
            b.fireTitle.text = it.title
            b.fireValueText.text = it.value.toString()
            b.fireRankNumber.text = it.rank
            missionAdapter.addAll(it.missions)
            // The boxes' row: each box's icon for its type and state, and its number.
            b.statusViewScroller.statusView.setBoxs(it.boxList.map { box ->
                StatusView.BoxItem(FireMissionUtils.getFireBoxIcon(box.boxId, box.status), box.number)
            })
        }

        // A minimum state of CREATED means events are collected even while stopped. Collection
        // ends when the view lifecycle scope is cancelled.
        viewModel.eventFlow.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.CREATED
        ).onEach { event ->
            when (event) {
                is ShowFireAnim -> showFireAnim()
                is ShowOnRankHint -> showOnRankHint(event)
                else -> {
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Action 0 is the collect-wood dialog, 1 the guide dialog, and 2 falls into
        // FireClickListener's else branch, which refreshes.
        b.fireCollectGuideEntry.setOnClickListener(
            FireClickListener(
                this,
                action = 0
            )
        )
        b.fireGuideEntry.setOnClickListener(
            FireClickListener(
                this,
                action = 1
            )
        )
        b.cbCollectWood.setOnClickListener(FireClickListener(this, action = 2))
        // Runs in the view lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.loadFireBoxData() }
    }

    /**
     * 展示在榜上。
     */
    private fun showOnRankHint(event: ShowOnRankHint) {
        // Drops the event without effect if the view is already gone.
        val b = binding ?: return
        b.fireValueIncrease.alpha = 1f
        // Alpha is reset to 1 first so that a hint arriving after an earlier fade is visible;
        // woodNum 5 shows "+5".
        b.fireValueIncrease.text = "+${event.woodNum}"
        fadeOutHint(event.position)
    }

    private fun fadeOutHint(position: Int) {
        val b = binding!!
        // Fades the "+N" text from fully visible to invisible over one second.
        val animator = ObjectAnimator.ofFloat(b.fireValueIncrease, View.ALPHA, 1f, 0f)
        animator.duration = 1000L
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Updates the rank only after the fade; binding is read again because the view may
                // be destroyed during that second.
                binding?.fireRankNumber?.text = position.toString()
            }
        })
        animator.start()
        fadeAnimator = animator
    }

    /**
     * 展示柴火动画。
     */
    private fun showFireAnim() {
        val b = binding ?: return
        // Plays the two steps in order: 500 ms of growing from nothing while rising, then a 1000
        // ms fade, 1.5 seconds in all.
        AnimatorSet().apply {
            playSequentially(
                ObjectAnimator.ofPropertyValuesHolder(
                    b.fireFlame,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f),
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, b.fireFlame.height / 2f, 0f),
                ).setDuration(500),
                ObjectAnimator.ofFloat(
                    b.fireFlame,
                    View.ALPHA,
                    1f,
                    0f
                ).setDuration(1000)
            )
            // Restores full scale and alpha once the fade ends; translation already ends at 0.
            doOnEnd {
                b.fireFlame.run {
                    scaleX = 1f
                    scaleY = 1f
                    alpha = 1f
                }
            }
            start()
        }
    }
}
