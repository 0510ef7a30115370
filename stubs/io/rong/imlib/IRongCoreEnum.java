// Stand-in for RongCloud IMLib's IRongCoreEnum (io.rong.imlib): result and connection codes of the in-memory IM client.
package io.rong.imlib;

public interface IRongCoreEnum {
    enum CoreErrorCode {
        SUCCESS(0),
        RC_NET_UNAVAILABLE(30002),
        RC_MSG_SEND_FAIL(30003),
        NOT_IN_CONVERSATION(21406),
        RC_CONNECTION_NOT_READY(33001),
        PARAMETER_ERROR(33003),
        UNKNOWN(-1);

        private final int value;

        CoreErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static CoreErrorCode valueOf(int code) {
            for (CoreErrorCode c : values()) {
                if (c.value == code) return c;
            }
            return UNKNOWN;
        }
    }

    enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004),
        RC_CONNECTION_EXIST(34001),
        RC_CONN_USER_BLOCKED(31009),
        RC_CONN_OTHER_DEVICE_LOGIN(31010),
        RC_CONNECT_TIMEOUT(34006),
        UNKNOWN(-1);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR }
}
