package com.welvidor.ivp.core.di

import javax.inject.Qualifier

/**
 * 默认的持久化，数据可能在用户退出登录时删除
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultPrefs
