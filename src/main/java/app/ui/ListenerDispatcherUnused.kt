package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.account2.ClearDatabaseCoroutine
import app.account2.DebugModel
import badge.BadgeDetailFragment
import badge.BadgeListFragment
import app.bindings.BadgeUtils
import app.blacklist.StateMachineLambda
import app.chat2.CallbackRouter
import app.chatroom.util.ChatRoomUtils
import com.google.android.material.chip.ChipGroup.OnCheckedStateChangeListener
import app.config.UserCache
import app.decoration.ui.DecorationDetailFragment
import app.dialog.AnnualFinishDialog
import com.welvidor.ivp.core.api.model.PublishMediaType
import syvorio.SyvoRioHostAdapter as GuestHostAdapter
import app.image2.ImageLoader
import app.live.LiveHomeFragment
import app.live.adapter.CouponPropsAdapter
import app.love.MultiItemAdapter
import app.media3.PictureFileUtils
import com.meldedex.lib.MeldeDexView.OnRenderErrorListener as MovieStartListener
import app.photo.PhotoActionHandler
import app.picker.OnDatePickedListener
import app.postcomment.PostComment
import app.profile.impression.ChooseImpression
import app.rebate.RechargeRebateFragment
import app.report2.openReportPost
import app.selector.MediaResultHandler
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy as TabConfigurer
import app.ui2.LogHolder
import app.ui2.SharedPrefs
import app.ui2.ToastUtils
import app.ui2.CommonUtils as bindingsCommonUtils
import com.meldedex.lib.MeldeDexView
import com.bumptech.glide.Glide
import com.google.android.material.chip.ChipGroup
import com.luck.picture.lib.entity.LocalMedia
import com.welvidor.ivp.core.api.model.NetworkPostComment
import com.welvidor.ivp.core.base.ItemClickListener
import com.welvidor.ivp.core.data.Badge
import com.welvidor.ivp.core.data.model.AchievementMessage
import com.welvidor.ivp.core.data.model.AchievementMessageContent
import com.welvidor.ivp.core.data.model.SyvoRioHost
import com.welvidor.natives.emotion.SimpleLiveActivity
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.entity.AnnualFinishItem
import com.welvidor.natives.ivp.chatroom.pelnorex.PelnoRexTabLayout
import com.welvidor.natives.ivp.chatroom.ui.ExclusiveEnterRoomEffectView
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity
import com.welvidor.natives.ivp.common.bean.Family
import com.welvidor.natives.ivp.common.bean.event.ExitActivityEvent
import com.welvidor.ivp.core.util.EnvironmentHelper
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import org.greenrobot.eventbus.EventBus
import com.welvidor.natives.ivp.common.util.Updatable
import com.welvidor.natives.ivp.livemanage.garveVex.IvpGarveVexActivity
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import com.welvidor.natives.ivp.mainpage.guest.GuestActivity
import com.welvidor.natives.ivp.newnoble.IvpNewNobleActivity
import com.welvidor.natives.ivp.post.components.PostScreenActivity
import com.welvidor.natives.ivp.profile.ProfileActivity
import com.welvidor.natives.ivp.profile.guardian.ProfileGuardianDetailActivity
import com.welvidor.natives.ivp.profile.love.ProfileLoveDetailActivity
import com.welvidor.natives.ivp.profile.components.ProfileScreenActivity
import com.welvidor.natives.ivp.profile.guardian.GuardianDetail
import com.welvidor.natives.ivp.profile.impression.ImpressionActivity
import com.welvidor.natives.ivp.profile.love.LoveDetail
import com.welvidor.natives.ivp.profile.photo.PhotoManagementActivity
import com.welvidor.natives.ivp.push.pushImpl.IvpVivoPush
import com.welvidor.natives.ivp.setting.DebugSettingActivity
import com.welvidor.rongim.follow.FollowMessageActivity
import com.welvidor.rongim.greeting.GreetingSettingActivity
import com.vivo.push.IPushActionListener
import io.rong.imlib.RongCoreClient
import dialog.BottomSheetDialog
import dialog.DialogActionListener
import festival.ActivityItem
import festival.FestivalMissionDialog
import festival.LiveActivityFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.ProcessLogger
import profile.ProfileFragment
import profile.ProfilePhoto
import java.util.ArrayList
import java.util.Collections
import java.util.Date

/**
 * Another version's parts of ListenerDispatcher (the older user card's badge row, a badge list's
 * detail sheet, the room's coupon prop row; the photo page's picker result and vivo push's state
 * callback), moved out of it: nothing constructs those kinds or hands it on as an activity-result or
 * push-state callback (PhotoManagementActivity and IvpVivoPush register their own), and the
 * members they call exist nowhere.
 */
class ListenerDispatcherUnused(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : ItemClickListener, IPushActionListener, ActivityResultCallback<ActivityResult> {

    override fun onItemClick(itemView: View, position: Int) {
        when (kind) {
            0 -> {
                val fragment = target as LiveUserDialogFragment
                val badges = payload as List<Badge>
                val badges2 = fragment.audienceInfo
                // The badge list opens only when audienceInfo and its name are non-null; the
                // badges are copied into a new ArrayList.
                if (badges2 != null) {
                    val badgeType = badges2.name
                    if (badgeType != null) {
                        BadgeUtils.startBadgeList(fragment.requireContext(), badgeType, ArrayList(badges))
                    }
                }
                return
            }
            1 -> {
                val fragment = target as BadgeListFragment
                val adapter = payload as MultiTypeItemAdapter
                val CommonUtils2 = fragment.viewModel
                // The detail sheet opens only when the view model allows it, and the item at
                // position must be a Badge.
                if (CommonUtils2.detailEnabled) {
                    val signature = adapter.getData()[position] as Badge
                    val BadgeDetailFragment = BadgeDetailFragment()
                    val StringUtils = Bundle()
                    StringUtils.putParcelable("badge", signature)
                    BadgeDetailFragment.setArguments(StringUtils)
                    val ToastUtils = fragment.getChildFragmentManager()
                    BadgeDetailFragment.show(ToastUtils, null as String?)
                }
                return
            }
            5 -> {
                val adapter = target as CouponPropsAdapter
                val activity = payload as RoomLayoutInitActivity
                RoomLayoutInitActivity.onCouponPropClick(adapter, activity, itemView, position)
                return
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        val fragment = target as PhotoManagementActivity
        val args = payload as PhotoActionHandler
        // Cancelled or failed results are ignored, as is an OK result without data.
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        val intent = result.data ?: return
        // Results carrying clipData or a data URI go through MediaResultHandler; otherwise the
        // list extra is read.
        if (intent.clipData != null || intent.data != null) {
            MediaResultHandler.handleResult(fragment, intent, PublishMediaType.IMAGE, CallbackRouter(20, args))
            return
        }
        val it = intent.getParcelableArrayListExtra<LocalMedia>("extra_result_media") ?: arrayListOf()
        // Only the first returned item is passed on; an absent or empty list does nothing.
        val user_id = it.firstOrNull()
        if (user_id != null) {
            args.invoke(user_id)
        }
    }

    override fun onStateChanged(associatedPlayers: Int) {
        val activity = target as IvpVivoPush
        val context = payload as List<*>
        // This method does not look at kind; payload must be a List and is passed on with the
        // state code.
        IvpVivoPush.handleStateChanged(activity, context, associatedPlayers)
    }
}
