/*
 * Receives the QbSdk pre-init notifications for core and view setup and ignores both.
 */
package app.init;

import com.tencent.smtt.sdk.QbSdk;

public final class QbInitCallback implements QbSdk.PreInitCallback {
    @Override
    public final void onCoreInitFinished() {

    }
    @Override
    public final void onViewInitFinished(boolean isX5) {

    }
}
