/*
 * Lists roller counts in a RecyclerView, fed by the RollerViewModel it shares with its parent
 * fragment. After the view is created, each emission of shared sets the openable-count text and
 * passes the item list to the adapter. Each BindMobile status event opens a dialog whose positive
 * button only dismisses it. The binding exists only between onCreateView and onDestroyView, and
 * both observers use viewLifecycleOwner so they stop before it is cleared.
 */
package app.roller

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.love.BaseFragment
import com.welvidor.natives.ivp.game.roller.RollerTimeEvent
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.FragmentRollerCountBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class RollerCountFragment : BaseFragment(7) {

    /**
     * Null outside the view's lifetime; the !! uses below depend on callbacks arriving only while
     * the view exists.
     */
    private var binding: FragmentRollerCountBinding? = null

    private lateinit var mAdapter: RollerCountAdapter

    /** The parent RollerFragment's, which holds the room id and loads the counts. */
    val viewModel: RollerViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view =
            inflater.inflate(R.layout.fragment_roller_count, container, false)
        binding = FragmentRollerCountBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new, empty adapter is made for each view. LiveData sends its latest value to a new
        // observer, so a recreated view is refilled at once.
        mAdapter = RollerCountAdapter(requireContext(), arrayListOf<Any>())
        mAdapter.viewModelHolder = this
        binding!!.recyclerRollerCount.adapter = mAdapter

        viewModel.shared.observe(viewLifecycleOwner) { info ->
            binding!!.tvRollerCountNum.text =
                getString(R.string.roller_count_num, info.canOpenCount)
            mAdapter.addAll(info.list)
        }

        // Only BindMobile is handled here; other events are ignored.
        viewModel.status.observe(viewLifecycleOwner) { event ->
            when (event) {
                RollerTimeEvent.BindMobile -> {
                    val context = requireContext()
                    RollerDialogBuilder(context).apply {
                        message = context.getText(R.string.imi_roller_need_bind_mobileNo) as String
                        positiveText = context.getText(R.string.imi_bind_mobileNo_immediately) as String
                        positiveListener = DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                        }
                        negativeText = context.getText(R.string.imi_bind_mobileNo_later) as String
                    }.create().show()
                }
            }
        }
    }
}
