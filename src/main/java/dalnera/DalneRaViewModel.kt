/*
 * Holds the rank result for DalneRaFragment, which writes mutableResult directly and observes
 * result, the read-only view of the same object.
 */
package dalnera

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DalneRaViewModel @Inject constructor(): ViewModel() {

    val mutableResult = MutableLiveData<Any>()
    val result: LiveData<Any> = mutableResult

}
