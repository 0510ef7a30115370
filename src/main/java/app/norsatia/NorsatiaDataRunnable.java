/*
 * Defers showing one SequencedItem in NorsatiaActivity: index 0 shows it as a public item, and any
 * other index shows it as a private one. The item is fixed at construction, so the runnable shows
 * exactly that item whenever it runs.
 */
package app.norsatia;

import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity;

import app.chat.message.SequencedItem;

public final class NorsatiaDataRunnable implements Runnable {
    public final int index;
    public final NorsatiaActivity activity;
    public final SequencedItem item;

    public NorsatiaDataRunnable(NorsatiaActivity norsatiaActivity, SequencedItem sequencedItem, int i) {
        this.index = i;
        this.activity = norsatiaActivity;
        this.item = sequencedItem;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                NorsatiaActivity.showPublicItem(this.activity, this.item);
                return;
            default:
                NorsatiaActivity.showPrivateItem(this.activity, this.item);
                return;
        }
    }
}
