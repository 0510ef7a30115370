package com.welvidor.ivp.core.di

import javax.inject.Qualifier

/**
 * 应用配置持久化。数据不会在用户退出登录时删除
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AppConfigPrefs
