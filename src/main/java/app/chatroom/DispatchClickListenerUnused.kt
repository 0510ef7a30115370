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
import app.adapter.QuickAdapter
import app.live.ui.MultiItemAdapter as LiveBannerAdapter
import app.chat.message.PrizePoolFundModel
import app.chat4.ConversationFragment
import app.chat4.MessageListAdapter
import app.chat4.SystemNoticeAdapter
import app.codegen.post.SelectionMode
import android.text.Html as HtmlText
import app.common.Navigator
import app.family.DismissDialogClickListener
import app.family.FamilyDetailViewModel
import app.fire.FireBoxDialogFragment
import app.fire.FireViewModel
import app.game.InteractiveGameAdapter
import app.game.InteractiveGameModel
import app.gift.GiftViewModel
import logging.ProcessLogger
import app.love.MultiClickListener
import app.love.MultiItemAdapter
import app.media.MediaItemAdapter
import app.message.bus.RSendGift
import app.postcomment.CommentListCallback
import app.postcomment.PostComment
import app.profile.impression.Impression
import app.profile.media.MediaListener
import app.ui.AlertDialogBuilder
import app.sheet.ActionSheetBuilder
import app.decoration.ui.CarItemViewHolder
import app.decoration.ui.DecorationListAdapter
import app.ui.ActionItemListener
import app.ui.PopupDialogFragment
import app.ui2.CommonUtils as SocialCommonUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.ProfileNavigator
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

/**
 * Another version's types of DispatchClickListener (family donate and rank popups, mission, fire box,
 * Norsatia check box, quick adapter, comment list, post visibility, badge list, car list and guardian
 * detail clicks), moved out of it: nothing constructs those types, and the members and classes they
 * read exist nowhere.
 */
class DispatchClickListenerUnused(
  val type: Int,
  val `$this`: Any?,
  val metadata: Any?,
) : View.OnClickListener {
  override fun onClick(view: View) {
    val type = type
    val `$this` = `$this`
    val metadata = metadata
    when(type) {
      2 -> {
        val activity = `$this` as IvpFamilyDonateActivity
        val dialog = metadata as Dialog
        // Resets to the first page before reloading, then closes the dialog.
        activity.page = 1
        activity.loadData()
        dialog.dismiss()
      }
      4 -> {
        val activity = `$this` as IvpFamilyRankListActivity
        val anchor = metadata as TextView
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        val top = rect.top
        // Places the popup below the action bar, e.g. a visible frame top of 63 px and a bar
        // height of 147 px give y = 210.
        val y = SocialCommonUtils.orZero(activity.supportActionBar?.height) + top
        val popupWindow = activity.popupWindow
        // 8388661 = Gravity.TOP | Gravity.END
        popupWindow!!.showAtLocation(anchor, 8388661, 8, y)
      }
      6 -> {
        val adapter = `$this` as MultiItemAdapter
        val impression = metadata as Impression
        val callback = adapter.callback as Function1<Impression, Any?>?
        callback?.invoke(impression)
      }
      12 -> {
        val adapter = `$this` as MissionAdapter
        val model = metadata as MissionModel
        if (!CommonUtils.isFastClick(view)) {
          adapter.onItemClick?.invoke(model)
        }
      }
      14 -> {
        val fragment = `$this` as FireBoxDialogFragment
        val detail = metadata as FireBoxDetail
        if (!CommonUtils.isFastClick(view)) {
          val viewModel: FireViewModel = fragment.viewModel
          val boxId = detail.id
          viewModel.viewModelScope.launch { viewModel.openFireBox(boxId) }
          // Dismissal allows state loss so it does not throw if the fragment state was already
          // saved; the open request still runs in the view model scope.
          fragment.dismissAllowingStateLoss()
        }
      }
      15 -> {
        val adapter = `$this` as MultiItemAdapter
        val msg = metadata as FollowMsg
        if (!CommonUtils.isFastClick(view)) {
          (adapter.callback as FollowMessageHandler).invoke(msg)
        }
      }
      16 -> NorsatiaActivity.onCheckBoxClick(`$this` as CheckBox, metadata as NorsatiaActivity, view)
      18 -> {
        val holder = `$this` as RecyclerView.ViewHolder
        val adapter = metadata as QuickAdapter<*>
        val position = holder.bindingAdapterPosition
        // Skips clicks on a holder that is no longer bound to an adapter position.
        if (position != RecyclerView.NO_POSITION) {
          adapter.onItemChildClick(view, position)
        }
      }
      21 -> {
        val adapter = `$this` as MultiItemAdapter
        val holder = metadata as SparseViewHolder
        val callback = adapter.callback as CommentListCallback?
        callback?.invoke(holder.layoutPosition)
      }
      25 -> {
        val activity = `$this` as PostVisibilityActivity
        val button = metadata as RadioButton
        // Clears every button before checking the clicked one, so only one stays checked; the
        // specified and exclude modes also open the friend picker.
        activity.uncheckAll(view)
        val checkedButton = view as RadioButton
        checkedButton.isChecked = true
        activity.selectedButton = button
        when (checkedButton.id) {
          R.id.rb_public -> activity.viewModel.state.mode = SelectionMode.PUBLIC
          R.id.rb_friend -> activity.viewModel.state.mode = SelectionMode.FRIEND
          R.id.rb_visible -> {
            activity.viewModel.state.mode = SelectionMode.SPECIFIED
            activity.startActivity(Intent(activity, PostChooseFriendActivity::class.java))
          }
          R.id.rb_invisible -> {
            activity.viewModel.state.mode = SelectionMode.EXCLUDE
            activity.startActivity(Intent(activity, PostChooseFriendActivity::class.java))
          }
        }
      }
      27 -> {
        val id = `$this` as String
        val list = metadata as List<*>
        val context = view.context
        // The list is copied into an ArrayList before it is passed on.
        Navigator.startBadgeList(context, id, ArrayList(list))
      }
      28 -> {
        val fragment = `$this` as ProfileFragment
        val carName = metadata as String
        val context = fragment.requireContext()
        val viewModel: ProfileViewModel = fragment.viewModel
        ProcessLogger.startCarList(context, viewModel.userId, carName, null)
      }
      else -> {
        val fragment = `$this` as ProfileFragment
        val detail = metadata as GuardianDetail
        val context = fragment.requireContext()
        ProfileNavigator.startGuardianDetail(context, detail)
      }
    }
  }
}
