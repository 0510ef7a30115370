/*
 * Base type for analytics back ends. Subclasses implement track and check the shared logDisabled
 * and initialized flags before sending. disableLogging does nothing unless a subclass overrides
 * it.
 */
package app.analytics;

import java.util.Map;

public abstract class EventReporter {
    public boolean logDisabled = false;
    public boolean initialized = false;
    public abstract void track(String eventName, Map params);
    public void disableLogging() {
    }
}
