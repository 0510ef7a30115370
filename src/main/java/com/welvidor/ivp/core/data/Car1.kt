package com.welvidor.ivp.core.data

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * 座驾
 * */
@Parcelize
@Entity
data class Car1(
    @PrimaryKey
    val id: Int,
    @ColumnInfo(name = "car_file_path")
    val carFilePath: String,
    @ColumnInfo(name = "car_name")
    val carName: String,
    @ColumnInfo(name = "car_sender_currency")
    val carSenderCurrency: Int,
    @ColumnInfo(name = "car_sn")
    val carSn: Int,

    @ColumnInfo(name = "car_type")
    val carType: Int,

    @ColumnInfo(name = "categoryId")
    val categoryId: Int, // 用于标记所属菜单id
    val days: Int,
    val description: String,
    val icon: String,
    @ColumnInfo(name = "is_lock")
    val isLock: Int,
    @ColumnInfo(name = "is_use")
    var isUse: Int,
    val platform: Int,
    val tips: String,
    @ColumnInfo(name = "type_level")
    val typeLevel: Int,
    @ColumnInfo(defaultValue = "1")
    val canGain: Int,//是否可以获得
    @ColumnInfo(defaultValue = "0")
    val limitVip: Int,//限制的会员类型
    @ColumnInfo(defaultValue = "")
    val from: String,// 来源
    @ColumnInfo(defaultValue = "0")
    val fromType: Int, //  来源子类型
    @ColumnInfo(defaultValue = "0")
    val showType: Int, //  显示类型
    @ColumnInfo(defaultValue = "0")
    val expiryDays: Int, //  座驾到期类型
) : Parcelable
