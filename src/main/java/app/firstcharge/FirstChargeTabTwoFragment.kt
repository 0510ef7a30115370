/*
 * Displays the grade-upgrade page inside the first-charge dialog. It creates no state of its own
 * and observes the dialog's ViewModel, which it gets through requireParentFragment, so the
 * fragment must be hosted by a parent fragment.
 */
package app.firstcharge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welvidor.natives.ivp.sdk.databinding.IvpPayFirstChargeTabTwoLayoutBinding as FirstChargeTabTwoBinding

class FirstChargeTabTwoFragment : Fragment() {
    /**
     * Public so FirstChargeObserver can fill the views, and null once the view is destroyed.
     */
    var binding: FirstChargeTabTwoBinding? = null

    // 与所在的首充弹窗共用同一个 ViewModel
    val viewModel by viewModels<FirstChargeViewModel>(ownerProducer = { requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FirstChargeTabTwoBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Using viewLifecycleOwner stops delivery after onDestroyView, which keeps binding!! in
        // the observer from running against null.
        super.onViewCreated(view, savedInstanceState)
        // 普通消息
        viewModel.toast.observe(viewLifecycleOwner, FirstChargeObserver(fragment = this@FirstChargeTabTwoFragment, kind = 0))
        // 根据改变的状态 初始化列表
        viewModel.gradeModel.observe(viewLifecycleOwner, FirstChargeObserver(fragment = this@FirstChargeTabTwoFragment, kind = 1))
    }
}
