package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import avatardecoration.AvatarDecorationFragment
import badge.BadgeListPage
import base.MessageFragment
import binding.BindingHolder
import cardecoration.CarDecorationFragment
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.CouponPropDetail
import com.welvidor.ivp.core.api.model.NetSendGiftSetting
import com.welvidor.ivp.core.api.model.NetworkProfileGallery
import com.welvidor.ivp.core.api.model.PublishMediaType
import com.welvidor.ivp.core.data.dao.WelnoVoDao_Impl
import com.welvidor.ivp.core.data.model.IvpNickname
import com.welvidor.natives.emotion.IvpSplashActivity
import com.welvidor.natives.emotion.SimpleLiveActivity
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.entity.message.WinMsgBean
import com.welvidor.natives.ivp.chatroom.ui.UncollectedCouponPropAdapter
import com.welvidor.natives.ivp.chatroom.ui.UncollectedCouponPropDialog
import com.welvidor.natives.ivp.chatroom.ui.HostOfflineView
import com.welvidor.natives.ivp.chatroom.ui.LivePKHostView
import com.welvidor.natives.ivp.chatroom.ui.LivePkView
import com.welvidor.natives.ivp.chatroom.ui.report.ReportUserInfo
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ProfileInfo
import com.welvidor.natives.ivp.common.bean.message.MessageConverter
import com.welvidor.natives.ivp.common.widget.AudioView
import com.welvidor.natives.ivp.mainpage.car.CarListActivity
import com.welvidor.natives.ivp.mainpage.signin.SignInView
import com.welvidor.natives.ivp.profile.components.ProfileScreenActivity
import com.welvidor.natives.ivp.profile.media.MediaUiModel.Media
import com.welvidor.natives.ivp.protocol.ProtocolActivity
import com.welvidor.natives.ivp.sdk.R.string
import com.welvidor.natives.ivp.user.badge.BadgeListActivity
import com.welvidor.natives.ivp.user.decoration.WelnoVoModel
import com.welvidor.natives.ivp.user.decoration.CarModel
import dialog.MessageDialogBuilder
import event.ViewClickEvent
import gallery.ProfileGalleryViewModel
import app.solsatix.SendGiftValueLimitDialog as SolsaTixDialog
import app.solsatix.RoomViewModel as SolsaTixViewModel
import app.solsatix.SendGiftValueLimitSettingItem as LimitOption
import app.solsatix.SendGiftSettings as SendSolsaTix
import app.image2.ImageLoader
import com.welvidor.ivp.core.Event
import media.AddMediaItem
import media.AuditStatus
import protocolmodel.Protocol
import app.report.ReportViewModel
import app.ui2.ActivityStack
import com.welvidor.natives.ivp.common.util.KeyboardUtil
import com.welvidor.natives.ivp.common.util.LogUtil
import com.welvidor.ivp.core.util.ToastUtil
import viewmodel.EventViewModel
import web.WebAction

/**
 * Another version's kinds of ActionDispatcher (audio delete confirm, event and report screens,
 * content and web panels, badge, gift and room rows, a skin DAO call, host/PK views, a web action,
 * the car list's title), moved out of it: nothing constructs those kinds (the app makes kind 24;
 * CallbackDispatcher's date listener, built with three arguments, is ListenerDispatcher's
 * onDatePicked), and the types and members they read exist nowhere.
 */
class ActionDispatcherUnused(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val audioView = target as AudioView
                val view = value as View
                val builder1 = MessageDialogBuilder(audioView.context)
                builder1.title = "温馨提示"
                builder1.message = "对此段音频不满意，确定删除已成功添加的音频吗？"
                // 8388611 equals Gravity.START, so the message aligns to the start edge instead of
                // being centred.
                builder1.messageGravity = 8388611
                builder1.setNegativeButton(string.imi_common_button_cancel, null)
                builder1.setPositiveButton(string.imi_common_button_ok, DialogClickDispatcher(0, audioView))
                builder1.create().show()
            }
            1 -> {
                val fragment = target as EventFragment
                value as View
                (fragment.viewModel.value as EventViewModel).sendEvent(ViewClickEvent)
            }
            2 -> {
                val panel = target as ContentInputPanel
                val content = value as String
                panel.onContentSubmit?.invoke(content)
            }
            3 -> {
                val dialog = target as ContentInputDialog
                val content = value as String
                // The dialog is dismissed before the callback runs, so it is already gone even if
                // the callback throws or opens other UI.
                dialog.dismiss()
                dialog.onContentSubmit?.invoke(content)
            }
            9 -> {
                val context = target as Context
                val protocol = value as Protocol
                val q = Intent(context, ProtocolActivity::class.java)
                q.putExtra("protocol", protocol)
                context.startActivity(q)
            }
            10 -> {
                val fragment = target as MessageFragment
                val text = value as UiText
                val context = fragment.requireContext()
                ToastUtil.show(text.asString(context))
            }
            12 -> {
                val that = target as ProfileScreenActivity
                val reason = value as String
                val vm = that.getProfileViewModel()
                val reportViewModel = that.reportViewModel
                val profileInfo = vm.profileInfo.value as ProfileInfo?
                val result = if (profileInfo != null) {
                    ReportUserInfo(
                        profileInfo.avatar,
                        IvpNickname(profileInfo.nickname),
                        vm.statusHolder.state.value as Boolean,
                        profileInfo.hostLevel,
                    )
                } else null
                // A report is sent only once profileInfo has loaded; otherwise the reason is
                // dropped.
                result?.let {
                    (reportViewModel.value as ReportViewModel).setReportTarget(that.getProfileViewModel().userId, it)
                    (reportViewModel.value as ReportViewModel).report(reason, null)
                }
            }
            14 -> {
                val page = target as BadgeListPage
                val badges = value as List<*>
                page.badgeListAdapter.addAll(badges)
            }
            15 -> {
                val activity = target as BadgeListActivity
                val title = value as String?
                activity.supportActionBar?.r(title)
            }
            16 -> {
                val ckViewModel = target as SolsaTixViewModel
                val sendSolsaTix = value as NetSendGiftSetting
                // Only onRank == 1 counts as true; any other value becomes false.
                ckViewModel.limitState.value = SendSolsaTix(
                    sendSolsaTix.singleLimit,
                    sendSolsaTix.dailyLimit,
                    sendSolsaTix.remind,
                    sendSolsaTix.onRank == 1,
                )
            }
            18 -> {
                val that = target as AvatarDecorationFragment
                val avatarFrame = value as Event<*>
                // The event's content is handed out only once, so a repeated delivery does not
                // mark the avatar equipped again.
                if (avatarFrame.getContentIfNotHandled() == true) {
                    val uiModel = that.uiModel
                    val welnoVo = uiModel.model as WelnoVoModel
                    val updatedUiModel = uiModel.copy(welnoVo.copy(inUse = true))
                    that.uiModel = updatedUiModel
                    that.showDecoration(updatedUiModel.model)
                }
            }
            19 -> {
                val that = target as ProfileGalleryViewModel
                val result = value as HttpResult.Success<*>
                val cells = ArrayList<Any>()
                // The owner's first page starts with the add cell
                if (that.isOwner && that.page == 1) {
                    cells.add(AddMediaItem)
                }
                val gallery = result.data as NetworkProfileGallery
                val items = gallery.list
                val mapped2 = items.map { item ->
                    val status = if (item.authStatus == 0) AuditStatus.REVIEWING else AuditStatus.COMPLETE
                    val type = if (item.type == 2) PublishMediaType.VIDEO else PublishMediaType.IMAGE
                    Media(
                        item.id,
                        null,
                        item.url,
                        status,
                        item.minUrl,
                        item.time,
                        type,
                        850
                    )
                }
                cells.addAll(mapped2)
                that.mediaList.k(cells)
                // The last page is reached when page is at least totalPage. For example, page 3
                // with totalPage 3 sets noMoreData to true.
                that.noMoreData.k(gallery.totalPage <= that.page)
            }
            20 -> {
                return WelnoVoDao_Impl.welnoVo((target as WelnoVoDao_Impl), value as g8.a_2)
            }
            21 -> {
                val offlineView = target as HostOfflineView
                value as View
                offlineView.onActionClick?.invoke()
            }
            23 -> {
                val pkView = target as LivePkView
                value as View
                val listener = pkView.pkListener
                // With no listener set, the click does nothing.
                if (listener != null) {
                    val activity = (listener as BindingHolder).content as RoomLayoutInitActivity
                    activity.reEnterRoom(activity.mPairRoomId, activity.mRoomId, activity.mHostAvatar)
                }
            }
            25 -> {
                val that = target as IvpWebViewActivity
                val options = value as WebAction
                return IvpWebViewActivity.handleWebAction(that, options)
            }
            26 -> {
                val converter = target as kotlin.jvm.internal.r_2
                val gift = value as WinMsgBean.GiftsBean
                return MessageConverter.convertGift(converter, gift)
            }
            28 -> {
                val that = target as CarDecorationFragment
                val id = value as Int?
                val currentId = (that.uiModel.model as CarModel).id
                // Ids that are null or belong to a different car are ignored, so a late result
                // cannot change the car now shown.
                if (id == null || id != currentId) {
                    return Unit
                }
                val uiModel = that.uiModel
                val carModel = uiModel.model as CarModel
                // A copy identical to carModel except that the tenth argument is true.
                val largePreview = CarModel(
                    carModel.id,
                    carModel.icon,
                    carModel.name,
                    carModel.simplifiedAcquisitionDesc,
                    carModel.acquisitionDesc,
                    carModel.validDays,
                    carModel.previewImg,
                    carModel.activityUrl,
                    carModel.defaultPreviewResId,
                    true,
                    carModel.acquisitionType,
                    carModel.displayType,
                    carModel.assetsUrl,
                    carModel.showType,
                    carModel.cost,
                )
                val updatedUiModel = uiModel.copy(largePreview)
                that.uiModel = updatedUiModel
                that.showDecoration(updatedUiModel.model)
            }
            else -> {
                // Any kind outside 0 to 28 lands here and must pair with a CarListActivity target.
                val that = target as CarListActivity
                val title = value as String?
                (that.binding.content as Toolbar).title = title
            }
        }
        return Unit
    }
}
