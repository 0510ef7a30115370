/*
 * Shows a dialog of spot history with three parts: stats, a list of past spots, and a highlighted
 * current spot. On view creation it finds the current-spot row, attaches an empty adapter, and
 * binds the model built by the activity-scoped ViewModel. Clicking a list row or the current row
 * asks the ViewModel for a room id. When one comes back, an alert asks for confirmation before the
 * id goes to the listener registered through setOnClickSpotListener. Views are reachable only
 * between onCreateView and onDestroyView.
 */
package com.welvidor.natives.ivp.chatroom.spot

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.welvidor.ivp.core.base.OnRecyclerViewItemClickListener
import com.welvidor.ivp.core.span.appendDrawable
import com.welvidor.ivp.core.util.HitAreaHelper
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.ivp.core.util.truncateNickname
import com.welvidor.natives.ivp.common.bean.message.SpotMessage
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.util.UnicodeUtil
import com.welvidor.natives.ivp.common.widget.LiveAlertDialog
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogBrataBexBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BrataBexDialogFragment : Hilt_BrataBexDialogFragment(), OnRecyclerViewItemClickListener {

    private var _binding: DialogBrataBexBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only touch views between those
     * two calls.
     */
    private val binding get() = _binding!!

    /**
     * These four views form the current-spot row, which uses the same ids as the list item layout;
     * being lateinit, they throw if read before onContentViewCreated assigns them.
     */
    private lateinit var mTvCurrentNum: TextView
    private lateinit var mIvCurrentGift: ImageView
    private lateinit var mTvCurrentContent: TextView
    private lateinit var mTvCurrentTime: TextView

    private lateinit var mAdapter: BrataBexAdapter

    /**
     * Stays null until setOnClickSpotListener is called, and a confirmed room choice is then
     * dropped.
     */
    private var listener: OnClickSpotListener? = null
    /**
     * Scoped to the host activity, so the same instance is shared with other fragments of that
     * activity.
     */
    private val viewModel by activityViewModels<SpotViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBrataBexBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view tree; the
        // binding accessor throws from here on.
        _binding = null
    }

    override fun onContentViewCreated(view: View) {
        super.onContentViewCreated(view)
        bindDismissArea(binding.spaceBrataBex)
        // These lookups run before the adapter is attached, so the recycler has no rows yet
        // carrying the same ids, and the matches are the current-spot row's views.
        mTvCurrentNum = view.findViewById(R.id.tv_item_lucky_spot_num)
        mIvCurrentGift = view.findViewById(R.id.iv_item_lucky_spot_gift)
        mTvCurrentContent = view.findViewById(R.id.tv_item_lucky_spot_content)
        mTvCurrentTime = view.findViewById(R.id.tv_item_lucky_spot_time)

        val list = mutableListOf<SpotMessage>()
        // The list starts empty and is filled only through appendSpotMessages.
        mAdapter = BrataBexAdapter(list)
        binding.recyclerBrataBex.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)

        HitAreaHelper.expandHitArea(view.findViewById<View>(R.id.rule), 20)
        binding.rule.setOnClickListener {
            showRuleDialog()
        }

        // The first contents come from the ViewModel, once every view above is ready.
        bindUiModel(viewModel.buildUiModel())
    }

    override fun onItemClick(view: View, position: Int) {
        // A null room id means no prompt is shown and the click does nothing.
        val message = mAdapter.data[position]
        val roomId = viewModel.extractRoomId(message)
        if (roomId != null) {
            showEnterRoomDialog(message.tn, roomId)
        }
    }

    /**
     * Needs onContentViewCreated to have run; each call adds to the list instead of replacing it,
     * so binding the same model twice shows rows twice.
     */
    fun bindUiModel(model: LuckSpotUIModel) {
        showSpotStats(model)
        appendSpotMessages(model.spotList)
        showCurrentSpot(model.currentSpot)
    }

    fun setOnClickSpotListener(listener: OnClickSpotListener?) {
        this.listener = listener
    }

    private fun showSpotStats(model: LuckSpotUIModel) {
        binding.tvBrataBexNextNum.text = model.luckyNum.toString()
        binding.tvBrataBexNextHint.text = model.spotHint
        binding.tvBrataBexCondition.text = model.condition
    }

    private fun appendSpotMessages(list: List<SpotMessage>) {
        val size = list.size
        // Every message but the last is added: with 4 messages, indices 0 to 2 go in and the list
        // scrolls to the newest adapter row; with 1 message nothing is added.
        if (size >= 1) {
            mAdapter.addAll(list.subList(0, size - 1))
            binding.recyclerBrataBex.scrollToPosition(mAdapter.data.size - 1)
        }
    }

    private fun showCurrentSpot(message: SpotMessage) {
        // Unlike list rows, this number comes from the message's curNo, not a position.
        mTvCurrentNum.text = message.curNo.toString()
        if (message.isLuck == 0) {
            mTvCurrentNum.setTextColor(ContextCompat.getColor(requireContext(), R.color.room_text_secondary))
        } else {
            mTvCurrentNum.setTextColor(ContextCompat.getColor(requireContext(), R.color.spot_lucky))
        }
        BitmapHelper.displayGift(requireContext(), mIvCurrentGift, message.giftSn)
        mTvCurrentContent.text = buildGiftText(message)

        mTvCurrentTime.text = message.timestamp

        // Only area 1 gets the first icon; every other value falls to the second.
        val icon = if (message.area == 1) {
            R.drawable.icon_dialog_spot_zone1
        } else {
            R.drawable.icon_dialog_spot_zone2
        }
        binding.tvBrataBexCurrentDetail.text = buildFocusText(viewModel.getAreaName(), icon, message.totalPrice)

        // The listener is set again on each call, so it always captures the latest current
        // message.
        binding.llBrataBexCurrent.setOnClickListener {
            val roomId = viewModel.extractRoomId(message)
            if (roomId != null) {
                showEnterRoomDialog(message.tn, roomId)
            }
        }
    }

    private fun showEnterRoomDialog(name: String, roomId: String) {
        val msg = "是否进入" + UnicodeUtil.unescape(name) + "的房间"
        LiveAlertDialog.Builder(requireContext())
            .setMessage(msg)
            .setPositiveButtonRes(R.string.imi_common_button_ok) { _, _ ->
                listener?.onSpotSelected(roomId)
            }
            .setNegativeButtonRes(R.string.imi_common_button_cancel, null)
            .create()
            .show()
    }

    private fun showRuleDialog() {
        val fragment = BrataBexRuleDialogFragment.newInstance()
        // Shown through the child manager, so the rule dialog belongs to this dialog rather than
        // the activity.
        fragment.show(childFragmentManager, null)
    }

    /**
     * Both nicknames and the gift name are highlighted, while the joining text and count stay
     * unstyled; the result is an immutable copy of the builder.
     */
    private fun buildGiftText(message: SpotMessage): SpannedString {
        val highlightColor = Color.parseColor("#FFE576")
        val spannableBuilder = SpannableStringBuilder()

        spannableBuilder.append(
            UnicodeUtil.unicodeToString(message.fn).truncateNickname(),
            ForegroundColorSpan(highlightColor),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableBuilder.append("送给了")
        spannableBuilder.append(
            UnicodeUtil.unicodeToString(message.tn).truncateNickname(),
            ForegroundColorSpan(highlightColor),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableBuilder.append("${message.giftNum}个")
        spannableBuilder.append(
            message.giftName,
            ForegroundColorSpan(highlightColor),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        return SpannedString(spannableBuilder)
    }

    private fun buildFocusText(
        areaName: String,
        @DrawableRes icon: Int,
        price: Int,
    ): SpannedString {
        val highlightColor = Color.parseColor("#FFB700")
        // Twelve dp converted to pixels serves as both the width and height of the area icon.
        val size = 12.intDpToPx()
        val spannableBuilder = SpannableStringBuilder()

        spannableBuilder.append("本条焦点属于 ")
        spannableBuilder.append(
            "$areaName ",
            ForegroundColorSpan(highlightColor),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The icon is placed between the area name and the value text.
        spannableBuilder.appendDrawable(icon, requireContext(), size, size)
        spannableBuilder.append(" 当前焦点价值 ")
        spannableBuilder.append(
            "${price}金豆",
            ForegroundColorSpan(highlightColor),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        return SpannedString(spannableBuilder)
    }

    /**
     * Receives the room id after the user confirms entering a spot's room.
     */
    interface OnClickSpotListener {
        fun onSpotSelected(roomId: String)
    }

    companion object {
        /**
         * Stores the model and the nullable room id under fixed keys; bundleOf throws for a value
         * type it cannot store.
         */
        fun newInstance(model: LuckSpotUIModel, roomId: String?): BrataBexDialogFragment {
            return BrataBexDialogFragment().apply {
                arguments = bundleOf(
                    "spot_model" to model,
                    "roomId" to roomId,
                )
            }
        }
    }
}
