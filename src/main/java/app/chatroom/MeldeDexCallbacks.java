/*
 * One object serves as both the start and the end listener of an MP4 gift view, forwarding view
 * readiness and player readiness to the room activity together with the view it was built for.
 */
package app.chatroom;

import com.meldedex.lib.MeldeDexView;
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

import app.movie.MeldeDexEndListener;
import app.movie.MeldeDexStartListener;

public final class MeldeDexCallbacks implements MeldeDexStartListener, MeldeDexEndListener {
    public final RoomLayoutInitActivity activity;
    public final MeldeDexView view;

    public MeldeDexCallbacks(RoomLayoutInitActivity activity, MeldeDexView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onViewReady() {
        RoomLayoutInitActivity.onMp4GiftViewReady(activity, view);
    }

    @Override
    public void onPlayerReady() {
        RoomLayoutInitActivity.onMp4GiftPlayerReady(activity, view);
    }
}
