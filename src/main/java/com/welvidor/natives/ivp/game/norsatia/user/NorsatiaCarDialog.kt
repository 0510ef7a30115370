/*
 * Dialog that shows a single car, opened through newInstance with a carId argument. It loads the
 * car image from the id at once, asks the view model for car details and binds them when carInfo
 * emits. If the car can be gained, the dialog shows a price and a buy action that calls the view
 * model, and a true buyResult event closes it; otherwise it shows car.from and an OK button that
 * only closes it. The view binding lives from onCreateView until onDestroyView.
 */
package com.welvidor.natives.ivp.game.norsatia.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.data.Car1
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.IvpCommonUserinfoCarBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NorsatiaCarDialog : Hilt_NorsatiaCarDialog() {

    private var _binding: IvpCommonUserinfoCarBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; using it outside that span throws.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<NorsatiaCarViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = IvpCommonUserinfoCarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Fixes the dialog window at 340 by 420 dp, converted to pixels.
        dialog?.window?.setLayout(340.intDpToPx(), 420.intDpToPx())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
        // Called after the observers are registered, so the loaded car reaches onCarChanged.
        viewModel.queryCarInfo()
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop with the view, matching the
        // binding's lifetime.
        viewModel.carInfo.observe(viewLifecycleOwner, ::onCarChanged)
        viewModel.buyResult.observe(viewLifecycleOwner, ::onDismissEvent)
    }

    private fun onCarChanged(car: Car1) {
        bindCar(car)
    }

    private fun onDismissEvent(event: Event<Boolean>) {
        // Dismisses only when the event yields true; false or null leaves the dialog open.
        if (event.getContentIfNotHandled() == true) {
            dismissAllowingStateLoss()
        }
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onBuyClick(view: View) {
        view.runIfNotFastClick {
            purchaseCar()
        }
    }

    private fun purchaseCar() {
        viewModel.buyCar()
    }

    private fun onOkClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun initView() {
        // The image depends only on carId, so it loads before the car details arrive.
        val url = UrlHelper.carPngUrl(viewModel.carId)
        BitmapHelper.loadImage(binding.ivCarAvatar, url)

        binding.ivCarClose.setOnClickListener(::onCloseClick)
    }

    private fun bindCar(car: Car1) {
        binding.tvCarName.text = car.carName
        binding.tvCarDesc.text = car.description
        // Only canGain == 1 takes the buy branch; any other value shows the source text with OK.
        if (car.canGain == 1) {
            binding.btnCarBuy.setText(R.string.imi_common_user_car_buy)
            // Example: currency 500 and days 30 build "<value label><font ...>500</font>/30<day
            // label>", parsed as HTML so the amount is coloured.
            val price = requireContext().getString(R.string.imi_userinfo_car_value) +
                    "<font color=\"#7fff0000\">" + car.carSenderCurrency + "</font>" +
                    "/" + car.days + requireContext().getString(R.string.imi_userinfo_car_day)
            binding.tvCarGet.text = HtmlCompat.fromHtml(price, HtmlCompat.FROM_HTML_MODE_COMPACT)
            // The listener is replaced on each bind, so the latest car data decides what a click
            // does.
            binding.btnCarBuy.setOnClickListener(::onBuyClick)
        } else {
            binding.btnCarBuy.setText(R.string.imi_common_user_badge_ok)
            binding.tvCarGet.text = car.from
            binding.btnCarBuy.setOnClickListener(::onOkClick)
        }
    }

    companion object {

        fun newInstance(carId: Int): NorsatiaCarDialog {
            return NorsatiaCarDialog().apply {
                // Stores the id under the "carId" key in the fragment arguments.
                arguments = bundleOf("carId" to carId)
            }
        }
    }
}
