/*
 * Starts the profile request and the user status query as two async calls in the caller's scope
 * and waits for both. When the profile call succeeds, it converts the profile to a model, then
 * publishes it to the view model's state along with the follow state. It then starts loading the
 * images. When the profile call fails, the error goes to handleResult.
 */
package profile

import androidx.lifecycle.viewModelScope
import util.AppUtils
import app.network.error.RetrofitFactory
import app.network3.NetworkHelper
import app.network.error.handleResult
import app.network.error.requestResult
import com.welvidor.ivp.core.api.model.NetworkPostList
import com.welvidor.ivp.core.api.model.NetworkProfile
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.toModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logging.ProcessLogger

internal suspend fun CoroutineScope.loadProfile(profileViewModel: ProfileViewModel) {
  val deffer1 = async {
    val map = AppUtils.buildZUserRequest(profileViewModel.loggedInUserPrefs.uid, profileViewModel.userId)
    requestResult { RetrofitFactory.sharedHelper.openApi.getProfile(2442, NetworkHelper.buildRequestBody(map)) }
  }
  val deffer2 = async { ProcessLogger.queryUserStatus(profileViewModel.loggedInUserPrefs.uid, profileViewModel.userId, 0L) }
  val result1 = deffer1.await()
  val result2 = deffer2.await()
  if (result1 is HttpResult.Success<*>) {
    with(result1.data as NetworkProfile) {
      val profileInfo = toModel()
      val postList = result2
      // If the status query returns three entries, postCount becomes 3. If the query fails, the
      // profile keeps its own postCount.
      val result = if (postList is HttpResult.Success<*>) {
        profileInfo.copy(postCount = (postList.data as NetworkPostList).list.size)
      } else {
        profileInfo
      }
      profileViewModel.followingState.value = result.isHost

      profileViewModel.profileInfoState.value = result
      // The image load is not awaited here. It runs in viewModelScope, so it is not tied to the
      // receiver scope.
      profileViewModel.viewModelScope.launch { profileViewModel.loadImages() }
    }
  } else {
    // The status result is discarded on this path.
    handleResult(result1)
  }
}
