package com.welvidor.ivp.core.api

/**
 * Which of the app's servers an API method calls: the base-URL interceptor picks the host by it.
 */
enum class ApiType {
    MOBILE,
    IM,
    UPLOAD,
    WEB,
}
