/*
 * Exposes one untyped MutableLiveData for writers and the same object as read-only LiveData for
 * observers, and holds no other state.
 */
package app.family

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FamilyGoodsViewModel @Inject constructor() : ViewModel() {
    val liveData = MutableLiveData<Any>()
    val observableData: LiveData<Any> = liveData
}
