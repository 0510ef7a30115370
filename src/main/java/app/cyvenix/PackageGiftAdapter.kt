/*
 * Shows a fixed list of GiftItemInfo as package gift rows, each with an icon, a name and a count.
 * There is no diffing: each bind reads items directly at the position.
 */
package app.cyvenix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callback.CallbackHub
import app.svg.SvgUtils
import com.welvidor.natives.ivp.chatroom.entity.GiftItemInfo
import com.welvidor.natives.ivp.sdk.R
import util.AppUtils

internal class PackageGiftAdapter(
    val items: ArrayList<GiftItemInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PackageGiftViewHolder
        val giftItemInfo = items[position]

        giftItemInfo.toString()
        CallbackHub.logInfo()
        AppUtils.loadIcon(giftItemInfo.resId, holder.icon, giftItemInfo.icon)
        // The name is resolved against the view's context on every bind.
        holder.name.text = giftItemInfo.name.resolveString(holder.name.context)
        // The count is empty for type 4 or for num 0. Otherwise concatIntString joins num with "x
        // ", so num 0 with type 2 still gives empty text.
        holder.count.text = if (giftItemInfo.type != 4 && giftItemInfo.num != 0) {
            SvgUtils.concatIntString(giftItemInfo.num, "x ")
        } else {
            ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_dialog_gift_package, parent, false)
        return PackageGiftViewHolder(inflate)
    }
}
