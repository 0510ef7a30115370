// Stand-in for MSA's com.bun.miitmdid.interfaces.IdSupplier (device ids given to the listener).
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
