/*
 * Inflates the profile layout and holds its binding only between onCreateView and onDestroyView.
 * The profile view model is shared at activity scope and the badge list view model at fragment
 * scope. Once the view exists, it compares the viewed user's id with the logged-in uid to set
 * isSelf, then observes profileInfo, mode and following.
 */
package profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.welvidor.natives.ivp.databinding.FragmentProfileBinding
import app.love.BaseFragment
import badge.BadgeListViewModel
import com.welvidor.natives.emotion.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileFragment : BaseFragment() {
  var binding: FragmentProfileBinding? = null
  /**
   * activityViewModels gives every fragment in the same activity one shared instance, so the
   * profile state outlives this fragment.
   */
  val profileViewModel: ProfileFragmentViewModel by activityViewModels()
  val dataViewModel: BadgeListViewModel by viewModels()

  var isSelf: Boolean = false
  var title: String = ""
  var tabIndex: Int = 6

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.fragment_profile, container, false)
    binding = FragmentProfileBinding.bind(view)
    // The not-null assertion holds because binding was assigned on the line above.
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the reference stops the fragment from keeping a destroyed view hierarchy alive.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    isSelf = profileViewModel.userId == profileViewModel.loggedInUserPrefs().uid

    // Observing with viewLifecycleOwner ends each subscription when the view is destroyed, even
    // though the fragment itself may stay.
    profileViewModel.profileInfo.observe(viewLifecycleOwner) {
      it?.let {
      }
    }
    profileViewModel.mode.observe(viewLifecycleOwner) {
      it?.let {
      }
    }
    profileViewModel.following.observe(viewLifecycleOwner) {
      it?.let {
      }
    }
  }
}
