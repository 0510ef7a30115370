/*
 * Returns one of a ReportPostActivity's view-model objects on each invoke, picked by mode: 0 gives
 * the default factory, 1 the ViewModelStore, and any other value the default creation extras.
 */
package app.report2;

import com.welvidor.natives.ivp.post.report.ReportPostActivity;

public final class ViewModelProvider implements kotlin.jvm.functions.Function0 {
    public final ReportPostActivity activity;
    public final int mode;

    public ViewModelProvider(ReportPostActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();  // 0
            case 1:
                return activity.getViewModelStore();  // 1
            default:
                return activity.getDefaultViewModelCreationExtras();  // 2
        }
    }
}
