package nearby

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.rongim.R
import kotlinx.coroutines.launch

/**
 * The nearby users of rongim's NearbyListActivity: the users the IM server has located near the
 * device's last known location, nearest first, or a hint when there is no location or no one near.
 */
class NearbyFragment : Fragment(R.layout.fragment_nearby) {
    companion object {
        fun newInstance() = NearbyFragment()
    }

    private val askLocation = registerForActivityResult(ActivityResultContracts.RequestPermission()) { load() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ListView>(R.id.nearby_list).emptyView = view.findViewById(R.id.nearby_empty)
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {
            load()
        } else {
            askLocation.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }

    private fun load() {
        val view = view ?: return
        val empty = view.findViewById<TextView>(R.id.nearby_empty)
        val location = lastLocation() ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // The tree names no path for this list (IMNearbyListResponse has no caller):
            // IMService.getNearbyList's "nearby/list" is this build's own, which the local server answers.
            val users = runCatching { NetManager.imService.getNearbyList(location.latitude, location.longitude).data }
                .getOrNull()
            empty.setText(if (users == null) R.string.imi_toast_common_net_error else R.string.im_nearby_none)
            view.findViewById<ListView>(R.id.nearby_list).adapter = ArrayAdapter(requireContext(),
                android.R.layout.simple_list_item_1, users.orEmpty().map {
                    getString(R.string.im_nearby_item, it.nickname, it.level, it.distance)
                })
        }
    }

    /** The newest fix any provider holds, or null when none has one or the permission is not given. */
    private fun lastLocation(): Location? {
        val manager = requireContext().getSystemService(LocationManager::class.java) ?: return null
        return try {
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
    }
}
