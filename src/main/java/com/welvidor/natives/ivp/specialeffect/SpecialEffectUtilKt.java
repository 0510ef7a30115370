/*
 * Range check for special effect ids: 20000 and 29999 pass, while 19999 and 30000 fail.
 */
package com.welvidor.natives.ivp.specialeffect;

public final class SpecialEffectUtilKt {
    // Special effect ids lie in [20000, 30000).
    public static final boolean isSpecialEffectId(int $this$isSpecialEffectId) {
        return 20000 <= $this$isSpecialEffectId && $this$isSpecialEffectId < 30000;
    }
}
