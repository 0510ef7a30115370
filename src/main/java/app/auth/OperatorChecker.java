/*
 * Declares SIM-readiness, network-readiness and operator-type queries, each taking an Android
 * Context.
 */
package app.auth;

import android.content.Context;

public interface OperatorChecker {
    boolean isSimReady(Context context);
    boolean isNetworkReady(Context context);
    String getOperatorType(Context context);
}
