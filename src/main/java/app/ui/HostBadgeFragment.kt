/*
 * Shows a dialog describing one host honor badge and fills it with progress details chosen by the
 * badge's type. The badge record is read from the fragment arguments in onAttach. The view binding
 * is created in onCreateView and cleared in onDestroyView. onViewCreated finds the header views,
 * then branches on info.type to set the avatar artwork and add one or more detail sections to
 * infoLayout through the two addDetailSection overloads. It finally enables or greys out the
 * action button and attaches its click handler.
 */
package app.ui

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
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chatroom.BaseRoomDialogFragment
import com.welvidor.natives.ivp.sdk.databinding.LiveHostBadgeDialogBinding
import app.ext.prefixWithInt
import app.image2.ImageLoader
import app.ui2.CommonUtils
import app.ui2.LogHolder
import com.welvidor.natives.ivp.chatroom.entity.HonorBadgeResponseInfo
import com.welvidor.natives.ivp.common.util.SpannableTextBuilder
import com.welvidor.natives.ivp.sdk.R
import java.util.Objects
import unnamed.ClickRouter

class HostBadgeFragment : BaseRoomDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so the !! reads in this class hold
     * only while the view exists.
     */
    private var binding: LiveHostBadgeDialogBinding? = null
    /**
     * Stays null when the arguments are missing or hold a different type, and onViewCreated then
     * leaves the dialog with only its inflated layout.
     */
    private var badgeInfo: HonorBadgeResponseInfo? = null
    /**
     * The lateinit views are assigned at the start of onViewCreated, before any branch reads them.
     */
    private lateinit var mIvAvatar: ImageView
    private lateinit var mTvBadgeName: TextView
    private lateinit var mTvBadgeGetDesc: TextView
    private lateinit var mIvGiftStar: ImageView
    private lateinit var actionButton: Button

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val arguments = arguments
        if (arguments != null) {
            // The key must match the one the caller uses when it builds the arguments bundle; the
            // safe cast turns any other stored type into null instead of throwing.
            val serializable = arguments.getSerializable("host_badge_info")
            badgeInfo = serializable as? HonorBadgeResponseInfo
            LogHolder.logger.logInfo(Objects.toString(badgeInfo))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LiveHostBadgeDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val viewBinding = binding!!
        setDialogBackground(viewBinding.root)
        mIvAvatar = view.findViewById(R.id.iv_hostbadge_avatar)
        mTvBadgeName = view.findViewById(R.id.tv_hostbadge_name)
        mTvBadgeGetDesc = view.findViewById(R.id.tv_hostbadge_get_desc)
        mIvGiftStar = view.findViewById(R.id.iv_badge_gift_star)
        actionButton = view.findViewById(R.id.action_button)

        // Returning here also skips the action button setup below, so without badge data the
        // button keeps its layout defaults and has no click listener.
        val info = badgeInfo ?: return
        mTvBadgeName.text = info.badgeName
        // Only type 7 with a full fleet sets this to false; every other type keeps the button
        // enabled.
        var showAction = true
        // Types not listed here, such as 8, add no section and show only the badge name set above.
        when (info.type) {
            0 -> {
                val light = info.badgeImgLight
                LogHolder.logger.logInfo(light)
                ImageLoader.load(mIvAvatar, light)
                val giftIds = info.giftId
                val giftNums = info.giftNum
                val giftLimits = info.solsaTix
                val list = ArrayList<HostBadgeContent>()
                // Walks the gift ids and reads the count and limit lists at the same index, so
                // both must be at least as long as giftIds. For example, count 3 and limit 10 give
                // the value "3/10".
                giftIds.indices.forEach {
                    val url = android.support.v4.media.LiveRoomUtils.getGiftPngUrl(giftIds[it])
                    val value = "${giftNums[it]}/${giftLimits[it]}"
                    list.add(HostBadgeContent(iconUrl = url, value = value))
                }
                addDetailSection(viewBinding.infoLayout, info.badgeDesc, list)
                mTvBadgeGetDesc.isVisible = false
            }
            1 -> {
                val content = HostBadgeContent(
                    iconResId = R.drawable.live_ic_guardian,
                    title = "新增守护",
                    value = info.num.prefixWithInt(suffix = "/5")
                )
                val list = arrayListOf(content)
                addDetailSection(viewBinding.infoLayout, "喜欢她就守护她", list)
                mIvAvatar.setBackgroundResource(R.drawable.ivp_chatroom_honor_guard_small)
                actionButton.text = "开通守护"
            }
            2 -> {
                mIvAvatar.setBackgroundResource(R.drawable.ivp_chatroom_honor_angel_small)
                val content = HostBadgeContent(
                    title = "百倍中奖数",
                    value = info.num.prefixWithInt(suffix = "/10")
                )
                val list1 = arrayListOf(content)
                addDetailSection(viewBinding.infoLayout, "幸运天使，为所有人带来幸运", list1)
            }
            3 -> {
                mIvAvatar.setBackgroundResource(R.drawable.ivp_chatroom_honor_lover_small)
                addDetailSection(
                    viewBinding.infoLayout,
                    "多少人魂牵梦绕，多少人为她倾倒",
                    arrayListOf(
                        HostBadgeContent(
                            iconResId = R.drawable.ivp_chatroom_honor_marry,
                            value = info.proposeNum.prefixWithInt(suffix = "/100")
                        ),
                        HostBadgeContent(
                            iconResId = R.drawable.ivp_chatroom_honor_rose,
                            value = info.roseNum.prefixWithInt(suffix = "/1314")
                        ),
                        HostBadgeContent(
                            iconResId = R.drawable.ivp_chatroom_honor_kiss,
                            value = info.kissNum.prefixWithInt(suffix = "/1314")
                        )
                    )
                )
            }
            4 -> {
                mIvAvatar.setBackgroundResource(R.drawable.ivp_chatroom_honor_car_small)
                addDetailSection(
                    viewBinding.infoLayout, "香车配美人，她是美人吗？你来证明", arrayListOf(
                        HostBadgeContent(
                            iconResId = R.drawable.ivp_chatroom_honor_motorcade,
                            value = info.carFleetNum.prefixWithInt(suffix = "/3")
                        ),
                        HostBadgeContent(
                            iconResId = R.drawable.ivp_chatroom_honor_flametank,
                            value = info.chariotNum.prefixWithInt(suffix = "/65")
                        ),
                        HostBadgeContent(
                            iconResId = R.drawable.ivp_chatroom_honor_sportcar,
                            value = info.carNum.prefixWithInt(suffix = "/200")
                        ),
                        HostBadgeContent(
                            iconResId = R.drawable.ivp_chatroom_honor_spirit,
                            value = info.spiritNum.prefixWithInt(suffix = "/6666")
                        )
                    )
                )
            }
            5 -> {
                mIvAvatar.setBackgroundResource(R.drawable.ivp_chatroom_honor_sprite_undefined_small)
                mTvBadgeGetDesc.isVisible = false
                // inflate with a non-null parent attaches the layout and returns the parent
                // itself, so this apply block and its findViewById search all of infoLayout.
                addDetailSection(viewBinding.infoLayout, layoutInflater, R.layout.layout_host_badge_content_sprite).apply {
                    // The gift id is fixed, so every badge of this type shows the same gift icon.
                    val iconUrl = android.support.v4.media.LiveRoomUtils.getGiftPngUrl(1522)
                    findViewById<TextView>(R.id.gift_info).let {
                        CommonUtils.loadImageInto(it, iconUrl!!)
                    }
                }
            }
            6 -> {
                mIvAvatar.setBackgroundResource(info.smallIcon)
                // Takes the first character of the badge name, so an empty badgeName throws here.
                val spriteName = info.badgeName.substring(0, 1)
                // Same parent-returning inflate as the type 5 branch, so desc and gift_info are
                // looked up inside infoLayout.
                addDetailSection(viewBinding.infoLayout, layoutInflater, R.layout.layout_host_badge_content_sprite).apply {
                    val descView = findViewById<TextView>(R.id.desc)
                    SpannableTextBuilder().apply {
                        val rankNum = info.rankNum
                        val diffScores = info.diffScores
                        val scores = info.scores
                        setText("当前排名")
                        setText("$rankNum ")
                        foregroundColor = Color.parseColor("#02A5C2")
                        setText("，距前一名还差")
                        setText(" $diffScores ")
                        foregroundColor = Color.parseColor("#02C26C")
                        setText("个")
                        appendNewline()
                        setText("${spriteName}精灵 ")
                        setText("$scores")
                        foregroundColor = Color.parseColor("#FFB700")
                        setText("（周日 0 点重置榜单）")
                        flush()
                    }
                    // The styled text is read from the builder's shared buffer, after the block
                    // above has run flush.
                    descView.text = SpannableTextBuilder.buffer
                    findViewById<TextView>(R.id.gift_info).let { tvName ->
                        tvName.text = "${spriteName}精灵"
                        // 精灵图标与其绑定的礼物ID一致
                        try {
                            // Any failure, whether roomAttr cannot be turned into an Int or the
                            // URL is null at the !!, is caught so the name still shows without an
                            // icon.
                            val iconUrl = android.support.v4.media.LiveRoomUtils.getGiftPngUrl(info.roomAttr.toInt())
                            CommonUtils.loadImageInto(tvName, iconUrl!!)
                        } catch (e: Exception) {
                            // ignore
                        }
                    }
                }
                mTvBadgeGetDesc.text = "主播本周参与${spriteName}之女神的争夺"
            }
            7 -> {
                mIvAvatar.setBackgroundResource(info.smallIcon)
                // A zero per-car cost returns before the modulo below, which would otherwise
                // divide by zero. This also skips the button setup at the end of the method.
                if(info.carConsumeCoin==0) return
                // Five is the fleet limit also shown in the text below.
                val full = info.carCount==5
                addDetailSection(viewBinding.infoLayout, layoutInflater, R.layout.layout_host_badge_content_biao_che).apply {
                    val progressBar = findViewById<ProgressBar>(R.id.progress_bar)
                    progressBar.max = (info.carConsumeCoin)
                    // When not full, progress is the spend within the current car, matching the text below.
                    progressBar.progress = if(full) info.carConsumeCoin else info.hadConsumeCoin%info.carConsumeCoin
                    val textDiff = findViewById<TextView>(R.id.new_diff)
                    // For example, cost 1000, spent 2500 and 2 cars give progress 500 and a
                    // remaining 500. With 5 cars the bar is filled and the remaining amount is 0.
                    val diff = if(full) 0 else info.carConsumeCoin-info.hadConsumeCoin%info.carConsumeCoin
                    textDiff.text = "距离生成新[镖车]还需${diff}金豆"
                    findViewById<TextView>(R.id.text_progress).text = "${info.carCount}/5辆"
                }
                mTvBadgeGetDesc.text = "房间内累计消费达${info.carConsumeCoin}金豆可生成镖车一辆，上限5辆。（数据5分钟刷新一次）"
                // a full fleet disables the action button
                showAction = !full
            }

            9 -> {
                // Indexes 0 to 7 pick backgrounds 01 to 08 in order; any other index, such as 12,
                // falls back to the first one.
                val backgroundId = when (info.giftBgIndex) {
                    0 -> R.drawable.gift_star_bg_rec_01
                    1 -> R.drawable.gift_star_bg_rec_02
                    2 -> R.drawable.gift_star_bg_rec_03
                    3 -> R.drawable.gift_star_bg_rec_04
                    4 -> R.drawable.gift_star_bg_rec_05
                    5 -> R.drawable.gift_star_bg_rec_06
                    6 -> R.drawable.gift_star_bg_rec_07
                    7 -> R.drawable.gift_star_bg_rec_08
                    else -> R.drawable.gift_star_bg_rec_01
                }
                mIvAvatar.setBackgroundResource(backgroundId)
                // Only this type shows the gift star image, which otherwise keeps its layout
                // visibility.
                mIvGiftStar.isVisible = true
                ImageLoader.loadQuietly(mContext, mIvGiftStar, android.support.v4.media.LiveRoomUtils.getGiftPngUrl(info.giftSn))
                // Replaces the plain badge name set before the branch.
                mTvBadgeName.text = String.format("%s之星", info.badgeName)
                mTvBadgeGetDesc.setText(R.string.imi_chatroom_honor_badge_gift_star_get_desc)
                val list = arrayListOf(HostBadgeContent(title = info.badgeName, value = info.num.toString()))
                addDetailSection(viewBinding.infoLayout, "每周礼物之星激烈争夺中", list)
            }
        }
        // Runs for every handled type and for unlisted ones, but is skipped by the early returns
        // above.
        actionButton.isEnabled = showAction

        // The handler gets the whole badge record and this fragment, so it is attached even when
        // the button is disabled.
        actionButton.setOnClickListener(ClickRouter(3, info, this))
        if (!showAction) {
            // The grey tint is only applied and never removed, which is enough because each view
            // creation starts from the layout's own tint.
            actionButton.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#78849E"))
        }
    }

    /**
     * Inflates the shared description-plus-grid layout into the container and fills it. Because
     * inflate returns the container, findViewById searches the whole container and finds the first
     * matching view. That view belongs to this section only while the container holds no earlier
     * section.
     */
    private fun addDetailSection(container: ViewGroup, desc: String, list: ArrayList<HostBadgeContent>) {
        val layoutInflater = layoutInflater
        layoutInflater.inflate(R.layout.layout_host_badge_content_common, container).apply {
            findViewById<TextView>(R.id.desc).text = desc
            // An empty list leaves the grid without a layout manager or adapter, so only the
            // description shows.
            if (list.isNotEmpty()) {
                findViewById<RecyclerView>(R.id.item_list).apply {
                    // The span count equals the item count, so all items sit in one row. For
                    // example, type 4 passes four items and gets four equal columns.
                    layoutManager = GridLayoutManager(requireContext(), list.size)
                    // View type 0 is the adapter's host-badge content row.
                    adapter = MultiTypeItemAdapter(list, 0)
                }
            }
        }
    }

    /**
     * Returns the container rather than the new layout, because inflate attaches to a non-null
     * parent. Callers therefore look up the new views by id across the whole container.
     */
    private fun addDetailSection(container: ViewGroup, layoutInflater: LayoutInflater, res: Int) : View {
        return layoutInflater.inflate(res, container)
    }

}
