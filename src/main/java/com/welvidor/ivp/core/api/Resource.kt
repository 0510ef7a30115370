package com.welvidor.ivp.core.api

/** A loaded value (or a one-off result such as "done") handed to a screen through LiveData. */
data class Resource<out T>(val data: T)
