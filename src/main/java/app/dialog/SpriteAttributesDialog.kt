/*
 * Fragment offering four choices, each wired to its own button in onViewCreated. The room view
 * model is activity-scoped, so the notified status is shared with whatever else in the activity
 * uses that view model. Touching outside does not close the dialog, and the binding is cleared
 * when the view is destroyed.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.chatroom3.LiveRoomViewModel
import com.welvidor.natives.ivp.sdk.databinding.IvpCommonChatroomSetSpriteAttributesBinding
import com.welvidor.ivp.core.base.BaseFragment
import com.welvidor.natives.ivp.sdk.R

/**
 * Each choice sends its status code (1944 to 1947) through the room view model, then closes the
 * dialog.
 */
class SpriteAttributesDialog : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the click handlers dereference it only
     * in onViewCreated.
     */
    private var binding: IvpCommonChatroomSetSpriteAttributesBinding? = null
    /**
     * Shared with the host activity and every other fragment that requests LiveRoomViewModel the
     * same way.
     */
    private val viewModel by activityViewModels<LiveRoomViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = IvpCommonChatroomSetSpriteAttributesBinding.bind(
            inflater.inflate(
                R.layout.ivp_common_chatroom_set_sprite_attributes,
                container,
                false
            )
        )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.btnChoiceA.setOnClickListener {
            viewModel.notifyStatus(1944)
            // The status is sent before dismissing, so the choice is delivered even though the
            // dialog closes right after.
            dismiss()
        }
        binding!!.btnChoiceB.setOnClickListener {
            viewModel.notifyStatus(1945)
            dismiss()
        }
        binding!!.btnChoiceC.setOnClickListener {
            viewModel.notifyStatus(1946)
            dismiss()
        }
        binding!!.btnChoiceD.setOnClickListener {
            viewModel.notifyStatus(1947)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog exists; the safe call skips it when the fragment has no
        // dialog.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so it is not held after the view is destroyed.
        binding = null
    }
}
