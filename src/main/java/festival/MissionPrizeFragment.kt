/*
 * Shows one mission prize as a dialog: the icon, prize name, optional value and description from
 * the MissionModel passed in the arguments, plus a button that closes it.
 */
package festival

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import com.welvidor.ivp.core.base.BaseFragment
import com.welvidor.natives.ivp.chatroom.entity.MissionModel
import com.welvidor.natives.ivp.sdk.databinding.DialogLiveMissionPrizeBinding
import app.image2.ImageLoader

class MissionPrizeFragment : BaseFragment() {
    private var missionPrize: MissionModel? = null
    private var binding: DialogLiveMissionPrizeBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the arguments are absent or lack "mission_prize". The view then keeps its
        // inflated defaults, and only the close button acts.
        missionPrize = arguments?.let {
            BundleCompat.getParcelable(it, "mission_prize", MissionModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return DialogLiveMissionPrizeBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        missionPrize?.let {
            ImageLoader.loadImage(requireContext(), binding!!.icon, it.icon)
            binding!!.name.text = it.prize
            // An empty valueInfo hides the value view; otherwise the view shows that text.
            binding!!.value.isVisible = it.valueInfo.isNotEmpty()
            binding!!.value.text = it.valueInfo
            binding!!.desc.text = it.descInfo
        }
        binding!!.known.setOnClickListener {
            // Allowing state loss lets the close tap dismiss the dialog even after the host's
            // state has been saved.
            dismissAllowingStateLoss()
        }
    }
}
