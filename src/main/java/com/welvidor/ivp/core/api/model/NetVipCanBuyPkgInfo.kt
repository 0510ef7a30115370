package com.welvidor.ivp.core.api.model

/** The buy status of each VIP level's package; its callers read none of it. */
class NetVipCanBuyPkgInfo
