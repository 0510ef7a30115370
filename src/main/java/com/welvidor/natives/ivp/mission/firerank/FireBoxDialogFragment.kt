/*
 * Shows one fire box with its treasure box icon and count, plus an optional chat border, and lets
 * the user claim it. newInstance stores the box as a Parcelable under "fire_box", and onAttach
 * reads it back before any view exists. onViewCreated binds the views. Tapping obtain goes through
 * runIfNotFastClick, then asks the activity-scoped FireMissionViewModel to obtain the box by its
 * no and dismisses the dialog.
 */
package com.welvidor.natives.ivp.mission.firerank

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogFireBoxBinding

class FireBoxDialogFragment : BaseDialogFragmentKt() {
    /**
     * This ViewModel is scoped to the host activity, so the instance that gets obtainBox outlives
     * this dialog.
     */
    private val viewModel: FireMissionViewModel by activityViewModels()

    private var _binding: DialogFireBoxBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView. Outside that window the !! throws
     * NullPointerException.
     */
    private val binding: DialogFireBoxBinding get() = _binding!!

    /**
     * This is null when the argument is missing or is not a FireBoxDetail. In that case bindDetail
     * binds nothing and the claim button gets no listener.
     */
    private var detail: FireBoxDetail? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // API 33 added the typed getParcelable. Older releases use the untyped call with a safe
        // cast, which gives null on a type mismatch.
        detail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("fire_box", FireBoxDetail::class.java)
        } else {
            arguments?.getParcelable<Parcelable>("fire_box") as? FireBoxDetail
        }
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
        _binding = DialogFireBoxBinding.inflate(inflater, container, false)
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
        bindDetail()
    }

    @SuppressLint("SetTextI18n")
    private fun bindDetail() {
        detail?.let { box ->
            binding.apply {
                // The border row is shown only when a border icon URL is present. Otherwise the
                // group keeps its visibility from the layout.
                if (box.chatBorderIconUrl.isNotEmpty()) {
                    messageBorderGroup.visibility = View.VISIBLE
                    BitmapHelper.loadImage(context, messageBorderIcon, box.chatBorderIconUrl)
                    messageBorderNumber.text = "${box.chatBorderValidDays}天"
                }
                BitmapHelper.loadImage(context, boxIcon, box.treasureBoxIconUrl)
                boxNumber.text = "x${box.treasureBoxNumber}"
                obtain.setOnClickListener { onUseClicked(it, box) }
            }
        }
    }

    private fun onUseClicked(view: View, detail: FireBoxDetail) {
        view.runIfNotFastClick {
            useBoxAndDismiss(detail)
        }
    }

    private fun useBoxAndDismiss(detail: FireBoxDetail) {
        // The box is identified by its no, not by its treasure box fields.
        viewModel.obtainBox(detail.no)
        // dismissAllowingStateLoss still dismisses after the host has saved its state, where plain
        // dismiss would throw.
        dismissAllowingStateLoss()
    }

    companion object {

        /**
         * Arguments survive fragment re-creation, unlike constructor parameters, so the box is
         * restored after a configuration change.
         */
        fun newInstance(box: FireBoxDetail): FireBoxDialogFragment {
            return FireBoxDialogFragment().apply {
                this.arguments = Bundle().apply {
                    putParcelable("fire_box", box)
                }
            }
        }
    }
}
