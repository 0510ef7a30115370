/*
 * Holds two reassignable named integer identifiers in a class that cannot be instantiated.
 */
package com.welvidor.natives.emotion;

public final class R$xml {
    public static int file_paths = 2132148225;
    public static int network_security_config = 2132148230;

    private R$xml() {
    }
}
