/*
 * Click handler for a personalized live item. Kind 0 opens the item's live room, but only when its
 * room type is 1. Any other kind hands the item and the clicked view to
 * LivePersonalizedAdapter.onItemClick.
 */
package app.search;

import android.view.View;

import com.welvidor.natives.ivp.common.bean.mainpage.LivePersonalizedBean;
import com.welvidor.natives.ivp.common.util.IvpCommonUtils;
import com.welvidor.natives.ivp.mainpage.live.adapter.LivePersonalizedAdapter;

public final class LivePersonalizedClickListener implements View.OnClickListener {
    // 0: open the live room, otherwise: delegate to the adapter
    public final int kind;
    public final LivePersonalizedBean item;

    public LivePersonalizedClickListener(LivePersonalizedBean item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                LivePersonalizedBean liveItem = this.item;
                if (liveItem.getRoomType() == 1) {
                    // This second URL stays empty unless the live type is 1, in which case it is
                    // also the play URL.
                    String videoUrl = "";
                    if (liveItem.getLiveType() == 1) {
                        videoUrl = liveItem.getPlayUrl();
                    }
                    // The live flag passed on is true only when isLive() returns exactly 1.
                    IvpCommonUtils.openLiveRoom(liveItem.getRoomId(), 0, liveItem.isLive() == 1, liveItem.getPlayUrl(), videoUrl, false, null, null, 226);
                }
                return;
            default:
                LivePersonalizedAdapter.onItemClick(this.item, v);
                return;
        }
    }
}
