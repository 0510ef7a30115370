package app.runway

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import app.image2.ImageLoader
import app.util.BundleUtils
import com.welvidor.ivp.core.base.BaseBottomDialogFragment
import com.welvidor.natives.ivp.message.model.RRunway
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogBottomRunwayTextBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class BottomRunwayTextDialog : BaseBottomDialogFragment() {

    private lateinit var runway: RRunway
    private var binding: DialogBottomRunwayTextBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The arguments must hold a "runway" parcelable; if it is missing, this throws at attach
        // time.
        runway = requireNotNull(BundleUtils.getParcelableCompat(requireArguments(), "runway", RRunway::class.java))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBottomRunwayTextBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.runwayText.text = runway.msg

        val url = android.support.v4.media.LiveRoomUtils.getRunwayShowPngUrl(runway.giftId)
        // A null url for this gift id throws here; the default runway drawable is passed alongside
        // it.
        ImageLoader.loadImage(R.drawable.ivp_common_runway_default, binding!!.runwayBg, url!!)

        // The dialog closes itself after 2000 ms. The coroutine runs in the fragment's lifecycle
        // scope, so it is cancelled if the fragment is destroyed first. Allows state loss because
        // the delay can end after the host has saved its state.
        lifecycleScope.launch {

            delay(2000)
            dismissAllowingStateLoss()
        }
    }
}
