/*
 * Shows the audience list in a RecyclerView backed by NorsatiaAudienceViewModel: once the view
 * exists it builds the adapter, observes audiences and asks for the list, and a row tap opens
 * NorsatiaUserDialogFragment for that row's userId. updateAudienceSeal edits seals in place on the
 * rows already shown and is ignored until the adapter exists.
 */
package com.welvidor.natives.ivp.game.norsatia.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.welvidor.natives.ivp.sdk.databinding.FragmentNorsatiaAudienceBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NorsatiaAudienceFragment : Hilt_NorsatiaAudienceFragment() {
    private var _binding: FragmentNorsatiaAudienceBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<NorsatiaAudienceViewModel>()
    private lateinit var audienceAdapter: NorsatiaAudienceAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNorsatiaAudienceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no views after its view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before observing, since the observer uses the lateinit adapter.
        setupAdapter()
        // addAll clears first, so every emission replaces the rows shown.
        viewModel.audiences.observe(viewLifecycleOwner) { audiences ->
            audienceAdapter.addAll(audiences)
        }
        refreshAudience()
    }

    private fun setupAdapter() {
        audienceAdapter = NorsatiaAudienceAdapter()
        binding.recyclerNorsatiaAudience.adapter = audienceAdapter
        audienceAdapter.setOnItemClickListener { _, position ->
            val audience = audienceAdapter.data[position]
            NorsatiaUserDialogFragment.newInstance(audience.userId)
                .show(childFragmentManager, null)
        }
    }

    fun refreshAudience() {
        // The result is not returned here; it arrives through the audiences observer, which
        // replaces the rows.
        viewModel.requestAudienceList(0)
    }

    fun updateAudienceSeal(userId: Int, seal: Int) {
        // The adapter is only created once the view has been set up
        if (!::audienceAdapter.isInitialized) {
            return
        }
        // Every row whose userId matches is changed and redrawn, so duplicates are all updated and
        // an unknown userId changes nothing.
        audienceAdapter.data.forEachIndexed { index, audience ->
            if (audience.userId == userId) {
                audience.sealId = seal
                audienceAdapter.notifyItemChanged(index)
            }
        }
    }

    companion object {
        const val SELF_ARG_KEY = "self"

        fun newInstance(self: NorsatiaAudience): NorsatiaAudienceFragment {
            return NorsatiaAudienceFragment().apply {
                // bundleOf throws IllegalArgumentException for unsupported types, so NorsatiaAudience
                // must be a type a Bundle accepts.
                arguments = bundleOf(SELF_ARG_KEY to self)
            }
        }
    }
}
