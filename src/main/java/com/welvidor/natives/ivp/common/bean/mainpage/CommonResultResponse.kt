package com.welvidor.natives.ivp.common.bean.mainpage

/** The reply of a plain action (such as collecting a coupon prop): its callers only check success. */
class CommonResultResponse
