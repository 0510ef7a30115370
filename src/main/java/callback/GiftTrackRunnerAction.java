package callback;

import com.welvidor.natives.ivp.common.widget.GiftTrackRunnerView;

/**
 * What a gift track runner tells its track: that the lane is free for the next gift, and that the
 * runner has finished and can be reused.
 */
public interface GiftTrackRunnerAction {
    void onReadyForNext();

    void onRunnerFinished(GiftTrackRunnerView runner);
}
