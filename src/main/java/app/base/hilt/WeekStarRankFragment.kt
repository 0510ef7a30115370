/*
 * Shows the week-star list passed in the "rank_list" argument in a spaced RecyclerView. The list
 * is read in onAttach, and the binding is built in onCreateView and cleared in onDestroyView. In
 * between, onViewCreated attaches an adapter whose item actions go through ActionTaskDispatcher
 * with this fragment.
 */
package app.base.hilt

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerContainerBinding
import app.love.MultiItemAdapter
import app.recharge.ActionTaskDispatcher
import app.ui2.dp
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarModel
import dagger.hilt.android.AndroidEntryPoint
import com.welvidor.ivp.core.widget.GridCenterSpacingItemDecoration as SpaceItemDecoration
import dalsavo.BaseRankFragment

@AndroidEntryPoint
class WeekStarRankFragment : BaseRankFragment(1) {

    /**
     * lateinit: reading it before onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var rankList: ArrayList<WeekStarModel>

    private var binding: RecyclerContainerBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing "rank_list" argument throws through !!.
        rankList = ib.a_2.z(requireArguments(), "rank_list", WeekStarModel::class.java)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_rank_week_star_list, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rank_list)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.rank_list))
            )

        // The layout root must be a ConstraintLayout or the cast throws.
        binding = RecyclerContainerBinding(
            view as ConstraintLayout,
            recyclerView
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding lets the old view be released while the fragment lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter =
            MultiItemAdapter(rankList, ActionTaskDispatcher(6, this))

        binding!!.recyclerView.apply {
            this.adapter = adapter
            // Each view creation inflates a new RecyclerView, so the decoration is added once per
            // view and does not pile up.
            addItemDecoration(
                SpaceItemDecoration(
                    3,
                    6.dp,
                    6.dp,
                    true,
                )
            )
        }
    }
}
