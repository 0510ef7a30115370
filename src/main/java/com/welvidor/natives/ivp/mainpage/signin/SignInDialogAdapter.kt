/*
 * Lists sign-in week items, one row each, showing a day badge, the prize icon loaded from its URL,
 * and a taken marker for signed-in days. Badge drawable ids are read on the first
 * onCreateViewHolder and cached for later binds. Prize icon clicks go to the optional listener.
 */
package com.welvidor.natives.ivp.mainpage.signin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.ivp.core.base.OnRecyclerViewItemClickListener
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.helper.BitmapHelper

class SignInDialogAdapter(
        private val mSignInList: List<SignInWeekModel>
) : RecyclerView.Adapter<SignInDialogAdapter.SignInViewHolder>() {

    private var itemClickListener: OnRecyclerViewItemClickListener? = null
    /**
     * Null until the first view holder is created, then reused.
     */
    private var signInDays: IntArray? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignInViewHolder {
        val context = parent.context
        // Copies the typed array into plain ids and recycles it at once, so a missing entry
        // becomes 0.
        signInDays = signInDays ?: context.resources.obtainTypedArray(R.array.sign_in_day).let { array ->
            IntArray(array.length()) { array.getResourceId(it, 0) }.also { array.recycle() }
        }
        val view = LayoutInflater.from(context).inflate(R.layout.ivp_dialog_sign_in_item, parent, false)
        return SignInViewHolder(view)
    }

    override fun onBindViewHolder(holder: SignInViewHolder, position: Int) {
        // The !! relies on onCreateViewHolder having run first, and positions past the array fall
        // back to id 0.
        holder.dayImage.setImageResource(signInDays!!.getOrElse(position) { 0 })
        val data = mSignInList[position]
        BitmapHelper.loadImage(holder.prizeImage, data.iconUrl)
        holder.tookImage.visibility = if (!data.signedIn) View.GONE else View.VISIBLE
        // layoutPosition is read at click time, so it reflects the row's current position.
        holder.prizeImage.setOnClickListener { v -> itemClickListener?.onItemClick(v, holder.layoutPosition) }
    }

    override fun getItemCount(): Int {
        // The count is fixed at 6, so mSignInList must hold at least six items or binding throws.
        return 6
    }

    fun setOnItemClickListener(listener: OnRecyclerViewItemClickListener?) {
        itemClickListener = listener
    }

    inner class SignInViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dayImage: ImageView = itemView.findViewById(R.id.iv_sign_in_day)
        val prizeImage: ImageView = itemView.findViewById(R.id.iv_sign_in_prize)
        val tookImage: ImageView = itemView.findViewById(R.id.iv_sign_in_took)
    }
}
