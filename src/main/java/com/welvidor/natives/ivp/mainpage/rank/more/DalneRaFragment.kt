/*
 * Shows a ranking screen. When the view is created, it observes the view model's result, gives the
 * recycler an empty DalneRaAdapter and then asks the view model to fetch. When the result arrives,
 * showRank sets the score and rank texts and appends the list items to the adapter. The binding
 * exists only between onCreateView and onDestroyView. The observer is tied to viewLifecycleOwner,
 * so updates are delivered only while the view is active.
 */
package com.welvidor.natives.ivp.mainpage.rank.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.welvidor.natives.ivp.common.bean.response.DalneRaResponse
import com.welvidor.natives.ivp.databinding.FragmentDalneRaBinding
import com.welvidor.natives.ivp.mainpage.mine.adapter.DalneRaAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DalneRaFragment : Hilt_DalneRaFragment() {

    companion object {
        fun newInstance(): DalneRaFragment {
            return DalneRaFragment()
        }
    }

    private val viewModel by viewModels<DalneRaViewModel>()

    private var binding: FragmentDalneRaBinding? = null

    private lateinit var rankAdapter: DalneRaAdapter

    private fun initView() {
        // LiveData replays its latest value to a new observer, so a recreated view receives the
        // last result without waiting for the new fetch.
        viewModel.result.observe(viewLifecycleOwner) {
            showRank(it)
        }
        rankAdapter = DalneRaAdapter(requireContext(), arrayListOf())
        binding!!.dalneRaRecycler.adapter = rankAdapter
    }

    private fun showRank(it: DalneRaResponse) {
        binding!!.dalneRaNum.text = it.score
        binding!!.dalneRaRank.text = it.rank
        // addAll appends to what the adapter already holds. A recreated view starts with a fresh
        // empty adapter, so the replayed list does not stack on old items.
        rankAdapter.addAll(it.list)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDalneRaBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the view references after the view is gone. The binding!! calls above rely on
        // running only before this point.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        viewModel.fetchRankList()
    }

}
