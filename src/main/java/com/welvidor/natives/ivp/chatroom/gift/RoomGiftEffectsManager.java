/*
 * effectsEnabled is the value published to CommonData.giftEffectDisabled. Unless forceEffectsOn
 * has set forceEffects, setEffectsPreference makes it the negation of its argument. Once forced,
 * it stays true until resetOverride clears the force and recomputes it from UserDao.getVip2() and
 * the stored preference.
 */
package com.welvidor.natives.ivp.chatroom.gift;

import com.welvidor.natives.ivp.common.CommonData;
import com.welvidor.natives.ivp.user.UserDao;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This holds the gift-effects switch. Every mutator ends by copying effectsEnabled into
 * CommonData.giftEffectDisabled, so readers of that static field see the latest value.
 */
@Singleton
public final class RoomGiftEffectsManager {
    public boolean effectsPreference = true;
    public boolean forceEffects = false;
    public boolean effectsEnabled;

    public final boolean getEffectsEnabled() {
        return this.effectsEnabled;
    }

    @Inject
    public RoomGiftEffectsManager() {
        // effectsPreference starts true, so this yields false and the manager starts with
        // effectsEnabled false.
        this.effectsEnabled = shouldEnableByDefault();

        this.applyToCommonData();
    }

    public final void setEffectsPreference(boolean isEnabled) {
        this.effectsPreference = isEnabled;
        if (!this.forceEffects) {
            // Example: when not forced, setEffectsPreference(false) gives effectsEnabled true.
            this.effectsEnabled = !isEnabled;
        }

        this.applyToCommonData();
    }

    public final void forceEffectsOn() {
        this.forceEffects = true;
        this.effectsEnabled = true;
        this.applyToCommonData();
    }

    public final void resetOverride() {
        this.forceEffects = false;
        this.effectsEnabled = this.shouldEnableByDefault();
        this.applyToCommonData();
    }

    public final void applyToCommonData() {
        CommonData.giftEffectDisabled = this.effectsEnabled;
    }

    public final boolean shouldEnableByDefault() {
        // True only when getVip2() is 7 or more and the preference is false; at 6 it is false
        // either way.
        return !this.isLowUserLevel() && !this.effectsPreference;
    }

    public final boolean isLowUserLevel() {
        return UserDao.getVip2() < 7;
    }
}
