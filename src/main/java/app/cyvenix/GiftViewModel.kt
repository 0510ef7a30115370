package app.cyvenix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.l0_2
import app.liveroom2.ImSessionHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GiftViewModel @Inject constructor(
    val repository: ImSessionHelper,
) : ViewModel() {

    val mutableGifts = l0_2<List<*>>()

    /**
     * gifts is the same object as mutableGifts, exposed under a second name.
     */
    val gifts: l0_2<List<*>> = mutableGifts
}
