/*
 * Shows a hint dialog for a HomeActivity that travels in the fragment arguments. newInstance
 * stores it, onAttach reads it back, and onViewCreated binds its image and link and records that
 * the dialog was shown. Every dismissal, whatever its cause, marks the hint as never to show
 * again. The checkbox separately toggles hiding it for today.
 */
package com.welvidor.natives.ivp.mainpage.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.welvidor.ivp.login.util.HomeActivity
import com.welvidor.ivp.login.util.HomeActivityRepository
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.util.setThrottledClickListener
import com.welvidor.natives.ivp.databinding.DialogHomeAcitivityHintBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HomeActivityHintDialogFragment : Hilt_HomeActivityHintDialogFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; bindActivity relies on running
     * inside that window.
     */
    private var binding: DialogHomeAcitivityHintBinding? = null
    private lateinit var activity: HomeActivity

    companion object {
        const val HOME_ACTIVITY_KEY = "home_activity"

        fun newInstance(activity: HomeActivity): HomeActivityHintDialogFragment {
            return HomeActivityHintDialogFragment().apply {
                arguments = bundleOf(HOME_ACTIVITY_KEY to activity)
            }
        }
    }

    @Inject
    lateinit var homeActivityRepository: HomeActivityRepository

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val bundle = requireArguments()
        // requireNotNull throws if the argument is missing or of another type, so the fragment
        // must be built through newInstance. Arguments are kept when the fragment is recreated, so
        // this value is restored as well.
        activity = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(HOME_ACTIVITY_KEY, HomeActivity::class.java)
            } else {
                // Older platforms lack the typed getParcelable, so the safe cast turns a wrong
                // type into null.
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(HOME_ACTIVITY_KEY) as? HomeActivity
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogHomeAcitivityHintBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs for the close button, the image tap and any other dismissal alike, whatever the
        // checkbox state.
        homeActivityRepository.markNeverShowAgain()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindActivity(activity = activity)
        // Runs each time the view is created, so a recreated dialog records another showing.
        homeActivityRepository.recordDialogShown()
    }

    private fun bindActivity(activity: HomeActivity) {
        val binding = binding!!

        with(binding) {
            close.setOnClickListener {
                dismissAllowingStateLoss()
            }
            BitmapHelper.loadImage(activityImageBackground, activity.imageUrl)
            activityImageBackground.setThrottledClickListener {
                // An empty link skips the web page but still dismisses the dialog.
                if (activity.activityUrl.isNotEmpty()) {
                    IvpWebViewActivity.start(requireContext(), activity.activityUrl)
                }
                dismissAllowingStateLoss()
            }
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                homeActivityRepository.setHiddenToday(isChecked)
            }
        }
    }
}
