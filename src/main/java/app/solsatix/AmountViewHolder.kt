/*
 * Caches one amount row's TextView, found once at creation, for LimitAmountAdapter to restyle on
 * every bind.
 */
package app.solsatix

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.sdk.R

class AmountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val amountText: TextView = itemView.findViewById(R.id.tv_amount)
}
