/*
 * Holds paged recharge data for the signed-in user over a date window, first the last seven days
 * up to today. The Pager builds a new paging source from the current start and end text whenever
 * the old one is invalidated. updateDate narrows the window to one day and invalidates the live
 * source, which makes the list reload.
 */
package com.welvidor.natives.ivp.livemanage.recharge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.welvidor.natives.ivp.common.bean.ChargeRecordBean
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class UserRechargeViewModel @Inject constructor() : ViewModel() {
    /**
     * Read once when the view model is made.
     */
    val userId: Int = UserDao.getUidOrNegative()
    val now = Date()
    /**
     * Six days back, so today is the seventh day: with today 2020-01-07 the window is 2020-01-01
     * to 2020-01-07.
     */
    private val startDate = Date(now.time - 6 * 24 * 60 * 60 * 1000)
    /**
     * Must stay above startTime and endTime, whose initializers call formatDate and would
     * otherwise find it not yet set.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    private var startTime = formatDate(startDate)
    private var endTime = formatDate(now)
    private var pagingSource: UserRechargePagingSource? = null


    val pagingData: Flow<PagingData<ChargeRecordBean>> = Pager(
        PagingConfig(
            pageSize = 20,
        )
    ) {
        // The factory reads startTime and endTime each time it runs and keeps the newest source so
        // updateDate can invalidate it.
        UserRechargePagingSource(userId, startTime, endTime).also { pagingSource = it }
    }.flow.cachedIn(viewModelScope)

    private fun formatDate(date: Date): String = dateFormat.format(date)

    fun updateDate(date: Date) {
        startTime = formatDate(date)
        endTime = formatDate(date)
        // The dates are set before invalidating because the reload builds its new source from
        // them.
        pagingSource?.invalidate()
    }
}
