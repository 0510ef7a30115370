/*
 * Builds a table once, at class load, from each EffectDisplayType ordinal to a case number: IMAGE
 * 1, GIF 2, SVGA 3, MP4 4.
 */
package app.decoration.ui;

import com.welvidor.ivp.core.data.EffectDisplayType;

/**
 * 动画类型映射
 */
public abstract class EffectDisplayTypeMap {
    public static final int[] $SwitchMap$com$welvidor$ivp$core$data$EffectDisplayType;

    static {
        // The array is sized by the number of enum constants, and any slot not set below keeps 0.
        int[] ordinals = new int[EffectDisplayType.values().length];
        // Each NoSuchFieldError catch lets the table still build if that constant is absent at
        // load time, leaving its slot 0.
        try {
            ordinals[EffectDisplayType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EffectDisplayType.GIF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EffectDisplayType.SVGA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EffectDisplayType.MP4.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welvidor$ivp$core$data$EffectDisplayType = ordinals;
    }
}
