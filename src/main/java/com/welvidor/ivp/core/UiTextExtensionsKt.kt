/*
 * Shorthands that wrap a CharSequence as DynamicString and build an empty DynamicString.
 */
package com.welvidor.ivp.core

fun CharSequence.toDynamicString() = UiText.DynamicString(this)

fun emptyText(): UiText = UiText.DynamicString("")
