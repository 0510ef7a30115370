/*
 * Shows one rank list page. onAttach reads the rank type and the full list from the arguments, and
 * onCreateView inflates the layout and wraps its root and RecyclerView in a TypedHolder.
 * onViewCreated then hands every entry after the first three to a CyteTroAdapter whose clicks go
 * to RankItemListener. The binding exists only from onCreateView to onDestroyView, and the later
 * steps rely on onAttach having already filled rankList.
 */
package app.rank3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.love.BaseFragment
import app.ui2.ViewFactory
import app.view.InsetsCompat
import app.cytetro.CyteTroAdapter
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.bean.mainpage.RankTabBean
import com.welvidor.ivp.core.util.getParcelableArrayListCompat
import dagger.hilt.android.AndroidEntryPoint
import text.input.TypedHolder
import binding.ViewLookup

@AndroidEntryPoint
class RankListFragment : BaseFragment(26) {
    /**
     * Non-null only between onCreateView and onDestroyView; the !! reads here and in
     * RankItemListener assume that window.
     */
    var binding: TypedHolder? = null

    var rankType: Int = 1
    /**
     * Set in onAttach. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var rankList: ArrayList<RankTabBean>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws if the fragment was created without arguments, and the !! below
        // throws if rank_list is missing.
        rankType = requireArguments().getInt("rank_type", 1)
        rankList =
            requireArguments().getParcelableArrayListCompat<RankTabBean>(
                "rank_list",
            )!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_rank_common_list, container, false)
        val rankListId = R.id.rank_list
        // Fails early, naming the missing view's resource, rather than continuing without the list
        // view.
        val rankListView = ViewLookup.findViewByIdRecursive(rankListId, view) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(rankListId))
        val root = view as ConstraintLayout
        binding = TypedHolder(13, root, rankListView)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no reference to the destroyed views.
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only rank type 5 also gets RankItemListener as the insets listener on binding.value.
        if (rankType == 5) {
            InsetsCompat.setOnApplyWindowInsetsListener(binding!!.value as View, RankItemListener(this))
        }
        // With three or fewer entries no adapter is set and the list stays empty. With 10 entries
        // the adapter gets the 7 entries from index 3 on, so its position 0 is rankList[3].
        if (rankList.size > 3) {
            // subList returns a view backed by rankList, not a copy.
            val lastThreeList = rankList.subList(3, rankList.size)
            val adapter = CyteTroAdapter(rankType, lastThreeList as MutableList<Any>)
            adapter.setOnItemClickListener(RankItemListener(this))
            (binding!!.extra as RecyclerView).adapter = adapter
        }
        // Set for every rank type, after the adapter.
        InsetsCompat.setOnApplyWindowInsetsListener(binding!!.extra as View, ViewFactory(1))
    }

}
