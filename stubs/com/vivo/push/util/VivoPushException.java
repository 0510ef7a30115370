// Stand-in for vivo push's com.vivo.push.util.VivoPushException.
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
