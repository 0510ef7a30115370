/*
 * Lazily supplies one of the mall activity's ViewModel inputs, chosen by a fixed index. Index 0
 * yields the default ViewModelProvider factory, 1 the ViewModelStore, and any other value the
 * default creation extras. Each invoke reads the activity afresh and keeps nothing.
 */
package app.family;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.welvidor.natives.ivp.family.IvpFamilyMallActivity;

import kotlin.jvm.functions.Function0;

public final class FamilyMallViewModelSupplier implements Function0 {
    public final int index;
    public final IvpFamilyMallActivity activity;

    public FamilyMallViewModelSupplier(IvpFamilyMallActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            case 1:
                ViewModelStore viewModelStore = this.activity.getViewModelStore();
                return viewModelStore;
            // Any index other than 0 or 1, e.g. 2, returns the creation extras.
            default:
                Object defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
        }
    }
}
