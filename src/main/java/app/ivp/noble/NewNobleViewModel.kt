/*
 * Holds the noble repository, the current user id read once at construction, and live data for the
 * loaded noble info. The loading and reward extension functions use repository and userId.
 */
package app.ivp.noble

import androidx.lifecycle.MutableLiveData
import app.ui2.CommonUtils
import com.welvidor.ivp.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import com.welvidor.natives.ivp.newnoble.NetNewNobleDataSource
import javax.inject.Inject

@HiltViewModel
class NewNobleViewModel @Inject constructor(
    val repository: NetNewNobleDataSource
) : BaseViewModel() {

    val userId: Int = CommonUtils.getCurrentUid()

    val mutableNobleInfo = MutableLiveData<NewNobleInfoModel>()
    val nobleInfo = mutableNobleInfo
}
