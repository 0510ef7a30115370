/*
 * Shows the result of a prize draw as a fragment. onAttach reads a gold amount and a GodUserInfo
 * from the arguments. onViewCreated looks up the user's rich level in LevelTable to get a display
 * name. A positive amount shows the win image with the amount highlighted; otherwise it shows the
 * lose image and a message chosen by canSummon. The binding lives only between onCreateView and
 * onDestroyView.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.BundleCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans

import com.welvidor.ivp.core.base.BaseFragment
import com.welvidor.natives.ivp.chatroom.data.GodUserInfo
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogGodDescentPrizeBinding

import app.chatroom2.GodDescentStyle
import app.chatroom2.LevelTable
import app.ui2.DimensionUtil

class GodDescentPrizeDialog : BaseFragment() {
    private var _binding: DialogGodDescentPrizeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private var goldAmount = 0
    private lateinit var godUserInfo: GodUserInfo

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Arguments are required: without them godUserInfo is never set, and reading it in
        // onViewCreated throws.
        arguments?.let {
            // A missing key yields 0, which leads to the lose layout.
            goldAmount = it.getInt("gold_amount")
            // Throws if the bundle has no god_user entry.
            godUserInfo = requireNotNull(BundleCompat.getParcelable(it, "god_user", GodUserInfo::class.java))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DialogGodDescentPrizeBinding.inflate(inflater, container, false).also {
        _binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.prizeCloseImage.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // A missing level gives null, but an entry of another type fails the cast with an
        // exception.
        val levelStyle = LevelTable.levelMap[godUserInfo.richLevel] as GodDescentStyle?
        val levelName = levelStyle?.levelName ?: return
        // Used only in the lose branch below.
        val desc = if (godUserInfo.canSummon) {
            """${levelName}赠送的金豆
已被分完"""
        } else {
            "很遗憾\n${levelName}没有看到你"
        }

        // Only a strictly positive amount counts as a win; 0 or a negative value shows the lose
        // layout.
        if (goldAmount > 0) {
            binding.prizeBackground.setImageResource(R.drawable.god_descent_win)
            buildSpannedString {
                append("恭喜你被${levelName}选中\n获得")
                color(Color.CYAN) {
                    // Only the number is enlarged to 17 dp, converted to pixels, and drawn cyan;
                    // the surrounding text keeps the view's style.
                    inSpans(AbsoluteSizeSpan(DimensionUtil.dpToPx(17))) {
                        append("$goldAmount")
                    }
                }
                append("金豆")
            }.also {
                binding.prizeDescText.text = it
            }
        } else {
            binding.prizeBackground.setImageResource(R.drawable.god_descent_lose)
            binding.prizeDescText.text = desc
        }
    }
}
