/*
 * Immutable value that holds gift-sending limits, a remind value and an onRank flag, with helpers
 * that turn a limit or remind number into UiText. copy builds a changed instance, and
 * GiftSettingsHandler uses it inside a compare-and-set update of its state flow.
 */
package app.solsatix;

import app.chat.message.RongUtils;
import com.welvidor.ivp.core.UiText;
import com.welvidor.natives.ivp.sdk.R;
import app.border.LifecycleHelper;

public final class SendGiftSettings {
    public final int singleLimit;

    public final int dailyLimit;

    public final int remind;

    public final boolean onRank;

    public SendGiftSettings(int singleLimit, int dailyLimit, int remind, boolean onRank) {
        this.singleLimit = singleLimit;
        this.dailyLimit = dailyLimit;
        this.remind = remind;
        this.onRank = onRank;
    }

    // Each set bit in mask keeps the matching field of settings instead of the given value
    public static SendGiftSettings copy(SendGiftSettings settings, int singleLimit, int dailyLimit, int remind, boolean onRank, int mask) {
        // Example: mask 7 sets bits 1, 2 and 4, so the three ints come from settings; bit 8 is
        // clear, so onRank is taken from the argument.
        int newSingleLimit = (mask & 1) != 0 ? settings.singleLimit : singleLimit;
        int newDailyLimit = (mask & 2) != 0 ? settings.dailyLimit : dailyLimit;
        int newRemind = (mask & 4) != 0 ? settings.remind : remind;
        boolean newOnRank = (mask & 8) != 0 ? settings.onRank : onRank;
        return new SendGiftSettings(newSingleLimit, newDailyLimit, newRemind, newOnRank);
    }

    public static final UiText toLimitText(int value) {
        // -1 is the only value shown as a string resource; every other number, including 0 and
        // other negatives, is shown as its digits.
        if (value == -1) {
            return new UiText.StringResource(R.string.imi_gift_limit_none);
        }
        return new UiText.DynamicString(String.valueOf(value));
    }

    public static final UiText toRemindText(int value) {
        if (value == -1) {
            return new UiText.StringResource(R.string.imi_gift_limit_no_remind);
        }
        return new UiText.DynamicString(RongUtils.prefixWithInt(value, "%"));
    }

    /**
     * Compares all four fields, matching hashCode below, so equal settings always hash alike.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendGiftSettings)) {
            return false;
        }
        SendGiftSettings other = (SendGiftSettings) obj;
        if (singleLimit != other.singleLimit) {
            return false;
        }
        if (dailyLimit != other.dailyLimit) {
            return false;
        }
        if (remind != other.remind) {
            return false;
        }
        if (onRank != other.onRank) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields with multiplier 31; 1231 and 1237 are the values Boolean.hashCode gives
        // for true and false.
        return ((((singleLimit * 31) + dailyLimit) * 31) + remind) * 31 + (onRank ? 1231 : 1237);
    }

    public final String toString() {
        return LifecycleHelper.format(singleLimit, dailyLimit, "SendGiftSettings(singleLimit=", ", dailyLimit=") + ", remind=" + remind + ", onRank=" + onRank + ")";
    }
}
