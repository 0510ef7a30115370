/*
 * Parses strings to Int through Either, turning NumberFormatException into a Left. Two helpers map
 * a failed parse to a default value or to null.
 */
package com.welvidor.ivp.core.util

import arrow.core.Either
import arrow.core.left
import arrow.core.right

fun parseIntEither(str: String): Either<NumberFormatException, Int> =
    try {
        str.toInt().right()
    } catch (e: NumberFormatException) {
        e.left()
    }

/**
 * For example, "12" gives 12, while "abc" or "1.5" gives the default, which is 0 unless another is
 * passed.
 */
fun String.parseIntOrDefault(default: Int = 0): Int =
    when (val result = parseIntEither(this)) {
        is Either.Right -> result.value
        is Either.Left -> default
    }

fun String.parseIntOrNull(): Int? =
    when (val result = parseIntEither(this)) {
        is Either.Right -> result.value
        is Either.Left -> null
    }
