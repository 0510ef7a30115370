/*
 * Binds a list of room message items to RecyclerView rows. Each item reports its own view type,
 * and onCreateViewHolder maps that type to one of seven holder classes; any type it does not match
 * falls through to the span-text row. For span-text rows, onBindViewHolder sets the text color,
 * click handlers and optional voice playback. It then draws the border that the item's border
 * strategy selects, applies paddings and width, and builds the text with a builder function chosen
 * by the item's type. The other holders fill their own TextViews or a nested list, and every user
 * action leaves the adapter through the nullable callback properties.
 */
package com.welvidor.natives.ivp.message

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.toSpanned
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvidor.ivp.core.span.appendClickableText
import com.welvidor.ivp.core.span.isValidColor
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.ivp.core.util.intDpToPxFloat
import com.welvidor.ivp.core.util.parseColorOrNull
import com.welvidor.ivp.core.util.setMargins
import com.welvidor.ivp.core.util.setMarginsIfPositive
import com.welvidor.ivp.core.util.setSize
import com.welvidor.ivp.core.util.setVisible
import com.welvidor.natives.ivp.common.util.LinkMovementClickMethod
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.common.util.setThrottledClickListener
import com.welvidor.natives.ivp.common.widget.AudioView
import com.welvidor.natives.ivp.message.border.MBorderSizeInfo
import com.welvidor.natives.ivp.message.border.MColorBorder
import com.welvidor.natives.ivp.message.border.MNinePatchBorder
import com.welvidor.natives.ivp.message.border.MSpecialBorder
import com.welvidor.natives.ivp.message.span.appendSenderName
import com.welvidor.natives.ivp.message.span.buildBroadcastMessage
import com.welvidor.natives.ivp.message.span.buildChatMessage
import com.welvidor.natives.ivp.message.span.buildCouponCompleteMessage
import com.welvidor.natives.ivp.message.span.buildEnterRoomMessage
import com.welvidor.natives.ivp.message.span.buildFarmMessage
import com.welvidor.natives.ivp.message.span.buildFlyMessage
import com.welvidor.natives.ivp.message.span.buildGiftMessage
import com.welvidor.natives.ivp.message.span.buildGiftPrizeMessage
import com.welvidor.natives.ivp.message.span.buildGuardMessage
import com.welvidor.natives.ivp.message.span.buildHostWelcomeMessage
import com.welvidor.natives.ivp.message.span.buildKickMessage
import com.welvidor.natives.ivp.message.span.buildLootPrizeMessage
import com.welvidor.natives.ivp.message.span.buildLootTakePrizeMessage
import com.welvidor.natives.ivp.message.span.buildLuckyRedPacketMessage
import com.welvidor.natives.ivp.message.span.buildOutRoomBigPrizeMessage
import com.welvidor.natives.ivp.message.span.buildPkContributionMessage
import com.welvidor.natives.ivp.message.span.buildRichLevelUpgradeMessage
import com.welvidor.natives.ivp.message.span.buildRoomAttributeMessage
import com.welvidor.natives.ivp.message.span.buildRunWayPrizeMessage
import com.welvidor.natives.ivp.message.span.buildSealMessage
import com.welvidor.natives.ivp.message.span.buildShutMessage
import com.welvidor.natives.ivp.message.span.buildSunlightPrizeMessage
import com.welvidor.natives.ivp.message.span.buildSystemConcatMessage
import com.welvidor.natives.ivp.message.span.buildSystemPlainTextMessage
import com.welvidor.natives.ivp.message.span.buildToggleAdminMessage
import com.welvidor.natives.ivp.message.span.buildWordCollectionMessage
import com.welvidor.natives.ivp.message.span.buildNorsatiaPrizeMessage
import com.welvidor.natives.ivp.sdk.R
import ua.anatolii.graphics.ninepatch.NinePatchChunk

/**
 * Adapter for the room message list. `list` is the backing store and is mutated in place by the
 * add and replace methods. `whiteText` selects white text or the `norsatia_message_default` color for
 * span-layout rows.
 */
class RoomMessageAdapter(
    val list: ArrayList<MessageType> = arrayListOf(),
    private val whiteText: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the user that a span builder reports when a name is tapped, routed through
     * notifyUserClick. The MNorsatiaPrize row invokes it directly. Like every callback here it is
     * called with ?.invoke, so nothing happens while it is null.
     */
    var onUserClick: ((MUser) -> Unit)? = null
    var onConcatClick: (() -> Unit)? = null
    /**
     * Receives the Int that buildFarmMessage passes to its second callback.
     */
    var onIndexClick: ((Int) -> Unit)? = null
    /**
     * Attached only for MChat span rows. Every other span row clears the long-click listener, so a
     * recycled view does not keep the handler of an earlier chat item.
     */
    var onMessageLongClick: ((MChat) -> Unit)? = null
    /**
     * Receives the adapter position captured when the row was bound, from span rows and from
     * leading-tag rows.
     */
    var onItemClick: ((Int) -> Unit)? = null
    /**
     * Receives the sender uid when the block link in a big-prize row is tapped.
     */
    var onGiftClick: ((Int) -> Unit)? = null
    /**
     * Receives the room id first and the room host name second, from a tap on the big-prize
     * content.
     */
    var onBigPrizeClick: ((String, String) -> Unit)? = null
    /**
     * Fired by the first clickable link in the new-user guide row.
     */
    var onStorageClick: (() -> Unit)? = null
    /**
     * Fired by the second clickable link in the new-user guide row.
     */
    var onCheckClick: (() -> Unit)? = null
    /**
     * Receives the String that buildLootPrizeMessage passes to its click callback.
     */
    var onLinkClick: ((String) -> Unit)? = null
    /**
     * Fired from the click callback of buildLootTakePrizeMessage.
     */
    var onLootClick: (() -> Unit)? = null
    /**
     * Receives the String that buildCouponCompleteMessage passes to its click callback.
     */
    var onCouponClick: ((String) -> Unit)? = null
    /**
     * Receives the voice msgId and the new playing flag each time an AudioView reports a playback
     * change.
     */
    var onVoicePlayChange: ((Int, Boolean) -> Unit)? = null
    // Called with the whole list after each change made through the methods below.
    var currentListChangedListener: ((List<MessageType>) -> Any?)? = null

    /**
     * Span-text row, created for every view type that onCreateViewHolder does not map explicitly.
     * The background, border and outer-border image views are layered behind the content, and the
     * four corner images hold sticker bitmaps for special borders. stickerGroup shows or hides
     * those stickers together.
     */
    class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val stickerGroup: Group = itemView.findViewById(R.id.sticker_group)
        val background: carbon.widget.ImageView = itemView.findViewById(R.id.message_background)
        val border: carbon.widget.ImageView = itemView.findViewById(R.id.message_border)
        val outerBorder: carbon.widget.ImageView = itemView.findViewById(R.id.message_outer_border)
        val content: LinearLayout = itemView.findViewById(R.id.message_content)
        val text: TextView = itemView.findViewById(R.id.message_text)
        val audioView: AudioView = itemView.findViewById(R.id.audio_view)
        val topStartImg: ImageView = itemView.findViewById(R.id.top_start_img)
        val topEndImg: ImageView = itemView.findViewById(R.id.top_end_img)
        val bottomStartImg: ImageView = itemView.findViewById(R.id.bottom_start_img)
        val bottomEndImg: ImageView = itemView.findViewById(R.id.bottom_end_img)
    }

    /**
     * Row with an icon loaded by Glide beside a text, filled only for MActivity items.
     */
    class LeadingIconTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val content: TextView = itemView.findViewById(R.id.message_content)
        val icon: ImageView = itemView.findViewById(R.id.leading_icon)
    }

    /**
     * Row with a text tag beside the content, filled for MNorsatiaSystem and MNorsatiaPrize items.
     */
    class LeadingTextTagTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val content: TextView = itemView.findViewById(R.id.message_content)
        val tag: TextView = itemView.findViewById(R.id.leading_tag)
    }

    /**
     * Row with the prize content and a separate sender line that carries the block link, filled
     * for MOutRoomGiftBigPrize.
     */
    class GiftBigPrizeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val content: TextView = itemView.findViewById(R.id.message_content)
        val sender: TextView = itemView.findViewById(R.id.block_sender)
    }

    /**
     * Single-text row whose content gets two clickable links when the item is MNewUserGuide.
     */
    class NewUserGuideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val content: TextView = itemView.findViewById(R.id.message_content)
    }

    /**
     * Single-text row whose content is parsed from HTML when the item is MLootResult.
     */
    class LootResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val content: TextView = itemView.findViewById(R.id.message_content)
    }

    /**
     * Row with sender, level and title texts plus a nested list; the nested list's adapter is
     * rebuilt on every bind.
     */
    class PelnoRexViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sender: TextView = itemView.findViewById(R.id.mission_sender)
        val level: TextView = itemView.findViewById(R.id.mission_level)
        val title: TextView = itemView.findViewById(R.id.mission_title)
        val list: RecyclerView = itemView.findViewById(R.id.mission_list)
    }

    /**
     * The one path the builders use to report a tapped user. Most builder calls in
     * onBindViewHolder pass a lambda that ends here.
     */
    fun notifyUserClick(user: MUser) {
        onUserClick?.invoke(user)
    }

    /**
     * Because list is a val, replacement clears and refills the same ArrayList. Any holder of that
     * reference, including the constructor caller, sees the new content. The RecyclerView is
     * notified before the listener runs.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceMessages(messages: List<MessageType>) {
        this.list.clear()
        this.list.addAll(messages)
        // A full refresh, since no diff between the old and new contents is computed.
        notifyDataSetChanged()
        // The listener gets the live backing list, not a copy, so later changes show through any
        // reference it keeps.
        currentListChangedListener?.invoke(list)
    }

    fun addMessage(message: MessageType) {
        list.add(message)
        // After the add, the new item sits at lastIndex; for example, a list of 5 puts it at index
        // 4.
        notifyItemInserted(list.lastIndex)
        currentListChangedListener?.invoke(list)
    }

    fun addMessages(messages: List<MessageType>) {
        // The size is read before addAll, so it is the index of the first new item. For example,
        // 10 existing items plus 3 new ones notify positions 10 to 12. An empty input notifies a
        // range of zero items.
        val firstNewPosition = this.list.size
        this.list.addAll(messages)
        notifyItemRangeInserted(firstNewPosition, messages.size)
        currentListChangedListener?.invoke(list)
    }

    /**
     * Sizes the view to the bitmap's dimensions times scale, truncated toward zero; for example, a
     * 40x30 bitmap at scale 1.5 gives 60x45. A null bitmap only clears the drawable and leaves the
     * view's size as it was.
     */
    fun setScaledBitmap(view: ImageView, bitmap: Bitmap?, scale: Float) {
        if (bitmap == null) {
            view.setImageDrawable(null)
        } else {
            view.setSize((bitmap.width * scale).toInt(), (bitmap.height * scale).toInt())
            view.setImageBitmap(bitmap)
        }
    }

    /**
     * The row count follows the backing list directly, so it stays consistent only if the list is
     * changed through this adapter's methods.
     */
    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        // Each item carries its own view type, and onCreateViewHolder turns that type into a
        // holder class.
        return list[position].viewType
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position passed in is used both to read the item and later inside click lambdas,
        // where it is the value from this bind.
        val item = list[position]
        Timber.v("item: $item")
        if (holder is TextViewHolder) {
            with(holder.text) {
                // Reset on every bind because holders are recycled across items. whiteText picks
                // white; otherwise the color comes from the resource.
                setTextColor(if (whiteText) Color.WHITE else ContextCompat.getColor(context, R.color.norsatia_message_default))
                // The whole text view reports taps with the bound position, behind the throttling
                // of setThrottledClickListener.
                setThrottledClickListener {
                    onItemClick?.invoke(position)
                }
                if (item is MChat) {
                    Timber.v("content: ${item.content}, border: ${item.border.strategy}")
                    setOnLongClickListener {
                        onMessageLongClick?.invoke(item)
                        true
                    }

                    with(holder.audioView) {
                        // The audio view is shown only for chat items that carry a voice.
                        isVisible = item.voice != null
                        item.voice?.let { audio ->
                            onPlaying = {
                                if (it) {
                                    item.pauseAudio = false
                                }
                                onVoicePlayChange?.invoke(audio.msgId, it)
                            }
                            Timber.v("position: $position pauseAudio: ${item.pauseAudio}")
                            // A chat item flagged as paused cancels playback before the audio is
                            // bound again, so the recycled AudioView does not keep playing.
                            if (item.pauseAudio) {
                                cancelPlayback()
                            }
                            // The duration is converted to Long before it is handed to bindAudio
                            // together with the URL.
                            bindAudio(audio.duration.toLong(), audio.url)
                        }
                    }
                } else {
                    Timber.v("non chat item: $item")
                    // Non-chat rows drop the long-click handler and hide the audio view, undoing
                    // what an earlier chat item may have set on this holder.
                    setOnLongClickListener(null)
                    holder.audioView.isVisible = false
                }
                // Cleared on every bind because only the nine-patch branch sets a content
                // background. Without this line, other strategies would show a stale nine-patch.
                holder.content.background = null
                // The strategy decides which layered views are shown; the same value later decides
                // margins and sizeInfo.
                val strategy = item.border.strategy
                when (strategy) {
                    is MColorBorder -> {
                        // Color border: stickers and the outer border are hidden, and the
                        // background shows the strategy's color drawable behind the inner border.
                        holder.stickerGroup.isVisible = false
                        holder.outerBorder.setVisible(false)
                        holder.border.setVisible(true)
                        holder.background.setVisible(true)
                        holder.background.background = strategy.colorDrawable
                    }
                    is MNinePatchBorder -> {
                        // Nine-patch border: all layered views are hidden, and the bitmap is
                        // turned into a nine-patch drawable set on the content layout itself.
                        holder.stickerGroup.isVisible = false
                        holder.outerBorder.setVisible(false)
                        holder.border.setVisible(false)
                        holder.background.setVisible(false)
                        holder.content.background = NinePatchChunk.create9PatchDrawable(
                            holder.text.context,
                            strategy.ninePatchBitmap,
                            "",
                        )
                    }
                    is MSpecialBorder -> {
                        // Special border: stickers are shown, and the border, outer border,
                        // background and sticker placement all come from the strategy's colors,
                        // bitmaps and sizeInfo.
                        holder.stickerGroup.isVisible = true
                        val borderColors = strategy.borderColors
                        val sizeInfo = strategy.sizeInfo

                        with(holder.border) {
                            val strokeColor = borderColors.stroke
                            // An absent or empty stroke color makes the inner border INVISIBLE,
                            // which keeps its space in the layout. A color that fails to parse
                            // leaves it visible with whatever stroke and width it already had.
                            if (strokeColor.isNullOrEmpty()) {
                                visibility = View.INVISIBLE
                            } else {
                                visibility = View.VISIBLE
                                parseColorOrNull(strokeColor)?.let {
                                    strokeWidth = 1.intDpToPxFloat()
                                    stroke = ColorStateList.valueOf(it)
                                }
                            }
                            // The inner border is inset by the outer border size on all four
                            // sides, so the outer border shows around it; a size of 3 gives
                            // margins of 3 on every side.
                            setMargins(
                                sizeInfo.outerBorderSize,
                                sizeInfo.outerBorderSize,
                                sizeInfo.outerBorderSize,
                                sizeInfo.outerBorderSize
                            )
                        }
                        with(holder.outerBorder) {
                            // The outer border appears only for a positive size. Its color is set
                            // only when outerStroke is non-empty and parses; otherwise it keeps
                            // its earlier background.
                            if (sizeInfo.outerBorderSize > 0) {
                                visibility = View.VISIBLE
                                borderColors.outerStroke?.takeIf { it.isNotEmpty() }?.let {
                                    parseColorOrNull(it)?.let { color -> setBackgroundColor(color) }
                                }
                            } else {
                                visibility = View.INVISIBLE
                            }
                        }
                        with(holder.background) {
                            setVisible(true)
                            // startBitmap takes precedence over the bg color. With neither set,
                            // the background is cleared, and a bg color that fails to parse leaves
                            // the earlier background.
                            if (strategy.startBitmap == null) {
                                val bgColor = strategy.borderColors.bg
                                if (bgColor.isNullOrEmpty()) {
                                    background = null
                                } else {
                                    parseColorOrNull(bgColor)?.let { setBackgroundColor(it) }
                                }
                            } else {
                                background = BitmapDrawable(resources, strategy.startBitmap)
                            }
                        }
                        with(holder) {
                            // All four stickers use the same stickersSizeFactor, so their relative
                            // sizes follow their bitmaps.
                            setScaledBitmap(
                                holder.topStartImg,
                                strategy.bottomBitmap,
                                scale = sizeInfo.stickersSizeFactor
                            )
                            setScaledBitmap(holder.topEndImg, strategy.topBitmap, scale = sizeInfo.stickersSizeFactor)
                            setScaledBitmap(
                                holder.bottomStartImg,
                                strategy.centerBitmap,
                                scale = sizeInfo.stickersSizeFactor
                            )
                            setScaledBitmap(holder.bottomEndImg, strategy.endBitmap, scale = sizeInfo.stickersSizeFactor)
                            (holder.topStartImg.layoutParams as ConstraintLayout.LayoutParams).apply {
                                marginStart = sizeInfo.topStartStickerTranslation.x.toInt()
                                topMargin = sizeInfo.topStartStickerTranslation.y.toInt()
                            }.let {
                                holder.topStartImg.layoutParams = it
                            }

                            (holder.topEndImg.layoutParams as ConstraintLayout.LayoutParams).apply {
                                marginEnd = sizeInfo.topEndStickerTranslation.x.toInt()
                                topMargin = sizeInfo.topEndStickerTranslation.y.toInt()
                            }.let {
                                holder.topEndImg.layoutParams = it
                            }

                            // The larger of the two bottom y translations becomes the baseline.
                            // Each bottom sticker's margin is that baseline minus its own y, so
                            // the sticker with the larger y gets margin 0 and the other is raised
                            // by the difference. For example, start y 4 and end y 10 give a
                            // baseline of 10, a start margin of 6 and an end margin of 0.
                            var bottomMaxTranslation = sizeInfo.bottomStartStickerTranslation.y
                            if (sizeInfo.bottomEndStickerTranslation.y > bottomMaxTranslation) {
                                bottomMaxTranslation = sizeInfo.bottomEndStickerTranslation.y
                            }
                            (holder.bottomStartImg.layoutParams as ConstraintLayout.LayoutParams).apply {
                                marginStart = sizeInfo.bottomStartStickerTranslation.x.toInt()
                                bottomMargin = (bottomMaxTranslation - sizeInfo.bottomStartStickerTranslation.y).toInt()
                            }.let {
                                holder.bottomStartImg.layoutParams = it
                            }

                            (holder.bottomEndImg.layoutParams as ConstraintLayout.LayoutParams).apply {
                                marginEnd = sizeInfo.bottomEndStickerTranslation.x.toInt()
                                bottomMargin = (bottomMaxTranslation - sizeInfo.bottomEndStickerTranslation.y).toInt()
                            }.let {
                                holder.bottomEndImg.layoutParams = it
                            }
                        }
                    }
                }
                // Strategies other than MSpecialBorder use a default MBorderSizeInfo, so the
                // padding and width rules below still have values to read.
                val sizeInfo = when (strategy) {
                    is MSpecialBorder -> strategy.sizeInfo
                    else -> MBorderSizeInfo()
                }

                with(holder.content) {
                    when (strategy) {
                        is MNinePatchBorder -> setMargins(6f, 0f, 0f, 0f)
                        else -> {
                            // The Rect is copied so that `offset` does not change the shared
                            // `textPaddings`. `offset` adds the outer border size to left and
                            // right and to top and bottom, so every padding side grows by it. For
                            // example, paddings (8,4,8,4) with an outer size of 2 become
                            // (10,6,10,6).
                            Rect(sizeInfo.textPaddings).apply {
                                offset(sizeInfo.outerBorderSize.toInt(), sizeInfo.outerBorderSize.toInt())
                            }.let {
                                setPadding(it.left, it.top, it.right, it.bottom)
                            }
                            with(sizeInfo.contentMargins) {
                                // Content margins are applied through setMarginsIfPositive, with
                                // the arguments in the order left, right, top, bottom.
                                setMarginsIfPositive(left, right, top, bottom)
                            }
                        }
                    }
                    (holder.content.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // A positive textFixedWidth pins the content width, and zero or less wraps
                        // the content. The params are reassigned so the layout picks up the
                        // change.
                        width = if (sizeInfo.textFixedWidth > 0) {
                            sizeInfo.textFixedWidth
                        } else {
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        }
                    }.let {
                        holder.content.layoutParams = it
                    }
                }

                // The size is given in pixels from a dimension resource. MPKContribution rows use
                // the smaller dimension, and all other items use the normal one.
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(if (item is MPKContribution) {
                        R.dimen.room_message_text_smaller
                    } else {
                        R.dimen.room_message_text
                    }).toFloat()
                )

                // Set so that clickable spans created by the builders respond to taps; one shared
                // instance serves all span rows.
                movementMethod = LinkMovementClickMethod.sharedInstance

                // The text builder is chosen by the item's runtime type. Builders that take a user
                // callback report taps through notifyUserClick, and others take the matching
                // property callback. Unmatched types get an empty text, so a recycled row does not
                // keep the previous item's text.
                text = when (item) {
                    is MChat -> {
                        // Chat items with flyText set use the fly builder; all other chat items
                        // use the plain chat builder.
                        if (item.flyText) {
                            buildFlyMessage(this@with, item) { notifyUserClick(it) }
                        } else {
                            buildChatMessage(this@with, item) { notifyUserClick(it) }
                        }
                    }
                    is MFarm -> buildFarmMessage(this@with, item, { notifyUserClick(it) }, { onIndexClick?.invoke(it) })
                    is MGift -> buildGiftMessage(this@with, item) { notifyUserClick(it) }
                    is MKick -> buildKickMessage(this@with, item) { notifyUserClick(it) }
                    is MShut -> buildShutMessage(this@with, item) { notifyUserClick(it) }
                    is MSystemConcat -> buildSystemConcatMessage(context, item) { onConcatClick?.invoke() }
                    is MSystemPlainText -> buildSystemPlainTextMessage(context, item)
                    is MRichLevelUpgrade -> buildRichLevelUpgradeMessage(context, item) { notifyUserClick(it) }
                    is MEnterRoom -> buildEnterRoomMessage(this@with, item) { notifyUserClick(it) }
                    is MGiftPrize -> buildGiftPrizeMessage(this@with, item) { notifyUserClick(it) }
                    is MSunlightPrize -> buildSunlightPrizeMessage(this@with, item) { notifyUserClick(it) }
                    is MToggleAdmin -> buildToggleAdminMessage(this@with, item) { notifyUserClick(it) }
                    is MLuckyRedPacketPrize -> buildLuckyRedPacketMessage(this@with, item) { notifyUserClick(it) }
                    is MSeal -> buildSealMessage(this@with, item) { notifyUserClick(it) }
                    is MRoomAttribute -> buildRoomAttributeMessage(this@with, item) { notifyUserClick(it) }
                    is MGuard -> buildGuardMessage(this@with, item) { notifyUserClick(it) }
                    is MRunWayPrize -> buildRunWayPrizeMessage(this@with, item)
                    is MPKContribution -> buildPkContributionMessage(this@with, item)
                    is MBroadcast -> buildBroadcastMessage(this@with, item)
                    is MWordCollection -> buildWordCollectionMessage(this@with, item)
                    is MHostWelcome -> buildHostWelcomeMessage(this@with, item)
                    is MLootPrize -> buildLootPrizeMessage(item) { onLinkClick?.invoke(it) }
                    is MLootTakePrize -> buildLootTakePrizeMessage(item) { onLootClick?.invoke() }
                    is MDecoded -> item.content.resolveSpanned(this@with.context)
                    is MCouponComplete -> buildCouponCompleteMessage(item) { onCouponClick?.invoke(it) }
                    else -> SpannedString("")
                }
            }
        } else {
            // Each branch below first checks that the item has the expected class. If it does not,
            // the holder is left as it was last bound.
            when (holder) {
                is LeadingIconTextViewHolder -> {
                    if (item is MActivity) {
                        with(holder.icon) {
                            // Glide loads item.icon into the icon view, using the view's own
                            // context.
                            Glide.with(context)
                                .load(item.icon)
                                .into(this)
                        }
                        with(holder.content) {
                            text = SpannableStringBuilder().apply {
                                // The emphasis gets a color span only when the literal color
                                // passes isValidColor; otherwise it is appended as plain text. The
                                // span runs from the length before the append to the length after
                                // it, so it covers only the emphasis.
                                if (isValidColor("#ff4e00")) {
                                    val start = length
                                    append(item.emphasis)
                                    setSpan(
                                        ForegroundColorSpan(Color.parseColor("#ff4e00")),
                                        start,
                                        length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                } else {
                                    append(item.emphasis)
                                }

                                // Parts are appended in order. A part equal to the nickname
                                // placeholder is replaced by item.nickname, colored the same
                                // conditional way; any other part is appended verbatim. For
                                // example, the parts "a ", placeholder, " b" produce "a " +
                                // nickname + " b".
                                item.parts.forEach { part ->
                                    if (part == "%nickname%") {
                                        if (isValidColor("#0024ff")) {
                                            val start = length
                                            append(item.nickname)
                                            setSpan(
                                                ForegroundColorSpan(Color.parseColor("#0024ff")),
                                                start,
                                                length,
                                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                            )
                                        } else {
                                            append(item.nickname)
                                        }
                                    } else {
                                        append(part)
                                    }
                                }
                            }.toSpanned()
                        }
                    }
                }
                is LeadingTextTagTextViewHolder -> {
                    // A new LinkMovementClickMethod is made per bind here, unlike the shared
                    // instance used by span rows.
                    holder.content.movementMethod = LinkMovementClickMethod()
                    // runIfNotFastClick filters rapid repeat taps before the bound position is
                    // reported.
                    holder.content.setOnClickListener {
                        runIfNotFastClick(it) {
                            onItemClick?.invoke(position)
                        }
                    }
                    when (item) {
                        is MNorsatiaSystem -> {
                            with(holder.tag) {
                                // The tag text and its background color come straight from the
                                // item.
                                text = item.tag
                                setBackgroundColor(item.tagColor)
                            }
                            holder.content.text = SpannableStringBuilder().apply {
                                // A fixed run of spaces is appended ahead of the prefix in the
                                // content text.
                                append("            ")
                                append(item.prefix)

                                // The setSpan arguments are evaluated left to right. The start
                                // reads length before the prize is appended, and the end reads it
                                // after the apply appends the prize, so each red span covers
                                // exactly one prize name. For example, at length 20 a 3-character
                                // prize gets a span from 20 to 23.
                                item.prizeNames.forEachIndexed { index, prize: String ->
                                    setSpan(
                                        ForegroundColorSpan(Color.RED),
                                        this.length, // start
                                        this.apply { append(prize) }.length, // end
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    // The separator goes between names but not after the last one.
                                    // A single prize gets none, and an empty list leaves only the
                                    // prefix followed by the closing mark.
                                    if (index < item.prizeNames.size - 1) { // not last item
                                        append("和")
                                    }
                                }

                                append("!")
                            }.toSpanned()
                        }
                        is MNorsatiaPrize -> {
                            with(holder.tag) {
                                // The item's third and fourth constructor components supply the
                                // tag text and the tag background color.
                                text = item.component3()
                                setBackgroundColor(item.component4())
                            }
                            // The prize builder reports tapped users straight to onUserClick
                            // rather than through notifyUserClick.
                            holder.content.text = buildNorsatiaPrizeMessage(item) { onUserClick?.invoke(it) }
                        }
                        else -> Unit
                    }
                }
                is GiftBigPrizeViewHolder -> {
                    if (item is MOutRoomGiftBigPrize) {
                        with(holder.content) {
                            text = buildOutRoomBigPrizeMessage(this, item)
                            // This row requires the item's border strategy to be MColorBorder; any
                            // other strategy throws ClassCastException at this cast.
                            background = (item.border.strategy as MColorBorder).colorDrawable
                            setThrottledClickListener { onBigPrizeClick?.invoke(item.roomId, item.roomHostName) }
                        }

                        // A movement method is set so the clickable block link on the sender line
                        // receives taps.
                        holder.sender.movementMethod = LinkMovementMethod()
                        holder.sender.text = SpannableStringBuilder()
                            .apply {
                                // A blocked sender gets a plain colored label. Otherwise a
                                // clickable label reports the sender's uid to onGiftClick.
                                if (item.blocked) {
                                    val start = this.length
                                    append("已屏蔽")
                                    setSpan(ForegroundColorSpan(Color.parseColor("#00ffff")), start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                } else {
                                    appendClickableText("屏蔽此人", Color.parseColor("#00ffff")) {
                                        onGiftClick?.invoke(item.sender.uid)
                                    }
                                }
                            }
                            .toSpanned()
                    }
                }
                is NewUserGuideViewHolder -> {
                    if (item is MNewUserGuide) {
                        // One link color is shared by both clickable words in the guide text.
                        val linkTextColor = Color.parseColor("#EB13DD")
                        with(holder.content) {
                            // Without a movement method on this TextView, the clickable spans
                            // would not react to taps.
                            movementMethod = LinkMovementClickMethod()
                            text = SpannableStringBuilder()
                                .apply {
                                    append("1. 第一次打开仓库领奖--")
                                    appendClickableText("仓库", linkTextColor) {
                                        onStorageClick?.invoke()
                                    }
                                    append("\n")
                                    append("2. 首充送送送！")
                                    appendClickableText("查看", linkTextColor) {
                                        onCheckClick?.invoke()
                                    }
                                }
                                .toSpanned()
                        }
                    }
                }
                is LootResultViewHolder -> {
                    if (item is MLootResult) {
                        with(holder.content) {
                            // The item's content is parsed as HTML in compact mode into a Spanned.
                            text = HtmlCompat.fromHtml(item.content, HtmlCompat.FROM_HTML_MODE_COMPACT)
                        }
                    }
                }
                is PelnoRexViewHolder -> {
                    if (item is MPelnoRex) {
                        with(holder.sender) {
                            text = SpannableStringBuilder().apply {
                                // The sender name is appended as a span whose tap goes through
                                // notifyUserClick, followed by a fixed suffix.
                                appendSenderName(holder.sender, item.sender) { notifyUserClick(it) }
                                append("说：")
                            }.toSpanned()
                        }
                        with(holder.level) {
                            text = item.starLevel.toString()
                        }
                        with(holder.title) {
                            // The star level is written both into the level view and into the
                            // title sentence.
                            text = "主播正在进行${item.starLevel}星任务，速来相助！"
                        }
                        // The nested adapter gets its own copy of missionList, so it does not
                        // share the item's collection.
                        val adapter = PelnoRexMessageItemAdapter(ArrayList(item.missionList))
                        holder.list.adapter = adapter
                    }
                }
            }
        }
    }

    /**
     * Maps each view type number to a holder and layout. Types 29 and 30 share one layout, and any
     * type not listed gets the span-text row, which matches the TextViewHolder branch of
     * onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Layouts are inflated with attachToRoot false, because the RecyclerView attaches the item
        // views itself.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            9 -> LeadingIconTextViewHolder(inflater.inflate(R.layout.item_room_message_leading_img, parent, false))
            29, 30 -> LeadingTextTagTextViewHolder(inflater.inflate(R.layout.item_room_message_leading_text_tag, parent, false))
            23 -> GiftBigPrizeViewHolder(inflater.inflate(R.layout.item_room_message_private_prize, parent, false))
            24 -> NewUserGuideViewHolder(inflater.inflate(R.layout.item_room_message_new_user_guide, parent, false))
            12 -> LootResultViewHolder(inflater.inflate(R.layout.item_room_message_loot_result, parent, false))
            2 -> PelnoRexViewHolder(inflater.inflate(R.layout.item_room_message_host_mission, parent, false))
            else -> TextViewHolder(inflater.inflate(R.layout.item_room_message_span, parent, false))
        }
    }
}
