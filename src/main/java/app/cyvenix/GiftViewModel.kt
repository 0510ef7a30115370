/*
 * Hilt-injected holder for the gift list. PackListLoader fills mutableGifts, and gifts is the same
 * LiveData object under a second name.
 */
package app.cyvenix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.liveroom2.ImSessionHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GiftViewModel @Inject constructor(
    val repository: ImSessionHelper,
) : ViewModel() {

    val mutableGifts = MutableLiveData<List<*>>()

    val gifts: MutableLiveData<List<*>> = mutableGifts
}
