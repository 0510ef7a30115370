/*
 * Captures the arguments for the profile flow-row grid and, when invoked with a Composer, renders
 * it with a constant changed mask rather than one supplied by the caller.
 */
package app.profile2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import androidx.compose.material3.ButtonDefaults;
import composable.ComposableBody;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatListComposable implements Function2 {
    public final List labels;
    public final float horizontalSpacing;
    public final float itemMinWidth;
    public final ButtonDefaults buttonDefaults;
    public final ComposableBody content;

    /**
     * The trailing int i is accepted but not stored, so every instance renders with the same mask.
     */
    public FloatListComposable(List labels, float f, float f2, ButtonDefaults buttonDefaults, ComposableBody composableBody, int i) {
        this.labels = labels;
        this.horizontalSpacing = f;
        this.itemMinWidth = f2;
        this.buttonDefaults = buttonDefaults;
        this.content = composableBody;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The constant 224689 goes through updateChangedFlags on every invocation, and the
        // incoming Integer is ignored.
        int iJ = RecomposeScopeImplKt.updateChangedFlags(224689);
        ProfileSections.FlowRowGrid(this.labels, this.horizontalSpacing, this.itemMinWidth, this.buttonDefaults, this.content, composer, iJ);
        return Unit.INSTANCE;
    }
}
