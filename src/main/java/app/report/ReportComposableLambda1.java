/*
 * Recomposition lambda for UiHelper.ReportDialogHost. It replays the host with the stored view
 * model, FragmentManager and dismiss callback, using a fixed changed value run through
 * updateChangedFlags.
 */
package app.report;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.fragment.app.FragmentManager;
import app.bindings.UiHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReportComposableLambda1 implements Function2 {
    public final int switchId;
    public final ReportViewModel viewModel;
    public final FragmentManager fragmentManager;
    public final Function0 onDismiss;

    /**
     * switchId comes from i2, and the int i is not stored.
     */
    public ReportComposableLambda1(ReportViewModel reportViewModel, FragmentManager fragmentManager, Function0 function0, int i, int i2) {
        this.switchId = i2;
        this.viewModel = reportViewModel;
        this.fragmentManager = fragmentManager;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Both branches make the same call with the same flags, so switchId does not change the
        // outcome; the second invoke argument is ignored.
        switch (this.switchId) {
            case 0: {
                int i = RecomposeScopeImplKt.updateChangedFlags(9);
                UiHelper.ReportDialogHost(this.viewModel, this.fragmentManager, this.onDismiss, composer, i);
                break;
            }
            default: {
                int i = RecomposeScopeImplKt.updateChangedFlags(9);
                UiHelper.ReportDialogHost(this.viewModel, this.fragmentManager, this.onDismiss, composer, i);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
