// Stand-in for Tencent Beacon's com.tencent.beacon.event.open.BeaconReport: no analytics server here, events are kept in memory.
package com.tencent.beacon.event.open;

import java.util.ArrayList;
import java.util.List;

public class BeaconReport {
    private static final BeaconReport INSTANCE = new BeaconReport();
    private final List<BeaconEvent> reported = new ArrayList<>();
    private boolean logAble;

    public static BeaconReport getInstance() {
        return INSTANCE;
    }

    public void setLogAble(boolean logAble) {
        this.logAble = logAble;
    }

    public synchronized void report(BeaconEvent event) {
        reported.add(event);
    }
}
