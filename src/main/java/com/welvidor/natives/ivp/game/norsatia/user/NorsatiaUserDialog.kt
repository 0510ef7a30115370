/*
 * Shows a two-page dialog about one room audience member and sends moderation and follow requests
 * for them. The member arrives as a parcelable in the fragment arguments, is read in onAttach, and
 * drives every view filled in initViews. The first pager page holds action rows whose clicks call
 * the server, open other dialogs or post EventBus events, and the second page shows badges and the
 * member's car. initViews must run before bindListeners, because the action rows and the car and
 * mall views are only found there.
 */
package com.welvidor.natives.ivp.game.norsatia.user

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.util.setNicknameText
import com.welvidor.ivp.core.util.setLevelBadge
import com.welvidor.natives.ivp.chatroom.adapter.UserInfoBadgeAdapter
import com.welvidor.natives.ivp.chatroom.adapter.UserInfoPageAdapter
import com.welvidor.natives.ivp.common.activity.IvpMallActivity
import com.welvidor.natives.ivp.common.bean.RoomAudienceInfo
import com.welvidor.natives.ivp.common.bean.UserInfoEntity
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.http.RtHttp
import com.welvidor.natives.ivp.common.http.networkapi.MobileApiToJSON
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber
import com.welvidor.natives.ivp.common.util.BadgeUtil
import com.welvidor.natives.ivp.common.util.DialogUtil
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.natives.ivp.common.widget.UserBadgeDialog
import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity
import logging.ProcessLogger
import util.AppUtils
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.IvpCommonUserinfoDialogBinding
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import javax.inject.Inject

@AndroidEntryPoint
class NorsatiaUserDialog : DialogFragment(), View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Holds the view binding only between onCreateView and onDestroyView. The binding getter
     * throws outside that window.
     */
    private var _binding: IvpCommonUserinfoDialogBinding? = null
    private val binding get() = _binding!!

    /**
     * Set once in onAttach from the arguments, so every later lifecycle step can read it without
     * null checks.
     */
    lateinit var mInfo: RoomAudienceInfo
    lateinit var mIvCar: ImageView
    lateinit var mTvGoMall: TextView

    @Inject
    lateinit var badgeDao: BadgeDao

    /**
     * These action-page rows stay null until initViews looks them up. bindListeners dereferences
     * them with !!, so it must run after initViews.
     */
    private var sealLayout: RelativeLayout? = null
    private var chatLayout: RelativeLayout? = null
    private var whisperLayout: RelativeLayout? = null
    private var shutLayout: RelativeLayout? = null
    private var kickLayout: RelativeLayout? = null
    private var attentionLayout: RelativeLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here because the style has to be chosen before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.imi_GiftStarDialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws if the fragment was not created with arguments, and
        // requireNotNull throws if the key is missing or holds another type, so newInstance is the
        // supported way to build this dialog.
        val bundle = requireArguments()
        // API 33 and above use the typed getter. Older releases fall back to the untyped one plus
        // a safe cast.
        val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(userInfoKey, RoomAudienceInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(userInfoKey) as? RoomAudienceInfo
        }
        mInfo = requireNotNull(info)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = IvpCommonUserinfoDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view tree be collected while the fragment instance lives
        // on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: initViews assigns the layouts and lateinit views that bindListeners
        // registers clicks on.
        initEmpty()
        initViews()
        bindListeners()
    }

    private fun initEmpty() {
    }

    private fun bindListeners() {
        binding.ivUserinfoClose.setOnClickListener(this)
        binding.vpUserinfo.addOnPageChangeListener(this)
        sealLayout!!.setOnClickListener(this)
        chatLayout!!.setOnClickListener(this)
        whisperLayout!!.setOnClickListener(this)
        shutLayout!!.setOnClickListener(this)
        kickLayout!!.setOnClickListener(this)
        attentionLayout!!.setOnClickListener(this)
        mTvGoMall.setOnClickListener(this)
        mIvCar.setOnClickListener(this)
    }

    @SuppressLint("InflateParams")
    private fun initViews() {
        BitmapHelper.loadAvatar(binding.ivUserinfoAvatar.context, binding.ivUserinfoAvatar, mInfo.avatarUrl)
        binding.tvUserinfoNickname.setNicknameText(mInfo.name)

        // A vip value of 0 or below hides the icon with INVISIBLE, so the icon keeps its space in
        // the layout.
        if (mInfo.vip > 0) {
            binding.ivUserinfoVip.visibility = View.VISIBLE
            binding.ivUserinfoVip.setImageResource(UserLevelUtils.getVipIcon(mInfo.vip))
        } else {
            binding.ivUserinfoVip.visibility = View.INVISIBLE
        }
        binding.tvUserinfoId.setLevelBadge(
            mInfo.id,
            mInfo.goodNum,
        )

        // The pager starts on page 0, so the first dot is preselected before any onPageSelected
        // callback.
        binding.ivUserinfoDot1.isSelected = true

        val inflater = LayoutInflater.from(requireContext())
        // Both pages are inflated with a null parent because they are handed to the pager adapter
        // rather than attached here.
        val actionPage = inflater.inflate(R.layout.ivp_norsatia_userinfo_action, null)
        val descPage = inflater.inflate(R.layout.userinfo_desc, null)
        val pageViews: MutableList<View> = ArrayList()
        pageViews.add(actionPage)
        pageViews.add(descPage)
        binding.vpUserinfo.setAdapter(UserInfoPageAdapter(pageViews))

        // 用户信息操作板
        sealLayout = actionPage.findViewById<RelativeLayout>(R.id.rl_userinfo_seal)
        chatLayout = actionPage.findViewById<RelativeLayout>(R.id.rl_userinfo_chat)
        whisperLayout = actionPage.findViewById<RelativeLayout>(R.id.rl_userinfo_whisper)
        shutLayout = actionPage.findViewById<RelativeLayout>(R.id.rl_userinfo_shut)
        kickLayout = actionPage.findViewById<RelativeLayout>(R.id.rl_userinfo_kick)
        attentionLayout = actionPage.findViewById<RelativeLayout>(R.id.rl_userinfo_attention)

        loadBadgeList(descPage)

        mIvCar = descPage.findViewById<ImageView>(R.id.iv_user_car)
        val noCar = descPage.findViewById<View>(R.id.rl_no_car)
        mTvGoMall = descPage.findViewById<TextView>(R.id.tv_go_mall)

        // A car value of 0 means no car. The image is hidden and the no-car row shown, but the
        // image still gets a click listener in bindListeners.
        if (mInfo.car == 0) {
            mIvCar.visibility = View.GONE
            noCar.visibility = View.VISIBLE
        } else {
            val url: String = UrlHelper.carPngUrl(mInfo.car)
            BitmapHelper.loadImage(mIvCar.context, mIvCar, url)
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_userinfo_close) {
            this.dismiss()
        } else if (v.id == R.id.tv_go_mall) {
            val intent = Intent(requireContext(), IvpMallActivity::class.java)
            // The mall is opened with classify "2" and an empty roomId.
            intent.putExtra("classify", "2")
            intent.putExtra("roomId", "")
            (requireContext() as Activity).startActivity(intent)
        } else if (v.id == R.id.iv_user_car) {
            // Assumes the host activity is NorsatiaActivity. Any other host makes this cast throw.
            val act = activity as NorsatiaActivity
            act.showCarDialog(mInfo.car)
            dismiss()
        } else if (v.id == R.id.rl_userinfo_seal) {
            showSealDialog()
            dismiss()
        } else if (v.id == R.id.rl_userinfo_chat) {
            // Chat and whisper dismiss first and then post the same entity. They differ only in
            // the type value, 8003 or 8004, which receivers use to tell them apart.
            dismiss()
            val userInfoEntity = UserInfoEntity()
            userInfoEntity.type = 8003
            userInfoEntity.audienceInfo = mInfo
            EventBus.getDefault().post(userInfoEntity)
        } else if (v.id == R.id.rl_userinfo_whisper) {
            dismiss()
            val userInfoEntity = UserInfoEntity()
            userInfoEntity.type = 8004
            userInfoEntity.audienceInfo = mInfo
            EventBus.getDefault().post(userInfoEntity)
        } else if (v.id == R.id.rl_userinfo_shut) {
            // Shut, kick and attention leave the dialog open. It is dismissed only from the
            // request's onNext.
            requestShut()
        } else if (v.id == R.id.rl_userinfo_kick) {
            requestKick()
        } else if (v.id == R.id.rl_userinfo_attention) {
            requestAttention()
        }
    }

    /**
     * Follows the shown member. A request for the current user's own id stops with a toast and
     * sends nothing.
     */
    fun requestAttention() {
        val followedId = mInfo.id
        if (UserDao.getUserId() == followedId) {
            ToastUtil.showToast(R.string.imi_follow_self_tip)
            return
        }
        // The attention payload is wrapped in an envelope with code 1025 before RtHttp subscribes
        // to it.
        val o =
            MobileApiToJSON.sendJsonEnvelope(
                Mobile.attention(UserDao.getUserId(), followedId),
                1025,
            )
        RtHttp.getInstance().setObservable(o)
            .subscribe(object : ApiSubscriber<JSONObject>() {
                // Only a successful response shows the toast and closes the dialog.
                override fun onNext(data: JSONObject) {
                    ToastUtil.showToast(R.string.imi_toast_attention_following_seccess)
                    dismiss()
                }
            })
    }

    /**
     * Sends the shut request with code 2186. It uses the same room parameters as requestKick, and
     * only the envelope code differs.
     */
    fun requestShut() {
        val o =
            MobileApiToJSON.sendJsonEnvelope(
                ProcessLogger.buildRoomParams(
                    UserDao.getUserId(), mInfo.id,
                    "9009-14-dc91ebdf465a8b3f92f836dbe153bce7",
                ),
                2186,
            )
        RtHttp.getInstance().setObservable(o).subscribe(object : ApiSubscriber<JSONObject>() {
            override fun onNext(data: JSONObject) {
                ToastUtil.showToast(R.string.imi_chatroom_shut_success)
                dismiss()
            }
        })
    }

    /**
     * Sends the kick request with envelope code 2187. The room parameters are built exactly as in
     * requestShut.
     */
    fun requestKick() {
        val o =
            MobileApiToJSON.sendJsonEnvelope(
                ProcessLogger.buildRoomParams(
                    UserDao.getUserId(), mInfo.id,
                    "9009-14-dc91ebdf465a8b3f92f836dbe153bce7",
                ),
                2187,
            )
        RtHttp.getInstance().setObservable(o).subscribe(object : ApiSubscriber<JSONObject>() {
            override fun onNext(data: JSONObject) {
                ToastUtil.showToast(R.string.imi_chatroom_kick_success)
                dismiss()
            }
        })
    }

    fun showSealDialog() {
        val dialog = NorsatiaSealDialog.newInstance(mInfo.id, mInfo.name)
        dialog.show(requireActivity().supportFragmentManager, null)
    }

    /**
     * Runs in lifecycleScope, so the badge lookups can suspend without blocking the UI thread and
     * are cancelled with the fragment. The badge ids are parsed, filtered by richLevel, then
     * mapped to icon labels through badgeDao.
     */
    fun loadBadgeList(descPage: View) {
        lifecycleScope.launch {
            val badgeIds: List<Int> =
                BadgeUtil.parseBadgeIds(
                    mInfo.badgeIds,
                )
            val badgeList: ArrayList<Int> =
                BadgeUtil.filterBadgeIds(badgeIds, mInfo.richLevel)

            // 根据badge表判断要显示的头像国旗lv还是勋章
            val strLabels = AppUtils.loadBadgeIconList(badgeList, badgeDao)
            // Pads the labels to at least 10 entries. With 3 labels, j from 3 to 9 appends 7 empty
            // labels and 7 zero ids, for 10 in all. With 12 labels, nothing is added.
            for (j in 0 until 10) {
                if (strLabels.size <= j) {
                    badgeList.add(0) // 占位
                    strLabels.add("")
                }
            }

            val recyclerUserDesc = descPage.findViewById<RecyclerView>(R.id.recycler_user_desc)
            val badgeAdapter = UserInfoBadgeAdapter(strLabels)
            // A click looks up the badge id at the same position in badgeList. Padded cells have
            // empty labels, so clicks on them are ignored.
            badgeAdapter.setOnItemClickListener { view: View?, position: Int ->
                if (badgeAdapter.data[position]!!.isNotEmpty()) {
                    showBadgeDialog(badgeList[position])
                }
            }
            recyclerUserDesc.adapter = badgeAdapter
        }
    }

    /**
     * Looks the badge up in badgeDao inside lifecycleScope, so the dialog opens only once the
     * lookup completes.
     */
    fun showBadgeDialog(badgeId: Int) {
        lifecycleScope.launch {
            // 本地没有该勋章资源时不弹窗
            val badge = badgeDao.findByBadgeId(badgeId) ?: return@launch
            // Sizing is applied after show().
            val dialog = UserBadgeDialog(requireContext(), R.style.imi_GiftStarDialog)
            dialog.showBadge(badge)
            dialog.show()
            DialogUtil.applyDefaultSize(dialog)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Page 0 selects the first dot, and any other position selects the second dot. With two
        // pages, that other position is always 1.
        if (position == 0) {
            binding.ivUserinfoDot1.isSelected = true
            binding.ivUserinfoDot2.isSelected = false
        } else {
            binding.ivUserinfoDot1.isSelected = false
            binding.ivUserinfoDot2.isSelected = true
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    companion object {
        const val userInfoKey = "user_info"

        /**
         * Stores the member under userInfoKey in the arguments, which onAttach reads back with the
         * same key. Because it lives in the arguments, the member survives fragment recreation.
         */
        @JvmStatic
        fun newInstance(userInfo: RoomAudienceInfo): NorsatiaUserDialog {
            return NorsatiaUserDialog().apply {
                arguments = bundleOf(userInfoKey to userInfo)
            }
        }
    }
}
