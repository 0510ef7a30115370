// Stand-in for Tencent Beacon's com.tencent.beacon.event.open.EventType.
package com.tencent.beacon.event.open;

public enum EventType {
    NORMAL, REALTIME
}
