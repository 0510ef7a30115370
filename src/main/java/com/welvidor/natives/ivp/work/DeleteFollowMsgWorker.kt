/*
 * A background job that removes followed-user messages older than three days from local storage.
 * doWork runs on the IO dispatcher, reads every stored message, collects the expired ones and
 * deletes them in one call, then logs the deleted row count and reports success. getForegroundInfo
 * supplies the notification data needed if the job runs as foreground work.
 */
package com.welvidor.natives.ivp.work

import android.content.Context
import android.text.format.DateUtils
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.welvidor.ivp.core.data.FollowMsg
import com.welvidor.ivp.core.data.dao.FollowMsgDao
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import foreground.ForegroundInfoHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger.info

@HiltWorker
class DeleteFollowMsgWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted params: WorkerParameters,
    private val followMsgDao: FollowMsgDao,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            info("doing delete follow message work")
            val followMsgList = followMsgDao.all()
            val expiredFollowMsg = mutableListOf<FollowMsg>()
            followMsgList.forEach { followMsg ->
                if (System.currentTimeMillis() - followMsg.timestamp > DateUtils.DAY_IN_MILLIS * 3) {
                    expiredFollowMsg += followMsg
                }
            }
            // An empty list is still passed, leaving the count at whatever the DAO reports for no
            // rows.
            val deletedRowCount = followMsgDao.delete(expiredFollowMsg)
            info("delete $deletedRowCount rows follow message")
            Result.success()
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return ForegroundInfoHelper.create(appContext)
    }
}
