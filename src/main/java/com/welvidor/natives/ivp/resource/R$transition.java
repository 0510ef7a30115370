/*
 * Holds the ID of one transition resource, for TransitionInflater.inflateTransition.
 */
package com.welvidor.natives.ivp.resource;

public final class R$transition {
    private R$transition() {
    }

    public static int image_display_transition = 2132082688;
}
