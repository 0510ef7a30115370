/*
 * Shows the details of one award passed in the fragment arguments under "circle_award": its name,
 * description and image, plus a close control that calls dismiss(). The award is read in onAttach.
 * The view binding exists only between onCreateView and onDestroyView, and onViewCreated fills the
 * views in that window.
 */
package circle

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvidor.ivp.core.base.BaseFragment
import com.welvidor.natives.ivp.common.util.IvpCommonUtils.setOnClickAction
import com.welvidor.natives.ivp.databinding.DialogCircleAwardDetailBinding
import com.welvidor.natives.ivp.mainpage.mine.circle.CircleLevelAward
import com.welvidor.ivp.core.util.getParcelableCompat

/**
 * 头衔奖励详情
 */
class CircleAwardDetailDialog : BaseFragment() {

    private var _binding: DialogCircleAwardDetailBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private lateinit var award: CircleLevelAward.Award

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reading the award in onAttach fails fast with IllegalArgumentException before any view
        // is built if the award is absent; requireArguments throws if no bundle was set.
        award = requireArguments().getParcelableCompat("circle_award", CircleLevelAward.Award::class.java)
            ?: throw IllegalArgumentException("Required value was null.")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogCircleAwardDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be released while the fragment lives
        // on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.awardName.text = award.name
        binding.awardDesc.text = award.desc
        // award.image is used directly as a drawable resource id.
        binding.awardDisplayImage.setImageResource(award.image)
        binding.close.setOnClickAction {
            dismiss()
        }
    }
}
