/*
 * Shows a bottom-aligned gift dialog whose list, price, count and balance come from the view
 * model's store and its selected index `lastPos`. `onViewCreated` observes the store and then
 * requests it. Each emission refreshes the balance and the list, and reapplies the saved
 * selection. Taps on items move the selection. The exchange button checks the chosen gift and the
 * typed count before asking the view model to exchange it. Selection, balance and the get-conch
 * tap are reported to an optional listener.
 */
package com.welvidor.natives.ivp.game.norsatia.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.util.parseIntOrZero
import com.welvidor.natives.ivp.common.util.KeyboardUtil
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.FragmentNorsatiaPackBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NorsatiaPackDialogFragment : Hilt_NorsatiaPackDialogFragment() {

    /**
     * Set in `onCreateView` and cleared in `onDestroyView`, so `binding` throws if it is used
     * outside the view's lifetime.
     */
    private var _binding: FragmentNorsatiaPackBinding? = null

    private val binding: FragmentNorsatiaPackBinding
        get() = _binding!!

    private lateinit var packAdapter: NorsatiaPackAdapter

    private val viewModel: NorsatiaPackViewModel by viewModels()

    /**
     * Every call goes through `?.`, so events are dropped when no listener was set.
     */
    private var packListener: OnPackListener? = null

    /**
     * 设置点击事件回调
     */
    fun setPackListener(packListener: OnPackListener) {
        this.packListener = packListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.NoBackgroundDimDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentNorsatiaPackBinding.inflate(inflater, container, false)
        .also { _binding = it }
        .root

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        alignBottom()
        dialog?.window?.setWindowAnimations(R.style.imi_MobUserDialog_anim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // `lastPos` indexes `store.giftList`, so a saved position of 2 needs at least three gifts
        // in the new list. The fields are restored before the adapter receives the list.
        viewModel.store.observe(viewLifecycleOwner) { store ->
            binding.tvConch.text = store.conchAmount.toString()
            // 选中刚才的礼物
            if (viewModel.lastPos != -1) {
                selectGift(viewModel.lastPos, store.giftList[viewModel.lastPos])
            }
            packAdapter.addAll(store.giftList)
            packListener?.onBalanceChanged(store.conchAmount)
        }

        viewModel.requestNorsatiaStore()
    }

    private fun initView() {
        packAdapter = NorsatiaPackAdapter().apply {
            setOnItemClickListener { _, position ->
                if (viewModel.lastPos != position) {
                    packAdapter.data[position].selected = true
                    packAdapter.notifyItemChanged(position)
                    if (viewModel.lastPos != -1) {
                        packAdapter.data[viewModel.lastPos].selected = false
                        packAdapter.notifyItemChanged(viewModel.lastPos)
                    }
                    val bean = packAdapter.data[position]
                    selectGift(position, bean)
                }
            }
        }
        binding.recyclerNorsatiaPack.adapter = packAdapter

        // Dismisses the dialog first, then tells the listener.
        binding.ivGetConch.setOnClickListener {
            dismiss()
            packListener?.onClickConch()
        }

        binding.ivExchange.setOnClickListener {
            // -1 means no gift is selected yet.
            if (viewModel.lastPos == -1) {
                ToastUtil.showShortResource(R.string.imi_toast_fruit_exchange_gift_tip)
                return@setOnClickListener
            }

            val bean = packAdapter.data[viewModel.lastPos]
            val inputGiftNum =
                binding.etGiftNum.text.toString().trim().parseIntOrZero()
            // Stock is checked before the typed count. With stock 5, typing 7 shows the shortage
            // toast, and typing 0 passes this check and gets the input tip below.
            if (bean.giftNum <= 0 || inputGiftNum > bean.giftNum) {
                ToastUtil.showShortIfNotEmpty("礼物数量不足")
                return@setOnClickListener
            }

            if (inputGiftNum <= 0) {
                ToastUtil.showShortResource(R.string.imi_toast_fruit_input_num_tip);
                return@setOnClickListener
            }

            viewModel.requestGiftExchange(bean.giftSn, inputGiftNum)
            // The keyboard is hidden after the request is sent.
            KeyboardUtil.hideKeyboard(binding.etGiftNum)
        }
    }

    /**
     * Fills the count field with the gift's whole stock as the default. It stores the position in
     * the view model, so it outlives the view and drives the reselection in the observer.
     */
    private fun selectGift(position: Int, gift: NorsatiaStoreGift) {
        binding.tvPrice.text =
            getString(R.string.imi_fruit2_gift_price_desc, gift.giftPrice.toString())
        binding.etGiftNum.setText(gift.giftNum.toString())
        viewModel.lastPos = position
        packListener?.onPackSelected(position)
    }

    /**
     * 点击事件回调
     */
    interface OnPackListener {
        /**
         * 选中礼物
         */
        fun onPackSelected(position: Int)

        /**
         * 贝壳余额
         */
        fun onBalanceChanged(balance: Long)

        /**
         * 点击获取贝壳
         */
        fun onClickConch()
    }

    companion object {

        /**
         * @param userSecretKey 用户密钥
         * @param lastPos      上次点击的位置
         */
        fun newInstance(userSecretKey: String, lastPos: Int): NorsatiaPackDialogFragment {
            // Both values are placed in the fragment's arguments under these keys.
            return NorsatiaPackDialogFragment().apply {
                arguments = bundleOf(
                    "userSecretKey" to userSecretKey,
                    "lastPos" to lastPos
                )
            }
        }
    }
}
