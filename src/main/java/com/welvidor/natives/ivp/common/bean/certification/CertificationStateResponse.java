/*
 * Carries a certification audit result as a numeric status and a message, with named constants for
 * the status codes.
 */
package com.welvidor.natives.ivp.common.bean.certification;

public class CertificationStateResponse {

    /**
     * NOBEGIN names -1, alongside the three codes listed on auditStatus. A new instance holds 0,
     * which equals CHECKING, so an unset status reads as checking.
     */
    public static final int NOBEGIN = -1;
    public static final int CHECKING = 0;
    public static final int FINISH = 1;
    public static final int FAIL = 2;
    private int auditStatus; // 0审核中，1过程结束，2审核失败

    private String message; // "未认证"

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
