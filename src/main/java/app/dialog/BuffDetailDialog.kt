/*
 * Shows the details of one buff in a room dialog. When the fragment attaches, it reads an Event
 * from its arguments under "buff_type". It inflates its layout into a binding that lives only as
 * long as the view. While the view is at least STARTED, it feeds the activity-scoped room view
 * model's buff list flow into a StateCollector bound to this dialog.
 */
package app.dialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.chatroom.BaseRoomDialogFragment
import app.chatroom2.Event
import app.chatroom3.LiveRoomViewModel
import com.welvidor.natives.ivp.sdk.R
import app.ui.StateCollector
import com.welvidor.natives.ivp.sdk.databinding.DialogRoomAnnualBuffDetailBinding as LoveMemberBinding
import kotlinx.coroutines.launch

/**
 * 增益道具
 */
class BuffDetailDialog : BaseRoomDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, which is why the later !! uses are
     * limited to that window.
     */
    var binding: LoveMemberBinding? = null
    private val viewModel by activityViewModels<LiveRoomViewModel>()
    /**
     * Set in onAttach, so reading it any earlier throws an uninitialized-property exception.
     */
    lateinit var buffType: Event

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val bundle = requireArguments()
        // API 34 and later use the typed overload; older releases use the untyped call with a safe
        // cast, so a value of another type becomes null.
        val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            bundle.getSerializable("buff_type", Event::class.java)
        } else {
            bundle.getSerializable("buff_type") as? Event
        }
        // A missing or wrongly typed "buff_type" argument fails here with
        // IllegalArgumentException, before any view is created.
        buffType = requireNotNull(serializable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoveMemberBinding.bind(inflater.inflate(R.layout.dialog_room_annual_buff_detail, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setDialogBackground(binding!!.root)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view lifecycle reaches STARTED and is cancelled when
            // it falls below, so no updates are applied while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // StateCollector's kind 4 shows the buff of this dialog's type.
                viewModel.buffListFlow.collect(StateCollector(4, this@BuffDetailDialog))
            }
        }
    }
}
