package chargerecord

import user.getCurrentUid
import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import com.welvidor.natives.ivp.common.bean.ChargeRecordBean
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class ChargeRecordViewModel @Inject constructor() : ViewModel() {
  val instanceId = getCurrentUid()

  @SuppressLint("ConstantLocale")
  val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

  val createdDate = Date()

  // 6 days before
  private val createdDateBefore = Date(createdDate.time - (6 * 24 * 60 * 60 * 1000))

  /**
   * Start and end default to the 7 dates up to creation; loadData narrows them to one day.
   * 6*24*60*60*1000 = 518,400,000 ms still fits in an Int.
   */
  var startDate = dateFormat.format(createdDateBefore)
    set
  var endDate = dateFormat.format(createdDate)
    set

  private var currentSource: PagingSource<Int, ChargeRecordBean>? = null

  val uiState = Pager(
    PagingConfig(pageSize = 10, enablePlaceholders = true),
    pagingSourceFactory = this::createPagingSource,
  ).flow.cachedIn(viewModelScope)

  /**
   * The pager calls this for every new source, so each refresh queries the current date range.
   */
  private fun createPagingSource(): PagingSource<Int, ChargeRecordBean> =
    ChargeRecordPagingSource(instanceId, startDate, endDate).also { currentSource = it }

  /** Shows the one chosen day: start and end become that date, and the list reloads. */
  fun loadData(date: Date) {
    startDate = dateFormat.format(date)
    endDate = startDate
    currentSource?.invalidate()
  }
}
