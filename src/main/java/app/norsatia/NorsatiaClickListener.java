/*
 * Routes a view click to one of two NorsatiaActivity handlers: index 0 goes to onButtonClick and
 * every other index to onExtraButtonClick. Each handler receives the activity and the clicked
 * view.
 */
package app.norsatia;

import android.view.View;

import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity;

public final class NorsatiaClickListener implements View.OnClickListener {
    public final int index;
    public final NorsatiaActivity activity;

    public NorsatiaClickListener(NorsatiaActivity norsatiaActivity, int i) {
        this.index = i;
        this.activity = norsatiaActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                NorsatiaActivity.onButtonClick(this.activity, view);
                return;
            default:
                NorsatiaActivity.onExtraButtonClick(this.activity, view);
                return;
        }
    }
}
