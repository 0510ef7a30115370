/*
 * View model for the invisible card screen holding a status text and a buy flag as LiveData. Each
 * *Exposed field is the very same MutableLiveData as its partner, so a value set through
 * statusData or buyResult reaches observers of statusExposed or buyResultExposed; both start with
 * no value.
 */
package app.invisible;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class InvisibleCardViewModel extends ViewModel {
    public final MutableLiveData buyResult;
    public final MutableLiveData buyResultExposed;
    public final MutableLiveData statusData;
    public final MutableLiveData statusExposed;

    public InvisibleCardViewModel() {
        MutableLiveData statusLiveData = new MutableLiveData();
        this.statusData = statusLiveData;
        this.statusExposed = statusLiveData;
        MutableLiveData buyResultLiveData = new MutableLiveData();
        this.buyResult = buyResultLiveData;
        this.buyResultExposed = buyResultLiveData;
    }
}
