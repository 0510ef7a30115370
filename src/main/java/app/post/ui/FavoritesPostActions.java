/*
 * Runs one of four actions on a FavoritesPostScreenActivity, chosen by the variant fixed at
 * construction: 0 refreshes its view model, 1 finishes the activity, 2 shows the follow dialog,
 * and any other value calls follow on the view model. Variant 2 passes the dialog a new instance
 * with variant 3, so running that callback takes the follow branch.
 */
package app.post.ui;

import com.welvidor.natives.ivp.post.components.FavoritesPostScreenActivity;

import app.bindings.ChatUtils;

/** Screen actions of FavoritesPostScreenActivity; variant selects the action. */
public final class FavoritesPostActions implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final FavoritesPostScreenActivity activity;

    public FavoritesPostActions(FavoritesPostScreenActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        FavoritesPostScreenActivity activity = this.activity;
        // Negative values and anything above 2 also land in default.
        switch (this.variant) {
            case 0:
                int refreshValue = FavoritesPostScreenActivity.initialValue;
                activity.getViewModel().refresh();
                break;
            case 1:
                int finishValue = FavoritesPostScreenActivity.initialValue;
                activity.finish();
                break;
            case 2:
                int dialogValue = FavoritesPostScreenActivity.initialValue;
                ChatUtils.showFollowDialog(activity, new FavoritesPostActions(activity, 3));
                break;
            default:
                int followValue = FavoritesPostScreenActivity.initialValue;
                activity.getViewModel().follow();
        }

        return unit;
    }
}
