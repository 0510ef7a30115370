package com.welvidor.ivp.core.api.model

/** The viewer's relation to a profile's user (CarService.requestUserInfo); 1 is following. */
data class NetUserRelation(val isFollow: Int)
