package com.welvidor.natives.ivp.common.bean.mainpage;

/**
 * The reply to using the wizard skill: result 1 on success; the server's message either way.
 */
public class WizardBeanResponse {
    private int result;
    private String message;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
