/*
 * Completion callback for a chat SDK operation that only logs. Success and error each write one
 * info entry with an empty argument list, and neither outcome reaches any caller.
 */
package conversation;

import app.ui2.LogHolder;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

import java.util.Objects;

public final class OperationLogCallback extends IRongCoreCallback.OperationCallback {
    @Override // io.rong.imlib.IRongCoreCallback.OperationCallback
    public final void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
        Objects.toString(coreErrorCode);
        LogHolder.logger.logInfo(new Object[0]);
    }

    @Override // io.rong.imlib.IRongCoreCallback.OperationCallback
    public final void onSuccess() {
        LogHolder.logger.logInfo(new Object[0]);
    }
}
