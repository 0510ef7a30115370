package com.welvidor.natives.ivp.common.activity

/**
 * How a web page is laid out: under a toolbar, drawn behind the system bars with a close button,
 * or with the system bars hidden.
 */
enum class DisplayMode {
    DEFAULT,
    EDGE_TO_EDGE,
    IMMERSIVE,
}
