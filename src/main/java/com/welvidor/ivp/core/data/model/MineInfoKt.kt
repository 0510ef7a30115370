/*
 * Maps the network profile models to the data-layer models field by field; JvmName gives Java
 * callers these top-level functions on a class named MineInfoKt.
 */
@file:JvmName("MineInfoKt")

package com.welvidor.ivp.core.data.model

import com.welvidor.ivp.core.api.model.NetworkMineFamilyRoleInfo
import com.welvidor.ivp.core.api.model.NetworkMineInfo
import app.ui2.CommonUtils.unboxIntOrZero

/**
 * Lowercase network fields such as levelamount map to camelCase names, collectNum becomes
 * favoritesNum, three counts go through unboxIntOrZero, and the nested role info uses the function
 * below.
 */
fun NetworkMineInfo.toModel() = MineInfo(
    avatarFrameId = avatarFrameId,
    avatarUrl = avatarUrl,
    conchAmount = conchAmount,
    familyRoleInfo = familyRoleInfo.toModel(),
    followedNum = followedNum,
    followingNum = followingNum,
    gender = gender,
    goodNum = goodNum,
    isAuthentication = isAuthentication,
    level = level,
    levelAmount = levelamount,
    levelScore = levelscore,
    needCurrency = needCurrency,
    needNotice = needNotice,
    nextVipChargeAmt = nextVipChargeAmt,
    nextLevelAmount = nextlevelamount,
    nextLevelScore = nextlevelscore,
    nickname = nickname,
    richLevel = richLevel,
    tipType = tipType,
    vip = vip,
    virtualCurrency = virtualCurrency,
    likeNum = unboxIntOrZero(likeNum),
    personNewsNum = unboxIntOrZero(personNewsNum),
    favoritesNum = unboxIntOrZero(collectNum),
)

/**
 * Arguments are positional, so their order must match the MineFamilyRoleInfo constructor.
 */
fun NetworkMineFamilyRoleInfo.toModel() = MineFamilyRoleInfo(familyNum, familyId)
