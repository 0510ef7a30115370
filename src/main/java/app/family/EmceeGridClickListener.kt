/*
 * Opens a live room when a grid cell is tapped. The clicked GridView's adapter item is cast to
 * NetFamilyEmcee and its roomId is passed to openLiveRoom, so any other view or item type throws.
 */
package app.family

import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import com.welvidor.ivp.core.api.model.NetFamilyEmcee
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.family.IvpFamilyHomeActivity

class EmceeGridClickListener : AdapterView.OnItemClickListener {

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        with(IvpFamilyHomeActivity) {
            IvpCommonUtils.openLiveRoom(((adapterView as GridView).adapter.getItem(position) as NetFamilyEmcee).roomId)
        }
    }
}
