/*
 * Runs the roller game page: the start button asks the shared view model for a draw, each posted
 * prize makes the roller view roll to its index, and the roller's onPrizeReady callback reveals
 * the won prize with an animation. The isDrawing flag is set when a roll begins and cleared only
 * when that reveal animation ends, and while it is set neither a new draw nor a reset can start.
 * Roller info fills the prize list and the reset counter, and draw events become dialogs or
 * toasts.
 */
package com.welvidor.natives.ivp.game.roller

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welvidor.ivp.core.api.model.NetRollerPrizeItem
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.natives.ivp.chatroom.util.RoomUtil
import com.welvidor.natives.ivp.common.util.setThrottledClickListener
import com.welvidor.natives.ivp.game.roller.model.RollerInfo
import com.welvidor.natives.ivp.game.roller.model.RollerPrize
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.FragmentRollerGameBinding

class RollerGameFragment : Fragment(), RollerView.OnRollerListener {
    /**
     * The view model is owned by the parent fragment, so this page must be hosted inside one;
     * requireParentFragment throws otherwise.
     */
    private val viewModelLazy = viewModels<RollerViewModel>(ownerProducer = {
        requireParentFragment()
    })

    /**
     * Coin amounts shown in the reset dialog, built on first use.
     */
    private val coinCountsLazy = lazy { createCoinCounts() }

    private var _binding: FragmentRollerGameBinding? = null

    /**
     * True from the moment a roll starts until the prize reveal animation ends.
     */
    private var isDrawing = false

    private val viewModel: RollerViewModel
        get() = viewModelLazy.value

    private val coinCounts: IntArray
        get() = coinCountsLazy.value

    /**
     * Valid only between onCreateView and onDestroyView, which nulls the backing field.
     */
    private val binding get() = _binding!!

    private lateinit var rollerView: RollerView

    private lateinit var prizeAdapter: RollerPrizeAdapter

    private lateinit var prizeImageView: ImageView

    /**
     * Kept so onDestroyView can cancel a reveal animation that is still running.
     */
    private var animatorSet: AnimatorSet? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindViewModel()
    }

    private fun initView() = with(binding) {
        // Registers the roller view as a lifecycle observer and as this fragment's roller
        // listener, which is how onPrizeReady gets called.
        rollerView = binding.rollerViewRollerGameFragment.apply {
            lifecycle.addObserver(this)
            setOnRollerListener(this@RollerGameFragment)
        }

        prizeImageView = binding.ivRollerLottery

        setupPrizeList()

        ibRollerStart.setOnClickListener {
            // Taps during a roll are ignored, so no second draw can be requested before the
            // current prize is revealed.
            if (!isDrawing) {
                viewModel.requestDraw()
            }
        }
    }

    private fun setupPrizeList() = with(binding) {
        prizeAdapter = RollerPrizeAdapter()
        recyclerRollerPrizes.adapter = prizeAdapter
    }

    private fun bindViewModel() {
        viewModel.timeInfo.observe(viewLifecycleOwner) { timeInfo ->
            binding.tvRollerGameCount.text = timeInfo.canOpenCount.toString()
        }
        viewModel.rollerInfo.observe(viewLifecycleOwner) { rollerInfo ->
            showRollerInfo(rollerInfo!!)
        }
        // Each new prize starts a roll to its lotteryIndex.
        viewModel.prize.observe(viewLifecycleOwner) { prize ->
            showRollerResult(prize.lotteryIndex)
        }
        viewModel.drawEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is RollerDrawEvent.ErrorMessage -> showErrorMessage(event.message.asString(requireContext()))
                RollerDrawEvent.Insufficient -> showRechargeDialog()
                RollerDrawEvent.ResultError -> showServerError()
            }
        }
    }

    private fun showServerError() {
        ToastUtil.showShortResource(R.string.imi_toast_common_server_error)
        // After the toast, the enclosing dialog fragment is dismissed; allowing state loss lets
        // this work even after state has been saved.
        requireDialogFragment().dismissAllowingStateLoss()
    }

    private fun showRechargeDialog() {
        RollerAlertDialog.Builder(requireContext())
            .setMessage(R.string.imi_roller_charge)
            .setPositiveButton(R.string.imi_roller_charge_ok) { dialog, _ ->
                dialog.dismiss()
                RoomUtil.getRoomActivity(this)?.onRecharge(31, null)
            }
            .setNegativeButton(R.string.imi_roller_charge_cancel)
            .create()
            .show()
    }

    private fun showErrorMessage(message: String) {
        RollerAlertDialog.Builder(requireContext())
            .setMessage(message)
            .create()
            .show()
    }

    /**
     * Hides the previous prize image so it is not shown during the new roll; onPrizeReady brings
     * it back.
     */
    private fun showRollerResult(index: Int) {
        prizeImageView.setImageDrawable(null)
        prizeImageView.visibility = View.GONE
        rollerView.rollTo(index)
        isDrawing = true
    }

    /**
     * Reset counts map in reverse onto coinCounts: 6 gives index 0 (2000 coins) and 1 gives index
     * 5 (64000 coins).
     */
    private fun showResetDialog(chargingTimes: Int) {
        RollerAlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.imi_roller_refresh_coins, coinCounts[6 - chargingTimes]))
            .setPositiveButton(null) { dialog, _ ->
                dialog.dismiss()
                viewModel.resetRoller()
            }
            .setShowNegativeButton(true)
            .create()
            .show()
    }

    private fun showRollerInfo(info: RollerInfo) {
        prizeAdapter.addAll(info.prizeListView)

        val resetTimes = info.resetTimeValue
        // The count is appended between two fixed pieces of text, and start marks where it begins,
        // so the 15dp size and yellow colour spans cover only its digits; converting to
        // SpannedString gives the view an immutable copy.
        binding.tvRollerResetNum.text = SpannableStringBuilder().apply {
            append("重置")
            val start = length
            val textColor = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.yellow_roller))
            val textSize = AbsoluteSizeSpan(15.intDpToPx())
            append(resetTimes.toString())
            setSpan(textSize, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(textColor, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append("次")
        }.let(::SpannedString)

        // The listener uses the resetTimes value from this particular roller info.
        binding.ibRollerReset.setThrottledClickListener {
            // Only reset counts 1..6 map to an entry of coinCounts
            if (!isDrawing && resetTimes in 1..6) {
                showResetDialog(resetTimes)
            }
        }
    }

    override fun onPrizeReady() {
        // Does nothing if no prize has been posted yet.
        val prize = viewModel.prize.value ?: return

        prizeImageView.setPrizeImage(prize.rollerPrizeId)
        // Replaces the won slot, found by applying mapRollerPosition to lotteryIndex, with an id 0
        // item; RollerPrizeAdapter shows that item with a cleared image and empty text.
        prizeAdapter.change(prize.lotteryIndex.mapRollerPosition(), NetRollerPrizeItem(0, "", ""))

        // Grows the prize image from zero to full size while fading it in, over 1.5 seconds with
        // deceleration.
        val scaleX = ObjectAnimator.ofFloat(prizeImageView, "scaleX", 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(prizeImageView, "scaleY", 0f, 1f)
        val alpha = ObjectAnimator.ofFloat(prizeImageView, "alpha", 0f, 1f)
        AnimatorSet().apply {
            playTogether(scaleX, scaleY, alpha)
            duration = 1500
            interpolator = DecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                // The image stays hidden until the animation actually starts, because
                // showRollerResult hid it.
                override fun onAnimationStart(animation: Animator) {
                    prizeImageView.visibility = View.VISIBLE
                }

                // Ending the reveal re-enables draws and resets, then shows the prize's toast if
                // it has one.
                override fun onAnimationEnd(animation: Animator) {
                    isDrawing = false
                    prize.toast?.let {
                        ToastUtil.showShortIfNotEmpty(it.asString(requireContext()))
                    }
                }
            })
        }.also {
            animatorSet = it
        }.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

        // Cancelling stops a reveal that is still running after the view is gone.
        animatorSet?.cancel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRollerGameBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        fun newInstance(): RollerGameFragment {
            return RollerGameFragment()
        }
    }

    private fun createCoinCounts(): IntArray {
        // Six amounts, one per allowed reset count, each double the previous one.
        return intArrayOf(2000, 4000, 8000, 16000, 32000, 64000)
    }
}
