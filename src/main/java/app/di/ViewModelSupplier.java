/*
 * Lazily supplies one view-model piece of the setting activity, chosen by id each time it is
 * invoked.
 */
package app.di;

import com.welvidor.natives.emotion.IvpSettingActivity;

import kotlin.jvm.functions.Function0;

public final class ViewModelSupplier implements Function0 {

    public final IvpSettingActivity activity;

    public final int id;

    public ViewModelSupplier(IvpSettingActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 3 return the default factory, 1 and 4 the ViewModelStore, and 2 or any other
        // id the creation extras; for example, id 7 reaches default and returns the extras. Every
        // call reads the activity anew rather than caching.
        switch (this.id) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            case 2:
                return this.activity.getDefaultViewModelCreationExtras();
            case 3:
                return this.activity.getDefaultViewModelProviderFactory();
            case 4:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
