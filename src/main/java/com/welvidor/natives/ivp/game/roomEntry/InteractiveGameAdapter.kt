/*
 * Binds each InteractiveGameModel row into a game card with icon, name, player count and a play
 * button whose enabled state and gradient both follow model.enable. Taps go through
 * runIfNotFastClick and then pass only model.id to the onPlay callback given by the owner. The two
 * colour arrays are built once per adapter and shared by every bind.
 */
package com.welvidor.natives.ivp.game.roomEntry

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.welvidor.ivp.core.base.BaseRecyclerAdapterKt
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.util.SpanUtils
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.sdk.R

class InteractiveGameAdapter(
    list: ArrayList<InteractiveGameModel> = arrayListOf(),
    private val onPlay: (gameId: Int) -> Unit,
) : BaseRecyclerAdapterKt<InteractiveGameModel>(list) {

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_interactive_game
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val model = itemList[position]

        holder.run {
            findImageView(R.id.game_icon).let { image ->
                BitmapHelper.loadImage(image, model.iconUrl)
            }
            findTextView(R.id.game_name).let { textView ->
                textView.text = model.name
            }
            // Only the count is formatted here; the suffix text is fixed.
            findTextView(R.id.game_user_num).let { textView ->
                textView.text = "${model.userNum}人玩过"
            }
            findButton(R.id.play_button).let { button ->
                button.isEnabled = model.enable
                // A new drawable is built on every bind, so a recycled row never keeps the
                // previous row's gradient. The colours follow enable, just like isEnabled.
                button.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    if (model.enable) playGradientColors else disabledGradientColors)
                // Two-line label: the play caption, then the price line, with setFontSize chained
                // after the price append.
                button.text = SpanUtils()
                    .append("一起玩\n")
                    .append("玩玩币（${model.price}金豆）").setFontSize(7, true)
                    .create()
                // The listener is replaced on every bind and captures this position's model, so a
                // recycled view sends the id of the row it now shows.
                button.setOnClickListener { onPlayButtonClick(model, it) }
            }
        }
    }

    private fun onPlayButtonClick(model: InteractiveGameModel, view: View) {
        // Repeated taps on the same view inside the fast-click window are dropped, so one gesture
        // sends at most one request.
        runIfNotFastClick(view) {
            invokeOnPlay(model)
        }
    }

    private fun invokeOnPlay(model: InteractiveGameModel) {
        onPlay(model.id)
    }

    /**
     * Property initialisers run at construction, so these arrays exist before any bind reads them.
     */
    private val playGradientColors = intArrayOf(Color.parseColor("#F6B200"), Color.parseColor("#E97B00"))
    private val disabledGradientColors = intArrayOf(Color.parseColor("#B0BACD"), Color.parseColor("#78849E"))
}
