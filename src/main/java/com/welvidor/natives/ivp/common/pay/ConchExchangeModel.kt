package com.welvidor.natives.ivp.common.pay

/**
 * packageId identifies the purchase; the other fields are display data.
 */
data class ConchExchangeModel(
    val packageId: Int, // 贝壳套餐ID
    val icon: Int, // 贝壳套餐的显示图标
    val name: String, // 贝壳套餐的显示名称
    val value: Int, // 贝壳套餐的数值
    val addition: Int, // 贝壳套餐的额外赠送数量
)
