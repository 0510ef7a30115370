/*
 * Renders the user card inside LiveUserDialogFragment and reacts to it, with one callback class
 * serving several roles chosen by the type given at construction. Type 3 receives the profile and
 * fills the card's views. For ordinary users it also registers a type-0 callback on the room's
 * badgeState and then asks for badge backgrounds, so the badge result comes back through this same
 * class. Types 1 and 2 run the kick and mute actions after guard checks, and any other type
 * handles result events such as mute, follow and kick success. Most branches reach the dialog's
 * binding with !!, so they must run while its view exists.
 */
package app.ui

import android.graphics.Color
import android.support.v4.media.LiveRoomUtils.getCarShowBigPngUrl
import android.support.v4.media.session.loadCarEnterStyle
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import calravio.AudienceFragment
import app.image2.ImageLoader
import app.ui2.MaxLengthFilter
import app.ui2.ToastUtils
import app.ui2.setCountWithIcon
import app.ui2.unboxIntOrZero
import com.welvidor.ivp.core.R as CoreR
import com.welvidor.ivp.core.api.model.NetworkUserCardInfo
import com.welvidor.ivp.core.data.Badge
import com.welvidor.natives.ivp.common.util.setOnSingleClickListener
import com.welvidor.natives.ivp.common.util.IvpCommonUtils.getHostLevelIconRes
import com.welvidor.natives.ivp.common.util.IvpCommonUtils.getVipIconRes
import com.welvidor.natives.ivp.sdk.R
import unnamed.ViewClickListener

class UserCardCallback(
    private val dialog: LiveUserDialogFragment,
    private val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        // The type is fixed per instance, so each instance only ever takes one branch, and types 1
        // and 2 ignore data.
        when (type) {
            // 勋章列表
            0 -> {
                val list = data as List<Badge>
                // Keeps just the non-empty icon strings, so badges without an icon are dropped
                // before the count below.
                val list2 = list.map { it.icon }.filter { it.isNotEmpty() }
                // A fresh adapter is set on every emission, replacing whatever badges the list
                // showed before.
                val badgesAdapter = MultiTypeItemAdapter(ArrayList(), 22)
                dialog.binding!!.periodicKick.adapter = badgesAdapter
                // At most six badges are shown: with nine non-empty icons, subList(0, 6) keeps
                // indices 0 to 5; with four, all four are added.
                if (list2.count() <= 6) {
                    badgesAdapter.addAll(list2)
                } else {
                    badgesAdapter.addAll(list2.subList(0, 6))
                }

                // The click listener gets the badges whose icon is not empty, matching the shown order.
                badgesAdapter.setOnItemClickListener(UserCardItemClickListener(0, dialog, list.filter { it.icon.isNotEmpty() }))
            }
            // 踢出房间
            1 -> {
                val userViewModel = dialog.userViewModel
                // If no card has loaded yet, the tap does nothing, not even a toast.
                userViewModel.userCard.value?.let { card ->
                    if (userViewModel.currentUid == userViewModel.userId) {
                        ToastUtils.showToastText("不能踢自己哦")
                        return@let
                    }
                    // The self check runs first, so kicking yourself shows that toast even when
                    // atRoom is 0; for anyone else, atRoom 0 blocks the kick.
                    if (card.atRoom == 0) {
                        ToastUtils.showToastText("用户当前不在房间中")
                        return@let
                    }
                    userViewModel.kickUserOut()
                }
            }
            // 禁言或恢复
            2 -> {
                val userViewModel = dialog.userViewModel
                when {
                    // Traced: equal currentUid and userId with isSelfUser false shows the toast;
                    // isSelfUser true calls recoverShut whatever the ids; different ids with
                    // isSelfUser false calls shutUp.
                    userViewModel.currentUid != userViewModel.userId || userViewModel.isSelfUser -> {
                        if (userViewModel.isSelfUser) {
                            userViewModel.recoverShut()
                        } else {
                            userViewModel.shutUp()
                        }
                    }
                    else -> ToastUtils.showToastText("不能禁言自己哦")
                }
            }
            // 用户资料
            3 -> {
                val userInfo = data as NetworkUserCardInfo
                // The integer flags follows and atRoom become booleans by comparison with 1, so
                // any other value counts as false.
                dialog.setBaseInfo(
                    userInfo.userId,
                    userInfo.goodnum,
                    userInfo.nickName,
                    userInfo.avatar,
                    userInfo.level,
                    userInfo.richLevel,
                    userInfo.vipLevel,
                    userInfo.badgeIds,
                    userInfo.car,
                    userInfo.follows == 1,
                    userInfo.guardType,
                    userInfo.atRoom == 1
                )

                with(dialog.binding!!) {
                    // The admin button shows only for a host viewing a non-mystery profile.
                    adminButton.isVisible = dialog.isHost && !dialog.mysteryMan
                    canEnterFullRoom.maxLines = 1
                    canEnterFullRoom.filters = arrayOf(MaxLengthFilter())

                    // 神秘人显示方式
                    if (dialog.mysteryMan) {
                        // The mystery branch swaps in a placeholder avatar and the mystery_man
                        // name, removes the avatar click and greys out canOpenMultipleRooms, so
                        // none of the real profile data is shown.
                        privilegeNames.applyPlaceholder(
                            res = CoreR.drawable.mystery_avatar
                        )
                        privilegeNames.setOnClickListener(null)
                        canEnterFullRoom.text = dialog.getString(R.string.mystery_man)
                        monthlyRewards.isVisible = false
                        invisibleRight.isVisible = false
                        carRights.isVisible = false
                        farmRights.isVisible = false
                        normalIcons.isVisible = false
                        allPrivileges.isVisible = false
                        specialEmoji.isVisible = false
                        canOpenMultipleRooms.apply {
                            isEnabled = false
                            setTextColor(Color.parseColor("#5D5D5D"))
                        }
                        // isInvisible keeps the badge list's space in the layout, unlike the
                        // isVisible false calls above, which collapse their views.
                        periodicKick.isInvisible = true
                    } else {
                        // 普通人显示方式
                        privilegeNames.loadAvatar(userInfo.avatarFrameId.unboxIntOrZero(), userInfo.avatar)
                        privilegeNames.setOnClickListener(
                            UserCardClickListener(
                                dialog,
                                userInfo,
                                1
                            )
                        )

                        canEnterFullRoom.text = userInfo.nickName
                        dialog.updateFollowState(userInfo.follows == 1)
                        // Host cards show the level icon in rankRights; other cards hide it and
                        // load the car entry style from userId and richLevel instead.
                        if (dialog.isHost) {
                            rankRights.setImageResource(getHostLevelIconRes(userInfo.level))
                        } else {
                            rankRights.isVisible = false
                            carRights.loadCarEnterStyle(userInfo.userId, userInfo.richLevel)
                        }
                        val vipLevel = userInfo.vipLevel
                        // A vipLevel of 0 or below hides farmRights; any positive level shows its
                        // icon.
                        if (vipLevel > 0) {
                            farmRights.isVisible = true
                            farmRights.setImageResource(getVipIconRes(vipLevel))
                        } else {
                            farmRights.isVisible = false
                        }

                        normalIcons.setCountWithIcon(
                            uid = userInfo.userId,
                            count = userInfo.goodnum,
                            selfUid = -1
                        )

                        val worship = userInfo.worship.worship
                        // allPrivileges shows only when the worship value is above 0.
                        allPrivileges.isVisible = worship > 0

                        // A car of 0 hides specialEmoji entirely; any other id loads that car's
                        // big image URL into it.
                        when (val car = userInfo.car) {
                            0 -> specialEmoji.isGone = true
                            else -> {
                                ImageLoader.loadQuietly(
                                    context = dialog.mContext,
                                    imageView = specialEmoji,
                                    url = getCarShowBigPngUrl(car)
                                )
                            }
                        }

                        // 获取勋章配置信息
                        val badgeStateLiveData = dialog.roomViewModel.badgeState
                        // Registered before loadBadgeBackground is called, so the badge result
                        // reaches branch 0 of a new UserCardCallback, bound to the dialog's view
                        // lifecycle.
                        badgeStateLiveData.observe(dialog.viewLifecycleOwner, Observer(UserCardCallback(dialog, 0)))
                        dialog.roomViewModel.loadBadgeBackground(
                            rawBadgeIds = userInfo.badgeIds,
                            guardType = userInfo.guardType,
                            richLevel = userInfo.richLevel
                        )
                        invisibleRight.setOnSingleClickListener(UserCardClickAction(0, dialog, userInfo))
                        monthlyRewards.setOnClickListener(
                            UserCardClickListener(dialog, userInfo, 0)
                        )
                        allPrivileges.setOnClickListener(
                            ViewClickListener(4, dialog, userInfo)
                        )
                    }
                }
            }
            // 操作结果
            else -> {
                // Every type other than 0 to 3 lands here and expects a FollowStateEvent; subtypes
                // not listed below do nothing.
                when (val event = data as FollowStateEvent) {
                    is ShutSuccessState -> {
                        // After a mute the button text flips to the restore label, and after a
                        // restore it flips back to the mute label; the dialog closes only when
                        // byUser is set.
                        dialog.binding!!.preventKick.text = "恢复"
                        if (event.byUser) dialog.dismissAllowingStateLoss()
                    }
                    is RecoverShutSuccessState -> {
                        dialog.binding!!.preventKick.text = "禁言"
                        if (event.byUser) dialog.dismissAllowingStateLoss()
                    }
                    is FollowedState -> {
                        dialog.updateFollowState(event.followed)
                    }
                    // KickOutSuccessState is compared by equality rather than by type. If
                    // membershipState holds a value, its delegate is cast to AudienceFragment and
                    // refreshed first; when it is null, the card still closes.
                    KickOutSuccessState -> {
                        dialog.membershipState?.let { holder ->
                            val fragment = holder.delegate as AudienceFragment
                            fragment.onRefresh(fragment.binding!!.refreshCalraVio)
                        }
                        dialog.dismiss()
                    }
                }
            }
        }
    }
}
