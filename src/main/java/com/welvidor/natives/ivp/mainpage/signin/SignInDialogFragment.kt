/*
 * Shows a sign-in dialog built from a SignInModel that newInstance stores in the fragment
 * arguments and onAttach reads back. onViewCreated sets the take button's look, binds the last
 * week entry as the final prize, fills a three-column grid with the week entries and wires the
 * take and close buttons. Tapping take calls SignInViewModel.signIn(). Its success LiveData drives
 * onSignInSucceeded: for the first six entries it marks the first unsigned one and flies shell
 * icons from its prize image, and for the seventh it plays a shake animation and then dismisses.
 */
package com.welvidor.natives.ivp.mainpage.signin

import app.signin.SignInPeriod as SignInStatus
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.welvidor.ivp.core.util.Log
import com.welvidor.ivp.core.util.ScreenUtils
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.databinding.IvpDialogSignInBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sign-in dialog displays 7 days of content.
 */
@AndroidEntryPoint
class SignInDialogFragment : BaseDialogFragmentKt(), View.OnClickListener {

    private var _binding: IvpDialogSignInBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is only set
     * between them.
     */
    val binding: IvpDialogSignInBinding get() = _binding!!

    /**
     * Assigned in onAttach, so it is ready before any view callback reads it.
     */
    private lateinit var signInModel: SignInModel
    private lateinit var adapter: SignInDialogAdapter
    private lateinit var layoutManager: GridLayoutManager

    private val viewModel by viewModels<SignInViewModel>()

    /**
     * Stays empty until updateSignInState copies signInModel.weekInfo into it.
     */
    private var weekModels: List<SignInWeekModel> = emptyList()

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so these
        // callbacks never touch a null binding.
        viewModel.signInSuccess.observe(viewLifecycleOwner) {
            onSignInSucceeded()
        }

        viewModel.signInFlag.observe(viewLifecycleOwner) {
            if (it) {
                SignInDialog.showSignInCondition(requireContext())
            }
        }
    }

    private fun updateSignInState() {
        updateTakeButton(signInModel.status == SignInStatus.NOT_SIGNED)
        weekModels = signInModel.weekInfo

        // Requires weekInfo to be non-empty, since last() throws on an empty list.
        bindFinalPrize(weekModels.last())
    }

    private fun setClickListeners() {
        binding.tvSignInTake.setOnClickListener(this)
        binding.btnSignInClose.setOnClickListener(this)
    }

    private fun setupRecyclerView() {
        // Three columns per row, so a seven-day week fills two full rows and one cell of a third.
        layoutManager = GridLayoutManager(requireContext(), 3)
        adapter = SignInDialogAdapter(weekModels)
        binding.rvWeek.apply {
            layoutManager = this@SignInDialogFragment.layoutManager
            adapter = this@SignInDialogFragment.adapter
        }
    }

    fun createFloatingIcon(
        drawable: Drawable,
        marginLeft: Int,
        marginTop: Int
    ): ImageView {
        return ImageView(requireContext()).apply {
            setImageDrawable(drawable)
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(marginLeft, marginTop, 0, 0)
            }
        }
    }

    fun createTranslationAnimator(
        view: View,
        translationX: Int,
        translationY: Int,
        duration: Long
    ): AnimatorSet {
        // With a single value, ObjectAnimator animates from the view's current translation to this
        // target.
        val animateX = ObjectAnimator.ofFloat(view, "translationX", translationX.toFloat())
        val animateY = ObjectAnimator.ofFloat(view, "translationY", translationY.toFloat())

        return AnimatorSet().apply {
            playTogether(animateX, animateY)
            // The set's duration overrides the durations of both child animators.
            this.duration = duration
        }
    }

    fun bindFinalPrize(model: SignInWeekModel) {
        BitmapHelper.loadImage(binding.finalPrizeIcon, model.iconUrl)
        // The taken-box marker is shown only once the final prize's day is signed in.
        binding.ivSignInBoxTook.visibility = if (model.signedIn) View.VISIBLE else View.GONE
    }

    fun playCompletionAnimation() {
        // Hides the regular content so that only the animated image stays visible.
        binding.llSignInContent.visibility = View.GONE
        // Twelve keyframes spread over 1000 ms give 11 steps of about 91 ms each: a dip to 0.9, a
        // long hold at 1.1, then a return to 1.0.
        val scaleX = ObjectAnimator.ofFloat(
            binding.ivSignInAnim,
            View.SCALE_X,
            1.0f,
            0.9f,
            0.9f,
            1.1f,
            1.1f,
            1.1f,
            1.1f,
            1.1f,
            1.1f,
            1.0f
        )
        val scaleY = ObjectAnimator.ofFloat(
            binding.ivSignInAnim,
            View.SCALE_Y,
            1.0f,
            0.9f,
            0.9f,
            1.1f,
            1.1f,
            1.1f,
            1.1f,
            1.1f,
            1.1f,
            1.0f
        )
        // Alternating between -3 and 3 degrees makes a wobble that starts and ends level while the
        // scale holds at 1.1.
        val rotation = ObjectAnimator.ofFloat(
            binding.ivSignInAnim,
            View.ROTATION,
            0f,
            -3f,
            -3f,
            3f,
            -3f,
            3f,
            -3f,
            3f,
            -3f,
            0f
        )

        val signInAnim = AnimatorSet().apply {
            playTogether(scaleX, scaleY, rotation)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The context is null if the fragment has already detached; the hint receives
                    // a callback that dismisses this dialog.
                    context?.let {
                        SignInDialog.showPrizeHint(it) {
                            dismissAllowingStateLoss()
                        }
                    }

                    // Dismisses right away if the fragment is still attached, without waiting for
                    // the hint's callback.
                    if (isAdded) this@SignInDialogFragment.dismissAllowingStateLoss()
                }
            })
            duration = 1000
        }

        signInAnim.start()
    }

    fun flyPrizeIcons(position: Int) {
        // Returns silently if the grid has no laid-out view for this position.
        val prizeIcon =
            layoutManager.findViewByPosition(position)?.findViewById<ImageView>(R.id.iv_sign_in_prize)
                ?: return

        val location = IntArray(2)
        prizeIcon.getLocationOnScreen(location)

        val locationOnScreenX = location[0]
        val locationOnScreenY = location[1]

        Log.i("LocationOnScreen:$locationOnScreenX,$locationOnScreenY")

        val drawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.ivp_dialog_sign_in_shell)!!

        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight

        val statusBarHeight = ScreenUtils.statusBarHeight(requireContext())
        // Centres the shell drawable over the prize image, e.g. x 100, image width 80, drawable
        // width 40 gives 100 + 40 - 20 = 120.
        val iconMarginLeft = locationOnScreenX + prizeIcon.width / 2 - drawableWidth / 2
        // Subtracts the status bar height, which treats the root's top edge as lying just below
        // the status bar.
        val iconMarginTop =
            locationOnScreenY + prizeIcon.height / 2 - drawableHeight / 2 - statusBarHeight

        // Moves the icon's centre to the bottom-right screen corner, e.g. screen width 1080, x
        // 100, icon width 80 gives 1080 - 100 - 40 = 940.
        val translationX = ScreenUtils.screenWidth(requireContext()) - locationOnScreenX - prizeIcon.width / 2
        // Same idea vertically, e.g. screen height 1920, y 300, status bar 60, image height 80
        // gives 1920 - 240 - 40 = 1640.
        val translationY =
            ScreenUtils.screenHeight(requireContext()) - (locationOnScreenY - statusBarHeight) - prizeIcon.height / 2

        val animatorSet = AnimatorSet()
        // Five icons with durations of 400, 500, 600, 700 and 800 ms leave together and arrive one
        // after another.
        repeat(5) { index ->
            val icon = createFloatingIcon(drawable, iconMarginLeft, iconMarginTop)
            val animator =
                createTranslationAnimator(icon, translationX, translationY, 400 + 100L * index)

            binding.signInRoot.addView(icon)
            // Calling play() separately for each animator, with no ordering, makes all of them
            // start together.
            animatorSet.play(animator)
        }

        animatorSet.start()
    }

    fun updateTakeButton(isActive: Boolean) {
        if (isActive) {
            binding.tvSignInTake.setBackgroundResource(R.drawable.ivp_dialog_sign_in_take_active)
        } else {
            binding.tvSignInTake.setBackgroundResource(R.drawable.ivp_dialog_sign_in_take_inactive)
        }
    }

    fun onSignInSucceeded() {
        // Picks the first day not yet signed in; -1 means every day is already signed.
        val index = weekModels.indexOfFirst { !it.signedIn }

        if (index == -1 || index >= weekModels.size) return

        val model = weekModels[index]
        // Indices 0 to 5 are the ordinary days and index 6 is the seventh day. Any higher index
        // changes nothing except the button.
        if (index < 6) {
            model.signedIn = true
            adapter.notifyItemChanged(index)
            flyPrizeIcons(index)
        } else if (index == 6) {
            playCompletionAnimation()
        }

        // The button's background is set to inactive in every branch that reaches here.
        updateTakeButton(false)
    }

    // region lifecycle callbacks

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws if the fragment was created without arguments, so it has to be built through
        // newInstance.
        val bundle = requireArguments()
        // On API 33 and later the typed getParcelable is used; older versions cast the result
        // instead. A missing or wrongly typed value becomes null, and requireNotNull then throws.
        signInModel = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(signInResponseKey, SignInModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(signInResponseKey) as? SignInModel
            }
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only the background marks the button as inactive, so a tap still calls signIn
            // whatever its state.
            R.id.tv_sign_in_take -> viewModel.signIn()
            R.id.btn_sign_in_close -> dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, com.welvidor.natives.ivp.sdk.R.style.imi_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = IvpDialogSignInBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding views after its view is destroyed.
        _binding = null
    }

    override fun onStart() {
        super.onStart()

        // Set in onStart because the dialog window exists by then.
        dialog?.window?.setWindowAnimations(com.welvidor.natives.ivp.sdk.R.style.imi_SignInDialog_anim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        // Has to run before setupRecyclerView, or the adapter would receive the empty initial
        // list.
        updateSignInState()
        setupRecyclerView()
        setClickListeners()
    }

    // endregion

    companion object {
        /**
         * The same key is written by newInstance and read in onAttach.
         */
        const val signInResponseKey = "sign_in_response"

        fun newInstance(data: SignInModel): SignInDialogFragment {
            return SignInDialogFragment().apply {
                val bundle = Bundle().apply {
                    putParcelable(signInResponseKey, data)
                }
                arguments = bundle
            }
        }
    }
}
