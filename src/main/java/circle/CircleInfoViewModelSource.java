/*
 * A Function0 that returns a view model dependency from CircleInfoActivity on each invoke, asking
 * the activity again every time, so nothing is cached here.
 */
package circle;

import com.welvidor.natives.ivp.mainpage.mine.circle.CircleInfoActivity;

import kotlin.jvm.functions.Function0;

// Supplies the activity's view model factory, store or creation extras, chosen by id.
public final class CircleInfoViewModelSource implements Function0 {
    public final int id;
    public final CircleInfoActivity activity;

    public CircleInfoViewModelSource(CircleInfoActivity circleInfoActivity, int i) {
        this.id = i;
        this.activity = circleInfoActivity;
    }

    @Override // wt.Function0
    public final Object invoke() {
        // 0 gives the factory, 1 the store, and any other id falls through to the creation extras.
        switch (this.id) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
