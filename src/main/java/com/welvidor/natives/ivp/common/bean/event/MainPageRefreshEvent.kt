package com.welvidor.natives.ivp.common.bean.event

/**
 * Asks the main page's lists to reload. [type] says what changed, as the subscribers read it: 0 the
 * login state (the found page also fetches its token again), 1 the live lists reload, 2 the found
 * page's items only. A plain reload of the home lists is type 1.
 */
class MainPageRefreshEvent(val type: Int = 1)
