// Stand-in for Tencent GDT's com.qq.gdt.action.ActionUtils (register/purchase conversion reports; recorded as plain actions).
package com.qq.gdt.action;

public class ActionUtils {
    public static void onRegister(String method, boolean success) {
        GDTAction.logAction("REGISTER");
    }

    public static void onPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                  String paymentChannel, String currency, int value, boolean success) {
        GDTAction.logAction("PURCHASE");
    }
}
