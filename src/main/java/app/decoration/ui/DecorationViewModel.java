package app.decoration.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class DecorationViewModel extends ViewModel {
    public final MutableLiveData _liveData = new MutableLiveData();
    /**
     * Both fields hold the same MutableLiveData instance, not a copy.
     */
    public final MutableLiveData liveData = _liveData;
}
