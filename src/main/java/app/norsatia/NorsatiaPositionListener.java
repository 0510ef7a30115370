/*
 * Forwards an item click, with its view and position, to NorsatiaActivity: index 0 calls
 * onItemSelected and any other index calls onItemChosen. FruitDialog's buttons reach the activity
 * through this listener's activity field.
 */
package app.norsatia;

import android.view.View;

import com.welvidor.ivp.core.base.ItemClickListener;
import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity;

public final class NorsatiaPositionListener implements ItemClickListener {
    public final int index;
    public final NorsatiaActivity activity;

    public NorsatiaPositionListener(NorsatiaActivity norsatiaActivity, int i) {
        this.index = i;
        this.activity = norsatiaActivity;
    }

    @Override
    public void onItemClick(View view, int i) {
        switch (this.index) {
            case 0:
                NorsatiaActivity.onItemSelected(this.activity, view, i);
                return;
            default:
                NorsatiaActivity.onItemChosen(this.activity, view, i);
                return;
        }
    }
}
