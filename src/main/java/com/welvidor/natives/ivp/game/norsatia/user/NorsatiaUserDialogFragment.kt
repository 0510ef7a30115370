/*
 * Shows a room audience member's profile in a dialog with two swipeable pages: an action page and
 * a description page with car and badges. onViewCreated inflates the pages, wires the static
 * clicks, observes the view model and then asks it for the user. Each userInfo emission fills the
 * header, car and badge list, and re-binds the action buttons to that user. Chat and whisper
 * dismiss the dialog and post an entity on EventBus. Shut, kick and follow go through the view
 * model, and a true actionResult closes the dialog.
 */
package com.welvidor.natives.ivp.game.norsatia.user

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.ivp.core.util.setLevelBadge
import com.welvidor.ivp.core.util.setNicknameText
import com.welvidor.natives.ivp.chatroom.adapter.UserInfoBadgeAdapter
import com.welvidor.natives.ivp.chatroom.adapter.UserInfoPageAdapter
import com.welvidor.natives.ivp.common.activity.IvpMallActivity
import com.welvidor.natives.ivp.common.bean.RoomAudienceInfo
import com.welvidor.natives.ivp.common.bean.UserInfoEntity
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.common.util.BadgeUtil
import com.welvidor.natives.ivp.common.util.DialogUtil
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.natives.ivp.common.util.setThrottledClickListener
import com.welvidor.natives.ivp.common.widget.UserBadgeDialog
import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity
import util.AppUtils
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.IvpCommonUserinfoDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class NorsatiaUserDialogFragment : Hilt_NorsatiaUserDialogFragment(), ViewPager.OnPageChangeListener {
    private val viewModel by viewModels<NorsatiaUserViewModel>()

    private var _binding: IvpCommonUserinfoDialogBinding? = null
    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroyView; any access
     * outside that window throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in initView from the inflated pages, so every method that touches these fields must
     * run after initView.
     */
    private lateinit var mRlSeal: RelativeLayout
    private lateinit var mRlChat: RelativeLayout
    private lateinit var mRlWhisper: RelativeLayout
    private lateinit var mRlShut: RelativeLayout
    private lateinit var mRlKick: RelativeLayout
    private lateinit var mRlAttention: RelativeLayout
    private lateinit var mIvCar: ImageView

    private lateinit var page2: View
    private lateinit var rlGoMall: View
    private lateinit var mTvGoMall: TextView

    /**
     * Injected by Hilt before onCreate returns; it is used both to resolve badge icons and to look
     * up a badge for its detail dialog.
     */
    @Inject
    lateinit var badgeDao: BadgeDao

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.imi_GiftStarDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = IvpCommonUserinfoDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Order matters: bindClicks uses mTvGoMall, which initView assigns. The observers are attached
     * before the request is made.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindClicks()
        observeViewModel()
        viewModel.requestUserInfo()
    }

    private fun observeViewModel() {
        // The !! throws if the view model ever posts a null user.
        viewModel.userInfo.observe(viewLifecycleOwner) { handleAudienceInfo(it!!) }
        viewModel.actionResult.observe(viewLifecycleOwner, ::handleEvent)
    }

    private fun handleAudienceInfo(audienceInfo: RoomAudienceInfo) {
        bindUserInfo(audienceInfo)
    }

    private fun handleEvent(event: Event<Boolean>) {
        // Only a true content dismisses; false or null leaves the dialog open.
        if (event.getContentIfNotHandled() == true) {
            dismissDialog()
        }
    }

    private fun bindClicks() {
        binding.ivUserinfoClose.setThrottledClickListener { dismissDialog() }
        // The fragment itself receives page changes so it can move the two dot indicators.
        binding.vpUserinfo.addOnPageChangeListener(this)
        // Opens the mall with classify "2" and an empty roomId extra.
        mTvGoMall.setThrottledClickListener {
            val intent = Intent(requireContext(), IvpMallActivity::class.java)
            intent.putExtra("classify", "2")
            intent.putExtra("roomId", "")
            requireActivity().startActivity(intent)
        }
    }

    @SuppressLint("InflateParams")
    private fun initView() {
        // The first dot starts selected to match page 0, because onPageSelected is not called for
        // the initial page.
        binding.ivUserinfoDot1.isSelected = true
        val inflater = LayoutInflater.from(requireContext())
        // The pages are inflated with no parent, which is why InflateParams is suppressed; the
        // ViewPager adapter attaches them later.
        val page1 = inflater.inflate(R.layout.ivp_norsatia_userinfo_action, null)
        val list: ArrayList<View> = ArrayList()
        page2 = inflater.inflate(R.layout.userinfo_desc, null)
        list.add(page1)
        list.add(page2)
        // The action page sits at index 0, which is POSITION_FIRST, and the description page at
        // index 1.
        val adapter = UserInfoPageAdapter(list)
        binding.vpUserinfo.adapter = adapter
        mRlSeal = page1.findViewById(R.id.rl_userinfo_seal)
        mRlChat = page1.findViewById(R.id.rl_userinfo_chat)
        mRlWhisper = page1.findViewById(R.id.rl_userinfo_whisper)
        mRlShut = page1.findViewById(R.id.rl_userinfo_shut)
        mRlKick = page1.findViewById(R.id.rl_userinfo_kick)
        mRlAttention = page1.findViewById(R.id.rl_userinfo_attention)
        mIvCar = page2.findViewById(R.id.iv_user_car)
        rlGoMall = page2.findViewById(R.id.rl_no_car)
        mTvGoMall = page2.findViewById(R.id.tv_go_mall)
    }

    private fun bindUserInfo(audienceInfo: RoomAudienceInfo) {
        BitmapHelper.loadAvatar(binding.ivUserinfoAvatar, audienceInfo.avatarUrl)
        binding.tvUserinfoNickname.setNicknameText(audienceInfo.name)
        if (audienceInfo.vip > 0) {
            binding.ivUserinfoVip.visibility = View.VISIBLE
            binding.ivUserinfoVip.setImageResource(UserLevelUtils.getVipLevelRes(audienceInfo.vip))
        } else {
            // INVISIBLE, not GONE, keeps the icon's space so the header layout does not shift.
            binding.ivUserinfoVip.visibility = View.INVISIBLE
        }
        binding.tvUserinfoId.setLevelBadge(audienceInfo.id, audienceInfo.goodNum)
        val carId = audienceInfo.car
        // A car id of 0 means no car: the image is hidden and the go-mall row is shown. Otherwise
        // only the image is loaded, and the row keeps its layout visibility.
        if (carId == 0) {
            mIvCar.visibility = View.GONE
            rlGoMall.visibility = View.VISIBLE
        } else {
            BitmapHelper.loadImage(mIvCar, UrlHelper.carPngUrl(carId))
        }
        setBadgeList(audienceInfo)
        // These listeners are replaced on every emission, so each click acts on the most recent
        // user.
        mRlSeal.setThrottledClickListener { sealUser(audienceInfo) }
        mRlChat.setThrottledClickListener { openChat(audienceInfo) }
        mRlWhisper.setThrottledClickListener { openWhisper(audienceInfo) }
        mRlShut.setThrottledClickListener { shutUser(audienceInfo) }
        mRlKick.setThrottledClickListener { kickUser(audienceInfo) }
        mRlAttention.setThrottledClickListener { attentionUser(audienceInfo) }
        mIvCar.setThrottledClickListener { showCar(audienceInfo) }
    }

    /**
     * The seal dialog is shown on the activity's fragment manager, so it stays up after this
     * dialog dismisses itself.
     */
    private fun sealUser(user: RoomAudienceInfo) {
        showSealDialog(user)
        dismiss()
    }

    private fun openChat(user: RoomAudienceInfo) {
        // Dismisses first, then hands the user to any EventBus subscriber of this entity type;
        // openWhisper differs only in the type value.
        dismiss()
        val item = UserInfoEntity()
        item.type = 8003
        item.audienceInfo = user
        EventBus.getDefault().post(item)
    }

    private fun openWhisper(user: RoomAudienceInfo) {
        dismiss()
        val item = UserInfoEntity()
        item.type = 8004
        item.audienceInfo = user
        EventBus.getDefault().post(item)
    }

    private fun shutUser(user: RoomAudienceInfo) {
        // Shut, kick and follow only send the request; the dialog closes later, and only if
        // actionResult emits true.
        viewModel.shutUp(user.id)
    }

    private fun kickUser(user: RoomAudienceInfo) {
        viewModel.kick(user.id)
    }

    private fun attentionUser(user: RoomAudienceInfo) {
        viewModel.follow(user.id)
    }

    private fun showCar(user: RoomAudienceInfo) {
        (activity as NorsatiaActivity).showCarDialog(user.car)
        dismiss()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(selectedIndex: Int) {
        // Any index other than 0 selects the second dot, which fits the adapter's two pages.
        if (selectedIndex == POSITION_FIRST) {
            binding.ivUserinfoDot1.isSelected = true
            binding.ivUserinfoDot2.isSelected = false
        } else {
            binding.ivUserinfoDot1.isSelected = false
            binding.ivUserinfoDot2.isSelected = true
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    private fun dismissDialog() {
        // Allowing state loss avoids an IllegalStateException when dismissal comes from a callback
        // after the activity has saved its state.
        dismissAllowingStateLoss()
    }

    /**
     * Parses the stored badge ids, filters them by richLevel, resolves icon URLs through badgeDao,
     * pads the lists and binds them to the description page's RecyclerView.
     */
    private fun setBadgeList(userInfo: RoomAudienceInfo) {
        lifecycleScope.launch {
            val originalBadgeIds = BadgeUtil.parseBadgeIds(userInfo.badgeIds)
            val badgeIds = BadgeUtil.filterBadgeIds(
                originalBadgeIds,
                userInfo.richLevel
            )
            // The list is an ArrayList, because the padding below appends to it.
            val badgeUrlList = AppUtils.loadBadgeIconList(badgeIds, badgeDao)
            // Pad the list to ten slots with empty entries
            for (i in 0 until 10) {
                // For example, with 3 URLs, indices 3 through 9 each append a 0 id and an empty
                // URL, giving 10 entries. Positions stay paired when both lists start at equal
                // length. With 10 or more URLs nothing is added.
                if (badgeUrlList.size > i) {
                    continue
                } else {
                    badgeIds.add(0)
                    badgeUrlList.add("")
                }
            }
            val rvBadge = page2.findViewById<RecyclerView>(R.id.recycler_user_desc)
            val adapter = UserInfoBadgeAdapter(badgeUrlList)
            // An empty URL marks a padding slot, so clicks on it are ignored; other clicks map the
            // position back to badgeIds.
            adapter.setOnItemClickListener { _, position ->
                if (adapter.data[position]!!.isNotEmpty()) {
                    onBadgeClicked(badgeIds[position])
                }
            }
            rvBadge.adapter = adapter
        }
    }

    private fun onBadgeClicked(badgeId: Int) {
        showBadgeDialog(badgeId)
    }

    private fun showBadgeDialog(badgeId: Int) {
        lifecycleScope.launch {
            // The DAO lookup runs in the fragment's lifecycle scope; an unknown id shows nothing.
            val badgeEntity = badgeDao.findByBadgeId(badgeId)
            if (badgeEntity != null) {
                val dialog = UserBadgeDialog(requireContext(), R.style.imi_GiftStarDialog)
                dialog.showBadge(badgeEntity)
                dialog.show()
                // The size is applied after show(), once the dialog's window has been set up.
                DialogUtil.applyDefaultSize(dialog)
            }
        }
    }

    /**
     * Passes the user's id and name to the seal dialog's factory.
     */
    private fun showSealDialog(user: RoomAudienceInfo) {
        val dialog = NorsatiaSealDialog.newInstance(user.id, user.name)
        dialog.show(requireActivity().supportFragmentManager, null)
    }

    companion object {
        /**
         * userId is stored in the arguments bundle under "userId", so it survives fragment
         * recreation.
         */
        @JvmStatic
        fun newInstance(userId: Int): NorsatiaUserDialogFragment {
            return NorsatiaUserDialogFragment().apply {
                arguments = bundleOf("userId" to userId)
            }
        }

        /**
         * Index of the action page in the ViewPager.
         */
        private const val POSITION_FIRST = 0
    }
}
