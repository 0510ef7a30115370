/*
 * Writes view-model data into the profile fragment's binding, and the mode picks which data. Mode
 * 0 takes a ProfileInfo (null returns at once) and fills the badge, guardian, love team,
 * impression, info chip, gift, car and family sections. Mode 1 binds the chat border list, and any
 * other mode switches sections between the host and non-host layout. Each mode dereferences
 * binding with !!, so it must run while the fragment's view exists. Section titles are built from
 * fragment.title, which only mode 0 sets, so mode 1 uses whatever title was set last.
 */
package profile

import com.welvidor.natives.ivp.profile.border.ProfileBorderAdapter as ChatBorderAdapter
import com.welvidor.natives.ivp.profile.gift.ProfileGiftAdapter as GiftAdapter
import com.welvidor.natives.ivp.profile.guardian.ProfileGuardianAdapter as GuardianAdapter
import com.welvidor.natives.ivp.profile.love.ProfileLoverAdapter as LoveAdapter
import android.graphics.Color
import android.graphics.Rect
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import androidx.core.view.isVisible
import com.welvidor.natives.ivp.profile.border.ProfileBorder
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.chip.Chip
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.bean.ProfileInfo
import com.welvidor.natives.ivp.common.util.SpannableTextBuilder
import com.welvidor.natives.ivp.profile.guardian.GuardianDetail
import com.welvidor.natives.ivp.profile.love.LoveDetail
import com.welvidor.natives.ivp.user.badge.BadgeAdapter
import com.welvidor.natives.ivp.profile.ProfileCarAdapter as CarAdapter
import com.welvidor.natives.ivp.profile.ProfileFamilyAdapter as FamilyAdapter
import com.welvidor.natives.ivp.profile.impression.ImpressionAdapter
import com.welvidor.natives.ivp.profile.impression.toImpression
import com.welvidor.ivp.core.widget.GridCenterSpacingItemDecoration as SpaceItemDecoration
import app.ui2.DimensionUtil
import kotlin.math.min

class ProfileInfoUpdater(private val fragment: ProfileFragment, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                val profileInfo = o as ProfileInfo? ?: return
                // The title must be set first because every section title below is built from it:
                // self gives 我, gender 1 gives 他, and any other gender gives 她.
                fragment.title = if (fragment.isSelf) "我" else if (profileInfo.gender == 1) "他" else "她"
                val badgeIds = profileInfo.badgeIds
                val nickname = profileInfo.nickname
                val richLevel = profileInfo.richLevel
                with(fragment.binding!!) {
                    // A new empty adapter is attached on each update, and the badge observer fills
                    // it through showBadges.
                    val badgeAdapter = BadgeAdapter(ArrayList())
                    badgeList.adapter = badgeAdapter
                    // Observers left by an earlier update are removed first, so that only one
                    // observer stays bound to the current adapter.
                    fragment.badgeViewModel.badgeList.removeObservers(fragment.viewLifecycleOwner)
                    fragment.badgeViewModel.badgeList.observe(fragment.viewLifecycleOwner) { badges ->
                        fragment.showBadges(badgeAdapter, badges, nickname)
                    }
                    badgeList.viewTreeObserver.addOnGlobalLayoutListener(
                        ViewTreeOnGlobalLayoutListener(fragment, badgeIds, richLevel)
                    )

                    //**守护
                    val guardianDetail = GuardianDetail(
                        profileInfo.userId,
                        profileInfo.nickname,
                        profileInfo.avatar,
                        profileInfo.roomId,
                        profileInfo.guardLevel,
                        profileInfo.guardList
                    )
                    val guardList = profileInfo.guardList
                    // The count in the title is the full list size, even though at most five
                    // guardians are shown below.
                    guardTitleAndNum.text = "${fragment.title}的守护 (${guardList.size})"
                    if (!fragment.isSelf && profileInfo.guardList.isEmpty()) {
                        val builder = SpannableTextBuilder()
                        builder.append("~Ta还没有守护，")
                        builder.append("我来守护")
                        builder.setForegroundColor(Color.parseColor("#B329DE"))
                        builder.setClickSpan { fragment.showGuardianDetail(guardianDetail) }
                        builder.append("~")
                        // A TextView passes touches to its click spans only with
                        // LinkMovementMethod, so without this line the link would not respond.
                        guardEmpty.movementMethod = LinkMovementMethod()
                        guardEmpty.text = builder.create()
                    } else {
                        guardEmpty.text = "~Ta还没有守护~"
                    }
                    // min avoids IndexOutOfBounds on short lists: with three guardians, subList(0,
                    // 3) shows all three, and with seven only the first five are shown.
                    val guardAdapter = GuardianAdapter(guardList.subList(0, min(guardList.size, 5)))
                    guardAdapter.setOnItemClickListener { _, _ -> fragment.showGuardianDetail(guardianDetail) }
                    this.guardList.adapter = guardAdapter
                    // The empty text and the entry arrow are shown in turn, never both at once.
                    guardEmpty.isVisible = guardList.isEmpty()
                    guardEntry.isVisible = guardList.isNotEmpty()
                    guardEntry.setOnClickListener { fragment.showGuardianDetail(guardianDetail) }
                    // The value is in pixels, because expandTouchArea insets a Rect from
                    // getHitRect by this amount on each side.
                    guardEntry.expandTouchArea(50)

                    //**真爱团 START
                    val loveTeamDetail = LoveDetail(
                        profileInfo.userId,
                        profileInfo.nickname,
                        profileInfo.avatar,
                        profileInfo.roomId,
                        profileInfo.loveName,
                        profileInfo.loveOpen == 1,
                        profileInfo.loveEndTime,
                        profileInfo.loveList
                    )
                    val loveList = profileInfo.loveList
                    loveTitleAndNum.text = "${fragment.title}的真爱团 (${loveList.size})"
                    if (!fragment.isSelf && loveList.isEmpty()) {
                        val builder = SpannableTextBuilder()
                        builder.append("~Ta还没有真爱团，")
                        builder.append("加入真爱团")
                        builder.setForegroundColor(Color.parseColor("#B329DE"))
                        builder.setClickSpan { fragment.showLoveDetail(loveTeamDetail) }
                        builder.append("~")
                        loveEmpty.movementMethod = LinkMovementMethod()
                        loveEmpty.text = builder.create()
                    } else {
                        loveEmpty.text = "~Ta还没有真爱团~"
                    }
                    // A new adapter is attached only when the list has items, so an empty update
                    // leaves loveList with whatever adapter it had before.
                    if (loveList.isEmpty()) {
                        loveEmpty.isVisible = true
                    } else {
                        loveEmpty.isVisible = false
                        val loveAdapter = LoveAdapter(loveList.subList(0, min(loveList.size, 5)))
                        loveAdapter.setOnItemClickListener { _, _ -> fragment.showLoveDetail(loveTeamDetail) }
                        this.loveList.adapter = loveAdapter
                    }
                    loveEntry.setOnClickListener { fragment.showLoveDetail(loveTeamDetail) }
                    loveEntry.expandTouchArea(50)
                    //**真爱团 END

                    //印象
                    val userId = profileInfo.userId
                    val impressionAddable = profileInfo.impressionAddable
                    // The listener carries the user id, nickname and add permission into
                    // ImpressionActivity.
                    navImpression.setOnClickListener(
                        ImpressionAddClickListener(fragment, userId, nickname, impressionAddable)
                    )
                    navImpression.expandTouchArea(50)
                    impressionTitle.text = "${fragment.title}的印象"
                    val impressionList = profileInfo.impressionList.map { it.toImpression() }
                    if (impressionList.isEmpty()) {
                        val builder = SpannableTextBuilder()
                        builder.append("还没有人留下印象")
                        // The add link is offered only to visitors, and only when the profile
                        // allows impressions to be added.
                        if (!fragment.isSelf && impressionAddable) {
                            builder.append("，")
                            builder.append("添加印象")
                            builder.setForegroundColor(Color.parseColor("#B329DE"))
                            builder.setClickSpan(ImpressionLinkSpan(userId, nickname, impressionAddable))
                        }
                        emptyImpression.isVisible = true
                        emptyImpression.movementMethod = LinkMovementMethod()
                        emptyImpression.text = builder.create()
                        // With no impressions the list and the nav arrow are hidden, and only the
                        // empty text is shown.
                        navImpression.isVisible = false
                        this.impressionList.isVisible = false
                    } else {
                        val impressionAdapter = ImpressionAdapter()
                        impressionAdapter.setOnItemClickListener(
                            ImpressionItemClickListener(userId, nickname, impressionAddable)
                        )
                        impressionAdapter.addAll(impressionList)
                        this.impressionList.isVisible = true
                        this.impressionList.adapter = impressionAdapter
                        (this.impressionList.layoutManager as FlexboxLayoutManager).setFlexDirection(0)
                        navImpression.isVisible = true
                        emptyImpression.isVisible = false
                    }

                    //个人资料
                    infoChipGroup.removeAllViews()
                    infoTitle.text = "${fragment.title}的资料"
                    // Chips appear in this order. Height and blood always get a suffix, so those
                    // two strings are never empty; for example, height 0 gives "0cm". Only
                    // birthday, constellation and BWH can be skipped.
                    val chipList = mutableListOf<String>().apply {
                        add(profileInfo.birthday)
                        add(profileInfo.constellation)
                        add("${profileInfo.height}cm")
                        add("${profileInfo.blood}型血")
                        add(profileInfo.BWH)
                    }
                    chipList.forEach {
                        // Inflating with attachToRoot false means a chip joins the group only
                        // through the addView call below, and only when its text is non-empty.
                        val chip = LayoutInflater.from(infoChipGroup.context)
                            .inflate(R.layout.profile_info_chip, infoChipGroup, false) as Chip
                        if (it.isNotEmpty()) {
                            chip.text = it
                            infoChipGroup.addView(chip)
                        }
                    }

                    //礼物
                    val giftList = profileInfo.giftList
                    this.giftList.isVisible = giftList.isNotEmpty()
                    emptyGift.isVisible = giftList.isEmpty()
                    navGift.isVisible = giftList.isNotEmpty()
                    navGift.expandTouchArea(50)
                    // The gift wall gets the full gift list, while the grid below shows at most
                    // eight gifts.
                    navGift.setOnClickListener { view -> openGiftWall(view.context, giftList) }
                    val giftAdapter = GiftAdapter(giftList.subList(0, min(giftList.size, 8)))
                    giftAdapter.setOnItemClickListener { view, _ -> openGiftWall(view.context, giftList) }
                    // A RecyclerView keeps its item decorations when its adapter is replaced, so
                    // this check stops spacing from stacking on each update.
                    if (this.giftList.itemDecorationCount == 0) {
                        this.giftList.addItemDecoration(
                            SpaceItemDecoration(4, DimensionUtil.dpToPx(18), DimensionUtil.dpToPx(10), false)
                        )
                    }
                    this.giftList.adapter = giftAdapter

                    //座驾
                    val carList = profileInfo.carList
                    // The adapter is attached empty and filled with at most eight cars once
                    // attached, while every car click or the nav arrow opens the full list by
                    // nickname.
                    val carAdapter = CarAdapter(ArrayList())
                    carAdapter.setOnItemClickListener { _, _ -> fragment.showCarList(nickname) }
                    carTitle.text = "${fragment.title}的座驾"
                    this.carList.isVisible = carList.isNotEmpty()
                    emptyCar.isVisible = carList.isEmpty()
                    if (this.carList.itemDecorationCount == 0) {
                        this.carList.addItemDecoration(
                            SpaceItemDecoration(4, DimensionUtil.dpToPx(16), DimensionUtil.dpToPx(6), false)
                        )
                    }
                    this.carList.adapter = carAdapter
                    carAdapter.addAll(carList.subList(0, min(carList.size, 8)))
                    navCar.expandTouchArea(50)
                    navCar.isVisible = carList.isNotEmpty()
                    navCar.setOnClickListener { fragment.showCarList(nickname) }

                    //家族
                    val familyList = profileInfo.familyList
                    familyTitle.text = "${fragment.title}的家族"
                    // A null family list skips adapter setup; the visibility lines at the end
                    // treat null the same as empty.
                    if (familyList != null) {
                        val familyAdapter = FamilyAdapter(ArrayList())
                        this.familyList.adapter = familyAdapter
                        familyAdapter.addAll(familyList)
                        familyAdapter.setOnItemClickListener { _, position ->
                            fragment.onFamilyClick(familyAdapter, position)
                        }
                    }

                    // Host info is shown only for a host who has at least one filled field. Height
                    // counts when it is non-zero, unlike its chip, which always shows.
                    hostInfoLayout.isVisible = profileInfo.isHost && (
                        profileInfo.birthday.isNotEmpty() ||
                            profileInfo.constellation.isNotEmpty() ||
                            profileInfo.height != 0 ||
                            profileInfo.BWH.isNotEmpty() ||
                            profileInfo.blood.isNotEmpty()
                        )
                    emptyCar.isVisible = profileInfo.carList.isEmpty()
                    this.familyList.isVisible = !profileInfo.familyList.isNullOrEmpty()
                    emptyFamily.isVisible = profileInfo.familyList.isNullOrEmpty()
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val borders = o as List<ProfileBorder>
                with(fragment.binding!!) {
                    borderList.adapter = ChatBorderAdapter(borders)
                    borderTitle.text = "${fragment.title}的聊天框"
                    // Only the user's own profile gets the nav arrow for changing the chat border.
                    navBorder.isVisible = fragment.isSelf
                    navBorder.setOnClickListener { fragment.openChatBorder() }
                    navBorder.expandTouchArea(50)
                }
            }
            else -> {
                // A host gets the guardian, love team and received gift sections, while others get
                // the badge and car sections.
                val isHost = o as Boolean
                with(fragment.binding!!) {
                    badgeLayout.isVisible = !isHost
                    hostGuardLayout.isVisible = isHost
                    hostLoveLayout.isVisible = isHost
                    receiveGiftLayout.isVisible = isHost
                    carLayout.isVisible = !isHost
                }
            }
        }
    }
}

/** Enlarges the touch area of this view by [size] on each side through a delegate on its parent. */
private fun View.expandTouchArea(size: Int) {
    // Throws if the view has no parent or its parent is not a View, so it must be called after the
    // view is attached to a parent View.
    val parentView = parent as View
    // Posting waits until layout has run, so getHitRect returns real bounds rather than the empty
    // ones a view has before layout.
    parentView.post {
        val bounds = Rect()
        getHitRect(bounds)
        // A negative inset grows the rect: hit rect (100,100,200,150) with size 50 becomes
        // (50,50,250,200).
        bounds.inset(-size, -size)
        // A parent holds only one TouchDelegate, so calling this on another child of the same
        // parent replaces the earlier one.
        parentView.touchDelegate = TouchDelegate(bounds, this)
    }
}
