/*
 * Shows one InteractiveBottomRunWay as a bottom dialog. onAttach reads the runway from the
 * "runway" argument, and onCreateView binds the views by hand. onViewCreated then fills the
 * message, background and button for each variant, sends clicks to the activity-scoped
 * LiveRoomViewModel and reports that the dialog was shown. The binding exists only between
 * onCreateView and onDestroyView, and the !! reads depend on that window.
 */
package com.welvidor.natives.ivp.chatroom.ui.bottomrunway

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.chatroom3.LiveRoomViewModel
import com.welvidor.natives.ivp.sdk.databinding.IvpCommonRoomRunwayGiftViewBinding
import app.image2.ImageLoader
import app.util.BundleUtils
import app.ui2.DimensionUtil
import app.ui2.LogHolder
import com.welvidor.ivp.core.ImageSource
import com.welvidor.ivp.core.base.BaseBottomDialogFragment
import com.welvidor.natives.ivp.common.util.IvpCommonUtils.setOnClickAction
import com.welvidor.natives.ivp.sdk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RunWayFragment : BaseBottomDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime.
     */
    private var binding: IvpCommonRoomRunwayGiftViewBinding? = null

    /**
     * Scoped to the activity, so click and shown events reach the room's shared view model.
     */
    private val viewModel: LiveRoomViewModel by activityViewModels()

    private lateinit var runway: InteractiveBottomRunWay

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time if the arguments bundle or its "runway" Parcelable is missing.
        // Later lifecycle steps can then read runway without checks.
        runway = requireNotNull(
            BundleUtils.getParcelableCompat(
                requireArguments(),
                "runway",
                InteractiveBottomRunWay::class.java
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = inflater.inflate(
            R.layout.ivp_common_room_runway_gift_view,
            container,
            false
        )
        val btGetReward = inflate.findViewById<Button>(R.id.btn_get_reward)
        val ivBg = inflate.findViewById<ImageView>(R.id.iv_bg)
        val tvMsg = inflate.findViewById<TextView>(R.id.tv_msg)
        // The error message names the first missing ID, checked in the order button, background,
        // message.
        if (btGetReward == null || ivBg == null || tvMsg == null) {
            throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(if(btGetReward == null) R.id.btn_get_reward else if(ivBg == null) R.id.iv_bg else R.id.tv_msg)}")
        }
        binding = IvpCommonRoomRunwayGiftViewBinding(
            inflate as FrameLayout,
            btGetReward,
            ivBg,
            tvMsg
        )
        return inflate
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copying to a local val allows smart casts in the when below, which a lateinit var
        // property does not allow.
        val runway = this.runway

        val text = runway.text.resolveString(requireContext())
        // Empty text leaves the message that the layout already has.
        if (text.isNotEmpty()) {
            binding!!.tvMsg.text = text
        }

        when (runway) {
            is InteractiveBottomRunWay.LuckyEgg -> {
                binding!!.ivBg.setImageResource(runway.backgroundResId)
                // 0x04 sets neither bit 0 nor bit 1, so the button is 234 by 50 dp.
                updateButtonLayout(0x04)
                // If getDrawable returns null, the button keeps its layout background.
                runway.btnResId.let { resId ->
                    binding!!.btnGetReward.context.getDrawable(resId)?.let {
                        binding!!.btnGetReward.background = it
                    }
                }
            }

            is InteractiveBottomRunWay.SnRunWay.Gift -> {
                // A resource image is set directly. A URL image is loaded with the default runway
                // drawable as fallback.
                when (val bg = runway.backgroundImage) {
                    is ImageSource.Resource -> binding!!.ivBg.setImageResource(bg.resId)
                    is ImageSource.Url -> ImageLoader.loadWithFallback(
                        R.drawable.ivp_common_runway_default,
                        binding!!.ivBg,
                        bg.url
                    )
                }

                // Gift does not call updateButtonLayout, so the button keeps its layout size and
                // shows this text.
                binding!!.btnGetReward.setText(runway.btnText)
            }

            is InteractiveBottomRunWay.SnRunWay.LocalCustom -> {
                LogHolder.logger.debug()
                ImageLoader.loadWithFallback(
                    R.drawable.ivp_common_runway_default,
                    binding!!.ivBg,
                    runway.backgroundUrl
                )
                // 0x07 sets bits 0 and 1, so the button is 108 by 34 dp.
                updateButtonLayout(0x07)
                runway.btnResId.let { resId ->
                    binding!!.btnGetReward.context.getDrawable(resId)?.let {
                        binding!!.btnGetReward.background = it
                    }
                }
                updateTitleLayout()
            }

            is InteractiveBottomRunWay.SnRunWay.RemoteCustom -> {
                ImageLoader.loadWithFallback(
                    R.drawable.ivp_common_runway_default,
                    binding!!.ivBg,
                    runway.backgroundUrl
                )
                updateButtonLayout(0x07)
                // An empty button URL keeps the layout's button background.
                if (runway.btnUrl.isNotEmpty()) {
                    lifecycleScope.launch {
                        val context = binding!!.btnGetReward.context
                        // The bitmap loads on the IO dispatcher, and the background is assigned
                        // after the coroutine resumes in the lifecycle scope.
                        val btnBitmap = withContext(Dispatchers.IO) {
                            ImageLoader.loadBitmap(
                                context,
                                runway.btnUrl
                            )
                        }
                        // A null bitmap, such as from a failed load, leaves the background
                        // unchanged.
                        val bg = btnBitmap?.toDrawable(resources)
                        if (bg != null) {
                            binding!!.btnGetReward.background = bg
                        }
                    }
                }
                updateTitleLayout()
            }
        }

        // The click handler passes the same runway instance that was used to build the view.
        binding!!.btnGetReward.setOnClickAction {
            viewModel.onRunwayClick(runway)
        }

        // Runs in lifecycleScope, so the call is cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            viewModel.onRunwayShown(this@RunWayFragment)
        }
    }

    // Bit 0 picks the narrow width, bit 1 the short height.
    private fun updateButtonLayout(behavior: Int) {
        // For example, 0x05 sets only bit 0, which gives 108 by 50 dp.
        val width = if ((behavior and 0x01) != 0) 108 else 234
        val height = if ((behavior and 0x02) != 0) 34 else 50
        (binding!!.btnGetReward.layoutParams as LinearLayout.LayoutParams).apply {
            this.width = DimensionUtil.dpToPx(width)
            this.height = DimensionUtil.dpToPx(height)
            // The bottom margin is 16 dp whatever the flags are.
            this.bottomMargin = DimensionUtil.dpToPx(16)
        }.also {
            binding!!.btnGetReward.layoutParams = it
        }
        // The text is cleared so that only the drawable background shows.
        binding!!.btnGetReward.text = ""
    }

    private fun updateTitleLayout() {
        (binding!!.tvMsg.layoutParams as LinearLayout.LayoutParams).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            val topMargin = DimensionUtil.dpToPx(16)
            val margin = DimensionUtil.dpToPx(30)
            this.topMargin = topMargin
            this.leftMargin = margin
            this.rightMargin = margin
        }.also {
            binding!!.tvMsg.gravity = Gravity.TOP or Gravity.START
            binding!!.tvMsg.layoutParams = it
            // Adds 16 px of extra spacing per line and keeps the line-height multiplier at 1.
            binding!!.tvMsg.setLineSpacing(16f, 1f)
            binding!!.tvMsg.typeface = Typeface.DEFAULT_BOLD
        }
    }
}
