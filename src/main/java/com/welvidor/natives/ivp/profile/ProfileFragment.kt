/*
 * Renders a user's profile page inside a fragment from data that an activity-scoped
 * ProfileViewModel publishes through LiveData. onViewCreated reads isSelf once, then subscribes:
 * each non-null profile emission runs bindProfileInfo, which sets the pronoun and then fills the
 * badge, guardian, love-group, impression, info-chip, gift, car and family sections. The border
 * list and host flag arrive through separate observers, and the host flag swaps which sections are
 * visible. Badge loading is deferred until the badge list has been laid out, because the number of
 * badges shown depends on its measured width. Every bind method writes into the view binding, so
 * they may only run between onCreateView and onDestroyView.
 */
package com.welvidor.natives.ivp.profile

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.welvidor.ivp.core.api.model.Gift
import com.welvidor.ivp.core.api.model.NetworkImpression
import com.welvidor.ivp.core.util.HitAreaHelper
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.ivp.core.widget.GridCenterSpacingItemDecoration
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.bean.Car
import com.welvidor.natives.ivp.common.bean.Family
import com.welvidor.natives.ivp.common.bean.ProfileInfo
import com.welvidor.natives.ivp.common.util.SpanUtils
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.databinding.FragmentProfileBinding
import com.welvidor.natives.ivp.family.IvpFamilyHomeActivity
import com.welvidor.natives.ivp.mainpage.car.CarListActivity
import com.welvidor.natives.ivp.mainpage.messageborder.MessageBorderActivity
import com.welvidor.natives.ivp.profile.badge.ProfileBadgeAdapter
import com.welvidor.natives.ivp.profile.border.ProfileBorder
import com.welvidor.natives.ivp.profile.border.ProfileBorderAdapter
import com.welvidor.natives.ivp.profile.gift.ProfileGiftAdapter
import com.welvidor.natives.ivp.profile.gift.ProfileGiftDetailActivity
import com.welvidor.natives.ivp.profile.guardian.GuardianDetail
import com.welvidor.natives.ivp.profile.guardian.ProfileGuardianAdapter
import com.welvidor.natives.ivp.profile.guardian.ProfileGuardianDetailActivity
import com.welvidor.natives.ivp.profile.impression.ImpressionActivity
import com.welvidor.natives.ivp.profile.impression.ImpressionAdapter
import com.welvidor.natives.ivp.profile.impression.toImpression
import com.welvidor.natives.ivp.profile.love.LoveDetail
import com.welvidor.natives.ivp.profile.love.ProfileLoveDetailActivity
import com.welvidor.natives.ivp.profile.love.ProfileLoverAdapter
import com.welvidor.natives.ivp.user.badge.BadgeListActivity
import com.welvidor.natives.ivp.user.badge.BadgeViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.min

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    /**
     * Holds the binding only while the view exists; `binding` throws once onDestroyView has
     * cleared it.
     */
    private var _binding: FragmentProfileBinding? = null
    private val binding get() = _binding!!

    /**
     * 1 selects the male pronoun in bindProfileInfo, and any other value selects the female one.
     */
    private var gender: Int = 1
    /**
     * Stays empty until the first profile is bound, and every section title is built from it.
     * bindBorders reads it as well, so the border title uses whatever value is current when the
     * border list arrives.
     */
    private var pronoun: String = ""
    /**
     * Scoped to the activity, so the profile, border list and host flag are shared with the host
     * activity rather than owned by this fragment.
     */
    private val profileViewModel by activityViewModels<ProfileViewModel>()
    private val badgeViewModel by viewModels<BadgeViewModel>()
    /**
     * Starts at 6 and is replaced by the badge list's width divided by 31dp on its first layout
     * pass, before the badges are requested.
     */
    private var badgeMax = 6
    /**
     * Copied once in onViewCreated. It controls the pronoun, the border nav and whether the
     * empty-state links are offered.
     */
    private var isSelf = false

    private fun openCarList(nickname: String) {
        CarListActivity.start(
            context = requireContext(),
            type = 1,
            uId = profileViewModel.userId,
            nickname = nickname,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        _binding = FragmentProfileBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views. The global layout listener in bindBadges checks
        // this field before touching them.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be read before observing, because the first profile emission may arrive
        // synchronously and bindProfileInfo depends on isSelf.
        isSelf = profileViewModel.isSelf

        observeViewModel()

        bindClickListeners()
    }

    private fun observeViewModel() {
        // A null profile is ignored, so the views keep their last bound state.
        profileViewModel.profile.observe(viewLifecycleOwner) { info ->
            bindProfileInfo(info ?: return@observe)
        }

        profileViewModel.borderList.observe(viewLifecycleOwner) { borders ->
            bindBorders(borders)
        }
        profileViewModel.host.observe(viewLifecycleOwner) { isHost ->
            updateHostLayouts(isHost = isHost)
        }
    }

    /**
     * A host shows guardians, love group and received gifts, while a non-host shows badges and
     * cars. The host info block is toggled separately in bindProfileInfo.
     */
    private fun updateHostLayouts(isHost: Boolean) {
        binding.run {
            badgeLayout.isVisible = !isHost
            hostGuardLayout.isVisible = isHost
            hostLoveLayout.isVisible = isHost
            receiveGiftLayout.isVisible = isHost
            carLayout.isVisible = !isHost
        }
    }

    /**
     * Each call installs a fresh adapter and re-registers the badge observer, then waits for a
     * layout pass before asking BadgeViewModel to load. Loading only after measurement means
     * badgeMax is already set when the observer trims the list.
     */
    private fun bindBadges(badgeIds: String, nickname: String, avatar: String, richLevel: Int) {
        val badgeAdapter = ProfileBadgeAdapter()
        binding.badgeList.adapter = badgeAdapter

        // Clearing earlier observers stops repeated profile emissions from stacking up several
        // observers that would all write into the views.
        badgeViewModel.badgeList.removeObservers(viewLifecycleOwner)
        badgeViewModel.badgeList.observe(viewLifecycleOwner) { badgeList ->
            val limited = badgeList.take(badgeMax)
            binding.emptyBadge.isVisible = limited.isEmpty()
            binding.badgeCount.isVisible = limited.isNotEmpty()
            if (limited.isNotEmpty()) {
                badgeAdapter.addAll(limited.map { it.icon })

                // Shows the total number of badges with a counter suffix, not the trimmed number.
                binding.badgeCount.text = "${badgeList.size}枚"
                binding.badgeCount.setOnClickListener { view ->
                    BadgeListActivity.start(view.context, nickname, ArrayList(badgeList))
                }
            }
        }

        // One-shot listener that waits until the list has a real width, then removes itself after
        // computing the cap and triggering the load.
        binding.badgeList.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            @SuppressLint("SetTextI18n")
            override fun onGlobalLayout() {
                // The layout pass can fire after onDestroyView, and then binding would throw.
                if (_binding == null) return

                val listWidth = binding.badgeList.width
                val listMarginLeft =
                    (binding.badgeList.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                val listMarginRight =
                    (binding.badgeList.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0

                // Worked example: width 720px with 16px margins on each side gives 688px
                // available; at 2x density 31dp is 62px, so 688 / 62 = 11 badges after integer
                // division. A zero width gives badgeMax 0, so the observer sees an empty list and
                // shows the empty badge view.
                val availableWidth = listWidth - listMarginLeft - listMarginRight
                val size = 31.intDpToPx()
                badgeMax = availableWidth / size
                badgeViewModel.loadUserBadges(
                    badgeIds,
                    alreadyAchEverLevel = richLevel,
                )
                // Removing the listener keeps later relayouts from reloading badges.
                binding.badgeList.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun bindBorders(borderList: List<ProfileBorder>) {
        binding.borderTitle.text = "${pronoun}的聊天框"

        // Replaces the adapter on every emission, so the list always matches the latest borders.
        binding.borderList.adapter = ProfileBorderAdapter(borderList)
        binding.navBorder.run {
            // Only the profile owner gets the entry to the message-border screen.
            isVisible = isSelf
            setOnClickListener {
                MessageBorderActivity.launch(requireContext(), null)
            }
            HitAreaHelper.expandHitArea(this, 50)
        }
    }

    private fun bindClickListeners() {
        // Taps on the guardian and love descriptions are routed through the view model, which
        // opens the fans and following views. runIfNotFastClick wraps each call.
        binding.guardDesc.setOnClickListener { view ->
            view.runIfNotFastClick {
                profileViewModel.openFans()
            }
        }
        binding.loveDesc.setOnClickListener { view ->
            view.runIfNotFastClick {
                profileViewModel.openFollowing()
            }
        }
    }

    /**
     * The pronoun has to be set first because every bind call below writes it into a section
     * title.
     */
    private fun bindProfileInfo(profileInfo: ProfileInfo) {
        gender = profileInfo.gender
        // isSelf takes priority over gender. For someone else, gender 1 gives the male pronoun and
        // any other value, for example 2 or 0, gives the female one.
        pronoun = when {
            isSelf -> "我"
            gender == 1 -> "他"
            else -> "她"
        }

        bindBadges(
            badgeIds = profileInfo.badgeIds,
            nickname = profileInfo.nickname,
            avatar = profileInfo.avatar,
            richLevel = profileInfo.richLevel,
        )

        bindGuardList(profileInfo)
        bindLoveList(profileInfo)
        bindImpressions(
            userId = profileInfo.userId,
            nickname = profileInfo.nickname,
            addable = profileInfo.impressionAddable,
            list = profileInfo.impressionList,
        )

        bindInfoChips(binding.infoChipGroup, profileInfo)

        bindGiftList(profileInfo.giftList)

        bindCars(
            nickname = profileInfo.nickname,
            carList = profileInfo.carList,
        )

        bindFamilyList(profileInfo.familyList)

        // The host info block appears only for hosts with at least one filled field. A height of 0
        // counts as unset, matching the chip logic in bindInfoChips.
        binding.hostInfoLayout.isVisible = profileInfo.isHost &&
            (profileInfo.birthday.isNotEmpty() ||
                profileInfo.constellation.isNotEmpty() ||
                profileInfo.height != 0 ||
                profileInfo.BWH.isNotEmpty() ||
                profileInfo.blood.isNotEmpty())
        binding.emptyCar.isVisible = profileInfo.carList.isEmpty()
        val familyList = profileInfo.familyList
        // A null family list is treated the same as an empty one, so the list is hidden and the
        // empty placeholder is shown.
        binding.familyList.isVisible =
            familyList != null && familyList.isNotEmpty()
        binding.emptyFamily.isVisible =
            !(familyList != null && familyList.isNotEmpty())
    }

    @SuppressLint("SetTextI18n")
    private fun bindGuardList(info: ProfileInfo) {
        // One detail object is shared by the empty-state link, the item clicks and the entry
        // button, so every path opens the same guardian screen.
        val detail = GuardianDetail(
            userId = info.userId,
            nickname = info.nickname,
            avatar = info.avatar,
            roomId = info.roomId,
            guardianLevel = info.guardLevel,
            guardianList = info.guardList,
        )
        binding.run {
            guardTitleAndNum.text = "${pronoun}的守护 (${info.guardList.size})"

            // Visitors to a profile with no guardians get a tappable invitation. The owner, or any
            // profile that already has guardians, gets plain text.
            if (!isSelf && info.guardList.isEmpty()) {
                val clickable = SpanUtils()
                    .append("~Ta还没有守护，")
                    .append("我来守护")
                    .setForegroundColor(Color.parseColor("#B329DE"))
                    .setClickSpan(
                        object : ClickableSpan() {
                            override fun onClick(p0: View) {
                                ProfileGuardianDetailActivity.start(requireContext(), detail)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                // Drops the default link underline while keeping the color set by
                                // setForegroundColor.
                                ds.isUnderlineText = false
                            }
                        },
                    )
                    .append("~")
                // Without a LinkMovementMethod the TextView never forwards taps to the
                // ClickableSpan.
                guardEmpty.movementMethod = LinkMovementMethod()
                guardEmpty.text = clickable.create()
            } else {
                guardEmpty.text = "~Ta还没有守护~"
            }

            // Shows a preview of at most 5 guardians. With 3 guardians min(3, 5) = 3, so all three
            // are shown; the full list goes through detail.
            val adapter = ProfileGuardianAdapter(
                info.guardList.take(min(info.guardList.size, 5)),
            )
            adapter.setOnItemClickListener { _, _ ->
                ProfileGuardianDetailActivity.start(requireContext(), detail)
            }
            guardList.adapter = adapter

            guardEmpty.isVisible = info.guardList.isEmpty()
            guardEntry.isVisible = info.guardList.isNotEmpty()
            guardEntry.setOnClickListener {
                ProfileGuardianDetailActivity.start(requireContext(), detail)
            }
            HitAreaHelper.expandHitArea(guardEntry, distance = 50)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindLoveList(info: ProfileInfo) {
        val detail = LoveDetail(
            userId = info.userId,
            nickname = info.nickname,
            avatar = info.avatar,
            roomId = info.roomId,
            groupName = info.loveName,
            loveOpen = info.loveOpen == 1,
            loveEndTime = info.loveEndTime,
            loveList = info.loveList,
        )
        binding.run {
            loveTitleAndNum.text = "${pronoun}的真爱团 (${info.loveList.size})"
            if (!isSelf && info.loveList.isEmpty()) {
                val clickable = SpanUtils()
                    .append("~Ta还没有真爱团，")
                    .append("加入真爱团")
                    .setForegroundColor(Color.parseColor("#B329DE"))
                    .setClickSpan(
                        object : ClickableSpan() {
                            override fun onClick(p0: View) {
                                ProfileLoveDetailActivity.start(requireContext(), detail)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.isUnderlineText = false
                            }
                        },
                    )
                    .append("~")
                loveEmpty.movementMethod = LinkMovementMethod()
                loveEmpty.text = clickable.create()
            } else {
                loveEmpty.text = "~Ta还没有真爱团~"
            }
            // When the list is empty, the loveList adapter is left as it was and only the
            // placeholder visibility changes.
            if (info.loveList.isEmpty()) {
                loveEmpty.isVisible = true
            } else {
                loveEmpty.isVisible = false
                val adapter = ProfileLoverAdapter(
                    info.loveList.take(min(info.loveList.size, 5)),
                )
                adapter.setOnItemClickListener { _, _ ->
                    ProfileLoveDetailActivity.start(requireContext(), detail)
                }
                loveList.adapter = adapter
            }
            loveEntry.setOnClickListener {
                ProfileLoveDetailActivity.start(requireContext(), detail)
            }
            HitAreaHelper.expandHitArea(loveEntry, distance = 50)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindInfoChips(group: ChipGroup, info: ProfileInfo) {
        // Clearing first keeps repeated profile emissions from appending duplicate chips.
        group.removeAllViews()

        binding.infoTitle.text = "${pronoun}的资料"

        // Builds the five entries in a fixed order. For example, height 170 becomes "170cm" and
        // blood "A" gets the blood-type suffix, while empty or non-positive values become empty
        // strings that are skipped below.
        val chips = ArrayList<String>().apply {
            add(info.birthday)
            add(info.constellation)
            add(if (info.height > 0) "${info.height}cm" else "")
            add(if (info.blood.isEmpty()) "" else "${info.blood}型血")
            add(info.BWH)
        }
        // A chip is inflated for every entry, but only entries with non-empty text are added to
        // the group.
        chips.forEach { chipText ->
            val chip = LayoutInflater.from(group.context)
                .inflate(R.layout.profile_info_chip, group, false) as Chip

            if (chipText.isNotEmpty()) {
                chip.text = chipText
                group.addView(chip)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindFamilyList(familyList: List<Family>?) {
        binding.familyTitle.text = "${pronoun}的家族"

        // A null list leaves the previous adapter in place, and visibility is handled in
        // bindProfileInfo.
        familyList?.let {
            val familyAdapter = ProfileFamilyAdapter()
            binding.familyList.adapter = familyAdapter
            familyAdapter.addAll(it)
            familyAdapter.setOnItemClickListener { _, position ->
                IvpFamilyHomeActivity.start(requireContext(), familyAdapter.data[position].familyId)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindCars(nickname: String, carList: List<Car>) {
        val carAdapter = ProfileCarAdapter()
        carAdapter.setOnItemClickListener { _, _ ->
            openCarList(nickname)
        }

        binding.run {
            carTitle.text = "${pronoun}的座驾"

            this@run.carList.isVisible = carList.isNotEmpty()
            emptyCar.isVisible = carList.isEmpty()
            // Item decorations persist on the RecyclerView across rebinds, so adding one on every
            // call would stack the spacing.
            if (this@run.carList.itemDecorationCount == 0) {
                this@run.carList.addItemDecoration(
                    GridCenterSpacingItemDecoration(
                        spanCount = 4,
                        spacing = 16.intDpToPx(),
                        bottomSpacing = 6.intDpToPx(),
                        includeEdge = false,
                    ),
                )
            }
            this@run.carList.adapter = carAdapter
            // Shows at most 8 cars, which fills two rows of the 4-column grid. The full list opens
            // through openCarList.
            carAdapter.addAll(carList.take(min(carList.size, 8)))
            HitAreaHelper.expandHitArea(navCar, 50)
            navCar.isVisible = carList.isNotEmpty()
            navCar.setOnClickListener {
                openCarList(nickname)
            }
        }
    }

    /**
     * Toggles the gift list against its empty view and previews up to 8 gifts. Both the nav button
     * and item taps open the detail screen with the complete list.
     */
    private fun bindGiftList(giftList: List<Gift>) {
        binding.run {
            this.giftList.isVisible = giftList.isNotEmpty()

            emptyGift.isVisible = giftList.isEmpty()

            navGift.isVisible = giftList.isNotEmpty()
            HitAreaHelper.expandHitArea(navGift, 50)
            navGift.setOnClickListener { view ->
                ProfileGiftDetailActivity.start(view.context, ArrayList(giftList))
            }

            // subList(0, min(size, 8)) is a view over the first entries. An empty list yields
            // subList(0, 0), which is empty.
            val adapter = ProfileGiftAdapter(
                list = giftList.subList(0, giftList.size.coerceAtMost(8)),
            )
            // Item taps open the same detail screen as the nav button, so tapping any preview gift
            // shows the full list.
            adapter.setOnItemClickListener { view, _ ->
                ProfileGiftDetailActivity.start(view.context, ArrayList(giftList))
            }
            // Checks for an existing decoration for the same reason as the car grid, since
            // decorations persist across rebinds.
            if (this.giftList.itemDecorationCount == 0) {
                this.giftList.addItemDecoration(
                    GridCenterSpacingItemDecoration(
                        spanCount = 4,
                        spacing = 18.intDpToPx(),
                        bottomSpacing = 10.intDpToPx(),
                        includeEdge = false,
                    ),
                )
            }
            this.giftList.adapter = adapter
        }
    }

    /**
     * Switches between an empty-state message and a flexbox list of impressions. The nav entry is
     * shown only when the list is non-empty.
     */
    @SuppressLint("SetTextI18n")
    private fun bindImpressions(
        userId: Int,
        nickname: String,
        addable: Boolean,
        list: List<NetworkImpression>,
    ) {
        binding.navImpression.setOnClickListener {
            ImpressionActivity.start(requireContext(), userId, nickname, addable)
        }
        HitAreaHelper.expandHitArea(binding.navImpression, distance = 50)

        binding.impressionTitle.text = "${pronoun}的印象"

        // Converts the network model into the adapter's item type before checking for emptiness.
        val impressionList = list.map { it.toImpression() }
        if (impressionList.isEmpty()) {
            val clickable = SpanUtils()
                .append("还没有人留下印象")
            // The "add impression" link appears only when visiting another user's profile and the
            // server allows adding.
            if (!isSelf && addable) {
                clickable.append("，").append("添加印象")
                    .setForegroundColor(Color.parseColor("#B329DE"))
                    .setClickSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                ImpressionActivity.start(widget.context, userId, nickname, addable)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.isUnderlineText = false
                            }
                        },
                    )
            }

            binding.emptyImpression.run {
                isVisible = true
                movementMethod = LinkMovementMethod()
                text = clickable.create()
            }
            // With no impressions, the nav is hidden and the inline link, when present, is the
            // only way into ImpressionActivity.
            binding.navImpression.isVisible = false
            binding.impressionList.isVisible = false
        } else {
            val adapter = ImpressionAdapter()
            adapter.setOnItemClickListener { view, _ ->
                ImpressionActivity.start(view.context, userId, nickname, addable)
            }
            adapter.addAll(impressionList)
            binding.impressionList.run {
                isVisible = true
                this.adapter = adapter
                // The cast throws a ClassCastException unless the layout already assigns a
                // FlexboxLayoutManager to impressionList. ROW direction wraps the tags
                // horizontally.
                val layoutManager = layoutManager as FlexboxLayoutManager
                layoutManager.flexDirection = FlexDirection.ROW
            }

            binding.navImpression.isVisible = true
            binding.emptyImpression.isVisible = false
        }
    }

    companion object {
        /**
         * Takes no arguments, because all profile data comes from the shared activity view model.
         */
        fun newInstance() = ProfileFragment()
    }
}
