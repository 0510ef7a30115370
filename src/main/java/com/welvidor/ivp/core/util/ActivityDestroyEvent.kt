/*
 * Event that carries the fully qualified class name of a destroyed activity.
 */
package com.welvidor.ivp.core.util

data class ActivityDestroyEvent(val className: String)
