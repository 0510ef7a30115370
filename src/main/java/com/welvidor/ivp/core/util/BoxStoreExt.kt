package com.welvidor.ivp.core.util

import com.welvidor.ivp.core.data.Urls
import com.welvidor.ivp.core.data.User
import io.objectbox.Box
import io.objectbox.BoxStore

/**
 * 获取用户Box
 */
fun BoxStore.getUserBox(): Box<User> = boxFor(User::class.java)

/**
 * 获取当前用户
 */
fun BoxStore.getCurrentUser(): User = getUserBox().get(1) ?: User()

/**
 * 获取URLs存储Box
 */
fun BoxStore.getUrlsBox(): Box<Urls> = boxFor(Urls::class.java)
