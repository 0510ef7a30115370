/*
 * Shows a runway message as a bottom-aligned dialog, with its text over an image from the
 * message's custom background, and dismisses it ten seconds after the view is created. newInstance
 * puts the RRunway in the arguments, onAttach reads it once into runway, and onViewCreated renders
 * it. Alignment is applied again on every onStart.
 */
package com.welvidor.natives.ivp.chatroom.ui.bottomrunway

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.message.model.RRunway
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogBottomRunwayTextBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BottomTextRunwayDialogFragment : BaseDialogFragmentKt() {

    private var _binding: DialogBottomRunwayTextBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that span throws.
     */
    private val binding get() = _binding!!

    private lateinit var runway: RRunway

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val bundle = requireArguments()
        // API 33 and later use the typed lookup, and older versions use the untyped one with a
        // cast. A missing key or a value of the wrong type reaches the throw below either way.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("runway", RRunway::class.java)
        } else {
            bundle.getParcelable<Parcelable>("runway") as? RRunway
        } ?: throw IllegalArgumentException("Required value was null.")
        runway = data
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBottomRunwayTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // DialogFragment shows its dialog in super.onStart(), so the window exists by the time
        // alignBottom runs.
        alignBottom()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.runwayText.text = runway.msg
        // resolveAvatarUrl must return non-null for customBackground, or the !! throws.
        BitmapHelper.loadImage(
            binding.runwayBg,
            UrlHelper.resolveAvatarUrl(runway.customBackground)!!,
            R.drawable.ivp_common_runway_default
        )
        scheduleAutoDismiss()
    }

    private fun scheduleAutoDismiss() {
        // Runs in the fragment's lifecycleScope, so destroying the fragment cancels the delay.
        // dismissAllowingStateLoss still works after state has been saved.
        lifecycleScope.launch {
            delay(10_000L)
            dismissAllowingStateLoss()
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(runway: RRunway) =
            BottomTextRunwayDialogFragment().apply {
                arguments = bundleOf("runway" to runway)
            }
    }
}
