/*
 * Shows a fixed-size car dialog with the car's image, name and description, plus either a buy
 * button with an HTML price line or a close button, chosen by canGain. Creating the view starts
 * the detail load and observes both the car data and the purchase result. A successful purchase
 * closes the dialog.
 */
package app.chat6

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.sdk.R
import app.ui2.CommonUtils
import dagger.hilt.android.AndroidEntryPoint
import app.network.error.ifSuccessElseReport
import app.image2.ImageLoader
import kotlinx.coroutines.launch
import app.ui2.DimensionUtil
import com.welvidor.natives.ivp.sdk.databinding.IvpCommonUserinfoCarBinding as BadgeDetailBinding

@AndroidEntryPoint
internal class CarInfoDialogFragment : LiveBaseFragment() {
    /**
     * Scoped to this fragment, so the SavedStateHandle that supplies carId is filled from this
     * fragment's arguments.
     */
    private val viewModel by viewModels<BadgeAndCarViewModel>()

    private var binding: BadgeDetailBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.ivp_common_userinfo_car, container, false)
        binding = BadgeDetailBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Sizes the window to 340 by 420 dp converted to pixels; when there is no dialog, nothing
        // is resized.
        dialog?.window?.setLayout(
            DimensionUtil.dpToPx(340),
            DimensionUtil.dpToPx(420),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImageLoader.load(
            binding!!.ivCarAvatar,
            android.support.v4.media.LiveRoomUtils.getCarShowPngUrl(viewModel.carId)
        )
        binding!!.ivCarClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Rebinds all text and the button's action each time car data arrives; canGain 1 offers a
        // purchase, and any other value shows the from text.
        viewModel.carDataResult.observe(viewLifecycleOwner) {
            binding!!.tvCarName.text = it.carName
            binding!!.tvCarDesc.text = it.description
            if (it.canGain == 1) {
                binding!!.btnCarBuy.setText(R.string.imi_common_user_car_buy)
                val from = requireContext().getString(R.string.imi_userinfo_car_value)
                // Only the price sits inside the font tag, so only it is coloured. For example,
                // currency 500 and days 30 give the value label, a coloured 500, then "/30" and
                // the day label.
                val value = "<font color=\"#7fff0000\">${it.carSenderCurrency}</font>"
                val day = "/${it.days}${requireContext().getString(R.string.imi_userinfo_car_day)}"
                binding!!.tvCarGet.text = CommonUtils.fromHtmlCompat(from + value + day)
                binding!!.btnCarBuy.setOnClickListener {
                    // Launched in viewModelScope so the request is tied to the view model rather
                    // than the view; its result reaches the UI only through buyData.
                    viewModel.viewModelScope.launch {
                        BuyCarTask(viewModel).execute()
                    }
                }
            } else {
                binding!!.btnCarBuy.setText(R.string.imi_common_user_badge_ok)
                binding!!.tvCarGet.text = it.from
                binding!!.btnCarBuy.setOnClickListener {
                    dismissAllowingStateLoss()
                }
            }
        }
        viewModel.buyDataResult.observe(viewLifecycleOwner) {
            // Only a taken value equal to true dismisses; a null take also fails this check.
            if (it.take() == true) {
                dismissAllowingStateLoss()
            }
        }

        // Runs on every view creation; a failed load is reported and leaves carData unchanged.
        viewModel.viewModelScope.launch {
            val result = viewModel.badgeAndCarRepository.getCarDetail(viewModel.carId)
            ifSuccessElseReport(result) { car ->
                viewModel.carData.setValue(car.data)
            }
        }
    }
}
