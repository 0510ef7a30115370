/*
 * Adds a flag to ApiException that is true only when its code equals 10431.
 */
package com.welvidor.natives.ivp.common.http

val ApiException.isCode10431Error: Boolean
    get() = code == 10431
