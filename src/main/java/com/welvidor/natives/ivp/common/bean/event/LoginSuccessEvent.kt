package com.welvidor.natives.ivp.common.bean.event

/** Posted on the EventBus once a login has gone through, so open screens reload for the new user. */
class LoginSuccessEvent
