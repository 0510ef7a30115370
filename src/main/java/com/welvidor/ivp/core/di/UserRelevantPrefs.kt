package com.welvidor.ivp.core.di

import javax.inject.Qualifier

/**
 * 用户相关的持久化，数据会在用户退出登录时删除
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class UserRelevantPrefs
