package app.mainhost

import androidx.compose.runtime.q1_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import app.norsatia.o0_2
import app.ui2.e0_2
import v7.r0_2
import app.auth.w0_2

@HiltViewModel
class CoverPlayViewModel @Inject constructor(
    private val gson: Gson,
) : ViewModel() {
    private val coverState = MutableLiveData<Any>()

    val playerStateFlow = MutableStateFlow(0)

    // Each new value restarts paging from a freshly built fetcher.
    val playTriggerFlow = playerStateFlow.flatMapLatest {
        r0_2(o0_2(1, q1_2(1, this), null), w0_2()).e
    }.cachedIn(viewModelScope)

    private val playEventsMutable = MutableLiveData<MainHostPlayEvent>()
    val playEvents: MutableLiveData<MainHostPlayEvent> = playEventsMutable

    val playState = MutableLiveData<Int?>(null)

    var pendingPlayIndex: Int? = null

    /**
     * The play event is sent only while playState is null; the two calls below run on every call.
     */
    fun tryPlayWhenIdle(index: Int) {
        if (playState.value == null) {
            playEventsMutable.setValue(
                MainHostPlayEvent(
                    index = index, autoPlay = true,
                )
            )
        }

        e0_2.a.D("COVER_PLAY")
        ka.c.A()

    }

}
