/*
 * Shows a dialog that loads rank pack contents and prices from RankPackViewModel and lets the user
 * buy the pack. onViewCreated registers the event observer, requests pack info and wires the close
 * and buy buttons. Results arrive as RankPackEvent values: an info event fills the RecyclerView
 * and renders both prices as styled text, and a purchase event shows its message, may hide the
 * room's pack entry and closes a visible dialog.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.welvidor.ivp.core.api.model.RankPackItem
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.chatroom.util.RoomUtil
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogRankPackBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RankPackDialogFragment : Hilt_RankPackDialogFragment() {

    companion object {

        private const val ROOM_ID = "roomId"

        /**
         * The room id is stored in fragment arguments, which the framework keeps when it recreates
         * the fragment.
         */
        fun newInstance(roomId: String) = RankPackDialogFragment().apply {
            arguments = bundleOf(ROOM_ID to roomId)
        }
    }

    private var _binding: DialogRankPackBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding: DialogRankPackBinding
        get() = _binding!!

    private lateinit var adapter: RankPackAdapter

    private val viewModel: RankPackViewModel by viewModels()

    private fun observeState() {
        // Bound to the view lifecycle, so delivery stops once the view is destroyed, before
        // _binding is cleared.
        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is RankPackEvent.BuyPackSuccess -> {
                    ToastUtil.showShortIfNotEmpty(it.result.message)
                    // The message toast shows for any result, but the room's pack entry is hidden
                    // only when result is 0.
                    if (it.result.result == 0) {
                        RoomUtil.getRoomActivity(this)?.hideRankPackEntry()
                    }
                    if (isVisible) {
                        // Allowing state loss lets the dismiss go through even after the state has
                        // been saved.
                        dismissAllowingStateLoss()
                    }
                }
                is RankPackEvent.RankPackInfo -> {
                    val response = it.response
                    // A non-zero result, or an event arriving while the dialog is hidden, leaves
                    // the list and price untouched.
                    if (response.result == 0 && isVisible) {
                        showPacks(response.list)
                        showPrice(response.oldPrice, response.price)
                    }
                }
                // The event value can be null, which is ignored.
                null -> Unit
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogRankPackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeState()
        viewModel.fetchPackInfo()
        binding.rankPackClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.rankPackBuy.setOnClickListener {
            viewModel.buyPack()
        }
    }

    private fun showPacks(list: List<RankPackItem>) {
        // An empty list attaches nothing, so any earlier adapter stays shown. Otherwise each call
        // replaces the adapter instead of appending to it.
        if (list.isEmpty()) return

        adapter = RankPackAdapter()
        binding.rankPackList.adapter = adapter
        adapter.addAll(list)

    }

    // Old price is highlighted and struck through, the current price only highlighted
    private fun showPrice(oldPrice: String, price: String) {
        val color = Color.parseColor("#fc45a9")
        val spb = SpannableStringBuilder()
        spb.append("原价 ")
        // start marks where the value begins, so the spans cover only the appended price. With the
        // 3-character label and an oldPrice of 100, they cover 3 to 6.
        var start = spb.length
        spb.append(oldPrice)
        // EXCLUSIVE_EXCLUSIVE stops later appends from extending the colour and strikethrough
        // spans.
        spb.setSpan(
            ForegroundColorSpan(color),
            start,
            spb.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spb.setSpan(StrikethroughSpan(), start, spb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spb.append(" 金豆    现价 ")
        start = spb.length
        spb.append(price)
        spb.setSpan(
            ForegroundColorSpan(color),
            start,
            spb.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spb.append(" 金豆")

        binding.rankPackPrice.text = spb
    }

    class RankPackAdapter(
        list: List<RankPackItem> = arrayListOf(),
    ) : BaseRecyclerAdapter<RankPackItem>(list) {

        override fun getItemLayoutId(position: Int): Int = R.layout.item_rank_pack

        @SuppressLint("SetTextI18n")
        override fun bindData(holder: RecyclerViewHolder, position: Int, item: RankPackItem) {
            val ivGift = holder.getImageView(R.id.item_rank_pack_icon)
            val tvNum = holder.getTextView(R.id.item_rank_pack_num)

            BitmapHelper.loadImage(ivGift.context, ivGift, UrlHelper.giftPngUrl(item.giftSn))
            // Joins name, x and count, so name A with count 3 gives Ax3.
            tvNum.text = item.giftName + "x" + item.giftNum
        }
    }
}
