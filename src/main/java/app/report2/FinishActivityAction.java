/*
 * Wraps the closing of a ReportPostActivity as a Kotlin Function0<Unit>, so the activity can be
 * closed by code that expects a no-argument callback.
 */
package app.report2;

import com.welvidor.natives.ivp.post.report.ReportPostActivity;

public final class FinishActivityAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final ReportPostActivity activity;
    public final int mode;

    /**
     * mode only chooses a switch branch in invoke, and the activity is held in a final field and
     * finished on each call.
     */
    public FinishActivityAction(ReportPostActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Both modes do the same thing: read ReportPostActivity.$stable, finish the activity and return
     * Unit.
     */
    @Override
    public final kotlin.Unit invoke() {
        switch (mode) {
            case 1:
                int kind = ReportPostActivity.$stable;
                activity.finish();
                return kotlin.Unit.INSTANCE;
            default:
                kind = ReportPostActivity.$stable;
                activity.finish();
                return kotlin.Unit.INSTANCE;
        }
    }
}
