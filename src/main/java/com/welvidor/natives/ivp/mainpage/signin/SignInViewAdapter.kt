/*
 * Binds each SignInWeekModel row in item_sign_in_view to a day label, a prize icon and a prize
 * description.
 */
package com.welvidor.natives.ivp.mainpage.signin

import android.annotation.SuppressLint
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.helper.BitmapHelper

class SignInViewAdapter(
    list: MutableList<SignInWeekModel> = ArrayList()
) :
    BaseRecyclerAdapter<SignInWeekModel>(list) {

    override fun getItemLayoutId(viewType: Int) = R.layout.item_sign_in_view
    @SuppressLint("SetTextI18n")
    override fun bindData(holder: RecyclerViewHolder, position: Int, item: SignInWeekModel) {
        val day = holder.getTextView(R.id.day)
        val prizeIcon  = holder.getImageView(R.id.prize_icon)
        val prizeDesc = holder.getTextView(R.id.prize_desc)

        // The label comes from the row position, not the model, so list order sets the day:
        // position 0 shows "1日".
        day.text = "${position+1}日"
        // A signed-in row shows the fixed done drawable; otherwise, the prize image is loaded from
        // iconUrl.
        if(item.signedIn){
            prizeIcon.setImageResource(R.drawable.sign_in_item_done)
        }else{
            BitmapHelper.loadImage(prizeIcon, item.iconUrl)
        }
        prizeDesc.text = item.prizeDesc
    }
}
