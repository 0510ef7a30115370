/*
 * Holds the current user's id and a date range, and exposes the paged gift flow built from them.
 * Each time the pager factory creates a source, it reads startDate and endDate and keeps that
 * source. loadData changes the dates and invalidates the kept source, so Paging calls the factory
 * again with the new range. cachedIn keeps loaded pages within viewModelScope.
 */
package garvevex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.ui2.CommonUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class GarveVexViewModel @Inject constructor() : ViewModel() {
    val uid = CommonUtils.getCurrentUser().uid
    val createTime = Date()
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    // The start date defaults to six days before now.
    var startDate: String = dateFormat.format(Date(createTime.time - 1000 * 60 * 60 * 24 * 6))
    var endDate: String = dateFormat.format(createTime)
    private var currentSource: GarveVexPagingSource? = null

    val giftsFlow = Pager(
        config = PagingConfig(
            pageSize = 20,
            initialLoadSize = 20,
        ),
        pagingSourceFactory = {
            GarveVexPagingSource(
                uid = uid,
                startTime = startDate,
                endTime = endDate,
            ).also { currentSource = it }
        }
    )
            .flow
            .cachedIn(viewModelScope)

    /** Shows the one chosen day: start and end become that date, and the list reloads. */
    fun loadData(date: Date) {
        startDate = dateFormat.format(date)
        endDate = startDate
        // Before the first source exists there is nothing to invalidate, and the first source will
        // read the new dates anyway.
        currentSource?.invalidate()
    }
}
