/*
 * Empty Callback that ClsEventReporter passes to each putLogs call. It adds no members of its own.
 */
package app.analytics;

import com.tencentcloudapi.cls.android.producer.Callback;

public final class ClsCallback implements Callback {
}
