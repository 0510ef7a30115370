/*
 * Dialog for starting stage two for one gift, identified by the "gift_sn" argument. Its view
 * model's missionData and unlockResult feed StageTwoMissionHandler with actions 0 and 1, which
 * fill the title and list and react to a finished unlock. Row taps reach unlockStageTwo through
 * the same handler. The binding exists only between onCreateView and onDestroyView.
 */
package app.base.hilt

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.account2.ClickRouter
import com.welvidor.natives.ivp.databinding.DialogWeekStarStartStage2Binding
import app.login.ObserverWrapper
import com.welvidor.natives.emotion.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WeekStarStage2Fragment : HiltDialogFragmentBase() {

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * and its viewModelScope ends only when the fragment is finally destroyed.
     */
    val viewModel by viewModels<IvpWebViewModel>()

    /**
     * Empty until onAttach, and stays empty when the argument is missing; StageTwoMissionHandler
     * uses it for the gift image URL.
     */
    var giftSn: String = ""

    var binding: DialogWeekStarStartStage2Binding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        giftSn = requireArguments().getString("gift_sn", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_week_star_start_stage_2, container, false)
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(id))
        )
        val closeButton = view.findViewById<ImageButton>(R.id.close) ?: missingView(R.id.close)
        val contentLayout = view.findViewById<carbon.widget.ConstraintLayout>(R.id.content_layout)
            ?: missingView(R.id.content_layout)
        // Public for StageTwoMissionHandler, which sets the title's text and the list's adapter.
        binding = DialogWeekStarStartStage2Binding(
            view as ConstraintLayout,
            closeButton,
            contentLayout,
            view.findViewById<RecyclerView>(R.id.mission_list) ?: missingView(R.id.mission_list),
            view.findViewById<TextView>(R.id.mission_title) ?: missingView(R.id.mission_title),
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Sized on every start, once the dialog's window exists.
        setupDialogWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Delivery is tied to viewLifecycleOwner, so it stops when the view is destroyed, before
        // onDestroyView clears binding, and the handlers' binding!! is only reached while the view
        // exists.
        viewModel.missionData.observe(
            viewLifecycleOwner,
            ObserverWrapper(6, StageTwoMissionHandler(this, 0))
        )
        viewModel.unlockResult.observe(
            viewLifecycleOwner,
            ObserverWrapper(6, StageTwoMissionHandler(this, 1))
        )
        binding!!.close.setOnClickListener(
            ClickRouter(19, this)
        )
    }

}
