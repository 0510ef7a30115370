/*
 * Compose content callback that, when invoked with a Composer, renders
 * ReportDialogsKt.ReportScreen with the text, view model and callback captured at construction,
 * then returns Unit so it fits the Function2 contract.
 */
package app.report;

import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PrimaryContentLambda implements Function2 {
    /**
     * Stored only to pick a switch branch in invoke.
     */
    public final int classId;
    public final String text;
    public final ReportViewModel viewModel;
    public final Function0 callback;

    // The fourth argument is not stored.
    public PrimaryContentLambda(String text, ReportViewModel viewModel, Function0 callback, int flags, int classId) {
        this.classId = classId;
        this.text = text;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.classId) {
            case 0:
                // Every classId takes this same call, with 65 passed through updateChangedFlags as the changed
                // value.
                int changed = RecomposeScopeImplKt.updateChangedFlags(65);
                ReportDialogsKt.ReportScreen(this.text, this.viewModel, this.callback, composer, changed);
                return Unit.INSTANCE;
            default:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(65);
                ReportDialogsKt.ReportScreen(this.text, this.viewModel, this.callback, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
