/*
 * Shows a fire mission page: it inflates its layout, reads page data, the wood-collect flag and
 * animation events from a view model scoped to the activity, and sends user choices back through
 * the same view model. Page info fills the title, value, rank, flame image, box status view and
 * mission list. Each animation event flies the wood view along a curve to the flame and fades a
 * "+value" label, queueing values while a fade runs. The wood start point is read after layout
 * through post. Animators and the queue are dropped when the view is destroyed.
 */
package com.welvidor.natives.ivp.mission.firerank

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Path
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.util.HitAreaHelper
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.common.widget.LiveAlertDialog
import com.welvidor.natives.ivp.mission.firerank.FireMissionConfigKt.getFireColor
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.FragmentFireMissionBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedList

@AndroidEntryPoint
class FireMissionFragment : Hilt_FireMissionFragment() {

    /**
     * Set only between onCreateView and onDestroyView; code reads it through binding, which throws
     * when it is null.
     */
    private var _binding: FragmentFireMissionBinding? = null

    private val viewModel: FireMissionViewModel by activityViewModels()
    /**
     * Values waiting for the plus-label fade, first in first out: offer adds while fireAnimator
     * runs, and the end listener pops them one at a time.
     */
    private val animQueue = LinkedList<FireAnim>()
    private lateinit var missionAdapter: FireMissionAdapter

    /**
     * Wood view position captured after the first layout pass; both stay 0 until the posted save
     * runs.
     */
    private var flameStartX = 0f
    private var flameStartY = 0f
    private var flameAnimator: Animator? = null
    private var fireAnimator: Animator? = null
    /**
     * Built on the first flame animation and reused after, so later layout changes do not move the
     * curve.
     */
    private var flamePath: Path? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentFireMissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.i("onDestroyView")
        _binding = null
        // Runs after _binding is cleared; cancelAnimations removes listeners before cancelling, so
        // no end callback reaches the null binding.
        cancelAnimations()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        // Deferred with post because the wood view's x and y are not final before layout, and
        // createFlamePath starts the curve from these values.
        postSaveFlameOrigin()
        setupMissionAdapter()
        observeViewModel()
        bindClickListeners()
        fetchMissionData()
    }

    private fun fetchMissionData() {
        viewModel.getPageInfo()
    }

    private fun observeViewModel() {
        viewModel.firePageInfo.observe(viewLifecycleOwner, ::handlePageInfo)
        viewModel.collectWoodEnabled.observe(viewLifecycleOwner, ::onCollectWoodChanged)
        viewModel.anim.observe(viewLifecycleOwner, ::onFireAnimEvent)
    }

    private fun initView() {
        binding.fireGuideEntry.let {
            // Enlarges the touch target of the small guide icon by 20, in whatever unit
            // HitAreaHelper uses.
            HitAreaHelper.expandHitArea(it, 20)
        }
        binding.fireCollectGuideEntry.let {
            HitAreaHelper.expandHitArea(it, 20)
        }
    }

    private fun saveFlameOrigin() {
        flameStartX = binding.wood.x
        flameStartY = binding.wood.y
    }

    private fun bindClickListeners() {
        binding.fireCollectGuideEntry.setOnClickListener(::onCollectGuideClick)
        binding.fireGuideEntry.setOnClickListener(::onFireGuideClick)
        binding.cbCollectWood.setOnClickListener(::onCollectWoodToggleClick)
    }

    private fun onCollectGuideClick(view: View) {
        view.runIfNotFastClick {
            showCollectWoodDialog()
        }
    }

    private fun onFireGuideClick(view: View) {
        view.runIfNotFastClick {
            showFireGuide()
        }
    }

    private fun onCollectWoodToggleClick(view: View) {
        view.runIfNotFastClick {
            // The checkbox has already toggled when this runs, so isChecked is the new state; true
            // marks the change as coming from this control, while the dialog buttons use the
            // default false.
            setCollectWood(binding.cbCollectWood.isChecked, true)
        }
    }

    private fun handlePageInfo(info: FirePageInfo) {
        bindPageInfo(info)
    }

    private fun onCollectWoodChanged(enabled: Boolean) {
        Timber.i("enableHostCollectWood: $enabled")
        // Keeps checkbox and adapter in line with the view model, including changes made through
        // the dialog.
        binding.cbCollectWood.isChecked = enabled
        missionAdapter.setHostCollecting(enabled)
    }

    private fun onFireAnimEvent(eventIfNotHandled: Event<FireAnim>) {
        eventIfNotHandled.getContentIfNotHandled()?.let {
            // The flight restarts on every event; only the plus label is serialized. Example:
            // three events within one second show the first value at once and queue the other two,
            // each played when the previous fade ends.
            playFlameAnimation()
            if (fireAnimator?.isRunning == true) {
                animQueue.offer(it)
            } else {
                playPlusAnimation(it.increaseValue)
            }
        }
    }

    private fun requireRoomActivity(): RoomLayoutInitActivity {
        return activity as RoomLayoutInitActivity
    }

    private fun bindPageInfo(pageInfo: FirePageInfo) {
        binding.fireTitle.let {
            it.text = pageInfo.title
            it.setStrokeColor(Color.parseColor(getFireColor(pageInfo.level)))
        }
        binding.fireValueText.text = pageInfo.value.toString()
        binding.fireRankNumber.text = pageInfo.rank
        // levelConfig is used directly as a drawable resource id.
        binding.fireFlame.setImageResource(pageInfo.levelConfig)

        binding.statusViewScroller.statusView.let { statusView ->
            statusView.setBoxs(toBoxItems(pageInfo.boxList))
            statusView.setCurrentCount(pageInfo.currentBoxIndex)
            // The lambda captures this pageInfo, so box clicks index into the list from the latest
            // bind.
            statusView.setOnIconClicked { position -> onBoxClicked(pageInfo, position) }
        }

        binding.unlockNeededValue.text = pageInfo.formattedValue
        missionAdapter.resetMissions(
            pageInfo.hostTakePlaceCollectWood,
            pageInfo.missions,
        )
        binding.cbCollectWood.isChecked = pageInfo.hostTakePlaceCollectWood
    }

    private fun setupMissionAdapter() {
        missionAdapter = FireMissionAdapter().apply {
            onActionListener = { position, type, sentWoodNum ->
                onMissionClicked(position, type, sentWoodNum)
            }
        }
        binding.missionList.adapter = missionAdapter
    }

    private fun onBoxClicked(
        pageInfo: FirePageInfo,
        position: Number,
    ) {
        // The status view reports a Number; it is converted to Int, and an index outside boxList
        // throws.
        val boxModel = pageInfo.boxList[position.toInt()]
        val value = boxModel.boxDetail

        Timber.i("position: $position: $value")

        // Boxes without detail ignore clicks.
        if (value == null) return

        // Status 0 opens the preview dialog and status 1 the box dialog; any other status does
        // nothing.
        if (boxModel.status == 0) {
            FireBoxPreviewDialog.newInstance(value)
                .show(childFragmentManager, null)
        } else if (boxModel.status == 1) {
            FireBoxDialogFragment.newInstance(value)
                .show(childFragmentManager, null)
        }
    }

    private fun onMissionClicked(
        position: Int,
        type: FireMissionType,
        currentWoodNum: Int,
    ) {
        viewModel.sendWood(
            position,
            type,
            currentWoodNum,
        )
    }

    private fun showFireGuide() {
        FireGuideDialogFragment.newInstance()
            .show(childFragmentManager, null)
    }

    private fun showCollectWoodDialog() {
        LiveAlertDialog.Builder(context)
            .setMessageRes(R.string.host_take_place_collect_wood)
            .setPositiveButtonRes(
                R.string.enable_host_take_place_collect_wood,
                ::onEnableClick,
            )
            .setNegativeButtonRes(
                R.string.disable_host_take_place_collect_wood,
                ::onDisableClick,
            )
            .create()
            .show()
    }

    private fun onEnableClick(dialogInterface: DialogInterface, which: Int) {
        setCollectWood(true)
    }

    private fun onDisableClick(dialogInterface: DialogInterface, which: Int) {
        setCollectWood(false)
    }

    private fun playFlameAnimation() {
        if (flameAnimator?.isRunning == true) {
            // Cancelling fires onAnimationEnd, which hides the wood before the new run's start
            // shows it again.
            flameAnimator?.cancel()
        }

        val path = flamePath ?: createFlamePath().apply {
            flamePath = this
        }

        // Animates X and Y together from the path, so the wood view follows the curve.
        val animator = ObjectAnimator.ofFloat(binding.wood, View.X, View.Y, path).apply {
            duration = 1000
            interpolator = DecelerateInterpolator()
            addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        binding.wood.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        binding.wood.visibility = View.GONE
                    }
                },
            )
        }
        animator.start()

        flameAnimator = animator
    }

    private fun playPlusAnimation(value: Int) {
        val animator =
            ObjectAnimator.ofFloat(binding.fireValueIncrease, View.ALPHA, 1.0f, 0.0f)
                .apply {
                    duration = 1000
                    addListener(
                        object : AnimatorListenerAdapter() {
                            @SuppressLint("SetTextI18n")
                            override fun onAnimationStart(animation: Animator) {
                                binding.fireValueIncrease.text = "+$value"
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                // Chains the next queued value; fireAnimator then points at the
                                // new animator, so onFireAnimEvent keeps queueing while the chain
                                // runs.
                                if (animQueue.isNotEmpty()) {
                                    val it = animQueue.pop()
                                    playPlusAnimation(it.increaseValue)
                                }
                            }
                        },
                    )
                }
        animator.start()

        fireAnimator = animator
    }

    private fun setCollectWood(open: Boolean, nativeOp: Boolean = false) {
        // nativeOp is false unless the caller passes true, which only the checkbox click does.
        viewModel.toggleHostTakePlaceCollectWood(open, nativeOp)
    }

    private fun cancelAnimations() {
        flameAnimator?.let {
            // Listeners go first so cancel cannot run end callbacks that hide views or pop the
            // queue after the binding is cleared.
            it.removeAllListeners()
            it.cancel()
        }
        fireAnimator?.let {
            it.removeAllListeners()
            it.cancel()
        }
        animQueue.clear()
    }

    private val binding get() = checkNotNull(_binding)

    private fun createFlamePath(): Path {
        val startX = flameStartX
        val startY = flameStartY
        // The end point is the centre of the flame image: its position plus half its size.
        val endX = binding.fireFlame.let { it.x + it.width / 2 }
        val endY = binding.fireFlame.let { it.y + it.height / 2 }
        val difX = startX - endX
        val difY = startY - endY

        return Path().apply {
            moveTo(startX, startY)
            // Control point x lies halfway between end and start; y is the end y minus a quarter
            // of the vertical gap. Example: start (100, 400), end (300, 100): difX = -200, difY =
            // 300, control (200, 25), so the curve rises above the flame before dropping to it.
            quadTo(
                endX + difX / 2,
                endY - difY / 4,
                endX,
                endY,
            )
        }
    }

    private fun postSaveFlameOrigin() {
        binding.wood.post {
            saveFlameOrigin()
        }
    }

    companion object {
        fun newInstance(roomId: String) = FireMissionFragment().apply {
            arguments = bundleOf(
                "roomId" to roomId,
            )
        }
    }
}
