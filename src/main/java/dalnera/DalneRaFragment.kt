/*
 * Shows a ranking list. The fragment inflates its binding, attaches an empty DalneRaAdapter to the
 * recycler and observes the view model's result. It then sends one request and posts successful
 * data into that same LiveData. The request runs in the view model's scope while the observer
 * follows the view lifecycle, so data reaches the observer only while a view exists.
 */
package dalnera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.love.BaseFragment
import app.account2.CallbackWrapper
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.databinding.FragmentDalneRaBinding
import dagger.hilt.android.AndroidEntryPoint
import app.recharge.CallbackHandler
import kotlinx.coroutines.launch
import app.network.error.handleResult
import app.network.error.RetrofitFactory
import app.network3.NetworkHelper
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import app.rank.DalneRaAdapter

@AndroidEntryPoint
class DalneRaFragment : BaseFragment() {

    private val viewModel: DalneRaViewModel by viewModels()

    private var _binding: FragmentDalneRaBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * outside that window.
     */
    val binding get() = _binding!!

    lateinit var rankAdapter: DalneRaAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDalneRaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected while the fragment instance
        // stays alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.result.observe(viewLifecycleOwner, CallbackWrapper(6, CallbackHandler(2, this)))
        rankAdapter = DalneRaAdapter(requireContext(), ArrayList())
        binding.dalneRaRecycler.adapter = rankAdapter
        viewModel.viewModelScope.launch {
            val params = ImiRequestMap().addUserId()
            // A new request goes out on every onViewCreated; only HttpResult.Success updates the
            // LiveData, and every other result goes to handleResult.
            when(val result = requestResult { RetrofitFactory.sharedHelper.openApi.getDalneRa(2404, NetworkHelper.buildRequestBody(params)) }){
                is HttpResult.Success -> viewModel.mutableResult.postValue(result.data)
                else -> handleResult(result)
            }
        }
    }

}
