/*
 * One click listener serves many screens: the integer type chooses the branch, and $this and
 * metadata are cast to whatever that branch needs. The creator must therefore pass the pair that
 * matches its type. Branches open dialogs, forward item clicks to adapter callbacks, launch
 * activities or web pages, or call into view models. Types with no branch, such as 2 or 4, do
 * nothing.
 */
package app.chatroom

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.text.Spanned
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.live.ui.MultiItemAdapter as LiveBannerAdapter
import app.chat.message.PrizePoolFundModel
import app.chat4.ConversationFragment
import app.chat4.MessageListAdapter
import app.chat4.SystemNoticeAdapter
import app.codegen.post.SelectionMode
import android.text.Html as HtmlText
import app.family.DismissDialogClickListener
import app.family.FamilyDetailViewModel
import app.family.loadFamily
import app.fire.FireBoxDialogFragment
import app.fire.FireViewModel
import app.game.InteractiveGameAdapter
import app.game.InteractiveGameModel
import app.gift.GiftViewModel
import logging.ProcessLogger
import app.love.MultiClickListener
import app.love.MultiItemAdapter
import app.contact.MultiItemAdapter as MediaItemAdapter
import app.message.bus.RSendGift
import app.postcomment.CommentListCallback
import app.postcomment.PostComment
import app.profile.impression.Impression
import app.profile.media.MediaListener
import app.ui.AlertDialogBuilder
import com.welvidor.ivp.core.widget.SimpleBottomSheet
import app.decoration.ui.CarItemViewHolder
import app.decoration.ui.DecorationListAdapter
import app.ui.ActionItemListener
import app.ui.PopupDialogFragment
import app.ui2.CommonUtils as SocialCommonUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import app.ui2.CommonUtils
import com.welvidor.ivp.core.api.model.MessageUiModel
import com.welvidor.ivp.core.api.model.NetFamilyGoods
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.ivp.core.data.FollowMsg
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.sdk.R as SdkR
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.entity.MissionModel
import com.welvidor.natives.ivp.chatroom.gift.widget.GiftBannerView
import com.welvidor.natives.ivp.chatroom.gift.widget.HighValueGiftView
import com.welvidor.natives.ivp.chatroom.pelnorex.PelnoRexTabLayout
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity
import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveBanner
import com.welvidor.natives.ivp.family.IvpFamilyDetailInfoActivity
import com.welvidor.natives.ivp.family.IvpFamilyDonateActivity
import com.welvidor.natives.ivp.family.IvpFamilyMallActivity
import com.welvidor.natives.ivp.family.IvpFamilyRankListActivity
import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity
import com.welvidor.natives.ivp.gift.SocialGiftItem
import com.welvidor.natives.ivp.mission.firerank.FireBoxDetail
import com.welvidor.natives.ivp.post.publish.PostChooseFriendActivity
import com.welvidor.natives.ivp.post.publish.PostVisibilityActivity
import com.welvidor.natives.ivp.profile.guardian.GuardianDetail
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.welvidor.rongim.message.IMRouter
import android.support.v4.media.LiveRoomUtils
import festival.MissionAdapter
import follow.message.FollowMessageHandler
import kotlinx.coroutines.launch
import profile.ProfileFragment
import profile.ProfileViewModel

class DispatchClickListener(
  val type: Int,
  val `$this`: Any?,
  val metadata: Any?,
) : View.OnClickListener {
  override fun onClick(view: View) {
    val type = type
    val `$this` = `$this`
    val metadata = metadata
    when(type) {
      // Type 0 passes the activity, the prize pool model and the clicked view to the activity's
      // static handler.
      0 -> RoomLayoutInitActivity.onPrizePollFundClick(
        `$this` as RoomLayoutInitActivity,
        metadata as PrizePoolFundModel,
        view
      )
      1 -> {
        val dialog = `$this` as Dialog
        val activity = metadata as IvpFamilyDetailInfoActivity
        // Dismisses first, then asks to leave the family (2146) in the view model scope.
        dialog.dismiss()
        val viewModel: FamilyDetailViewModel = activity.viewModel
        // The launch is tied to viewModelScope, so it is cancelled if the view model is cleared.
        viewModel.viewModelScope.launch { loadFamily(viewModel) }
      }
      3 -> {
        // Type 3 builds a confirmation dialog for buying family mall goods from the clicked item's
        // serial number, image URL and name.
        val context: Context = `$this` as IvpFamilyMallActivity
        val goods = metadata as NetFamilyGoods
        val giftSn = goods.giftSn
        val giftImgUrl = goods.giftImgUrl
        val giftName = goods.giftName
        val dialog = Dialog(context, SdkR.style.imi_dialog)
        val contentView = View.inflate(context, R.layout.ivp_common_dlg_buy_family_goods_dlg, null)
        val iconView = contentView.findViewById<View>(R.id.dialog_goods_icon_iv) as ImageView
        val nameView = contentView.findViewById<View>(R.id.dialog_goods_name_tv) as TextView
        val titleView =
          contentView.findViewById<View>(R.id.family_mall_confirm_buying_title_tv) as TextView
        // The title string is parsed as HTML so its markup shows as styled text.
        val title: Spanned =
          HtmlText.fromHtml(context.getString(SdkR.string.imi_donate_family_buy_dialog_title))
        titleView.text = title
        // Serial numbers 1 to 3 use bundled icons. Any other serial, such as 7, loads giftImgUrl
        // through Glide, and an exception there is only printed.
        when (giftSn) {
          1 -> iconView.setImageResource(R.drawable.ivp_common_family_mall_item_icon_1)
          2 -> iconView.setImageResource(R.drawable.ivp_common_family_mall_item_icon_2)
          3 -> iconView.setImageResource(R.drawable.ivp_common_family_mall_item_icon_3)
          else -> try {
            Glide.with(iconView).load(giftImgUrl).into(iconView)
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
        nameView.text = giftName
        // Confirm hands the dialog, context and serial to MultiClickListener with code 4; cancel
        // uses DismissDialogClickListener with code 3.
        contentView.findViewById<View>(R.id.family_mall_ok_btn)
          .setOnClickListener(MultiClickListener(dialog, context, giftSn, 4))
        contentView.findViewById<View>(R.id.family_mall_cancel_btn)
          .setOnClickListener(DismissDialogClickListener(dialog, 3))
        dialog.setContentView(contentView)
        // Touches outside do not close the dialog, so the user must pick a button or press back.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
      }
      5 -> {
        // Types 5, 17 and 24 behave the same: the holder's adapter position goes to onItemClick.
        val adapter = `$this` as DecorationListAdapter
        val holder = metadata as CarItemViewHolder
        // NO_POSITION means the holder is not bound to a current item, so the click is dropped; an
        // unset onItemClick is skipped as well.
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) adapter.onItemClick?.invoke(position)
      }
      7 -> {
        // Type 7 delivers the given gift through the fragment's GiftViewModel; metadata must not
        // be null.
        val fragment = `$this` as ConversationFragment
        val item = metadata as SocialGiftItem?
        val viewModel: GiftViewModel = fragment.giftViewModel
        viewModel.deliverGift(item!!)
      }
      8 -> {
        val adapter = `$this` as MessageListAdapter
        val model = metadata as MessageUiModel
        // Clicks that CommonUtils.isFastClick flags are dropped. Otherwise a gift message reports
        // its id and usn to the adapter listener, if one is set.
        if (!CommonUtils.isFastClick(view)) {
          val listener = adapter.listener
          if (listener != null) {
            val gift = model as MessageUiModel.Gift
            listener.onGiftClick(gift.giftId, gift.giftUsn)
          }
        }
      }
      9 -> {
        // In type 9, $this is the link and metadata is the adapter whose callback IMRouter
        // receives along with the view's context.
        val link = `$this` as String
        val adapter = metadata as SystemNoticeAdapter
        val context = view.context
        IMRouter.onNavigation(context, link, adapter.callback)
      }
      10 -> {
        val builder = `$this` as AlertDialogBuilder
        val dialog = metadata as PopupDialogFragment
        // Type 10 runs the builder's positive listener with BUTTON_POSITIVE before dismissing, so
        // the listener sees the dialog still shown. With a null listener the dialog is just
        // dismissed.
        val listener = builder.positiveListener as DialogInterface.OnClickListener?
        listener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        dialog.dismiss()
      }
      11 -> {
        val adapter = `$this` as MediaItemAdapter
        if (!CommonUtils.isFastClick(view)) {
          // Type 11 hands the clicked media item to the adapter's listener, skipping fast clicks
          // and a null listener.
          val listener = adapter.listener as MediaListener?
          listener?.onMediaClick(metadata as MediaUiModel.Media)
        }
      }
      13 -> {
        val adapter = `$this` as InteractiveGameAdapter
        val model = metadata as InteractiveGameModel
        if (!CommonUtils.isFastClick(view)) {
          // Type 13 reports the game's id to the adapter's listener unless the click is flagged as
          // fast.
          adapter.listener.invoke(model.id)
        }
      }
      17 -> {
        val adapter = `$this` as DecorationListAdapter
        val holder = metadata as CarItemViewHolder
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) adapter.onItemClick?.invoke(position)
      }
      19 -> {
        val bannerView = `$this` as GiftBannerView
        val anchor = metadata as View
        // Type 19 does nothing without gift info. Gift id 2563 opens a fixed page under the
        // environment's weixinUrl through the ARouter web view route. Other gifts open their own
        // actUrl only when it is not empty.
        val giftInfo = bannerView.giftInfo
        if (giftInfo != null) {
          if (giftInfo.giftId == 2563) {
            ARouter.getInstance().build("/sdk/activity/x5webview")
              .withString("actUrl", LiveRoomUtils.getCurrentEnvConfig()!!.weixinUrl + "act-10137.jsp")
              .navigation()
          } else if (giftInfo.actUrl.length > 0) {
            val context = anchor.context
            val actUrl = giftInfo.actUrl
            val intent = Intent(context, X5WebViewActivity::class.java)
            // The web_cache and add_params extras are both set to true alongside the URL, and the
            // launch uses the anchor view's context.
            intent.putExtra("actUrl", actUrl)
            intent.putExtra("web_cache", true)
            intent.putExtra("add_params", true)
            context.startActivity(intent)
          }
        }
      }
      20 -> {
        val giftView = `$this` as HighValueGiftView
        val gift = metadata as RSendGift
        val listener = giftView.listener
        if (listener != null) {
          // Type 20 shows the re-enter room dialog. The room id is reduced by extractRoomPrefix
          // and the nickname comes from the gift's receiver. The host id and avatar come from the
          // listener's activity, and nothing happens without a listener.
          val roomId = SocialCommonUtils.extractRoomPrefix(gift.roomId)
          val hostNick = gift.receiver.nickname
          val activity = listener.activity
          activity.showReEnterRoomDialog(
            roomId,
            activity.mHostId.toString(),
            activity.mHostAvatar,
            hostNick
          )
        }
      }
      22 -> {
        val comment = metadata as PostComment
        if (!CommonUtils.isFastClick(view)) {
          val context = view.context
          // Type 22 opens a two-item bottom sheet for the comment unless the click is fast. Item
          // picks go to ActionItemListener with code 15, the context and the comment.
          val builder = SimpleBottomSheet.BottomListSheetBuilder(context)
          builder.addItem("\u4e3e\u62a5\u8bc4\u8bba")
          builder.addItem("\u53d6\u6d88")
          builder.setOnItemClickListener(ActionItemListener(15, context, comment))
          builder.create().show()
        }
      }
      23 -> {
        val tabLayout = `$this` as PelnoRexTabLayout
        val pager = metadata as ViewPager
        // Type 23 ignores clicks while the tab layout is not interactive; with 4 tabs, a click
        // moves the pager to page 3.
        if (tabLayout.interactive) {
          // The guard is the last page: tabCount counts from 1 while pager pages count from 0.
          pager.currentItem = tabLayout.tabCount - 1
        }
      }
      24 -> {
        val adapter = `$this` as DecorationListAdapter
        val holder = metadata as CarItemViewHolder
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) adapter.onItemClick?.invoke(position)
      }
      // Type 26 passes the adapter and the clicked banner to the adapter's static handler.
      26 -> LiveBannerAdapter.onBannerClick(`$this` as LiveBannerAdapter, metadata as NetLiveBanner)
    }
  }
}
