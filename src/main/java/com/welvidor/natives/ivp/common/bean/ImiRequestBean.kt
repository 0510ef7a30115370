package com.welvidor.natives.ivp.common.bean

/**
 * The body of every `open/open.do` request: `{"requeststamp": "...", "data": {...}}`.
 */
class ImiRequestBean {
    var requeststamp: String? = null
    var data: Any? = null
}
