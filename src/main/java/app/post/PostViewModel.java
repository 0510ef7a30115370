/*
 * An AndroidX view model that exposes one MutableLiveData under two fields and starts a status
 * load in its own coroutine scope.
 */
package app.post;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

public final class PostViewModel extends ViewModel {

    public final MutableLiveData mutableState = new MutableLiveData();
    /**
     * Both fields refer to the same LiveData object, so a value set through either one reaches
     * observers of both.
     */
    public final MutableLiveData state = mutableState;

    public final void loadPosts() {
        // Runs in viewModelScope, which cancels it when the view model is cleared. Each call
        // launches a new coroutine.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new FetchStatusSuspend(this).loadStatus(continuation));
    }
}
