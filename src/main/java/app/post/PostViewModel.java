package app.post;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.l0_2;

public final class PostViewModel extends ViewModel {

    public final l0_2 mutableState = new l0_2();
    /**
     * state refers to the same object as mutableState, not to a copy.
     */
    public final l0_2 state = mutableState;

    public final void loadPosts() {
        gu.b0_2.w(ViewModelKt.getViewModelScope(this), null, null, new FetchStatusSuspend(this, null), 3);
    }
}
