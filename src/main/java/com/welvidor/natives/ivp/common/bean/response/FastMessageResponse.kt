package com.welvidor.natives.ivp.common.bean.response

/** The reply to sending a room quick phrase; its callers read nothing of it. */
class FastMessageResponse
