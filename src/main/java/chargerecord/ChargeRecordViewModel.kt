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
   * Start and end are fixed when the ViewModel is created. Together they cover 7 dates, and
   * 6*24*60*60*1000 = 518,400,000 ms still fits in an Int.
   */
  var startDate = dateFormat.format(createdDateBefore)
    set
  var endDate = dateFormat.format(createdDate)
    set

  val uiState = Pager(
    PagingConfig(pageSize = 10, enablePlaceholders = true),
    pagingSourceFactory = this::createPagingSource,
  ).flow.cachedIn(viewModelScope)

  /**
   * The pager calls this for every new source, so each refresh queries the same date range.
   */
  private fun createPagingSource(): PagingSource<Int, ChargeRecordBean> =
    ChargeRecordPagingSource(instanceId, startDate, endDate)
}
