/*
 * Holds mutable top-level teenager-mode settings that start at the defaults: 40 minutes and a
 * 22:00 to 06:00 window.
 */
package com.welvidor.natives.ivp.teenager

var limitMinutes = DEFAULT_LIMIT_MINUTES

var startTime = DEFAULT_START_TIME

var endTime = DEFAULT_END_TIME

const val DEFAULT_LIMIT_MINUTES = 40

const val DEFAULT_START_TIME = "22:00"

const val DEFAULT_END_TIME = "06:00"
