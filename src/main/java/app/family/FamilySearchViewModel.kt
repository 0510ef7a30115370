/*
 * Holds family search results: searchFamily writes the found list into liveData, and observers
 * read it through observableData.
 */
package app.family

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welvidor.ivp.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FamilySearchViewModel @Inject constructor() : BaseViewModel() {
    val liveData = MutableLiveData<Any>()
    val observableData: LiveData<Any> = liveData
}
