/*
 * Shows one page of the mission pager, either a list of mission items or the guard list with its
 * description. PelnoRexResultHandler chooses the content by which argument keys it puts in the
 * bundle. onAttach copies those arguments into fields, onCreateView builds the binding by hand,
 * and onViewCreated picks the adapter and shows or hides the description. The companion builds the
 * URL of the web mission page from the current zone and environment config.
 */
package app.pelnorex

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.chatroom3.LiveRoomViewModel
import app.contact.MultiItemAdapter
import app.env.ServerZone
import app.fire.MultiLambda
import app.love.BaseFragment
import share.ShareViewModel
import app.ui.MultiTypeItemAdapter
import androidx.core.os.BundleCompat
import com.welvidor.natives.ivp.sdk.databinding.FragmentPelnoRexPagerBinding
import com.welvidor.ivp.core.api.model.NetworkPelnoRexItem
import com.welvidor.ivp.core.api.model.NetworkPelnoRexSafe
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PelnoRexPagerFragment : BaseFragment() {

    private var binding: FragmentPelnoRexPagerBinding? = null

    /**
     * Set only on mission pages, one inner list from the result's datas per page.
     */
    private var missions: ArrayList<NetworkPelnoRexItem>? = null

    /**
     * Set, together with guardDesc, only on the last, guard page.
     */
    private var guardItems: ArrayList<NetworkPelnoRexSafe>? = null

    private var guardDesc: String? = null

    val taskViewModel: LiveRoomViewModel by activityViewModels()

    val statusViewModel: ShareViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without arguments, all three fields stay null. The page then shows an empty recycler and
        // a hidden description.
        arguments?.let {
            // BundleCompat returns null for a missing key, so each page fills only the fields its
            // bundle carries.
            missions = BundleCompat.getParcelableArrayList(it, "ARG_HOST_MISSIONS", NetworkPelnoRexItem::class.java)
            guardItems = BundleCompat.getParcelableArrayList(it, "ARG_HOST_MISSIONS_GUARD", NetworkPelnoRexSafe::class.java)
            guardDesc = it.getString("ARG_HOST_MISSIONS_GUARD_DESC")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflatedView = inflater.inflate(R.layout.fragment_host_mission_pager, container, false)
        val recyclerPelnoRexPager = inflatedView.findViewById<RecyclerView>(R.id.recycler_host_mission_pager)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    inflatedView.resources.getResourceName(R.id.recycler_host_mission_pager)
            )
        val tvPelnoRexGuardDesc = inflatedView.findViewById<TextView>(R.id.tv_host_mission_guard_desc)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    inflatedView.resources.getResourceName(R.id.tv_host_mission_guard_desc)
            )
        // The layout root must be a ScrollView, or this cast throws ClassCastException.
        val scrollView = inflatedView as ScrollView
        val binding = FragmentPelnoRexPagerBinding(
            scrollView,
            recyclerPelnoRexPager,
            tvPelnoRexGuardDesc
        )
        this.binding = binding
        return scrollView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lists are checked in turn. If both were present, the guard adapter assigned second
        // would replace the mission adapter.
        missions?.let { dataList ->
            val adapter = MultiItemAdapter(dataList, MultiLambda(23, this))
            (binding!!.recycler as RecyclerView).adapter = adapter
        }
        guardItems?.let { safeList ->
            val adapter = MultiTypeItemAdapter(safeList, 28)
            (binding!!.recycler as RecyclerView).adapter = adapter
        }
        val guardTextView = binding!!.guardDesc as TextView
        val desc = guardDesc
        // Mission pages never carry a description, so it is hidden there. An empty string still
        // counts as present and is shown.
        if (desc != null) {
            guardTextView.visibility = View.VISIBLE
            guardTextView.text = desc
        } else {
            guardTextView.visibility = View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun buildH5Url(hostId: Int, avatar: String): String {
            // Zone 0 maps to "test" and every other zone to "product".
            val env = if (ServerZone.currentZoneId() == 0) "test" else "product"
            // The avatar is URI-encoded so characters such as spaces or & cannot break the query,
            // e.g. "a b" becomes "a%20b". hostId is inserted as a plain number.
            return "${android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.cdnUrl}/v4/module/emceetaskh5/emceetask.html?hostId=$hostId&avatar=${android.net.Uri.encode(avatar)}&env=$env"
        }
    }
}
