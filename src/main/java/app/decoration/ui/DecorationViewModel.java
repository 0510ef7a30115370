package app.decoration.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.l0_2;

public final class DecorationViewModel extends ViewModel {
    public final l0_2 _liveData = new l0_2();
    /**
     * Both fields hold the same l0_2 instance, not a copy.
     */
    public final l0_2 liveData = _liveData;
}
