package com.welvidor.natives.ivp.common.bean.event

/** Asks the main page's lists to reload. */
class MainPageRefreshEvent
