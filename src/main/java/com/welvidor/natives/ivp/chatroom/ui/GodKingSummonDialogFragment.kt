/*
 * Shows a dialog that names a user and lets the viewer either answer with one button or close it.
 * create stores the uid, nickname and room id in the arguments, onAttach copies them into fields,
 * and setupView builds the styled text and click handlers once the view exists. The handlers live
 * in the companion, take the fragment and read its private fields directly. Confirming asks a
 * hosting RoomLayoutInitActivity to send the request, then dismisses.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.util.SpanUtils
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.sdk.databinding.DialogGodKingSummonBinding

class GodKingSummonDialogFragment : BaseDialogFragmentKt() {

    companion object {
        fun create(
            uid: Int,
            godNickname: String,
            roomId: String?,
        ): GodKingSummonDialogFragment {
            return GodKingSummonDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("uid", uid)
                    putString("nickname", godNickname)
                    // roomId may be null here; onAttach turns a null or missing value into an
                    // empty string.
                    putString("roomId", roomId)
                }
            }
        }

        private fun dismissOnClick(fragment: GodKingSummonDialogFragment, view: View) {
            // The clicked view is unused, and closing dismisses without sending anything.
            fragment.dismissAllowingStateLoss()
        }

        private fun onConfirmClick(fragment: GodKingSummonDialogFragment, view: View) {
            // Only the confirm path is routed through runIfNotFastClick; the close path is not.
            view.runIfNotFastClick {
                summon(fragment)
            }
        }

        private fun summon(fragment: GodKingSummonDialogFragment) {
            val activity = fragment.activity
            // If the host is any other activity, no request is made, but the dialog still closes.
            if (activity is RoomLayoutInitActivity) {
                activity.reqGodDescentPrize(fragment.uid, fragment.roomId)
            }
            fragment.dismissAllowingStateLoss()
        }
    }

    private var _binding: DialogGodKingSummonBinding? = null
    private val binding: DialogGodKingSummonBinding get() = _binding!!

    private var uid: Int = 0
    private var nickname: String = ""
    private var roomId: String = ""

    private fun setupView() {
        binding.let { b ->
            b.closeImage.setOnClickListener { view ->
                dismissOnClick(this, view)
            }
            // The nickname is coloured cyan and followed by fixed text, and SpanUtils joins the
            // appended parts into one styled string.
            b.summonContentText.text = SpanUtils()
                .append(nickname).setForegroundColor(Color.CYAN)
                .append("使用神王召唤\n召唤各路英雄降临直播间")
                .create()
            b.answerSummonButton.setOnClickListener {
                onConfirmClick(this, it)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            uid = it.getInt("uid")
            nickname = it.getString("nickname", "")
            // Bundle.getString with a default returns "" for both a missing key and a stored null,
            // e.g. create(…, roomId = null) yields roomId "".
            roomId = it.getString("roomId", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogGodKingSummonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }
}
