package com.welvidor.ivp.core.data.mapper

interface Mapper<I, O> {

    fun map(input: I): O
}
