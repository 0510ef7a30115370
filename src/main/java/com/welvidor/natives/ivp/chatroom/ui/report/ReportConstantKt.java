/*
 * A single shared key name, so the code that writes report info and the code that reads it use the
 * same string.
 */
package com.welvidor.natives.ivp.chatroom.ui.report;

import org.jetbrains.annotations.NotNull;

public final class ReportConstantKt {
    @NotNull
    public static final String REPORT_INFO = "report_info";
}
