/*
 * Acts as a function object for HornFragment with two uses. Mode 0 receives a horn list, logs the
 * owned decorations and submits a mutable copy to the adapter. Any other mode receives a skin id
 * and launches setSkinCoroutine in the view model's scope.
 */
package horn

import androidx.lifecycle.viewModelScope
import app.ui2.LogHolder
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel.Decoration
import kotlinx.coroutines.launch

class HornListCallback(private val fragment: HornFragment, private val mode: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                value as List<Any?>
                val list = value
                LogHolder.e(list.filterIsInstance<Decoration<*>>().filter { it.owned }.joinToString())
                fragment.hornListAdapter.submitList(list.toMutableList() as List<app.decoration.ui.DecorationItem>)
            }

            else -> {
                value as Int

                fragment.viewModel.apply {
                    viewModelScope.launch {
                        setSkinCoroutine(value)
                    }
                }
            }


        }
    }


}
