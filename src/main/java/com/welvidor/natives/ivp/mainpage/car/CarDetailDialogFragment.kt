/*
 * Shows one car decoration handed in through fragment arguments. newInstance stores it as a
 * Parcelable, and onAttach reads it into uiModel before the views exist. initViews then watches
 * the parent's view model and marks the car in use when its id arrives.
 */
package com.welvidor.natives.ivp.mainpage.car

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.viewModels
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel.Decoration
import com.welvidor.natives.ivp.user.decoration.CarModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CarDetailDialogFragment : Hilt_CarDetailDialogFragment() {

    lateinit var uiModel: Decoration<CarModel>

    /**
     * Owned by the parent fragment, so this dialog shares one CarViewModel instance with it.
     */
    private val viewModel: CarViewModel by viewModels(ownerProducer = { requireParentFragment() })

    companion object {
        const val CAR_ARG_KEY = "car"

        fun newInstance(
            car: Decoration<CarModel>,
        ) = CarDetailDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(CAR_ARG_KEY, car)
            }
        }
    }

    override fun initViews() {
        viewModel.count.observe(viewLifecycleOwner) {
            onCarStatusChanged(it)
        }
    }

    override fun getDecoration(): Decoration<CarModel> {
        return uiModel
    }

    // Marks this car as selected once the view model reports its id.
    private fun onCarStatusChanged(carId: Int?) {
        // A null or different id leaves uiModel untouched; count 7 against car id 7 sets inUse to
        // true.
        if (carId == uiModel.model.id) {
            uiModel = uiModel.copy(
                model = uiModel.model.copy(
                    inUse = true
                )
            )
            bindUseButton(uiModel.model)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireNotNull throws when arguments are missing or hold no Decoration under
        // CAR_ARG_KEY.
        @Suppress("UNCHECKED_CAST")
        uiModel = requireNotNull(
            arguments?.let {
                // The typed getParcelable exists from API 33; older releases use the deprecated
                // call with a safe cast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(CAR_ARG_KEY, Decoration::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    (it.getParcelable<Parcelable>(CAR_ARG_KEY) as? Decoration<*>)
                }
            }
        ) as Decoration<CarModel>
    }
}
