/*
 * Looks up the icon, name and count views of item_dialog_gift_package once, when the holder is
 * created, so later binds reuse them.
 */
package app.cyvenix

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.sdk.R

class PackageGiftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val icon: ImageView = view.findViewById(R.id.iv_gift)
    val name: TextView = view.findViewById(R.id.tv_gift)
    val count: TextView = view.findViewById(R.id.tv_num)
}
