/*
 * Builds a table indexed by EffectDisplayType ordinal in which IMAGE, GIF, SVGA and MP4 hold 1 to
 * 4 in that order. Other constants stay 0, as does any listed constant whose lookup throws a
 * caught NoSuchFieldError.
 */
package effect.avatar;

import com.welvidor.ivp.core.data.EffectDisplayType;

public abstract class EffectDisplayTypeMap {
    public static final int[] $SwitchMap$com$welvidor$ivp$core$data$EffectDisplayType;

    static {
        int[] mapping = new int[EffectDisplayType.values().length];
        try {
            mapping[EffectDisplayType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EffectDisplayType.GIF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EffectDisplayType.SVGA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EffectDisplayType.MP4.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welvidor$ivp$core$data$EffectDisplayType = mapping;
    }
}
