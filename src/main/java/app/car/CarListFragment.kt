/*
 * Shows cars in a grid and keeps each car's inUse flag in step with the view model and with
 * EventBus events. The view model is the hosting CarListActivity's when there is one, otherwise
 * one scoped to this fragment. Its LiveData values reach the adapter through CarListCallback
 * objects of different kinds. onViewCreated wires observers, builds the adapter, then starts a
 * load chosen by the view model's type and cached cars.
 */
package app.car

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.love.BaseFragment
import androidx.lifecycle.ViewModelProvider
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.mainpage.car.CarListActivity
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel.Decoration
import com.welvidor.natives.ivp.user.decoration.CarModel
import dagger.hilt.android.AndroidEntryPoint
import com.welvidor.natives.ivp.databinding.FragmentCarListBinding as RecyclerLayoutBinding
import app.decoration.ui.setupGrid
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.LambdaTask
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class CarListFragment:BaseFragment(){
    private var binding:RecyclerLayoutBinding? =null
    lateinit var carAdapter: CarDecorationBinder
    lateinit var viewModel:CarListViewModel

    /**
     * Changes only items whose state differs and notifies each by index: an in-use car with
     * another id, except id 4047, is cleared, and the car with carId is set; for carId 7 with car
     * 3 in use, car 3 is cleared, car 7 set, two notifications.
     */
    fun updateCarSelection(carId: Int) {
        carAdapter.currentList. forEachIndexed { j, d -> (d as? Decoration<*>)?.apply {
             val i=model as CarModel; if (i.inUse&&( i.id!=carId&&  i.id !=4047   )) { i . inUse =false; carAdapter.
             notifyItemChanged(j)} else if(i.id==carId){i.inUse=true;carAdapter.notifyItemChanged(j)} } }   }

     override fun onCreateView( inf :LayoutInflater, container :ViewGroup?, savedIns :Bundle?) : View {
         // Registering here pairs with the unregister in onDestroyView, so events are delivered
         // only while a view exists.
         EventBus.getDefault().register(this);return inf.inflate(R.layout.fragment_car_list, container, false).let { binding=
             RecyclerLayoutBinding.bind(it); binding !!.root }}
    override fun onDestroy() {super.onDestroy();binding= null }
    override fun onDestroyView() { super.onDestroyView()
        EventBus .getDefault  ( ) .  unregister (this   )}
   override  fun onViewCreated(root:View,savedInstanceState: Bundle?)  { super . onViewCreated(root, savedInstanceState);
        childFragmentManager.fragments.filterIsInstance<CarDetailFragment>().forEach {
            it.useCallback = CarListCallback(this, 3); it.unequipCallback = CarListCallback(this, 4) }
        // Sharing the activity's view model lets the list and the activity see one state; other
        // hosts get a fragment-scoped instance.
        viewModel =if (activity is CarListActivity) (activity as CarListActivity).viewModel
        else ViewModelProvider(this).get(CarListViewModel::class.java) ;   with(viewModel) { tipMessage . observe(
        viewLifecycleOwner, CarListCallback(this@CarListFragment, 0)   ); carList .observe(viewLifecycleOwner,
        CarListCallback(this@CarListFragment, 1)); usingCarId.observe (viewLifecycleOwner, CarListCallback(
        this@CarListFragment, 2)) }
        val isMine = viewModel.isMine
        carAdapter= CarDecorationBinder(isMine).apply {itemClickListener=DecorationClickHandler(isMine,
        this, this@CarListFragment); onExtraClick=LambdaTask(23, this@CarListFragment) }
        binding !!.carList.setupGrid(carAdapter); viewModel.apply {
        // Type 0 loads in viewModelScope, so the load is tied to the view model rather than this
        // view.
        when (type) { 0 -> viewModelScope.launch { loadCarList() }
        1 -> { val cached = cachedCars
            // Cached cars are copied into cars and refreshed with no fetch; without a cache,
            // isMine picks which loader runs.
            if (cached != null) { cars.clear(); cars.addAll(cached); refreshCars() }
            else if (isMine) loadMyCars() else loadUserCars() } } } }

  /**
   * Replace events change the selection only when the view model's type is 0.
   */
  @Subscribe (  threadMode = ThreadMode. MAIN ) fun onReplaceCar(event:
     ReplaceCarEvent) { val carId = event . carSn;if ( viewModel
     .type == 0) updateCarSelection(carId) }

     @Subscribe( threadMode = ThreadMode.MAIN) fun onUsingCarChange(event: UsingCarChangeEvent) {
         // The return leaves onUsingCarChange at the first car with that id, since forEachIndexed
         // is inline; later items are not visited.
         val carId =event.carSn;   carAdapter.  currentList.forEachIndexed   {
             i,   d   -> if (d is Decoration<*>) { val model = d.model as CarModel; if (model.id==carId) { model.inUse=event.using;  carAdapter.notifyItemChanged(i); return  } } } }
 }
