package app.firstcharge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welvidor.natives.ivp.common.fragment.SuperUIModel
import com.welvidor.natives.ivp.sdk.databinding.IvpPayFirstChargeTabThreeLayoutBinding

class FirstChargeTabThreeFragment : Fragment() {

    var binding: IvpPayFirstChargeTabThreeLayoutBinding? = null

    /**
     * Scoped to the parent fragment, so this tab shares one view model and its LiveData with the
     * parent and any sibling tabs.
     */
    val viewModel: FirstChargeViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = IvpPayFirstChargeTabThreeLayoutBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view. bindData goes through binding?, so an
        // event that arrives after this point changes nothing.
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.toast.observe(viewLifecycleOwner, UiEventHandler(this, 0))
        viewModel.superModel.observe(viewLifecycleOwner, UiEventHandler(this, 1))
    }

    private fun bindData(infoModel: SuperUIModel) {

        val cAdapter = VipPrizeAdapter(requireActivity(), infoModel)
        cAdapter.onChangeListener = {
            viewModel.dismissFirstVipDialog()
        }

        this.binding?.apply {
            // This branch has no else. When freeGet is false, the button and hint keep whatever
            // state the layout gave them.
            if (infoModel.freeGet) {
                btnFirstCharge.visibility = View.VISIBLE
                btnFirstCharge.setOnClickListener {
                    viewModel.getFirstChargeCyveNix()
                }
                gradeChargeHint.visibility = View.GONE
            }
            listView.adapter = cAdapter
        }
    }

}
