/*
 * Shows a grid of car decorations and keeps their in-use flags in step with a CarViewModel and
 * with EventBus events. onViewCreated picks the view model (the activity's when hosted in
 * CarListActivity, otherwise its own), attaches the LiveData observers, builds the CarListAdapter
 * and calls load. Emissions of messages, lists and selected ids then flow into a dialog,
 * submitCarList and updateCarSelection. Tapping a car opens CarDetailDialogFragment, whose
 * callbacks either ask the view model to replace the car or open a purchase confirmation that
 * calls buyCar. ReplaceCarEvent and UsingCarChangeEvent edit the adapter's items in place and
 * redraw single rows.
 */
package com.welvidor.natives.ivp.mainpage.car

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.widget.CustomAlertDialog
import com.welvidor.natives.ivp.databinding.FragmentCarListBinding
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import com.welvidor.natives.ivp.mainpage.decoration.setupGrid
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.car.isSpecialCar
import com.welvidor.natives.ivp.user.decoration.CarModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class CarFragment : Hilt_CarFragment() {

    /**
     * Assigned in onViewCreated; the observers, click handlers and event handlers all read it.
     */
    private lateinit var viewModel: CarViewModel
    /**
     * Set in onCreateView and cleared in onDestroy; getBinding throws while it is null.
     */
    private var binding: FragmentCarListBinding? = null
    /**
     * Created by setupRecyclerView; submitCarList, updateCarSelection and updateUsingCar all work
     * on its currentList.
     */
    private lateinit var carAdapter: CarListAdapter

    private fun observeViewModel() {
        viewModel.message.observe(viewLifecycleOwner, ::observeMessage)
        viewModel.items.observe(viewLifecycleOwner, ::observeCarList)
        viewModel.count.observe(viewLifecycleOwner, ::observeCarId)
    }

    private fun observeMessage(msg: String) {
        showMessageDialog(msg)
    }

    private fun observeCarList(data: ArrayList<DecorationUIModel<CarModel>>) {
        Timber.k("mine car size: ${data.size}")

        submitCarList(data)
    }

    private fun observeCarId(carId: Int) {
        updateCarSelection(carId)
    }

    private fun onCarItemClick(adapter: CarListAdapter, index: Int) {
        // A tap does nothing unless viewModel.isSelf is true.
        if (!viewModel.isSelf) {
            return
        }
        adapter.currentList[index].also {
            // Only Decoration entries open the detail dialog; other DecorationUIModel kinds in the
            // list ignore taps.
            if (it is DecorationUIModel.Decoration) {
                showCarDetail(it)
            }
        }
    }

    private fun openCarList() {
        // Opens CarListActivity with list type 1 and the ids from viewModel.ownedCars.
        CarListActivity.start(requireContext(), carListType = 1, myCarIds = viewModel.ownedCars)
    }


    private fun showCarDetail(car: DecorationUIModel.Decoration<CarModel>) {
        CarDetailDialogFragment.newInstance(car)
            .also(::bindCarDetailCallbacks)
            .show(childFragmentManager, null)
    }

    // A dialog restored with a recreated screen loses its callbacks; onViewCreated binds them again.
    private fun bindCarDetailCallbacks(dialog: CarDetailDialogFragment) {
        dialog.integerCallback = ::useCarFromDetail
        dialog.carCallback = ::onCarDetailBuy
    }

    private fun useCarFromDetail(carSn: Int) {
        viewModel.replaceCar(carSn)
    }

    private fun onCarDetailBuy(carModel: CarModel) {
        showPurchaseDialog(carModel.id, carModel.name, carModel.cost)
    }

    fun updateUsingCar(event: UsingCarChangeEvent) {
        // Finds the first Decoration whose model id equals event.carSn; the result is -1 when none
        // matches, and then nothing changes.
        val carIndex = carAdapter.currentList.indexOfFirst {
            if (it is DecorationUIModel.Decoration) {
                it.model.id == event.carSn
            } else {
                false
            }
        }
        if (carIndex >= 0) {
            val decoration = carAdapter.currentList[carIndex] as DecorationUIModel.Decoration
            // The model object is changed in place, so the row has to be redrawn explicitly with
            // notifyItemChanged.
            decoration.model.inUse = event.using
            carAdapter.notifyItemChanged(carIndex)
        }
    }

    fun getBinding(): FragmentCarListBinding {
        // Throws a NullPointerException if called before onCreateView or after onDestroy.
        return this.binding!!
    }

    fun submitCarList(data: List<DecorationUIModel<CarModel>>) {
        // Passes a fresh copy, so the adapter always receives a new list instance rather than the
        // caller's list.
        carAdapter.submitList(ArrayList(data))
    }

    fun updateCarSelection(carId: Int) {
        for (i in 0 until carAdapter.currentList.count()) {
            val decoration = carAdapter.currentList[i]
            if (decoration !is DecorationUIModel.Decoration) {
                continue
            }
            val car = decoration.model
            // Example: with rows for id 5 (in use) and id 7 and carId 7, row 5 is cleared, row 7
            // is set, and each is redrawn. A car for which isSpecialCar holds keeps its in-use
            // flag, so more than one row can show as in use.
            if (car.inUse && car.id != carId && !isSpecialCar(car.id)) {
                car.inUse = false
                carAdapter.notifyItemChanged(i)
            } else if (car.id == carId) {
                car.inUse = true
                carAdapter.notifyItemChanged(i)
            }
        }
    }

    // --- start [setup UI] --- //

    fun setupRecyclerView() {
        val adapter = CarListAdapter().also {
            // The listener receives the adapter position, which onCarItemClick uses as an index
            // into currentList.
            it.itemClickListener = { index -> onCarItemClick(it, index) }
            it.moreClickListener = { openCarList() }
        }
        this.carAdapter = adapter
        getBinding().carList.setupGrid(adapter)
    }


    // --- end [setup UI] --- //

    // --- start [dialogs] --- //

    fun showPurchaseDialog(
        carSn: Int,
        carName: String,
        price: Int,
    ) {
        // The message names the car and its price; the confirm button calls buyCar with the car id
        // and then dismisses the dialog.
        CustomAlertDialog.Builder(requireContext())
            .setMessage("购买座驾“$carName”将花费${price}金豆，是否确认购买？")
            .setPositiveButton("购买") { dialog, _ ->
                viewModel.buyCar(carSn)
                dialog.dismiss()
            }
            .setNegativeButton(R.string.imi_common_button_cancel, null)
            .create()
            .show()
    }

    fun showMessageDialog(msg: String) {
        CustomAlertDialog.Builder(requireContext())
            .setMessage(msg)
            .setNegativeButton("关闭", null)
            .create()
            .show()
    }

    // --- end [dialogs] --- //

    // --- start [Android lifecycle] --- //

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        EventBus.getDefault().register(this)
        binding = FragmentCarListBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside CarListActivity the view model is scoped to that activity and shared with it;
        // anywhere else each fragment gets its own.
        viewModel = if (activity is CarListActivity) {
            ViewModelProvider(requireActivity()).get(CarViewModel::class.java)
        } else {
            ViewModelProvider(this).get(CarViewModel::class.java)
        }
        // LiveData delivers only once the view lifecycle has started, which is after onViewCreated
        // returns, so the carAdapter built by setupRecyclerView exists before the first list or id
        // arrives.
        observeViewModel()
        setupRecyclerView()
        childFragmentManager.fragments.filterIsInstance<CarDetailDialogFragment>().forEach(::bindCarDetailCallbacks)
        viewModel.load()
    }


    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReplaceCar(event: ReplaceCarEvent) {
        if (viewModel.carListType == 0) {
            updateCarSelection(event.carSn)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUsingCarChange(event: UsingCarChangeEvent) {
        updateUsingCar(event)
    }

    // --- end [Android lifecycle] --- //

    companion object {
        fun newInstance(carListType: Int): CarFragment {
            return CarFragment().apply {
                arguments = bundleOf("car_list_type" to carListType)
            }
        }
    }
}
