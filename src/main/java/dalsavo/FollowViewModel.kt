/*
 * Gives FollowRequest the injected follow use case and a partitionId, read once from the current
 * uid when the view model is created.
 */
package dalsavo

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.welvidor.natives.ivp.common.usecase.FollowUseCase
import app.ui2.CommonUtils

@HiltViewModel
class FollowViewModel @Inject constructor(
    val repository: FollowUseCase
) : ViewModel() {
    val partitionId = CommonUtils.getCurrentUid()
}
