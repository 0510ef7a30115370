/*
 * Shows a dialog for one fire box reward, built from a FireBoxDetail passed in the arguments under
 * "fire_box". The detail is read in onAttach, the view is bound in onCreateView and unbound in
 * onDestroyView, and onViewCreated fills in the icons and counts. Tapping obtain passes that same
 * detail to the activity-scoped FireViewModel through obtainFireBox.
 */
package app.fire

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.image2.ImageLoader
import com.welvidor.ivp.core.base.BaseFragment
import com.welvidor.natives.ivp.mission.firerank.FireBoxDetail
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.ivp.core.util.getParcelableCompat
import com.welvidor.natives.ivp.sdk.databinding.DialogFireBoxBinding

class FireBoxDialogFragment : BaseFragment() {
    private var binding: DialogFireBoxBinding? = null
    /**
     * Scoped to the activity, so obtainFireBox reaches the same FireViewModel instance that other
     * screens in the activity share.
     */
    private val viewModelLazy by activityViewModels<FireViewModel>()
    private var boxDetail: FireBoxDetail? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        boxDetail = arguments?.getParcelableCompat("fire_box", FireBoxDetail::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.NoBackgroundDimDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.dialog_fire_box, container, false)
        binding = DialogFireBoxBinding.bind(rootView)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the old view hierarchy is not kept after the view is destroyed;
        // binding is valid only between onCreateView and this call.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        setupDialogWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no detail argument the dialog keeps the layout defaults and obtain gets no click
        // listener.
        val boxDetail = boxDetail ?: return
        val binding = binding!!
        // The border group is shown only when there is an icon URL; otherwise it keeps the
        // visibility set in the layout.
        if (boxDetail.chatBorderIconUrl.isNotEmpty()) {
            binding.messageBorderGroup.visibility = View.VISIBLE
            ImageLoader.loadQuietly(context, binding.messageBorderIcon, boxDetail.chatBorderIconUrl)
            binding.messageBorderNumber.text = "${boxDetail.chatBorderValidDays}天"
        }
        ImageLoader.loadQuietly(context, binding.boxIcon, boxDetail.treasureBoxIconUrl)
        // For example, a treasureBoxNumber of 3 is shown as "x3".
        binding.boxNumber.text = "x${boxDetail.treasureBoxNumber}"

        binding.obtain.setOnClickListener {
            viewModelLazy.obtainFireBox(boxDetail)
        }
    }
}
