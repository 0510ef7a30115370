/*
 * Holds one car decoration read from the fragment arguments and keeps that car's inUse flag
 * matched to the view model's usingCarId.
 */
package app.car

import android.content.Context
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel.Decoration
import com.welvidor.natives.ivp.user.decoration.CarModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class CarDetailFragment : BaseHiltFragment() {
    private lateinit var uiModel: Decoration<*>
    private val viewModel by viewModels<CarListViewModel>()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs at attach, so uiModel is set before initView reads it; a missing "car" entry throws
        // here.
        uiModel = requireNotNull(arguments?.let { BundleCompat.getParcelable(it, "car", Decoration::class.java) })
    }

    override fun initView() {
        viewModel.usingCarId.observe(viewLifecycleOwner) { carId ->
            val car = uiModel.model as CarModel
            // A non-matching id clears inUse rather than leaving it unchanged.
            car.inUse = car.id == carId
        }
    }

    override fun getDecoration(): Decoration<*> = uiModel
}
