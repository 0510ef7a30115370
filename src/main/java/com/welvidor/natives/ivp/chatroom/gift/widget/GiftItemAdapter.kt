/*
 * Renders gift cells for a RecyclerView gift panel from GiftInfo lists submitted through
 * ListAdapter, which diffs each new list with GiftItemCallback. onCreateViewHolder inflates
 * ItemGiftBinding, and GiftItemViewHolder caches its child views. onBindViewHolder then fills the
 * icon, name, price line, progress ring, tag badge and selection marks from one GiftInfo. Because
 * holders are recycled, each branch sets or clears every view it touches, so no state carries over
 * from an earlier gift. Taps are reported through clickListener with the holder's current adapter
 * position, and a touch listener shows a quick-select mark while quick mode is on.
 */
package com.welvidor.natives.ivp.chatroom.gift.widget

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.clearTextView
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.chatroom.gift.data.GiftInfoExt
import com.welvidor.natives.ivp.chatroom.gift.data.GiftInfoExt.bindGiftIcon
import com.welvidor.natives.ivp.chatroom.gift.data.GiftInfoExt.isGiftCategory12
import com.welvidor.natives.ivp.chatroom.gift.data.GiftInfoExt.isGiftCategory6
import com.welvidor.natives.ivp.chatroom.gift.data.GiftInfoExt.isPackageStore
import com.welvidor.natives.ivp.chatroom.gift.util.isSpecialGift
import com.welvidor.natives.ivp.common.util.Preferences
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.natives.ivp.common.widget.NumberCircleProgressBar
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.ItemGiftBinding
import java.util.Locale

class GiftItemAdapter(
    callback: GiftItemCallback = GiftItemCallback(),
) : ListAdapter<GiftInfo, GiftItemAdapter.GiftItemViewHolder>(callback) {
    /**
     * Receives the tapped cell's item view and its current adapter position. When this is null,
     * taps are ignored. Outside code can assign it only through setOnItemClickListener.
     */
    var clickListener: ((view: View, position: Int) -> Unit)? = null
        private set

    fun setOnItemClickListener(listener: ((view: View, position: Int) -> Unit)?) {
        this.clickListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: GiftItemViewHolder, position: Int) {
        val giftInfo = getItem(position)
        Timber.d("bind at $position [${giftInfo.giftId}-${giftInfo.giftName}]")
        // The listener reads adapterPosition at tap time instead of the bound position, because
        // items can be inserted, removed or moved after this bind without a rebind.
        holder.rootView.setOnClickListener {
            val currentPosition = holder.adapterPosition
            // NO_POSITION occurs when the holder has been removed or the list is mid-update, so
            // the tap is dropped rather than calling getItem with -1.
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            Timber.d("click at $currentPosition: ${getItem(currentPosition)}")
            clickListener?.invoke(holder.itemView, currentPosition)
        }
        holder.giftImage.bindGiftIcon(giftInfo)
        holder.nameText.text = giftInfo.giftName
        // The price line is chosen by category first, then by store or special-gift checks. Every
        // branch also sets the left drawable, because a recycled view may still show the coin icon
        // of another gift.
        if (giftInfo.isGiftCategory6()) {
            if (giftInfo.isPackageStore()) {
                holder.priceText.clearTextView()
                holder.priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                // Shows the stored count, so storeNum 3 becomes "x3".
                holder.priceText.text = String.format(Locale.getDefault(), "x%d", giftInfo.storeNum)
                holder.priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        } else if (giftInfo.isGiftCategory12()) {
            holder.priceText.text = String.format(Locale.getDefault(), "%d", giftInfo.giftPrice)
            holder.priceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ivp_common_conch_small, 0, 0, 0)
        } else {
            // Special gifts show a free count from the gift_free_num format string, filled with
            // storeNum, in place of a price.
            if (isSpecialGift(giftInfo.giftId)) {
                holder.priceText.text = String.format(
                    Locale.getDefault(),
                    holder.priceText.context.getString(R.string.gift_free_num),
                    giftInfo.storeNum
                )
                holder.priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                holder.priceText.text = String.format(Locale.getDefault(), "%d", giftInfo.giftPrice)
                holder.priceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ivp_common_gold_small, 0, 0, 0)
            }
        }
        // The ring shows only for a partial value: progress 40 shows it, while 0, negatives and
        // 100 or more hide it.
        holder.progressBar.isGone = giftInfo.progress <= 0 || giftInfo.progress >= 100
        holder.progressBar.progress = giftInfo.progress
        // Guard levels 2 and 3 take priority over every other tag. Otherwise the first matching
        // condition below wins, so a gift with vipLevel 2 and richLevel 5 shows only the VIP level
        // name.
        when (giftInfo.daemonLevel) { //守护等级
            2 -> {
                holder.tagText.setBackgroundResource(R.drawable.ivp_chatroom_giftpanel_item_tag_guard_silver)
                holder.tagText.visibility = View.VISIBLE
                // Image-only badges clear the text, because a recycled view may still hold a level
                // name from an earlier bind.
                holder.tagText.clearTextView()
            }

            3 -> {
                holder.tagText.setBackgroundResource(R.drawable.ivp_chatroom_giftpanel_item_tag_guard_gold)
                holder.tagText.visibility = View.VISIBLE
                holder.tagText.clearTextView()
            }

            else -> when {
                giftInfo.isNewUserGift == 1 -> { //是否是新人礼物
                    holder.tagText.setBackgroundResource(R.drawable.ivp_chatroom_giftpanel_item_tag_new_bg)
                    holder.tagText.visibility = View.VISIBLE
                    holder.tagText.clearTextView()
                }

                giftInfo.vipLevel > 0 -> { //vip礼物标识
                    holder.tagText.setBackgroundResource(R.drawable.ivp_chatroom_giftpanel_item_tag_limited_bg)
                    holder.tagText.visibility = View.VISIBLE
                    holder.tagText.text = UserLevelUtils.getVipLevelName(giftInfo.vipLevel)
                }

                giftInfo.richLevel > 0 -> {
                    holder.tagText.setBackgroundResource(R.drawable.ivp_chatroom_giftpanel_item_tag_limited_bg)
                    holder.tagText.visibility = View.VISIBLE
                    holder.tagText.text = UserLevelUtils.getRichLevelName(giftInfo.richLevel)
                }

                giftInfo.achieveLevel > 0 -> {
                    //成就礼物标识
                    holder.tagText.setBackgroundResource(R.drawable.ivp_chatroom_giftpanel_item_tag_achieve)
                    holder.tagText.visibility = View.VISIBLE
                    holder.tagText.clearTextView()
                }

                giftInfo.giftStar -> {
                    //周星礼物标识
                    holder.tagText.setBackgroundResource(R.drawable.ivp_chatroom_giftpanel_item_tag_weekstar_bg)
                    holder.tagText.visibility = View.VISIBLE
                    holder.tagText.clearTextView()
                }

                giftInfo.loveLevel > 0 -> {
                    holder.tagText.setBackgroundResource(R.drawable.love_gift_tag)
                    holder.tagText.visibility = View.VISIBLE
                    holder.tagText.clearTextView()
                }

                else -> holder.tagText.visibility = View.GONE
            }
        }
        // The selection mark is visible only while isSelected is true.
        holder.selectIcon.isGone = giftInfo.isSelected.not()
        // The quickMode preference is read on each touch event, so changing it takes effect
        // without a rebind.
        holder.itemView.setOnTouchListener { _, event ->
            if (Preferences.getBoolean2("quickMode")) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        holder.quickSelectIcon.visibility = View.VISIBLE
                    }

                    // CANCEL is handled like UP, so the mark is hidden when a scroll takes over
                    // the gesture.
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        holder.quickSelectIcon.visibility = View.GONE
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the click listener on the same root
            // view still receives the tap.
            false
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftItemViewHolder {
        val binding = ItemGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GiftItemViewHolder(binding)
    }

    /**
     * These are the default diff rules, used when the constructor is given no other callback.
     */
    class GiftItemCallback : DiffUtil.ItemCallback<GiftInfo>() {
        override fun areItemsTheSame(oldItem: GiftInfo, newItem: GiftInfo): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: GiftInfo, newItem: GiftInfo): Boolean {
            return oldItem.giftId == newItem.giftId
                    && oldItem.giftCategoryType == newItem.giftCategoryType
        }
    }

    /**
     * Holds the binding and caches its child views once per inflated cell, so binds reuse them
     * instead of looking them up again.
     */
    class GiftItemViewHolder(val binding: ItemGiftBinding) : RecyclerViewHolder(binding.root) {
        val rootView: FrameLayout = binding.root
        val giftImage: ImageView = binding.ivGift
        val nameText: TextView = binding.tvGiftName
        val priceText: TextView = binding.tvGiftPrice
        val selectIcon: ImageView = binding.ivGiftSelect
        val quickSelectIcon: ImageView = binding.ivGiftQuickSelect
        val progressBar: NumberCircleProgressBar = binding.pbFreegift
        val tagText: TextView = binding.tvTag
    }
}
