/*
 * Maps a Number to display text through SendGiftSettings, choosing the limit or remind formatter
 * by mode.
 */
package app.solsatix;

import kotlin.jvm.functions.Function1;

public final class LimitTextMapper implements Function1 {
    public final int mode;

    public final SendGiftSettings settings;

    public LimitTextMapper(SendGiftSettings settings, int mode) {
        this.mode = mode;
        this.settings = settings;
    }

    // Modes 0 and 1 map limit values, any other mode maps remind values
    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                // Example: -1 gives the imi_gift_limit_none string resource and 5 gives the
                // dynamic text "5"; mode 1 below behaves the same.
                int limit = ((Number) obj).intValue();
                this.settings.getClass();
                return SendGiftSettings.toLimitText(limit);
            case 1:
                int limit2 = ((Number) obj).intValue();
                this.settings.getClass();
                return SendGiftSettings.toLimitText(limit2);
            default:
                int limit3 = ((Number) obj).intValue();
                this.settings.getClass();
                // -1 gives the no-remind resource; other values go through RongUtils.prefixWithInt
                // with "%".
                return SendGiftSettings.toRemindText(limit3);
        }
    }
}
