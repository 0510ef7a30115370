/*
 * Stateless event marker; toString prints the class name with empty braces.
 */
package com.welvidor.natives.ivp.share;

public class ShareSuccessEvent {

    @Override
    public String toString() {
        return "ShareSuccessEvent{}";
    }

}
