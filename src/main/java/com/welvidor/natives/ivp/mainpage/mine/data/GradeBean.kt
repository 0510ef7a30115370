/*
 * Holds one grade row's image resource and two texts, as read by GradeAdapter.
 */
package com.welvidor.natives.ivp.mainpage.mine.data

data class GradeBean(
    /**
     * 头像资源
     */
    var headIvRes: Int,


    /**
     * 描述
     */
    var titleStr: String,

    /**
     *  级别名
     */
    var detailStr: String,

)
