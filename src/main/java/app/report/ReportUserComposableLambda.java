/*
 * Recomposition lambda for a report-user header. switchId 0 replays UiHelper.ReportUserHeader, and
 * any other switchId replays ReportDialogsKt.ReportUserHeader, both with the stored Modifier and
 * ReportUserInfo.
 */
package app.report;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.bindings.UiHelper;
import com.welvidor.natives.ivp.chatroom.ui.report.ReportUserInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ReportUserComposableLambda implements Function2 {

    public final int switchId;
    public final Modifier viewState;
    public final ReportUserInfo reportInfo;
    public final int flags;

    public ReportUserComposableLambda(Modifier modifier2, ReportUserInfo reportUserInfo, int i, int id) {
        this.switchId = id;
        this.viewState = modifier2;
        this.reportInfo = reportUserInfo;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        switch (this.switchId) {
            case 0: {
                // flags gets its low bit set before updateChangedFlags, so 4 becomes 5 and 5 stays
                // 5; the second invoke argument is not read.
                int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                UiHelper.ReportUserHeader(this.viewState, this.reportInfo, composer, i);
                break;
            }
            default: {
                int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ReportDialogsKt.ReportUserHeader(this.viewState, this.reportInfo, composer, i);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
