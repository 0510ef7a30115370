/*
 * Holds one record of integer fields and two strings as a plain data holder with no behavior of
 * its own.
 */
package com.welvidor.natives.ivp.common.bean.mainpage

/**
 * Every construction must pass nickName, imageUrl and avatarId, which have no defaults; the other
 * seven fields default to 0.
 */
data class FollowInfo(

        var uid: Int = 0,

        var level: Int = 0,

        var vip: Int = 0,

        var richLevel: Int = 0,

        var isAuthentication: Int = 0,

        var isFollowed: Int = 0,

        var nickName: String,

        var imageUrl: String,

        val avatarId : Int,

        var goodnum:Int = 0

)
