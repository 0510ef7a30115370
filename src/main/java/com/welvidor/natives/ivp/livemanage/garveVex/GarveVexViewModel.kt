/*
 * Holds the paged gift flow for the current user, starting with a window from six days ago through
 * today as yyyy-MM-dd strings. The Pager's factory reads startTime and endTime each time it builds
 * a source and keeps that source. setDate changes the range and invalidates the kept source, which
 * makes the Pager build a new one.
 */
package com.welvidor.natives.ivp.livemanage.garveVex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.ui2.CommonUtils
import com.welvidor.natives.ivp.common.bean.GarveVexBean
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class GarveVexViewModel @Inject constructor() : ViewModel() {
    val userId = CommonUtils.getCurrentUser().uid
    val endDate = Date()
    /**
     * 6 * 24 * 60 * 60 * 1000 = 518,400,000 ms, which fits in Int; counting today, this spans
     * seven calendar days.
     */
    private val startTimeMillis = endDate.time - 6 * 24 * 60 * 60 * 1000
    private val startDate = Date(startTimeMillis)
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private var startTime = formatDate(startDate)
    private var endTime = formatDate(endDate)
    private var currentSource: GarveVexPagingSource? = null

    /**
     * cachedIn keeps loaded pages in viewModelScope, so new collectors reuse them instead of
     * reloading.
     */
    val pagingData: Flow<PagingData<GarveVexBean>> =
        Pager(PagingConfig(pageSize = 20), pagingSourceFactory = {
            GarveVexPagingSource(userId, startTime, endTime).also { currentSource = it }
        }).flow.cachedIn(viewModelScope)

    fun formatDate(date: Date) = dateFormat.format(date)

    fun setDate(date: Date) {
        startTime = formatDate(date)
        // Start and end become the same day, so later loads cover only that date.
        endTime = startTime
        // If no source exists yet, nothing is invalidated, and the first source built uses the new
        // dates.
        currentSource?.invalidate()
    }
}
