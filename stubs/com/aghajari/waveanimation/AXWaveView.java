// Stand-in for AXWaveAnimation's com.aghajari.waveanimation.AXWaveView: a plain view (no wave drawing).
package com.aghajari.waveanimation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AXWaveView extends View {
    public AXWaveView(Context context) {
        super(context);
    }

    public AXWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The recorder's current amplitude; this plain view keeps it and redraws. */
    public void setAmplitude(float amplitude) {
        this.amplitude = amplitude;
        invalidate();
    }

    private float amplitude;
}
