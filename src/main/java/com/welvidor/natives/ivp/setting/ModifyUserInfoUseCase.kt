/*
 * Builds user-info update requests and enforces a once-per-day nickname change. Both modify calls
 * put the uid, the new value and a type code into one map and send it through the empty-data use
 * case. The daily limit is a per-user preference holding the date of the last change, compared as
 * a string with today. modifyNickname does not record that date, so callers must call
 * saveModifyNicknameTime themselves after a successful change.
 */
package com.welvidor.natives.ivp.setting

import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase
import com.welvidor.natives.ivp.common.util.Preferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class ModifyUserInfoUseCase @Inject constructor(
    private val loggedInUserRepository: LoggedInUserRepository,
    private val emptyDataUseCase: EmptyDataUseCase,
) {
    private fun getTodayDate(): String {
        // Uses the default locale and the device clock and zone, so the day boundary moves with
        // device settings.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(Calendar.getInstance().time)
    }

    private suspend fun lastModifyNicknameTime(): String? {
        val uid = loggedInUserRepository.uid()
        // The uid is part of the key, so each account keeps its own date on a shared device.
        return Preferences.getString2("lastEditNick-${uid}")
    }

    /**
     * 1. 将当天日期存到sharedPreferences中
     */
    suspend fun saveModifyNicknameTime() {
        val uid = loggedInUserRepository.uid()
        val todayDate = getTodayDate()
        Preferences.putString("lastEditNick-${uid}", todayDate)
    }

    /**
     * true: 今天已经修改过昵称了
     * false: 今天还没有修改昵称
     */
    suspend fun todayModifiedNickname(): Boolean {
        val lastModifyTime = lastModifyNicknameTime()
        // A null value or any earlier day gives false, so the limit resets at local midnight.
        return lastModifyTime == getTodayDate()
    }

    private suspend fun modifyUserInfoMap(info: Any, type: Int) = ImiRequestMap().apply {
        val uid = loggedInUserRepository.uid()
        this["uid"] = uid
        this["info"] = info
        this["type"] = type
    }

    private suspend fun postUserInfo(map: HashMap<String, Any>) = emptyDataUseCase.doRequest(1008, map)

    suspend fun modifyNickname(nickname: String): HttpResult<Any> {
        // Type 0 marks a nickname change.
        val map = modifyUserInfoMap(nickname, 0)
        val result = postUserInfo(map)
        return result
    }

    suspend fun modifyGender(gender: Int): HttpResult<Any> {
        // Type 2 marks a gender change; the value is sent as an Int.
        val map = modifyUserInfoMap(gender, 2)
        return postUserInfo(map)
    }
}
