package app.reporting;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The one thread that writes and reads Beacon's offline event file, so a write and a read never overlap. */
public final class ReportExecutor {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
