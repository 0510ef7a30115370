package app.norsatia;

import java.util.List;

/**
 * Moderation and prize events raised by NorsatiaMessageParser.
 */
public interface NorsatiaEventListener {
    void onSeal(int userId, int duration);

    void onSelfPrize(List prizes);

    void onShutUp(boolean isShutUp);

    void queryKicked(int fromId, String fromName);
}
