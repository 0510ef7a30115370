/*
 * Binds SinglePlayerGameModel items to item_live_game rows, showing each game's icon and name. For
 * each row the icon view gets both the local resource id and the URL, and the lambda routes URL
 * loading through BitmapHelper.
 */
package com.welvidor.natives.ivp.game.roomEntry

import com.welvidor.ivp.core.base.BaseRecyclerAdapterKt
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.helper.loadImage
import com.welvidor.natives.ivp.sdk.R

class SinglePlayerGameAdapter(list: ArrayList<SinglePlayerGameModel>) :
    BaseRecyclerAdapterKt<SinglePlayerGameModel>(list) {

    override fun getItemLayoutId(viewType: Int) = R.layout.item_live_game

    override fun onBindViewHolder(holder: BaseRecyclerAdapterKt.RecyclerViewHolder, position: Int) {
        val game = items[position]
        val icon = holder.findImageView(R.id.iv_item_live_game_icon)
        val name = holder.findTextView(R.id.tv_item_live_game_name)
        icon.loadImage(game.iconResId, game.iconUrl) { url ->
            BitmapHelper.loadImage(icon, url)
        }
        // The name is a UiText, so it is resolved against the text view's own context at bind
        // time.
        name.text = game.name.asString(name.context)
    }
}
