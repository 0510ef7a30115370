/*
 * Shows a bottom dialog describing one honor badge of a live host, built from a
 * HonorBadgeResponseInfo that newInstance stores as a serializable argument. onAttach reads that
 * argument back, onCreateView inflates the binding, and onContentViewCreated looks up the header
 * views. onContentReady then fills those views and appends badge-specific sections to infoLayout,
 * choosing them by the badge type. Most types go through addContentSection, which inflates a
 * shared layout with a one-row grid of items, while BADGE_SPRITE, BADGE_GODDESS and BADGE_BIAO_CHE
 * inflate their own layouts. The action button opens the guard or gift screen of the hosting
 * activity and then dismisses the dialog.
 */
package com.welvidor.natives.ivp.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.loadTopDrawableFromUrl
import com.welvidor.natives.ivp.chatroom.RoomBottomDialogFragment
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.entity.HonorBadgeResponseInfo
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.common.util.SpanUtils
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.LiveHostBadgeDialogBinding
import com.welvidor.natives.ivp.user.getGiftStarBgRecRes

class LiveHostBadgeDialog : RoomBottomDialogFragment() {

    companion object {
        /**
         * Codes compared against info.type in onContentReady. A type matching none of them adds no
         * section, leaves the button enabled and makes it open the gift fragment.
         */
        private const val BADGE_LEVEL = 0
        private const val BADGE_GUARD = 1
        private const val BADGE_ANGEL = 2
        private const val BADGE_LOVER = 3
        private const val BADGE_CAR = 4
        private const val BADGE_SPRITE = 5
        private const val BADGE_GODDESS = 6
        private const val BADGE_BIAO_CHE = 7
        private const val BADGE_GIFT_STAR = 9

        /**
         * A null badgeInfo is accepted and stored; onContentReady then leaves every view as
         * inflated and sets no click listener.
         */
        fun newInstance(badgeInfo: HonorBadgeResponseInfo?): LiveHostBadgeDialog {
            return LiveHostBadgeDialog().apply {
                val args = Bundle()
                args.putSerializable("host_badge_info", badgeInfo)
                arguments = args
            }
        }
    }

    private var _binding: LiveHostBadgeDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    private lateinit var avatarView: ImageView
    private lateinit var nameView: TextView
    private lateinit var descView: TextView
    private lateinit var giftStarView: ImageView
    private lateinit var actionButton: Button

    /**
     * Set once in onAttach from the arguments. It stays null if the argument is missing or is not
     * a HonorBadgeResponseInfo, since the safe cast yields null.
     */
    private var badgeInfo: HonorBadgeResponseInfo? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.run {
            badgeInfo = getSerializable("host_badge_info") as? HonorBadgeResponseInfo
            Timber.d("badge info: $badgeInfo")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LiveHostBadgeDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }

    override fun onContentViewCreated(view: View) {
        super.onContentViewCreated(view)

        // The lateinit views below must be assigned here before onContentReady reads them, or that
        // access throws UninitializedPropertyAccessException.
        applyDialogBackground(binding.contentLayout)
        avatarView = view.findViewById(R.id.iv_hostbadge_avatar)
        nameView = view.findViewById(R.id.tv_hostbadge_name)
        descView = view.findViewById(R.id.tv_hostbadge_get_desc)
        giftStarView = view.findViewById(R.id.iv_badge_gift_star)
        actionButton = view.findViewById(R.id.action_button)
    }

    @SuppressLint("SetTextI18n")
    override fun onContentReady() {
        badgeInfo?.let { info ->
            nameView.text = info.badgeName
            // Becomes false only for a full BADGE_BIAO_CHE badge; it then disables the button and
            // greys it out below.
            var canCheckLiveRoomAttr = true

            when (info.type) {
                BADGE_LEVEL -> {
                    loadAvatar(avatarView, info.badgeImgLight)

                    // Each gift id becomes an icon URL; its list position pairs it with the value
                    // string at the same position.
                    val icons = info.giftId.map {
                        UrlHelper.giftPngUrl(it)
                    }

                    // giftNum and solsaTix are read by giftId's positions, so both must be at
                    // least as long as giftId or this throws.
                    val values = info.giftId.indices.map { i ->
                        "${info.giftNum[i]}/${info.solsaTix[i]}"
                    }

                    // For example, giftNum[0]=3 and solsaTix[0]=10 give the first item the value
                    // "3/10" under the first gift's icon.
                    val contents = icons.mapIndexed { i, it ->
                        HostBadgeContent(iconUrl = it, value = values[i])
                    }

                    addContentSection(binding.infoLayout, info.badgeDesc, contents)

                    // The description for this type is already shown as the section text, so the
                    // separate description view is hidden.
                    descView.visibility = View.GONE
                }
                BADGE_GUARD -> {
                    // The value reads current count over a fixed target, e.g. num=2 gives "2/5".
                    val content = HostBadgeContent(
                        iconResId = R.drawable.live_ic_guardian,
                        title = "新增守护", value = "${info.num}/5"
                    )
                    addContentSection(binding.infoLayout, "喜欢她就守护她", listOf(content))

                    avatarView.setBackgroundResource(R.drawable.ivp_chatroom_honor_guard_small)
                    actionButton.text = "开通守护"
                }
                BADGE_ANGEL -> {
                    val content = HostBadgeContent(title = "百倍中奖数", value = "${info.num}/10")
                    addContentSection(
                        binding.infoLayout,
                        "幸运天使，为所有人带来幸运",
                        listOf(content)
                    )
                    avatarView.setBackgroundResource(R.drawable.ivp_chatroom_honor_angel_small)
                }
                BADGE_LOVER -> {
                    // Three items, so addContentSection lays them out in a grid with three columns
                    // in one row.
                    val contents = listOf(
                        HostBadgeContent(
                            iconResId = R.drawable.ivp_chatroom_honor_marry,
                            value = "${info.proposeNum}/100"
                        ),
                        HostBadgeContent(
                            iconResId = R.drawable.ivp_chatroom_honor_rose,
                            value = "${info.roseNum}/1314"
                        ),
                        HostBadgeContent(
                            iconResId = R.drawable.ivp_chatroom_honor_kiss,
                            value = "${info.kissNum}/1314"
                        )
                    )
                    addContentSection(binding.infoLayout, "多少人魂牵梦绕，多少人为她倾倒", contents)

                    avatarView.setBackgroundResource(R.drawable.ivp_chatroom_honor_lover_small)
                }
                BADGE_CAR -> {
                    // Four items give a four-column grid, each showing the count over its own
                    // fixed target.
                    val contents = listOf(
                        HostBadgeContent(
                            iconResId = R.drawable.ivp_chatroom_honor_motorcade,
                            value = "${info.carFleetNum}/3"
                        ),
                        HostBadgeContent(
                            iconResId = R.drawable.ivp_chatroom_honor_flametank,
                            value = "${info.chariotNum}/65"
                        ),
                        HostBadgeContent(
                            iconResId = R.drawable.ivp_chatroom_honor_sportcar,
                            value = "${info.carNum}/200"
                        ),
                        HostBadgeContent(
                            iconResId = R.drawable.ivp_chatroom_honor_spirit,
                            value = "${info.spiritNum}/6666"
                        )
                    )
                    addContentSection(
                        binding.infoLayout,
                        "香车配美人，她是美人吗？你来证明", contents
                    )

                    avatarView.setBackgroundResource(R.drawable.ivp_chatroom_honor_car_small)
                }
                BADGE_SPRITE -> {
                    descView.visibility = View.GONE
                    avatarView.setBackgroundResource(R.drawable.ivp_chatroom_honor_sprite_undefined_small)
                    // inflate with a root attaches the layout to infoLayout and returns
                    // infoLayout, so the id lookup searches the whole container.
                    val contentView = layoutInflater.inflate(
                        R.layout.layout_host_badge_content_sprite, binding.infoLayout
                    )
                    val iconUrl = UrlHelper.giftPngUrl(1522)
                    val giftInfoView = contentView.findViewById<TextView>(R.id.gift_info)
                    giftInfoView.loadTopDrawableFromUrl(iconUrl, 29)
                }
                BADGE_GODDESS -> {
                    avatarView.setBackgroundResource(info.smallIcon)
                    val contentView = layoutInflater.inflate(
                        R.layout.layout_host_badge_content_sprite, binding.infoLayout
                    )
                    // Takes the first character of badgeName for the texts below; an empty
                    // badgeName makes substring throw.
                    val queenName = info.badgeName.substring(0, 1)
                    setRankDesc(
                        contentView.findViewById(R.id.desc),
                        info.rankNum,
                        info.diffScores,
                        queenName,
                        info.scores
                    )
                    val giftInfoView = contentView.findViewById<TextView>(R.id.gift_info)
                    giftInfoView.text = "${queenName}精灵"
                    try {
                        // parseInt throws NumberFormatException when roomAttr is not a plain
                        // integer, which the catch below absorbs.
                        val iconUrl = UrlHelper.giftPngUrl(Integer.parseInt(info.roomAttr))
                        giftInfoView.loadTopDrawableFromUrl(iconUrl, 29)

                    } catch (e: Exception) {
                        // Without a numeric roomAttr the gift text is shown without its icon
                    }

                    descView.text = "主播本周参与${queenName}之女神的争夺"
                }
                BADGE_BIAO_CHE -> {
                    avatarView.setBackgroundResource(info.smallIcon)
                    // This return leaves onContentReady entirely, not just the branch, so the
                    // button is neither enabled, tinted nor given a listener. It also avoids the
                    // modulo by zero below.
                    if(info.carConsumeCoin == 0) return
                    val contentView = layoutInflater.inflate(
                        R.layout.layout_host_badge_content_biao_che, binding.infoLayout
                    )
                    // Five cars is the cap named in the description text; at the cap the bar shows
                    // full and the remaining amount is 0.
                    val isBiaoCheFull = info.carCount == 5
                    val progressBar = contentView.findViewById<ProgressBar>(R.id.progress_bar)
                    progressBar.max = info.carConsumeCoin
                    // The bar shows progress toward the next car: the part of hadConsumeCoin beyond whole cars.
                    progressBar.progress = if(isBiaoCheFull) info.carConsumeCoin else info.hadConsumeCoin % info.carConsumeCoin
                    // Example: carConsumeCoin=1000 and hadConsumeCoin=2300 give progress 2300 %
                    // 1000 = 300 and a remaining amount of 1000 - 300 = 700.
                    val diff = if(isBiaoCheFull) 0 else info.carConsumeCoin - (info.hadConsumeCoin % info.carConsumeCoin)
                    contentView.findViewById<TextView>(R.id.new_diff).text = "距离生成新[镖车]还需${diff}金豆"
                    contentView.findViewById<TextView>(R.id.text_progress).text = "${info.carCount}/5辆"
                    descView.text = "房间内累计消费达${info.carConsumeCoin}金豆可生成镖车一辆，上限5辆。（数据5分钟刷新一次）"
                    // Once the cap is reached the button is disabled, since no further car can be
                    // produced.
                    canCheckLiveRoomAttr = !isBiaoCheFull
                }
                BADGE_GIFT_STAR -> {
                    // The background resource is chosen from giftBgIndex by getGiftStarBgRecRes.
                    val bgRes = getGiftStarBgRecRes(info.giftBgIndex)
                    avatarView.setBackgroundResource(bgRes)

                    giftStarView.visibility = View.VISIBLE
                    BitmapHelper.loadGiftImage(requireContext(), giftStarView, UrlHelper.giftPngUrl(info.giftSn))

                    // Overrides the plain badge name set at the top of this block with a formatted
                    // title.
                    nameView.text = String.format("%s之星", info.badgeName)
                    descView.setText(R.string.imi_chatroom_honor_badge_gift_star_get_desc)

                    val content = HostBadgeContent(
                        title = info.badgeName,
                        value = info.num.toString()
                    )
                    addContentSection(
                        binding.infoLayout,
                        "每周礼物之星激烈争夺中",
                        listOf(content)
                    )
                }
            }

            // Runs for every type except a BADGE_BIAO_CHE badge with a zero carConsumeCoin, which
            // returned early.
            actionButton.isEnabled = canCheckLiveRoomAttr

            actionButton.setOnClickListener { view ->
                runIfNotFastClick(view) {

                    // The safe cast does nothing when the host activity is not a
                    // RoomLayoutInitActivity, but the dialog is still dismissed.
                    if (info.type == BADGE_GUARD) {
                        (activity as? RoomLayoutInitActivity)?.showGuardDialogFragment()
                    } else {
                        (activity as? RoomLayoutInitActivity)?.showGiftFragment()
                    }
                    // The state-loss variant does not throw if the activity has already saved its
                    // state.
                    dismissAllowingStateLoss()

                }
            }

            if(!canCheckLiveRoomAttr) {
                // A disabled button keeps its normal tint unless it is replaced here, so the grey
                // tint marks the disabled state.
                actionButton.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#78849E"))
            }
        }
    }

    private fun addContentSection(
        container: ViewGroup,
        description: String,
        contents: List<HostBadgeContent>
    ) {
        // With a non-null root the inflated layout is attached and the container itself is
        // returned, so ids are looked up from the container down.
        val contentView = layoutInflater.inflate(R.layout.layout_host_badge_content_common, container)
        contentView.findViewById<TextView>(R.id.desc).text = description
        // An empty list leaves the grid without an adapter, so only the description text shows.
        if(contents.isNotEmpty()) {
            val itemList = contentView.findViewById<RecyclerView>(R.id.item_list)
            // The span count equals the item count, which puts every item in a single row.
            itemList.layoutManager = GridLayoutManager(requireContext(), contents.size)
            itemList.adapter = HostBadgeContentAdapter(contents.toMutableList())
        }
    }

    /**
     * Logs the URL, then loads it into the given view through BitmapHelper.
     */
    private fun loadAvatar(avatarView: ImageView, url: String) {
        Timber.d(url)
        BitmapHelper.loadImage(requireContext(), avatarView, url)
    }

    private fun setRankDesc(
        text: TextView,
        rank: Int,
        diffCount: Int,
        queenName: String,
        score: Int
    ) {
        // Builds two lines of styled text in append order, with colored segments for the rank, the
        // gap to the next rank and the score; for rank 2, a gap of 150 and a score of 900 those
        // three numbers appear colored.
        val spanUtils = SpanUtils()
            .append("当前排名")
            .append("$rank ").setForegroundColor(Color.parseColor("#02A5C2"))
            .append("，距前一名还差").append(" $diffCount ").setForegroundColor(Color.parseColor("#02C26C"))
            .append("个").appendLine()
            .append("${queenName}精灵 ").append(score.toString()).setForegroundColor(Color.parseColor("#FFB700"))
            .append("（周日 0 点重置榜单）")
        text.text = spanUtils.create()
    }
}
