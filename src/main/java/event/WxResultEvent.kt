package event

/**
 * Posted after a successful WeChat response (the auth code, if any, is already in
 * CommonData.wxLoginCode).
 */
class WxResultEvent
