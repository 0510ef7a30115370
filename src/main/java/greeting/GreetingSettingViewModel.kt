package greeting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.coroutine.util.ResultLoader
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GreetingSettingViewModel @Inject constructor(val apiClient: ResultLoader) : ViewModel() {

    /**
     * These are public and mutable because GreetingClickListener posts the saved text and the -505
     * message into them.
     */
    val mutableContent = MutableLiveData<String>()
    val content: LiveData<String> = mutableContent

    val mutableFailure = MutableLiveData<String>()
    val failure: LiveData<String> = mutableFailure
}
