/*
 * Generic conversion contract; contravariant input allows broader-input mappers as substitutes.
 */
package com.welvidor.ivp.core.data

interface Mapper<in I, O> {
    fun map(input: I): O
}
