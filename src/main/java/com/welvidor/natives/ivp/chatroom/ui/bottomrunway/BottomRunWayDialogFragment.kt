/*
 * Shows a one-off runway banner as a bottom-aligned dialog that dismisses itself after 10 seconds,
 * and lets the user claim its reward. The RRunway passed to newInstance goes into the arguments
 * and is read back in onAttach. The view binding exists only between onCreateView and
 * onDestroyView. bindRunway then chooses the banner background, button look and text in one of
 * three ways: a custom runway, a preset chosen by sender uid and gift id, or a gift-id based
 * image. A tap on the button sends the runway sn to the shared RoomViewModel and closes the
 * dialog.
 */
package com.welvidor.natives.ivp.chatroom.ui.bottomrunway

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.ivp.core.util.EnvironmentHelper
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.intDpToPx
import app.solsatix.RoomViewModel
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.message.model.RRunway
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.IvpCommonRoomRunwayGiftViewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BottomRunWayDialogFragment : BaseDialogFragmentKt() {

    private val roomViewModel: RoomViewModel by activityViewModels()

    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifecycle code may
     * use it.
     */
    private val binding get() = _binding!!
    private var _binding: IvpCommonRoomRunwayGiftViewBinding? = null

    /**
     * Assigned in onAttach, so any member reading it must run after the fragment is attached.
     */
    private lateinit var runway: RRunway

    companion object {

        @JvmStatic
        fun newInstance(runway: RRunway) = BottomRunWayDialogFragment().apply {
            // The "runway" key must match the key onAttach reads back.
            arguments = bundleOf(
                "runway" to runway,
            )
        }
    }

    fun scheduleAutoDismiss() {
        // Runs in the fragment's lifecycleScope, so a pending dismiss is cancelled if the fragment
        // is destroyed first. dismissAllowingStateLoss still works if the state has already been
        // saved.
        lifecycleScope.launch {
            delay(10000)
            dismissAllowingStateLoss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireNotNull throws if the argument is missing or is not an RRunway.
        runway = requireNotNull(
            requireArguments().let {
                // API 33 and later use the typed getParcelable. Older releases use the untyped
                // call followed by a safe cast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("runway", RRunway::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>("runway") as? RRunway
                }
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        transparentBackground()
        _binding = IvpCommonRoomRunwayGiftViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; any later read of binding throws.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Called after super.onStart(), when the DialogFragment has shown its dialog.
        alignBottom()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindRunway()
        // Started only after binding, so the 10 second countdown begins once the content is set.
        scheduleAutoDismiss()
    }

    private fun bindRunway() {
        val user = runway.sender
        val uid = user.uid
        val userName = user.nickname
        val fromName = runway.receiver.nickname
        val typeId = runway.giftId
        val msg = runway.msg
        // This is the default text. The custom and preset branches may overwrite it.
        binding.tvMsg.text = msg
        if (runway.custom) {
            // 自定义跑道
            showCustomRunway(runway.customBackground, runway.customButton)
        } else {
            // 测试环境与正式环境使用不同的用户 ID
            if (typeId == 10020 && uid == (if (EnvironmentHelper.isTestEnvironment()) 104801 else 93302803)) {
                // The branches are checked in order. This one needs both gift 10020 and its uid,
                // while the next needs only its uid, whatever the gift. That uid with gift 10020
                // therefore still reaches the second branch.
                showPresetRunway(
                    uid, R.drawable.run_way_btn_93302803,
                    "$userName\u795e\u5c06\u73b0\u4e16\uff0c\u5f69\u51e4\u53cc\u9e23\uff0c\u9e92\u9e9f\u72ec\u5367\u3002\u5cf0\u5934\u65f6\u542c\u9526\u9e21\u9e23\uff0c\u77f3\u7a9f\u6bcf\u89c2\u9f99\u51fa\u5165\u3002"
                )
            } else if (uid == (if (EnvironmentHelper.isTestEnvironment()) 104802 else 302002528)) {
                showPresetRunway(
                    uid, R.drawable.run_way_btn_302002528,
                    "$userName\u9752\u9f99\u73b0\u4e16\uff0c\u5341\u5e74\u9a6c\u8db3\u884c\u591a\u5c11\uff0c\u4e24\u5ea6\u5929\u6daf\u5730\u89d2\u6765\uff0c\u559c\u6c14\u4e58\u9f99\u6b65\u6b65\u6625\uff0c\u6885\u82b1\u5f71\u91cc\u9001\u541b\u884c\u3002"
                )
            } else if (typeId == 6701 && uid == (if (EnvironmentHelper.isTestEnvironment()) 104803 else 306305519)) {
                showPresetRunway(
                    uid, R.drawable.run_way_btn_306305519,
                    "$userName\u8d60\u9001$fromName\u4e00\u4e2a\u6301\u732a\u4ee5\u6052\u793c\u7269\uff0c\u5feb\u6765\u9001\u795d\u798f\u5427\uff01",
                )
            } else if (typeId == 1973) {
                // 定亲，按钮固定文字
                binding.btnGetReward.setText(R.string.imi_runway_gift_engagement_bless_get)
                // Both the text and the image are local resources, so nothing is loaded from the
                // network.
                binding.ivBg.setImageResource(R.drawable.ivp_common_runway_engagement)
            } else {
                // The image URL comes from the gift id, and the default drawable is the
                // placeholder.
                BitmapHelper.loadImage(
                    binding.ivBg,
                    UrlHelper.runwayPngUrl(typeId),
                    R.drawable.ivp_common_runway_default
                )
            }
        }
        binding.btnGetReward.setOnClickListener {
            // Rapid repeat taps are filtered out, so only one reward request is made for each
            // accepted tap.
            it.runIfNotFastClick {
                roomViewModel.receiveRunwayReward(runway.sn)
                dismissAllowingStateLoss()
            }
        }
    }

    private fun showPresetRunway(uid: Int, @DrawableRes btnImgRes: Int, msg: String) {
        // Preset backgrounds are looked up by sender uid, not by gift id.
        val url = UrlHelper.runwayPngUrl(uid)
        Timber.k("url: $url")
        BitmapHelper.loadImage(binding.ivBg, url!!, R.drawable.ivp_common_runway_default)
        // Clears the button text so that only the image background is shown.
        resetButtonLayout()
        // The button background changes only if the drawable resolves.
        ContextCompat.getDrawable(binding.btnGetReward.context, btnImgRes)?.let {
            binding.btnGetReward.background = it
        }
        applyTextStyle()
        // An empty msg keeps the runway.msg text set in bindRunway.
        if (msg.isNotEmpty()) {
            binding.tvMsg.text = msg
        }
    }

    private fun showCustomRunway(jsonUrl: String, pngUrl: String) {
        // The background image comes from the first parameter, and the button image comes from the
        // second.
        BitmapHelper.loadImage(binding.ivBg, jsonUrl, R.drawable.ivp_common_runway_default)
        resetButtonLayout()
        if (pngUrl.isNotEmpty()) {
            // The button image loads asynchronously. If the bitmap is null, the button keeps its
            // current background.
            lifecycleScope.launch {
                BitmapHelper.loadBitmapFromUrl(binding.btnGetReward.context, pngUrl)?.let {
                    binding.btnGetReward.background = BitmapDrawable(resources, it)
                }
            }
        }
        applyTextStyle()
        binding.tvMsg.text = runway.msg
    }

    private fun resetButtonLayout() {
        // Fixed size of 108 by 34 dp with a 16 dp bottom margin, converted to pixels with
        // intDpToPx.
        binding.btnGetReward.updateLayoutParams<LinearLayout.LayoutParams> {
            width = 108.intDpToPx().toInt()
            height = 34.intDpToPx().toInt()
            bottomMargin = 16.intDpToPx().toInt()
        }
        binding.btnGetReward.text = ""
    }

    private fun applyTextStyle() {
        // The message spans the full width, with 30 dp side margins and a 16 dp top margin.
        binding.tvMsg.updateLayoutParams<LinearLayout.LayoutParams> {
            width = LinearLayout.LayoutParams.MATCH_PARENT
            height = LinearLayout.LayoutParams.WRAP_CONTENT
            topMargin = 16.intDpToPx().toInt()
            leftMargin = 30.intDpToPx().toInt()
            rightMargin = 30.intDpToPx().toInt()
        }
        binding.tvMsg.gravity = Gravity.TOP or Gravity.START
        // Adds 16 pixels of extra space between lines, with a multiplier of 1.
        binding.tvMsg.setLineSpacing(16f, 1f)
        binding.tvMsg.typeface = Typeface.DEFAULT_BOLD
    }
}
