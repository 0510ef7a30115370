/*
 * Function0 tied to a ReportSubmitDialog: switchId 0 returns the report_content argument, and any
 * other switchId dismisses the dialog and returns Unit.
 */
package app.report;

import android.os.BaseBundle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReportContentProvider implements Function0 {

    public final int switchId;
    public final ReportSubmitDialog fragment;

    public ReportContentProvider(ReportSubmitDialog fragment, int id) {
        this.switchId = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0: {
                // getArguments is null when no Bundle was set on the fragment.
                BaseBundle arguments = fragment.getArguments();
                String str;
                if (arguments != null) {
                    str = arguments.getString("report_content");
                } else {
                    str = null;
                }
                // A missing Bundle and a missing key both yield the empty string, so this branch
                // never returns null.
                return str == null ? "" : str;
            }
            default:
                fragment.dismiss();
                return Unit.INSTANCE;
        }
    }
}
