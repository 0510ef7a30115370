/*
 * Flow collector that calls the stored Function0 for emitted values. switchId 2 calls it only for
 * a DoneEvent, and every other switchId calls it for each value. emit returns Unit without
 * suspending.
 */
package app.report;

import app.post.ui.DoneEvent;
import app.post.ui.UiEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function0;

public final class ReportFlowCollector implements FlowCollector {

    public final int switchId;
    public final Function0 onReport;

    public ReportFlowCollector(Function0 function0, int id) {
        this.switchId = id;
        this.onReport = function0;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        switch (this.switchId) {
            case 0:
                onReport.invoke();
                return Unit.INSTANCE;

            case 1:
                onReport.invoke();
                return Unit.INSTANCE;

            case 2:
                // The cast throws ClassCastException for a value that is not a UiEvent; null
                // passes the cast but fails instanceof, so it is skipped.
                if ((UiEvent) o instanceof DoneEvent) {
                    onReport.invoke();
                }
                return Unit.INSTANCE;
            default:
                onReport.invoke();
                return Unit.INSTANCE;
        }
    }
}
