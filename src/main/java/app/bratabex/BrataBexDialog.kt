/*
 * Shows a lucky-spot panel with a list of earlier spots, the details of the current spot and a
 * button that opens the rule dialog. The spot comes from the fragment arguments or is built from
 * state in the activity-scoped SpotViewModel. onViewCreated finds the views and creates the
 * adapter before bindSpot runs, and bindSpot depends on them. Tapping a list item or the
 * current-spot row gets a room key from the view model and opens a confirm dialog. Confirming that
 * dialog calls enterRoom.
 */
package app.bratabex

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.core.os.BundleCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.fragment.app.activityViewModels
import app.chatroom.BaseRoomDialogFragment
import app.chatroom.RoomSocketCallback
import app.image2.ImageLoader
import colors.ColorResolver
import com.welvidor.natives.ivp.common.util.SpanUtils
import app.ui.AlertDialogBuilder
import app.ui.MultiTypeItemAdapter
import app.ui2.CommonUtils
import app.ui2.DimensionUtil
import app.ui2.LogHolder
import com.welvidor.natives.ivp.chatroom.spot.createLuckSpotUIModel
import com.welvidor.ivp.core.base.ItemClickListener
import com.welvidor.natives.ivp.chatroom.spot.LuckSpotUIModel
import com.welvidor.natives.ivp.common.bean.message.SpotMessage
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.util.Partition
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogBrataBexBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BrataBexDialog : HiltFragment(), ItemClickListener {
    private lateinit var mAdapter: MultiTypeItemAdapter
    private lateinit var mTvCurrentNum: TextView
    private lateinit var mIvCurrentGift: ImageView
    private lateinit var mTvCurrentContent: TextView
    private lateinit var mTvCurrentTime: TextView

    /**
     * Holds the view binding from onCreateView until onDestroyView. Any use with !! outside that
     * span throws.
     */
    private var binding: DialogBrataBexBinding? = null
    var brataBexHelper: RoomSocketCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBrataBexBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Scoped to the activity, so BrataBexRuleDialog and the host read the same SpotViewModel
     * instance.
     */
    val viewModel: SpotViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the parcelable under "spot_model" if it is there. Otherwise it builds the model
        // only when both brataBexResponse and pendingSpot are non-null. If neither source gives a
        // model, it logs, dismisses and returns before any view is bound.
        val spot = arguments?.let { BundleCompat.getParcelable(it, "spot_model", LuckSpotUIModel::class.java) }
            ?: viewModel.brataBexResponse
                ?.let { response -> viewModel.pendingSpot?.let { createLuckSpotUIModel(response, it) } }
            ?: run {
                LogHolder.logger.e()
                dismissAllowingStateLoss()
                return
            }

        val binding = binding!!

        setDialogBackground(binding.root)

        mTvCurrentNum = view.findViewById(R.id.tv_item_lucky_spot_num)
        mIvCurrentGift = view.findViewById(R.id.iv_item_lucky_spot_gift)
        mTvCurrentContent = view.findViewById(R.id.tv_item_lucky_spot_content)
        mTvCurrentTime = view.findViewById(R.id.tv_item_lucky_spot_time)

        mAdapter = MultiTypeItemAdapter(ArrayList(), 6)
        binding.recyclerBrataBex.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)

        // Enlarge the touch area of the rule button inside its parent
        val ruleView = view.findViewById<View>(R.id.rule)
        val parentView = ruleView.parent as View
        // Posted so the rule view has been laid out and getHitRect returns its real bounds rather
        // than an empty rect.
        parentView.post {
            val bounds = Rect()
            ruleView.getHitRect(bounds)
            // Widens the hit rect by 20 pixels on each side, not dp. A 40×40 button becomes 80×80
            // in touch terms. This replaces any TouchDelegate the parent already had.
            bounds.left -= 20
            bounds.top -= 20
            bounds.right += 20
            bounds.bottom += 20
            parentView.touchDelegate = TouchDelegate(bounds, ruleView)
        }

        binding.rule.setOnClickListener {
            BrataBexRuleDialog().show(childFragmentManager, null)
        }

        bindSpot(spot)
    }

    override fun onItemClick(view: View, position: Int) {
        // Casts the tapped adapter item to SpotMessage. A null room key makes the tap do nothing.
        val spotMsg = mAdapter.data[position] as SpotMessage
        val roomKey = viewModel.toRoomKey(spotMsg) ?: return
        showConfirmDialog(spotMsg.tn, roomKey)
    }

    /**
     * Unescapes the name for display and asks whether to enter that room. Only the positive button
     * calls enterRoom.
     */
    fun showConfirmDialog(name: String, roomKey: String) {
        val roomName = IvpCommonUtils.unescapeUnicode(name)
        val message = "是否进入${roomName}的房间"
        AlertDialogBuilder(requireContext()).apply {
            this.message = message
            setPositiveButton(R.string.imi_common_button_ok) { _, _ ->
                viewModel.enterRoom(roomKey)
            }
            setNegativeButton(R.string.imi_common_button_cancel, null)
        }.create().show()
    }

    /**
     * Needs a live binding and the lateinit views from onViewCreated.
     */
    fun bindSpot(spot: LuckSpotUIModel) = with(binding!!) {
        tvBrataBexNextNum.text = spot.luckyNum.toString()
        tvBrataBexNextHint.text = spot.spotHint
        tvBrataBexCondition.text = spot.condition
        val spotList = spot.spotList
        val size = spotList.size
        // Adds every spot except the last one in spotList. With 5 spots, indices 0–3 are added.
        // The list then scrolls to the adapter's final item, which includes any items it already
        // held.
        if (size >= 1) {
            mAdapter.addAll(spotList.subList(0, size - 1))
            recyclerBrataBex.scrollToPosition(mAdapter.data.size - 1)
        }

        spot.currentSpot.let {
            mTvCurrentNum.text = it.curNo.toString()
            // An isLuck of 0 uses the secondary text color. Any other value uses the lucky color.
            if (it.isLuck == 0) {
                mTvCurrentNum.setTextColor(ColorResolver.getColor(R.color.room_text_secondary, mContext))
            } else {
                mTvCurrentNum.setTextColor(ColorResolver.getColor(R.color.spot_lucky, mContext))
            }

            val giftFileName = it.giftSn
            // Adds the extension only when it is missing: "rose" becomes "rose.png", and
            // "rose.png" is left as is.
            val giftFile = if (!giftFileName.endsWith(".png")) giftFileName + ".png" else giftFileName
            ImageLoader.loadQuietly(mContext, mIvCurrentGift, android.support.v4.media.LiveRoomUtils.getGiftPngBaseUrl() + giftFile)

            val hightLightColor = "#FFE576".toColorInt()

            // Builds a line in the form "<giver> gave <receiver> <count> <gift>". Both names are
            // unicode-decoded and passed through CommonUtils.clip with length 6.
            mTvCurrentContent.text = buildSpannedString {
                val clipLength = 6
                color(hightLightColor) {
                    append(CommonUtils.clip(clipLength, IvpCommonUtils.unicodeToString(it.fn)))
                }
                append("送给了")
                color(hightLightColor) {
                    append(CommonUtils.clip(clipLength, IvpCommonUtils.unicodeToString(it.tn)))
                }
                append(it.giftNum.toString() + "个")
                color(hightLightColor) {
                    append(it.giftName)
                }
            }

            mTvCurrentTime.text = it.timestamp

            with(tvBrataBexCurrentDetail) {
                // Area 1 uses the zone1 icon, and any other area uses the zone2 icon. This happens
                // even when the area has no Partition entry.
                val partitionIcon = (if (it.area == 1) {
                    R.drawable.icon_dialog_spot_zone1
                } else {
                    R.drawable.icon_dialog_spot_zone2
                })
                val partition = Partition.entries.firstOrNull { item -> item.area == it.area }
                // An area missing from Partition falls back to a fixed name.
                val partitionName = if (partition == null) {
                    "花样年华"
                } else {
                    partition.title
                }
                val valueColor = "#FFB700".toColorInt()
                val iconSize = DimensionUtil.dp2px(12)

                // Builds the text "this spot belongs to <partition> <icon>, current spot value
                // <totalPrice> 金豆". The icon is drawn at 12dp square.
                val content = buildSpannedString {
                    append("本条焦点属于 ")
                    color(valueColor) {
                        append("$partitionName ")
                    }
                    SpanUtils.appendImage(this, partitionIcon, requireContext(), iconSize, iconSize)
                    append(" 当前焦点价值 ")
                    color(valueColor) {
                        append("${it.totalPrice}金豆")
                    }
                }
                text = content
            }

            // Opens the same confirm flow as a list tap, using the current spot's tn and its room
            // key.
            llBrataBexCurrent.setOnClickListener { _ ->
                viewModel.toRoomKey(it)?.let { roomKey -> showConfirmDialog(it.tn, roomKey) }
            }
        }
    }


}
