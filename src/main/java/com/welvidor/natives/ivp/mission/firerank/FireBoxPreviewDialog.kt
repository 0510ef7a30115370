/*
 * Previews what a fire box contains without claiming it: an optional chat border preview with its
 * valid days, and a list of treasure props drawn by FireBoxDetailAdapter. Like the claim dialog,
 * it reads a FireBoxDetail from the "fire_box" argument in onAttach, binds in onViewCreated and
 * drops the view binding in onDestroyView. The close button only dismisses, and no view model is
 * involved.
 */
package com.welvidor.natives.ivp.mission.firerank

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogFireBoxPreviewBinding

class FireBoxPreviewDialog : BaseDialogFragmentKt() {

    private var _binding: DialogFireBoxPreviewBinding? = null
    private val binding: DialogFireBoxPreviewBinding
        get() = _binding!!

    private var detail: FireBoxDetail? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This reads the same key that newInstance writes. A missing argument leaves both bind
        // steps doing nothing.
        detail = arguments?.getParcelable("fire_box")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.NoBackgroundDimDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFireBoxPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        fillWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These two steps are independent, so their order does not matter.
        bindMessage()
        bindItems()
        binding.apply {
            close.setOnClickListener { onCloseClicked() }
        }
    }

    private fun onCloseClicked() {
        // This still dismisses when the host has already saved its state.
        dismissAllowingStateLoss()
    }

    @SuppressLint("SetTextI18n")
    private fun bindMessage() {
        // The border block becomes visible only when the preview URL is non-empty.
        detail?.let { box ->
            if (box.chatBorderPreviewUrl.isNotEmpty()) {
                binding.apply {
                    messageBorderGroup.visibility = View.VISIBLE
                    BitmapHelper.loadImage(context, messageBorderPreview, box.chatBorderPreviewUrl)
                    messageBorderValidDays.text = "${box.chatBorderValidDays}天"
                }
            }
        }
    }

    private fun bindItems() {
        detail?.let { box ->
            val adapter = FireBoxDetailAdapter(box.treasureProps)
            binding.apply {
                prizeList.adapter = adapter
            }
        }
    }

    companion object {

        /**
         * The box travels in the arguments Bundle, so it is restored when the fragment is
         * re-created.
         */
        fun newInstance(box: FireBoxDetail): FireBoxPreviewDialog {
            return FireBoxPreviewDialog().apply {
                this.arguments = Bundle().apply {
                    putParcelable("fire_box", box)
                }
            }
        }
    }
}
