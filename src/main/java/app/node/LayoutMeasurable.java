package app.node;

import androidx.compose.ui.layout.MeasureResult;

import app.layout.IntrinsicRequest;
import app.layout.LayoutContext;

/** A layout that measures a child under constraints (packed as by ConstraintsFactory). */
public interface LayoutMeasurable {
    MeasureResult measure(LayoutContext context, IntrinsicRequest measurable, long constraints);
}
