package app.invisible;

import androidx.lifecycle.e1_2;
import androidx.lifecycle.l0_2;

public final class InvisibleCardViewModel extends e1_2 {
    public final l0_2 buyResult;
    public final l0_2 buyResultExposed;
    public final l0_2 statusData;
    public final l0_2 statusExposed;

    public InvisibleCardViewModel() {
        // Each exposed field is the same object as its backing field, so a write shows through
        // both.
        l0_2 statusLiveData = new l0_2();
        this.statusData = statusLiveData;
        this.statusExposed = statusLiveData;
        l0_2 buyResultLiveData = new l0_2();
        this.buyResult = buyResultLiveData;
        this.buyResultExposed = buyResultLiveData;
    }
}
