/*
 * Returns one of three view-model lookups of an OfficialRewardPostScreenActivity, chosen by
 * variant: 0 gives the default ViewModelProvider factory, 1 the ViewModelStore, and any other
 * value the default creation extras.
 */
package app.post.ui;

import com.welvidor.natives.ivp.post.components.OfficialRewardPostScreenActivity;

/** View model lookups of OfficialRewardPostScreenActivity; variant selects the value. */
public final class OfficialRewardViewModelProvider implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final OfficialRewardPostScreenActivity activity;

    public OfficialRewardViewModelProvider(OfficialRewardPostScreenActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Each call reads from the activity again; no value is kept on this object.
        switch (this.variant) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
