package com.welvidor.natives.emotion;

import com.google.protobuf.a4;
import com.google.protobuf.m5_2;
import com.google.protobuf.t3_2;

public final class LoggedInUserPrefsBuilder
    extends t3_2
    implements m5_2 {
    /**
     * Calls e() first, then replaces BasicInfo on the message held in b.
     */
    public final void setBasicInfo(LoggedInUserPrefs.BasicInfo value) {
        e();
        // The cast throws ClassCastException if b holds anything but LoggedInUserPrefs.
        LoggedInUserPrefs.assignBasicInfo((LoggedInUserPrefs)this.b, value);
    }

    /**
     * Follows the same order as setBasicInfo: e() first, then the assignment.
     */
    public final void setLoggedInInfo(LoggedInUserPrefs.LoggedInInfo value) {
        e();
        LoggedInUserPrefs.assignLoggedInInfo((LoggedInUserPrefs)this.b, value);
    }

    public LoggedInUserPrefsBuilder(a4 parent) {
        super(parent);
    }
}
