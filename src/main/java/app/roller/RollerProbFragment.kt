/*
 * Shows a dialog with one fixed remote image and a back button. The view binding lives from
 * onCreateView until onDestroyView, and onViewCreated reads it with !!, so that code must run only
 * while the view exists.
 */
package app.roller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.chatroom.BaseRoomDialogFragment
import app.image2.ImageLoader
import com.welvidor.natives.ivp.sdk.databinding.DialogRollerProbBinding

class RollerProbFragment : BaseRoomDialogFragment() {
    private var binding: DialogRollerProbBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogRollerProbBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDialogBackground(binding!!.root)
        binding!!.run {
            val url =
                "https://cdnstatic.example/ivp/images/game_mobile/lucky_new_2018/freqtable.png"
            ImageLoader.loadQuietly(requireContext(), probImage, url)
            navBack.setOnClickListener {
                // The back button disables itself on the first tap, so repeated taps cannot send
                // more than one back press.
                navBack?.isClickable = false
                activity?.onBackPressed();
            }
        }
    }
}
