/*
 * Shows system notices and chat texts as cards in a RecyclerView, with list items compared through
 * MessageDiffCallback. onCreateViewHolder inflates item_system_notice. onBindViewHolder colours
 * the card for darkMode and sets the avatar. It then fills the image, description, link text and
 * click handling depending on whether the item is a System or a Chat model. Because holders are
 * recycled, each bind clears the click listener and the description text before filling them
 * again.
 */
package com.welvidor.rongim.conversation

import com.welvidor.natives.ivp.common.util.NavUtil
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import com.welvidor.ivp.core.api.model.MessageUiModel
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.data.RIMUser
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.rongim.R
import com.welvidor.rongim.message.IMRouter
import java.text.SimpleDateFormat
import java.util.Locale

class SystemNoticeAdapter(
    private val darkMode: Boolean,
    private val user: RIMUser?,
) : ListAdapter<MessageUiModel, RecyclerViewHolder>(MessageDiffCallback()) {

    /**
     * One formatter per adapter renders sentTime on the link line whenever no detail link is
     * shown.
     */
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    /**
     * Dark and light palettes for the description, link and divider; every bind applies one set
     * according to darkMode.
     */
    private val darkDescColor = Color.parseColor("#AEB5C5")
    private val darkLinkColor = Color.parseColor("#78849E")
    private val darkDividerColor = Color.parseColor("#78849E")
    private val lightDescColor = Color.parseColor("#5E5E5E")
    private val lightLinkColor = Color.parseColor("#9A9A9A")
    private val lightDividerColor = Color.parseColor("#F8F8F8")

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val model = getItem(position)
        Timber.d("position: $position, model: $model")
        if (model == null) {
            Timber.e("model is null")
            return
        }

        val avatar = holder.getImageView(R.id.system_avatar)
        val card = holder.getView(R.id.cardView) as CardView
        val image = holder.getImageView(R.id.system_image)
        val desc = holder.getTextView(R.id.system_desc)
        val link = holder.getTextView(R.id.system_link)
        val nav = holder.getTextView(R.id.system_nav)
        val divider = holder.getView(R.id.system_divider)

        if (darkMode) {
            card.setCardBackgroundColor(
                ContextCompat.getColor(
                    card.context,
                    com.welvidor.natives.ivp.sdk.R.color.room_dark_bg_secondary
                )
            )
            desc.setTextColor(darkDescColor)
            link.setTextColor(darkLinkColor)
            divider.setBackgroundColor(darkDividerColor)
        } else {
            card.setCardBackgroundColor(Color.WHITE)
            desc.setTextColor(lightDescColor)
            link.setTextColor(lightLinkColor)
            divider.setBackgroundColor(lightDividerColor)
        }

        // targetId "100" always uses the bundled system icon. Otherwise the user's avatar is
        // loaded, and with a null user the avatar view keeps whatever it showed before.
        if (model.targetId == "100") {
            avatar.setImageResource(R.drawable.im_system_icon)
        } else {
            user?.let {
                BitmapHelper.loadAvatar(avatar, user.avatar)
            }
        }
        // Cleared so a recycled holder does not keep a listener from an earlier item; only System
        // items with a client url set a new one.
        holder.itemView.setOnClickListener(null)
        when (model) {
            is MessageUiModel.System -> {
                // A System item is visible only when templateId is 1001; items with other
                // templates are still bound but hidden.
                holder.itemView.isVisible = model.templateId == 1001
                if (model.imgUrl.isNullOrEmpty()) {
                    image.isGone = true
                } else {
                    image.isVisible = true
                    BitmapHelper.loadImage(image.context, image, model.imgUrl)
                }
                // The text is cleared first because the lines below are appended to it. For
                // example, a description of "A_@_B" shows as "A" and "B" on two lines.
                desc.text = ""
                desc.isVisible = !model.description.isNullOrEmpty()
                model.description?.split("_@_")?.let { lines ->
                    lines.forEachIndexed { index, s ->
                        desc.append(s)
                        if (index < lines.size - 1) {
                            desc.append("\n")
                        }
                    }
                }
                val linkClientUrl = model.linkClientUrl
                // Without a client url, the link line shows the send time as yyyy-MM-dd HH:mm and
                // the nav view is hidden. With one, it reads 查看详情 and a tap on the item routes
                // through navigateToLink.
                if (linkClientUrl.isNullOrEmpty()) {
                    link.text = timeFormat.format(model.sentTime)
                    nav.isGone = true
                } else {
                    link.text = "查看详情"
                    nav.isVisible = true
                    holder.itemView.setOnClickListener {
                        navigateToLink(linkClientUrl, it)
                    }
                }
            }

            is MessageUiModel.Chat -> {
                // Chat items with empty text are hidden.
                holder.itemView.isVisible = model.message.isNotEmpty()
                image.isGone = true
                nav.isGone = true
                desc.isVisible = true
                desc.text = model.message
                link.text = timeFormat.format(model.sentTime)
            }

            else -> Unit
        }
    }

    companion object {
        private fun navigateToLink(url: String, view: View) {
            // Passes the url to IMRouter along with a callback that enters a room by the emcee id
            // the router hands back.
            IMRouter.onNavigation(view.context, url, { emceeId -> NavUtil.enterRoom(emceeId) })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_system_notice, parent, false)
        return RecyclerViewHolder(view)
    }
}
