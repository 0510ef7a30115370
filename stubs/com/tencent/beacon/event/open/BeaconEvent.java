// Stand-in for Tencent Beacon's com.tencent.beacon.event.open.BeaconEvent (one analytics event).
package com.tencent.beacon.event.open;

import java.util.HashMap;
import java.util.Map;

public class BeaconEvent {
    public final String appKey;
    public final String code;
    public final EventType type;
    public final Map<String, String> params;

    private BeaconEvent(Builder builder) {
        appKey = builder.appKey;
        code = builder.code;
        type = builder.type;
        params = builder.params;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String appKey;
        private String code;
        private EventType type = EventType.NORMAL;
        private final Map<String, String> params = new HashMap<>();

        public Builder withAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder withCode(String code) {
            this.code = code;
            return this;
        }

        public Builder withType(EventType type) {
            this.type = type;
            return this;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public Builder withParams(Map params) {
            if (params != null) {
                for (Object o : params.entrySet()) {
                    Map.Entry e = (Map.Entry) o;
                    this.params.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                }
            }
            return this;
        }

        public BeaconEvent build() {
            return new BeaconEvent(this);
        }
    }
}
