/*
 * Shows the star-mission dialog for one emcee and fetches its data. onAttach reads the emcee id,
 * onCreateView inflates the layout and builds the binding by hand, and onViewCreated wires the
 * count button and background. It then observes the view model's missions and status with
 * PelnoRexResultHandler kinds 0 and 1, and launches fetchPelnoRex. The handler writes back into
 * the public fields binding, hasUnfinishedMission, missionAdapter and prizeDescView. Those fields
 * must be ready before results arrive, because the handler dereferences them with !!.
 */
package app.pelnorex

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import com.welvidor.natives.ivp.sdk.databinding.FragmentPelnoRexBinding
import app.fire.ActionClickListener
import app.ui.MultiTypeItemAdapter
import carbon.widget.ImageView
import com.google.android.material.button.MaterialButton
import com.welvidor.natives.ivp.chatroom.pelnorex.PelnoRexTabLayout
import com.welvidor.natives.ivp.common.widget.PagerIndicator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PelnoRexFragment : HiltFragmentBase() {

    /**
     * Non-null only between onCreateView and onDestroyView. The handler reads it with !!, so a
     * result handled outside that window throws.
     */
    var binding: FragmentPelnoRexBinding? = null

    /**
     * Read from the "emceeId" argument in onAttach. It is 0 when the key is absent, because getInt
     * falls back to 0.
     */
    var emceeId: Int = 0

    /**
     * PelnoRexResultHandler reads the first seven entries by day index and uses the last entry
     * as the guard label, so the order and count must stay as they are.
     */
    val weekdayLabels = arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周日", "守护")

    /**
     * The status handler calls addAll on this with !!, so it must be assigned before the status
     * LiveData emits.
     */
    var missionAdapter: MultiTypeItemAdapter? = null

    /**
     * Set to true by PelnoRexResultHandler and read there for the title and tab status.
     */
    var hasUnfinishedMission = false

    val viewModel: PelnoRexViewModel by viewModels()

    /**
     * When this is null, the status handler skips the numbered prize text and does not fail.
     */
    var prizeDescView: TextView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        this.emceeId = requireArguments().getInt("emceeId")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated unattached. Each lookup below throws a NullPointerException
        // naming the missing resource, so a mismatched layout fails here rather than later in the
        // handler.
        val inflatedView = inflater.inflate(com.welvidor.natives.ivp.sdk.R.layout.fragment_host_mission, container, false)
        val framePelnoRex: ImageView = inflatedView.findViewById<ImageView>(com.welvidor.natives.ivp.sdk.R.id.frame_host_mission)
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.getResources().getResourceName(com.welvidor.natives.ivp.sdk.R.id.frame_host_mission))
        val missionTabLayoutPelnoRex: PelnoRexTabLayout = (inflatedView.findViewById<PelnoRexTabLayout>(com.welvidor.natives.ivp.sdk.R.id.missionTabLayout_host_mission)
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.getResources().getResourceName(com.welvidor.natives.ivp.sdk.R.id.missionTabLayout_host_mission)))
        val pagerPelnoRex: ViewPager = (inflatedView.findViewById<ViewPager>(com.welvidor.natives.ivp.sdk.R.id.pager_host_mission)
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.getResources().getResourceName(com.welvidor.natives.ivp.sdk.R.id.pager_host_mission)))
        val pagerIndicatorMission: PagerIndicator = (inflatedView.findViewById<PagerIndicator>(com.welvidor.natives.ivp.sdk.R.id.pager_indicator_mission)
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.getResources().getResourceName(com.welvidor.natives.ivp.sdk.R.id.pager_indicator_mission)))
        val tvPelnoRexCount: MaterialButton = (inflatedView.findViewById<MaterialButton>(com.welvidor.natives.ivp.sdk.R.id.tv_host_mission_count)
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.getResources().getResourceName(com.welvidor.natives.ivp.sdk.R.id.tv_host_mission_count)))
        val tvPelnoRexTitle: TextView = (inflatedView.findViewById<TextView>(com.welvidor.natives.ivp.sdk.R.id.tv_host_mission_title)
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.getResources().getResourceName(com.welvidor.natives.ivp.sdk.R.id.tv_host_mission_title)))
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val rootLayout: ConstraintLayout = inflatedView as ConstraintLayout
        // PelnoRexResultHandler reads the tab layout, pager, indicator and title from the binding.
        val binding = FragmentPelnoRexBinding(rootLayout, framePelnoRex, missionTabLayoutPelnoRex, pagerPelnoRex, pagerIndicatorMission, tvPelnoRexCount, tvPelnoRexTitle)
        this.binding = binding
        return rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment, which can outlive its view, from holding
        // destroyed views.
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.missionCount as MaterialButton).setOnClickListener(ActionClickListener(26, this))
        val root = binding!!.root as ConstraintLayout
        setDialogBackground(root)
        val taskResult = viewModel.missions
        // Observers are bound to the view lifecycle, so they stop delivering once the view is
        // destroyed. This matches the window in which binding is non-null.
        taskResult.observe(getViewLifecycleOwner(), Observer(PelnoRexResultHandler(this, 0)))
        val statusResult = viewModel.status
        statusResult.observe(getViewLifecycleOwner(), Observer(PelnoRexResultHandler(this, 1)))
        val value = viewModel
        val id = emceeId
        // The fetch runs in the view model's scope, not the view's, so it continues across view
        // recreation. The view model and emcee id are captured in locals before launch.
        value.viewModelScope.launch {
            fetchPelnoRex(value, id)
        }
    }
}
