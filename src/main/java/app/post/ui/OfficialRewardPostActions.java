/*
 * Runs one of four actions on an OfficialRewardPostScreenActivity, chosen by variant: 0 refreshes
 * its view model, 1 finishes the activity, 2 shows the follow dialog, and any other value calls
 * follow on the view model. Variant 2 gives the dialog a new instance with variant 3, bound to the
 * same activity, so that callback takes the follow branch.
 */
package app.post.ui;

import com.welvidor.natives.ivp.post.components.OfficialRewardPostScreenActivity;

import app.bindings.ChatUtils;

/** Screen actions of OfficialRewardPostScreenActivity; variant selects the action. */
public final class OfficialRewardPostActions implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final OfficialRewardPostScreenActivity activity;

    public OfficialRewardPostActions(OfficialRewardPostScreenActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        final OfficialRewardPostScreenActivity activity = this.activity;
        // Any variant other than 0, 1 or 2, including negatives, falls into default and follows.
        switch (this.variant) {
            case 0:
                int refreshValue = OfficialRewardPostScreenActivity.initialValue;
                activity.getViewModel().refresh();
                break;
            case 1:
                int finishValue = OfficialRewardPostScreenActivity.initialValue;
                activity.finish();
                break;
            case 2:
                int dialogValue = OfficialRewardPostScreenActivity.initialValue;
                ChatUtils.showFollowDialog(activity, new OfficialRewardPostActions(activity, 3));
                break;
            default:
                int followValue = OfficialRewardPostScreenActivity.initialValue;
                activity.getViewModel().follow();
        }

        return unit;
    }
}
