/*
 * Shows a dialog that presents an RRunway message from its sender and lets the user accept the
 * guard it carries. The factory puts the runway into the arguments bundle, and onAttach reads it
 * back before any view exists. initView then fills the layout and wires the button, whose click
 * hands the room and guard ids to the RoomViewModel shared with the activity. The binding is held
 * only between onCreateView and onDestroyView.
 */
package com.welvidor.natives.ivp.chatroom.ui.bottomrunway

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import app.solsatix.RoomViewModel
import com.welvidor.natives.ivp.message.model.RRunway
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.IvpAcceptGuardDialogBinding
import kotlin.jvm.JvmStatic

class AcceptGuardDialogFragment : BaseDialogFragmentKt() {

    private lateinit var runway: RRunway
    private var _binding: IvpAcceptGuardDialogBinding? = null
    /**
     * Throws if read while no view exists, so use it only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * activityViewModels gives this fragment the same ViewModel instance as its host activity.
     */
    private val viewModel: RoomViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun newInstance(runway: RRunway) = AcceptGuardDialogFragment().apply {
            arguments = bundleOf("runway" to runway)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val arguments = requireArguments()
        // From API 33 the typed getParcelable is used. Older versions use the deprecated untyped
        // call with a safe cast, so a value of another type becomes null.
        val runway = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("runway", RRunway::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<Parcelable>("runway") as? RRunway
        }
        // A missing or wrong-typed argument makes attach fail, so runway is always set before any
        // view code runs.
        this.runway = runway ?: throw IllegalArgumentException("Required value was null.")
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
        _binding = IvpAcceptGuardDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops references to the destroyed view while the fragment itself
        // may still live.
        _binding = null
    }

    private fun onAcceptClick(view: View) {
        viewModel.acceptGuard(runway.roomId, runway.guardId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        // The sender's nickname is placed inside fixed surrounding text.
        binding.acceptGuardTvName.text = "\u6765\u81ea${runway.sender.nickname}\u7684\u53ec\u5524"
        binding.acceptGuardTvContent.text = runway.msg
        binding.acceptGuardBtn.setOnClickListener(::onAcceptClick)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, which comes after the view has been created.
        alignBottom()
    }
}
