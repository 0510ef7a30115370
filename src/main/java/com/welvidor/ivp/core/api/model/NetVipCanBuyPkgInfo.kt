package com.welvidor.ivp.core.api.model

/** The VIP packages' buy states, keyed by VIP level in the reply; the first-charge screen reads them from the raw JSON. */
class NetVipCanBuyPkgInfo
