package app.constraints;

import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;

/** Builds packed layout constraints; mask bits 1 and 3 leave the maximum width and height unbounded. */
public final class ConstraintsFactory {
    private ConstraintsFactory() {
    }

    public static long createConstraints(int maxWidth, int maxHeight, int mask) {
        int width = (mask & 2) != 0 ? Constraints.Infinity : maxWidth;
        int height = (mask & 8) != 0 ? Constraints.Infinity : maxHeight;
        return ConstraintsKt.Constraints(0, width, 0, height);
    }
}
