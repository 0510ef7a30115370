/*
 * Carries a single int redirect value with a plain getter and setter.
 */
package com.welvidor.natives.ivp.common.bean.response;

public class GodDescentResponse {
    private int redirect;

    public int getRedirect() {
        return redirect;
    }

    public void setRedirect(int redirect) {
        this.redirect = redirect;
    }
}
