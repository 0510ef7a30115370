/*
 * Binds each InteractiveGameModel to an item_interactive_game row: the icon through Glide, the
 * name, the player count, and a play button whose gradient, enabled state and two-line label
 * follow the model. The list is handed to ItemListAdapter as its items. Taps on the button go to a
 * DispatchClickListener that carries this adapter and the row's model.
 */
package app.game

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.chatroom.DispatchClickListener
import com.bumptech.glide.Glide
import com.welvidor.ivp.core.base.CachedViewHolder
import com.welvidor.ivp.core.base.ItemListAdapter
import com.welvidor.natives.ivp.common.util.SpannableTextBuilder
import com.welvidor.natives.ivp.sdk.R

class InteractiveGameAdapter(
    items: ArrayList<InteractiveGameModel>,
    val listener: GameEventHandler,
) : ItemListAdapter() {

    init {
        @Suppress("UNCHECKED_CAST")
        this.items = items as ArrayList<Any>
    }

    /**
     * Two-stop top-to-bottom gradients: the first pair is for playable games and the second for
     * disabled ones.
     */
    private val activeColors = intArrayOf(
        Color.parseColor("#F6B200"),
        Color.parseColor("#E97B00"),
    )
    private val inactiveColors = intArrayOf(
        Color.parseColor("#B0BACD"),
        Color.parseColor("#78849E"),
    )

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_interactive_game
    }

    override fun onBindViewHolder(holder: CachedViewHolder, position: Int) {
        val viewHolder = holder as CachedViewHolder
        val item = items[position] as InteractiveGameModel

        val enable = item.enable

        val iconView = viewHolder.findCachedView(R.id.game_icon) as ImageView
        val nameView = viewHolder.getTextView(R.id.game_name)
        val numberView = viewHolder.getTextView(R.id.game_user_num)
        val buttonView: Button = viewHolder.findCachedView(R.id.play_button) as Button

        // An exception from Glide is printed and swallowed, so the text and button of the row are
        // still bound.
        try {
            Glide.with(iconView)
                .load(item.iconUrl)
                .into(iconView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        nameView.text = item.name
        numberView.text = "${item.userNum}人玩过"
        buttonView.isEnabled = enable

        buttonView.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            if (enable) activeColors else inactiveColors
        )
        // The label is two lines, a fixed caption and then the price, sized at 7 dip. It is read
        // from the class-level SpannableTextBuilder.buffer rather than from stb, and only after
        // flush().
        val stb = SpannableTextBuilder()
        stb.setText("一起玩\n")
        stb.setText("玩玩币（${item.price}金豆）")
        stb.textSize = 7
        stb.sizeInDip = true
        stb.flush()
        buttonView.text = SpannableTextBuilder.buffer

        buttonView.setOnClickListener(
            DispatchClickListener(
                13,
                this@InteractiveGameAdapter,
                item
            )
        )
    }
}
