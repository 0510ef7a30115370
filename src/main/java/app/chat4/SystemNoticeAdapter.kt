/*
 * Shows system notices and plain chat messages as cards in a RecyclerView, using a ListAdapter
 * diffed by MessageDiffCallback. Each bind applies the theme colours and the avatar, then clears
 * the row's click listener before filling the row, because view holders are reused. A System item
 * with a client link becomes clickable through DispatchClickListener, which is given the link and
 * this adapter.
 */
package app.chat4

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ImageView
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chatroom.DispatchClickListener
import app.image2.ImageLoader
import colors.ColorResolver
import app.ui2.LogHolder
import com.welvidor.ivp.core.api.model.MessageUiModel
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.ivp.core.data.RIMUser
import com.welvidor.natives.ivp.sdk.R as SdkR
import com.welvidor.rongim.R
import java.text.SimpleDateFormat
import java.util.Locale

internal class SystemNoticeAdapter(
    private val darkTheme: Boolean,
    private val peer: RIMUser?,
    val callback: (String) -> Unit,
) : ListAdapter<MessageUiModel, RecyclerView.ViewHolder>(MessageDiffCallback()) {

    /**
     * One formatter per adapter turns sentTime milliseconds into text using the device locale.
     * SimpleDateFormat is not thread-safe, and here it is used only while binding.
     */
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    /**
     * Colours are parsed once at construction rather than on every bind.
     */
    private val darkDescColor = "#AEB5C5".toColorInt()
    private val darkLinkColor = "#78849E".toColorInt()
    private val darkDividerColor = "#78849E".toColorInt()
    private val lightDescColor = "#5E5E5E".toColorInt()
    private val lightLinkColor = "#9A9A9A".toColorInt()
    private val lightDividerColor = "#F8F8F8".toColorInt()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return SparseViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_system_notice, parent, false),
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as SparseViewHolder
        val item = getItem(position)
        LogHolder.logInfo()
        // A null item is logged and the holder keeps whatever it showed before.
        if (item == null) {
            LogHolder.logWarn()
            return
        }

        val systemAvatar = h.getView<ImageView>(R.id.system_avatar)
        val cardView = h.getView<CardView>(R.id.cardView)
        val systemImage = h.getView<ImageView>(R.id.system_image)
        val systemDesc = h.getView<TextView>(R.id.system_desc)
        val systemLink = h.getView<TextView>(R.id.system_link)
        val systemNav = h.getView<TextView>(R.id.system_nav)
        val systemDivider = h.getView<View>(R.id.system_divider)
        // darkTheme is fixed per adapter; card, text and divider colours follow it on every bind.
        if (darkTheme) {
            cardView.setCardBackgroundColor(
                ColorResolver.getColor(SdkR.color.room_dark_bg_secondary, cardView.context),
            )
            systemDesc.setTextColor(darkDescColor)
            systemLink.setTextColor(darkLinkColor)
            systemDivider.setBackgroundColor(darkDividerColor)
        } else {
            cardView.setCardBackgroundColor(Color.WHITE)
            systemDesc.setTextColor(lightDescColor)
            systemLink.setTextColor(lightLinkColor)
            systemDivider.setBackgroundColor(lightDividerColor)
        }

        // targetId "100" shows the bundled system icon, and any other target uses the peer's
        // avatar. With a null peer, the avatar view is left unchanged.
        if (item.targetId == "100") {
            systemAvatar.setImageResource(R.drawable.im_system_icon)
        } else {
            peer?.let {
                ImageLoader.load(systemAvatar, it.avatar)
            }
        }
        // Cleared first so a reused row only has a click listener when the System branch below
        // sets one.
        h.itemView.setOnClickListener(null)
        when (item) {
            is MessageUiModel.System -> {
                // System rows are shown only for templateId 1001. Other System items are still
                // bound but hidden.
                h.itemView.isVisible = item.templateId == 1001
                if (item.imgUrl.isNullOrEmpty()) {
                    systemImage.isVisible = false
                } else {
                    systemImage.isVisible = true
                    ImageLoader.loadQuietly(systemImage.context, systemImage, item.imgUrl)
                }
                // Reset before appending, because append would otherwise add to text left over
                // from a previous bind.
                systemDesc.text = ""
                systemDesc.isVisible = !item.description.isNullOrEmpty()
                item.description?.let {
                    // Each "_@_" becomes a line break, so "a_@_b" shows as a, a newline, then b.
                    val strings = it.split("_@_")
                    strings.forEachIndexed { index, string ->
                        systemDesc.append(string)
                        if (index < strings.size - 1) {
                            systemDesc.append("\n")
                        }
                    }
                }
                val linkClientUrl = item.linkClientUrl
                // Without a client link, the row shows its sent time and hides the nav view. With
                // one, it shows the details label and the nav view and becomes clickable.
                if (linkClientUrl.isNullOrEmpty()) {
                    systemLink.text = timeFormat.format(item.sentTime)
                    systemNav.isVisible = false
                } else {
                    systemLink.text = "查看详情"
                    systemNav.isVisible = true
                    h.itemView.setOnClickListener(
                        DispatchClickListener(9, linkClientUrl, this),
                    )
                }
            }

            is MessageUiModel.Chat -> {
                // Chat rows are hidden when their text is empty.
                h.itemView.isVisible = item.message.isNotEmpty()
                systemImage.isVisible = false
                systemNav.isVisible = false
                systemDesc.isVisible = true
                systemDesc.text = item.message
                systemLink.text = timeFormat.format(item.sentTime)
            }

            else -> {
                // do nothing
            }
        }
    }
}
