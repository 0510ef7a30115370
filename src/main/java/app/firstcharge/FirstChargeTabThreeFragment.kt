/*
 * Shows one tab of a first-charge screen, keeping its view binding only while the view exists. The
 * FirstChargeViewModel is taken from the parent fragment, so it is the same instance for any
 * fragment that asks the same parent for it. Observers on its toast and superModel streams are
 * added in onViewCreated and tied to viewLifecycleOwner, so they stop with the view.
 */
package app.firstcharge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welvidor.natives.ivp.sdk.databinding.IvpPayFirstChargeTabThreeLayoutBinding

class FirstChargeTabThreeFragment : Fragment() {

    var binding: IvpPayFirstChargeTabThreeLayoutBinding? = null

    /**
     * Scoped to requireParentFragment(), so this property must not be read before the fragment is
     * attached to a parent fragment.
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
        // Cleared because the fragment can outlive its view. UiEventHandler reads binding!!, so it
        // must not run after this point.
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.toast.observe(viewLifecycleOwner, UiEventHandler(this, 0))
        viewModel.superModel.observe(viewLifecycleOwner, UiEventHandler(this, 1))
    }

}
