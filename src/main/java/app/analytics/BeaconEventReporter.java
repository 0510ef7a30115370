/*
 * Sends named analytics events with parameters to the Tencent Beacon SDK. init stores the app key
 * and marks the reporter initialised, and only its first call has any effect. Before init, track
 * hands each event to ReportExecutor in a PostedEventTask. After init it reports the event
 * directly unless logging is disabled. Every SDK call is guarded by a Class.forName check, so
 * nothing reaches Beacon when its classes are absent.
 */
package app.analytics;

import android.content.Context;

import app.reporting.ReportExecutor;
import app.task.ActionRunnable;
import beacon.BeaconConstants;

import com.tencent.beacon.event.open.BeaconEvent;
import com.tencent.beacon.event.open.BeaconReport;
import com.tencent.beacon.event.open.EventType;

import java.io.File;
import java.util.Map;

public final class BeaconEventReporter extends EventReporter {
    public Context context;
    public String appKey;

    @Override
    public void disableLogging() {
        // Without the Beacon class the method returns before BeaconReport is touched.
        try {
            Class.forName("com.tencent.beacon.event.open.BeaconReport");
        } catch (ClassNotFoundException ex) {
            return;
        }
        BeaconReport.getInstance().setLogAble(false);
    }

    @Override
    public void track(String eventName, Map params) {
        // Before init, appKey is null, so the literal comparison is false and the event is posted.
        // After init this branch never runs, because initialized stays true.
        if (!initialized && !"YOUR_BEACON_APP_KEY".equals(appKey)) {
            ReportExecutor.executor.execute(new androidx.fragment.app.PostedEventTask(this, eventName, params, 12));
        }

        // An event tracked before init stops here and is not reported by this call.
        if (logDisabled || !initialized) {
            return;
        }

        try {
            Class.forName("com.tencent.beacon.event.open.BeaconReport");
        } catch (ClassNotFoundException ex) {
            return;
        }

        if (!"YOUR_BEACON_APP_KEY".equals(appKey)) {
            if (context != null) {
                // If a file named BeaconConstants.EVENT_FILE_NAME exists in the external cache
                // directory, an ActionRunnable with code 18 and this reporter is queued before the
                // event is reported.
                File file =
                        new File(context.getExternalCacheDir() + File.separator + BeaconConstants.EVENT_FILE_NAME);
                boolean fileExists = file.exists();
                if (fileExists) {
                    ReportExecutor.executor.execute(new ActionRunnable(18, this));
                }
            }
        }

        reportEvent(eventName, params);
    }

    /**
     * Builds a NORMAL-type event that carries the stored app key and uses eventName as its code.
     * Callers must first confirm that the Beacon SDK is loadable.
     */
    public void reportEvent(String eventName, Map params) {
        final BeaconEvent.Builder eventBuilder = BeaconEvent
                .builder()
                .withAppKey(appKey)
                .withCode(eventName)
                .withType(EventType.NORMAL)
                .withParams(params);
        BeaconEvent event = eventBuilder.build();
        BeaconReport.getInstance()
                .report(event);
    }

    /**
     * Later calls return at once and keep the first appKey. The flag is set before the SDK check,
     * so without the SDK the reporter still counts as initialised, and track then returns at its
     * own check.
     */
    public void init(String appKey) {
        if (initialized) {
            return;
        }
        initialized = true;
        this.appKey = appKey;

        try {
            Class.forName("com.tencent.beacon.event.open.BeaconReport");
        } catch (ClassNotFoundException ex) {
            return;
        }

        BeaconReport.getInstance()
                .setLogAble(false);
    }
}
