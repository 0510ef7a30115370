/*
 * Shows a bottom dialog for a runway summons taken from the arguments. The runway is read in
 * onAttach, before any view code runs, and the sender's nickname and the message fill the texts.
 * The button loads the runway's sn and roomId through the activity-scoped LiveRoomViewModel, then
 * closes the dialog.
 */
package app.runway

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import app.chatroom3.LiveRoomViewModel
import app.util.BundleUtils
import com.welvidor.ivp.core.base.BaseBottomDialogFragment
import com.welvidor.natives.ivp.message.model.RRunway
import com.welvidor.natives.ivp.sdk.databinding.IvpAcceptGuardDialogBinding

@StabilityInferred(parameters = 0)
class AcceptGuardDialog : BaseBottomDialogFragment() {

    val viewModel: LiveRoomViewModel by activityViewModels()
    lateinit var runway: RRunway
    private var binding: IvpAcceptGuardDialogBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the arguments hold no parcelable under "runway".
        runway = requireNotNull(BundleUtils.getParcelableCompat(requireArguments(), "runway", RRunway::class.java))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IvpAcceptGuardDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding does not outlive the view; the !! reads hold only between
        // onCreateView and here.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.acceptGuardTvName.text = "来自${runway.sender.nickname}的召唤"
        binding!!.acceptGuardTvContent.text = runway.msg
        binding!!.acceptGuardBtn.setOnClickListener {
            viewModel.doLoad(runway.sn, runway.roomId)
            dismiss()
        }
    }
}
