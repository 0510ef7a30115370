/*
 * Shows an audience list from `NorsatiaAudienceViewModel`. `onViewCreated` attaches the adapter
 * and click listener, then observes `result`, replacing the adapter's list with `wealthList` on
 * success, and finally asks for data. The binding lives only between `onCreateView` and
 * `onDestroyView`.
 */
package app.chat6

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.network.error.handleResult
import app.ui.MultiTypeItemAdapter
import app.ui2.CommonUtils
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaAudience
import com.welvidor.natives.ivp.sdk.databinding.FragmentNorsatiaAudienceBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class NorsatiaAudienceFragment : ChatBaseFragment() {

    private val viewModel: NorsatiaAudienceViewModel by viewModels()
    private var binding: FragmentNorsatiaAudienceBinding? = null
    lateinit var audienceAdapter: MultiTypeItemAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentNorsatiaAudienceBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is created here, so `audienceAdapter` must not be read before
        // `onViewCreated`, or the `lateinit` access throws.
        audienceAdapter = MultiTypeItemAdapter(mutableListOf<NorsatiaAudience>(), 29)
        binding!!.recyclerNorsatiaAudience.adapter = audienceAdapter

        audienceAdapter.setOnItemClickListener(DispatchListenerUnused(0, this))

        viewModel.result.observe(viewLifecycleOwner) { result ->
            result.handleResult(success = {
                audienceAdapter.setList(it.wealthList)
            })
        }

        loadData()
    }

    fun loadData() {
        // Loading is skipped when the fragment is not active, so the observer then receives
        // nothing new.
        if (CommonUtils.isFragmentActive(this)) {
            viewModel.load()
        }
    }
}
