/*
 * Applies profile data and profile events to ProfileActivity's views. Each ProfileUiCallback is a
 * function object fixed to one type code, and invoke casts its argument to the type that code
 * expects before routing it to one handler. Type 0 fills the header, tabs, photo wall, live and
 * follow areas from a ProfileInfo. The other codes play a gift video, submit a report, open a
 * chat, toggle the host icon or set up the noble entry. Every handler writes into
 * activity.binding, so it has to run on the main thread while the activity's views exist.
 */
package profile

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.util.BundleUtils
import app.account2.ClickRouter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.model.IvpNickname
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.chatroom.ui.report.ReportUserInfo
import com.welvidor.natives.ivp.common.bean.ProfileInfo
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.util.SpannableTextBuilder
import com.welvidor.natives.ivp.profile.ProfileActivity
import com.welvidor.rongim.conversation.ConversationActivity
import com.welvidor.natives.ivp.specialeffect.SpecialEffect as AvatarEffectType
import app.gallery.GalleryFragment
import app.image2.ImageLoader
import mainpage.MainPagerAdapter
import app.bindings.UiHelper.buildMp4Url
import app.live.ui.MultiItemAdapter
import app.post.PostListFragment
import app.util.RoomUtils
import com.welvidor.ivp.core.util.setLevelBadge
import app.ui2.CommonUtils.truncate
import app.ui.ListenerDispatcher

internal class ProfileUiCallback(
    private val activity: ProfileActivity,
    private val type: Int )
    : (Any?) -> Unit

{
    // The argument must match the type code: type 1 needs a non-null Int, type 3 an IMUser, type 4
    // a Boolean. A mismatched value throws ClassCastException, and a null passed to those non-null
    // casts throws NullPointerException. Only type 0 and the else branch accept null, and any
    // unlisted code falls through to onClickNobel.
    override fun invoke(p0: Any?) {
        return when (type) {
            0 -> {
                bindData(p0 as ProfileInfo?)
            }
            1 -> {
                onGiftUpdate(p0 as Int )
            }
            2 -> {
                onReport(p0 as String )
            }
            3 -> {
                onClickChat(p0 as IMUser)
            }
            4 -> {
                onHost(p0 as Boolean)
            }
            else -> {
                onClickNobel(p0 as String?)
            }
        }
    }

    private fun bindData(profileInfo: ProfileInfo?) {
        // A null profile leaves every view as it was.
        if (profileInfo == null) {
            return
        }
        with(activity.binding) {
            // 用户信息
            toolbarNickname.text = truncate(12, profileInfo.nickname)
            // The VIP icon is shown only for a positive level, though its image resource is set
            // either way.
            vipLevel.visibility = if (profileInfo.vipLevel > 0){
                View.VISIBLE
            }else{
                View.GONE
            }
            vipLevel.setImageResource(IvpCommonUtils.getVipIconRes(profileInfo.vipLevel))
            // Host and rich badges exclude each other: a host shows the host level and hides the
            // rich level, and a non-host gets the reverse.
            liveUserHostLevel.visibility = if (profileInfo.isHost) View.VISIBLE else View.GONE
            liveUserHostLevel.setImageResource(IvpCommonUtils.getHostLevelIconRes(profileInfo.hostLevel))
            richLevel.visibility = if (profileInfo.isHost) View.GONE else View.VISIBLE
            android.support.v4.media.session.AppHelpers.setRichLevelIcon(richLevel, profileInfo.userId, profileInfo.richLevel)
            userId.setLevelBadge(profileInfo.userId, profileInfo.goodNum, -1)
            userFocusNum.text = SpannableTextBuilder()
                .setText("关注  ")
                .setTextSize(12, true)
                .setText(profileInfo.focusNum.toString())
                .setTextSize(18, true)
                .flush()
            userFansNum.text = SpannableTextBuilder()
                .setText("粉丝  ")
                .setTextSize(12, true)
                .setText(profileInfo.fansNum.toString())
                .setTextSize(18, true)
                .flush()
            val isHost = profileInfo.isHost

            val galleryList = profileInfo.galleryList
            val postCount = profileInfo.postCount

            // Tabs are built only on the first bind; later binds keep the existing pager, so the
            // tab set and order follow the first ProfileInfo received.
            if (profilePager.adapter == null) {
                // 创建 tabLyout pager，展示 资料（主播和用户公用） 和 动态（主播和用户公用） 和作品（主播特有）
                val tab_frag_packs = mutableListOf<Pair<String, Fragment>>()

                val profileFragment = com.welvidor.natives.ivp.profile.ProfileFragment.newInstance()
                tab_frag_packs.add("资料" to profileFragment)
                // The posts tab goes after the profile tab unless a host has at least 3 posts,
                // which moves it to the front. For example, a host with 5 posts gets posts, then
                // profile, then the gallery if one is added.
                var dynamicIndex = 1
                if (isHost && postCount >= 3) {
                    dynamicIndex = 0
                }

                val postFragment = PostListFragment.newInstance(userId = activity.userId)
                // Events from the posts list come back through a type-1 callback, which plays a
                // gift video for the Int it receives.
                postFragment.eventHandler = ProfileUiCallback(activity, 1)
                tab_frag_packs.add(dynamicIndex, "动态" to postFragment)
                if (isHost) {
                    // The gallery tab is only for hosts, and then only on one's own profile or
                    // when the gallery has items.
                    if (activity.isSelfProfile || galleryList.isNotEmpty()) {
                        val userId = activity.userId
                        val galleryFragment = GalleryFragment()
                        galleryFragment.arguments = BundleUtils.bundleOf("userId" to userId)
                        tab_frag_packs.add("作品集" to galleryFragment)
                    }
                }
                val fragments = tab_frag_packs.map { it.second }
                val pagerAdapter = MainPagerAdapter(
                    activity,
                    ArrayList<Any>(fragments),
                    3
                )
                profilePager.adapter = pagerAdapter
                with(tabLayout) {
                    tabMode = TabLayout.MODE_SCROLLABLE
                    isFillViewport = true
                    // As a color int, -1 is opaque white.
                    tabRippleColor = ColorStateList.valueOf(-1)
                }
                // Titles come from the same list as the fragments, so each tab label matches the
                // page at its position.
                val titles = tab_frag_packs.map { it.first }
                TabLayoutMediator(
                        tabLayout,
                        profilePager
                    ) { tab, position ->
                        tab.text = titles[position]
                    }.attach()
            }

            val avatar = profileInfo.avatar
            val photoList = profileInfo.photoList
            // 封面
            ImageLoader.load(
                activity,
                mineAvatar,
                avatar
            )
            // 照片墙
            activity.unusedCount = 0
            // Unlike the pager, the photo wall adapter is rebuilt on every bind from the avatar
            // and photo list.
            val photos = RoomUtils.buildPhotoItems(
                avatar,
                photoList,
                activity.isSelfProfile,
            )
            // An empty item list throws IllegalArgumentException here, which stops the rest of the
            // bind.
            require(photos.isNotEmpty())
            val multiItemAdapter = MultiItemAdapter(photos, 7)

            multiItemAdapter.setOnItemClickListener(ListenerDispatcher(22, activity, multiItemAdapter))
            activity.binding.photoList.adapter = multiItemAdapter
            // 名字
            nickname.text = profileInfo.nickname
            // 直播信息
            val isLive = profileInfo.isLive
            val roomId = profileInfo.roomId
            liveLayout.visibility = if (isLive) View.VISIBLE else View.GONE
            // The live banner and the host icon both carry the room id; their listeners differ
            // only in the last argument.
            liveLayout.setOnClickListener(ProfileClickListener(activity, roomId, 0))
            vIcon.setOnClickListener(ProfileClickListener(activity, roomId, 1))
            // liveIcon's background must be an AnimationDrawable, or this cast throws whenever the
            // user is live.
            if (isLive) {
                (liveIcon.background as AnimationDrawable).start()
            }
            // 点击关注数
            userFocusNum.setOnClickListener(FollowClickListener(activity, profileInfo, 1))
            // 点击粉丝数
            userFansNum.setOnClickListener(FollowClickListener(activity, profileInfo, 0))

            // 关注区域
            val followNow = followOrChat
            // A user already followed gets a chat entry, which is hidden when the profile was
            // opened from a conversation or is one's own. Otherwise a follow button shows on every
            // profile except one's own.
            if (profileInfo.hasFocus) {
                followNow.isVisible = !activity.fromConversation && !activity.isSelfProfile
                followNow.setImageResource(R.drawable.profile_chat_entry)
                followNow.setOnClickListener(ProfileActivityClickListener(activity, 0))
            } else {
                followNow.isVisible = !activity.isSelfProfile
                followNow.setImageResource(R.drawable.profile_follow)
                followNow.setOnClickListener(ProfileActivityClickListener(activity, 1))
            }
            // 直播动画
            val ivLive = liveAnim
            if (profileInfo.isLive) {
                // Clearing the image lets the animated background show.
                ivLive.setImageDrawable(null)
                ivLive.setBackgroundResource(R.drawable.profile_live)
                (ivLive.background as AnimationDrawable).start()

            } else {
                ivLive.setImageResource(R.drawable.profile_live_ic)
            }
        }
    }

    private fun onGiftUpdate(giftId: Int ) {
        val mp4Url = buildMp4Url(AvatarEffectType.GIFT, giftId)
        // Nothing plays when no URL is built for this gift id.
        if (mp4Url != null) {
            activity.binding.mp4View.setVideoFromUrl(mp4Url)
        }
    }

    private fun onReport(content: String ) {
        with(activity) {
            // 提交举报
            profileViewModel.profile.value?.let {
                // A report is sent only when a profile is loaded; a missing host value counts as
                // not a host.
                val userInfo = ReportUserInfo(
                    it.avatar,
                    IvpNickname(it.nickname),
                    profileViewModel.host.value ?: false,
                    it.hostLevel
                )
                // The reported user's info is set first, then the report is submitted with the
                // content.
                photoViewModel.setUserInfo(profileViewModel.userId, userInfo)
                photoViewModel.submitReport(content, null)
            }
        }
    }

    private fun onClickChat(targetUser: IMUser ) {
        with(activity) {
            // Opens the chat screen with the target user passed under the extra key target_user.
            startActivity(Intent(this, ConversationActivity::class.java).apply {
                putExtra("target_user", targetUser)
            })
        }
    }

    private fun onHost(userFlag: Boolean ) {
        activity.binding.vIcon.visibility = if (userFlag) View.VISIBLE else View.GONE
    }

    private fun onClickNobel(disc: String?) {
        val nobleLayout = activity.binding.nobleLayout
        // A null description hides the noble area; otherwise the area is shown and its click
        // passes the description to ClickRouter.
        if (disc == null) {
            nobleLayout.visibility = View.GONE
        } else {
            nobleLayout.visibility = View.VISIBLE
            nobleLayout.setOnClickListener(ClickRouter(14, disc))
        }
    }

}
