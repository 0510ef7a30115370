/*
 * Lets the user pay to turn on or renew the directed glow for 1, 3, 6 or 12 months, showing an
 * avatar and the current validity taken from the arguments that newInstance builds. onAttach reads
 * those arguments and initView fills the views and wires the month options. The renew button sends
 * the chosen month count in selectedDuration to LovePayViewModel.buyLove. observeViewModel then
 * reacts to the view model's result and loading LiveData by toasting, notifying the listener,
 * dismissing or showing a progress indicator.
 */
package com.welvidor.natives.ivp.love

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogLovePayLightBinding

/**
 * 定向发光付费对话框
 */
class LovePayLightDialogFragment : BaseDialogFragmentKt() {

    private var avatarUrl: String? = null
    private var expireTime: String? = null
    /**
     * The select methods set this only to 1, 3, 6 or 12; it drives both the price text and the
     * purchase request.
     */
    private var selectedDuration: Int = 1  // 选中的月数，默认1个月

    /**
     * Called only after a Success whose response result is 0.
     */
    private var listener: OnOpenLoveListener? = null

    private var _binding: DialogLovePayLightBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel: LovePayViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read here, before onCreateView, so initView can use the values; a missing key leaves the
        // field null.
        arguments?.apply {
            avatarUrl = getString("avatarUrl")
            expireTime = getString(EXPIRE_TIME_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogLovePayLightBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep views after they are destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }

    private fun initView() {
        // A null avatar URL is passed on as an empty string.
        BitmapHelper.loadAvatar(binding.ivLovePayLightAvatar, avatarUrl ?: "")
        // The expire time is put into a string resource and the result is parsed as HTML in
        // compact mode.
        binding.tvLovePayLightExpire.text = HtmlCompat.fromHtml(
            String.format(
                getString(R.string.love_validity_format),
                expireTime
            ),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )

        // 初始化价格
        updatePriceText()

        // 套餐选择点击
        binding.payItemOneMonth.setOnClickListener { selectOne() }
        binding.payItemThreeMonth.setOnClickListener { selectThree() }
        binding.payItemSixMonth.setOnClickListener { selectSix() }
        binding.payItemTwelveMonth.setOnClickListener { selectTwelve() }

        // 立即续
        binding.btnLovePayLightRenew.setOnClickListener { viewModel.buyLove(selectedDuration) }

        // 关闭
        binding.ivLovePayLightClose.setOnClickListener { dismiss() }
    }

    private fun observeViewModel() {
        // Both observers use viewLifecycleOwner, so callbacks stop once the view is destroyed and
        // never touch a cleared binding.
        viewModel.result.observe(viewLifecycleOwner) { result ->
            when (result) {
                is LovePayResult.Success -> {
                    ToastUtil.showShortIfNotEmpty(result.response.message)
                    // The server message is shown for every Success, but only result 0 reaches the
                    // listener, with a null loveNum sent as 0; the dialog closes in both cases.
                    if (result.response.result == 0) {
                        listener?.onOpenLove(result.response.endTime, result.response.loveNum ?: 0)
                    }
                    // dismissAllowingStateLoss does not throw if the result arrives after the
                    // fragment's state was saved.
                    dismissAllowingStateLoss()
                }
                is LovePayResult.Error -> {
                    // Error closes the dialog, while Insufficient leaves it open with nothing
                    // changed.
                    dismissAllowingStateLoss()
                }
                is LovePayResult.Insufficient -> {}
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.loadingProgress.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    private fun updatePriceText() {
        // Built from selectedDuration, so it has to be called again after every change to that
        // field.
        binding.tvLovePayLightCost.text =
            LoveInfoUtil.buildCoinSpanWithColor(selectedDuration, true).build()
    }

    /**
     * Each select method sets the duration, checks its own item, unchecks the other three and then
     * refreshes the price. For example, selectSix leaves only payItemSixMonth checked and shows
     * the price for 6.
     */
    private fun selectOne() {
        selectedDuration = 1
        binding.payItemOneMonth.isChecked = true
        binding.payItemThreeMonth.isChecked = false
        binding.payItemSixMonth.isChecked = false
        binding.payItemTwelveMonth.isChecked = false
        updatePriceText()
    }

    private fun selectThree() {
        selectedDuration = 3
        binding.payItemOneMonth.isChecked = false
        binding.payItemThreeMonth.isChecked = true
        binding.payItemSixMonth.isChecked = false
        binding.payItemTwelveMonth.isChecked = false
        updatePriceText()
    }

    private fun selectSix() {
        selectedDuration = 6
        binding.payItemOneMonth.isChecked = false
        binding.payItemThreeMonth.isChecked = false
        binding.payItemSixMonth.isChecked = true
        binding.payItemTwelveMonth.isChecked = false
        updatePriceText()
    }

    private fun selectTwelve() {
        selectedDuration = 12
        binding.payItemOneMonth.isChecked = false
        binding.payItemThreeMonth.isChecked = false
        binding.payItemSixMonth.isChecked = false
        binding.payItemTwelveMonth.isChecked = true
        updatePriceText()
    }

    fun setOnOpenLoveListener(listener: OnOpenLoveListener?) {
        this.listener = listener
    }

    companion object {

        const val EXPIRE_TIME_KEY = "expireTime"

        /**
         * The bundle keys match the ones onAttach reads back.
         */
        @JvmStatic
        fun newInstance(
            avatarUrl: String?,
            expireTime: String?,
            hostId: Int
        ): LovePayLightDialogFragment {
            return LovePayLightDialogFragment().apply {
                arguments = bundleOf(
                    "avatarUrl" to avatarUrl,
                    EXPIRE_TIME_KEY to expireTime,
                    "hostId" to hostId
                )
            }
        }
    }
}
