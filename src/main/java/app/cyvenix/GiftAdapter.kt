/*
 * Renders gift rows in a RecyclerView from a list of GiftInfo, and DiffUtil decides which rows
 * change when a new list is submitted. onCreateViewHolder inflates item_gift, checks that each
 * required child view exists, and wraps the generated binding in a GiftViewHolder.
 * onBindViewHolder then fills that holder from the GiftInfo at the position. It picks a price line
 * by gift category, shows a progress ring only for partial progress, and picks at most one corner
 * tag by a fixed priority. Click and touch handling go to a MultiActionClickListener and a
 * ViewTouchListener, which are built anew on every bind.
 */
package app.cyvenix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.CallbackHub
import com.welvidor.ivp.core.util.clearTextView as clearText
import app.dialog.MultiActionClickListener
import app.svg.SvgUtils
import app.ui.LambdaDispatcher
import app.ui.ViewTouchListener
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.chatroom.entity.GiftStoreType
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.widget.NumberCircleProgressBar
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.ItemGiftBinding
import java.util.Locale
import binding.ViewLookup

class GiftAdapter(
    itemCallback: DiffUtil.ItemCallback<GiftInfo>
) : ListAdapter<GiftInfo, RecyclerView.ViewHolder>(itemCallback) {

    /**
     * Public so outside code can set it; this class never assigns it, but it hands itself to
     * MultiActionClickListener on every bind.
     */
    var selectListener: LambdaDispatcher? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns GiftViewHolder. Each branch below
        // sets text, icons and visibility explicitly, so a recycled holder carries nothing over
        // from the gift it showed before.
        val giftViewHolder = holder as GiftViewHolder
        val progressBar = giftViewHolder.progressBar
        val giftPriceTextView = giftViewHolder.priceText
        val giftTagTextView = giftViewHolder.tagText
        val giftInfo = getItem(position)
        CallbackHub.logInfo()

        // A new listener is made on each bind and captures position and giftInfo as they are at
        // this bind.
        giftViewHolder.root.setOnClickListener(
            MultiActionClickListener(position, 5, giftInfo, this, giftViewHolder)
        )

        android.support.v4.media.LiveRoomUtils.setGiftIcon(giftViewHolder.giftIcon, giftInfo)
        giftViewHolder.nameText.text = giftInfo.giftName

        // The price line depends on category. For category 6, PACKAGE gifts show nothing and other
        // gifts show the stored count, so storeNum 3 gives "x3". Category 12 shows the price with
        // the conch icon. Any other category shows the gift_free_num text filled with storeNum for
        // gifts that isSpecialGift accepts, or otherwise the price with the gold icon.
        when (giftInfo.giftCategoryType) {
            6 -> {
                if (giftInfo.storeType == GiftStoreType.PACKAGE) {
                    giftPriceTextView.clearText()
                    // Compound drawables are cleared in every branch that has no icon, so a
                    // recycled row cannot keep a conch or gold icon from its earlier gift.
                    giftPriceTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                } else {
                    giftPriceTextView.text = String.format(Locale.getDefault(), "x%d", giftInfo.storeNum)

                    giftPriceTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }

            12 -> {
                giftPriceTextView.text = String.format(Locale.getDefault(), "%d", giftInfo.giftPrice)
                giftPriceTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ivp_common_conch_small, 0, 0, 0)
            }

            else -> {
                if (com.welvidor.natives.ivp.chatroom.gift.util.isSpecialGift(giftInfo.giftId)) {
                    giftPriceTextView.text = String.format(
                        Locale.getDefault(),
                        giftPriceTextView.context.getString(R.string.gift_free_num),
                        giftInfo.storeNum,
                    )
                    giftPriceTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                } else {
                    giftPriceTextView.text = String.format(Locale.getDefault(), "%d", giftInfo.giftPrice)
                    giftPriceTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ivp_common_gold_small, 0, 0, 0)
                }
            }
        }

        // The ring shows only for progress strictly between 0 and 100, so 45 shows a ring while 0
        // and 100 both hide it. The value is written in either case.
        progressBar.visibility = if (0 < giftInfo.progress && giftInfo.progress < 100) View.VISIBLE else View.GONE
        progressBar.progress = giftInfo.progress
        // At most one tag shows. daemonLevel 2 or 3 wins over everything else. Otherwise the first
        // match in this order sets the tag: new-user gift, vipLevel, richLevel, achieveLevel,
        // giftStar, loveLevel. A gift with none of these hides the tag. For example, a new-user
        // gift with vipLevel 5 shows the new-user background, not the VIP one.
        when (giftInfo.daemonLevel) {
            2 -> {
                giftTagTextView.setBackgroundResource(
                    R.drawable.ivp_chatroom_giftpanel_item_tag_guard_silver
                )
                giftTagTextView.visibility = View.VISIBLE
                // Tags that use only a background clear their text, so text left by a VIP or rich
                // tag on a recycled view does not show through.
                giftTagTextView.clearText()
            }
            3 -> {
                giftTagTextView.setBackgroundResource(
                    R.drawable.ivp_chatroom_giftpanel_item_tag_guard_gold
                )
                giftTagTextView.visibility = View.VISIBLE
                giftTagTextView.clearText()
            }
            else -> {
                if (giftInfo.isNewUserGift == 1) {
                    giftTagTextView.setBackgroundResource(
                        R.drawable.ivp_chatroom_giftpanel_item_tag_new_bg
                    )
                    giftTagTextView.visibility = View.VISIBLE
                    giftTagTextView.clearText()
                } else if (giftInfo.vipLevel > 0) {
                    giftTagTextView.setBackgroundResource(
                        R.drawable.ivp_chatroom_giftpanel_item_tag_limited_bg
                    )
                    giftTagTextView.visibility = View.VISIBLE
                    val viplevel = giftInfo.vipLevel
                    // Levels 1 to 10 go through SvgUtils.concatIntString with "V", and 11 shows
                    // "SVIP". Any higher level keeps the limited background with empty text, so
                    // vipLevel 12 shows a blank tag.
                    giftTagTextView.text = if (viplevel in 1..10) {
                        SvgUtils.concatIntString(viplevel, "V")
                    } else if (viplevel == 11) {
                        "SVIP"
                    } else {
                        ""
                    }
                } else if (giftInfo.richLevel > 0) {
                    giftTagTextView.setBackgroundResource(
                        R.drawable.ivp_chatroom_giftpanel_item_tag_limited_bg
                    )
                    giftTagTextView.visibility = View.VISIBLE
                    giftTagTextView.text = IvpCommonUtils.getRankTitle(giftInfo.richLevel)
                } else if (giftInfo.achieveLevel > 0) {
                    giftTagTextView.setBackgroundResource(R.drawable.ivp_chatroom_giftpanel_item_tag_achieve)
                    giftTagTextView.visibility = View.VISIBLE
                    giftTagTextView.clearText()
                } else if (giftInfo.giftStar) {
                    giftTagTextView.setBackgroundResource(R.drawable.ivp_chatroom_giftpanel_item_tag_weekstar_bg)
                    giftTagTextView.visibility = View.VISIBLE
                    giftTagTextView.clearText()
                } else if (giftInfo.loveLevel > 0) {
                    giftTagTextView.setBackgroundResource(R.drawable.love_gift_tag)
                    giftTagTextView.visibility = View.VISIBLE
                    giftTagTextView.clearText()
                } else {
                    giftTagTextView.visibility = View.GONE
                }
            }
        }

        // The selection mark follows isSelected and is reset on every bind.
        giftViewHolder.selectIcon.visibility = if (giftInfo.isSelected) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Like the click listener, the touch listener is replaced on every bind and gets the
        // current holder.
        giftViewHolder.itemView.setOnTouchListener(ViewTouchListener(9, giftViewHolder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_gift, parent, false)
        // i holds the ID being looked up, and each nested let moves it on before the next lookup.
        // When a lookup returns null, the chain stops with i still naming the missing view. If
        // tv_giftPrice is absent, i ends at R.id.tv_giftPrice and the exception below names it.
        var i = R.id.iv_gift
        (ViewLookup.findChildViewById(i, inflate) as ImageView?)?.let { giftIcon ->
            i = R.id.iv_giftQuickSelect
            (ViewLookup.findChildViewById(i, inflate) as ImageView?)?.let { quickSelectIcon ->
                i = R.id.iv_giftselect
                (ViewLookup.findChildViewById(i, inflate) as ImageView?)?.let { selectIcon ->
                    i = R.id.pb_freegift
                    (ViewLookup.findChildViewById(i, inflate) as NumberCircleProgressBar?)?.let { progressBar ->
                        i = R.id.rl_giftItem
                        (ViewLookup.findChildViewById(i, inflate) as LinearLayout?)?.let {
                            i = R.id.rl_imageContent
                            (ViewLookup.findChildViewById(i, inflate) as RelativeLayout?)?.let {
                                i = R.id.tv_giftName
                                (ViewLookup.findChildViewById(i, inflate) as TextView?)?.let { nameText ->
                                    i = R.id.tv_giftPrice
                                    (ViewLookup.findChildViewById(i, inflate) as TextView?)?.let { priceText ->
                                        i = R.id.tv_tag
                                        (ViewLookup.findChildViewById(i, inflate) as TextView?)?.let { tagText ->
                                            val binding = ItemGiftBinding.bind(inflate)
                                            // Reached only when all nine lookups found their view,
                                            // and only then is the binding built.
                                            return GiftViewHolder(binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup above returned null; getResourceName turns the ID into a
        // readable name for the message.
        throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(i)}")
    }
}
