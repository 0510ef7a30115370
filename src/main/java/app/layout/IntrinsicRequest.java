package app.layout;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMinMax;

import app.node.IntrinsicDimension;

/** One intrinsic measurement asked of a measurable: min or max, width or height. */
public final class IntrinsicRequest {
    public final IntrinsicMeasurable measurable;
    public final IntrinsicMinMax minMax;
    public final IntrinsicDimension dimension;
    public final int kind;

    public IntrinsicRequest(IntrinsicMeasurable measurable, IntrinsicMinMax minMax, IntrinsicDimension dimension, int kind) {
        this.measurable = measurable;
        this.minMax = minMax;
        this.dimension = dimension;
        this.kind = kind;
    }
}
