/*
 * Shows a room's live activities in one RecyclerView. onCreateView inflates the layout and builds
 * the binding by hand. onViewCreated attaches a MultiItemAdapter, observes the view model's row
 * list and then asks it to fetch. Each list the view model emits replaces the adapter's data
 * wholesale. The binding is held only from onCreateView until onDestroyView.
 */
package festival

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.SingleListBinding
import app.love.MultiItemAdapter
import app.ui.ListenerDispatcher
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.sdk.R

class LiveActivityFragment : Fragment() {
    private val viewModel: LiveActivityViewModel by viewModels()

    private var binding: SingleListBinding? = null

    lateinit var activityAdapter: MultiItemAdapter

    var roomId = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // Without a "roomId" argument the room id stays an empty string.
            roomId = it.getString("roomId", "")
            it.getBoolean("activity_hot")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_live_activity, container, false)
        val viewId: Int
        val recyclerView: RecyclerView
        viewId = R.id.activity_list
        // findChildViewById gives null when the layout lacks the list, and that is turned into an
        // exception naming the missing id.
        recyclerView = ViewBindings.findChildViewById(root, viewId) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(viewId)}")
        // The layout's root must be a ConstraintLayout, or this cast throws.
        binding = SingleListBinding(root as ConstraintLayout, recyclerView)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the old view tree be released while the fragment itself
        // lives on.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityAdapter =
            MultiItemAdapter().also {
                // A tap closes the parent dialog and opens the row's activity by its type.
                it.setOnItemClickListener(ListenerDispatcher(10, it, this))
            }
        // The non-null assertion holds because onViewCreated runs only after onCreateView has set
        // the binding.
        binding!!.recyclerView.adapter = activityAdapter

        viewModel.activityState.observe(viewLifecycleOwner) { activities ->
            activityAdapter.data.run {
                // The whole list is swapped and then fully redrawn, since rows are not diffed
                // against the previous list.
                clear()
                addAll(activities)
            }
            activityAdapter.notifyDataSetChanged()
        }

        // A host that is not a RoomLayoutInitActivity counts as not showing the new noble entry.
        viewModel.fetchLiveActivity((activity as? RoomLayoutInitActivity)?.showNewNobleEntry ?: false)
    }
}
