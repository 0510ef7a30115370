/*
 * Uploads the chosen image as the avatar and applies the new URL. The upload runs through
 * UploadFileAction with the current uid, and loading is cleared once it returns. An accepted
 * upload updates the logged-in user repository, then the saved account and the stored user. A
 * rejected upload shows the server's message, and a failed request goes to handleResult.
 */
package app.account2

import app.ui2.CommonUtils
import app.network.error.handleResult
import app.network.error.requestRaw
import app.ui2.LogHolder
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.common.util.AccountDao
import com.welvidor.natives.ivp.user.UserDao
import com.welvidor.ivp.core.api.model.NetworkUploadImage
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.sdk.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UploadAvatarContinuation(
    private val filePath: String,
    private val viewModel: PrivacySettingsViewModel,
) {
    suspend operator fun invoke() {
        val file = File(filePath)
        val uid = CommonUtils.getCurrentUid()
        val action = UploadFileAction(
            userId = uid,
            filePath = filePath,
            file = file,
        )
        val result = requestRaw { action() }
        // Cleared before the result is inspected, so the spinner ends on every outcome.
        viewModel.loading.value = false
        LogHolder.d { result.toString() }

        if (result is HttpResult.Success) {
            val imageResult = (result as HttpResult.Success<*>).data as NetworkUploadImage
            val imageUrl = imageResult.url
            // Both code 200 and a non-empty URL are needed, so a code 200 with an empty URL falls
            // through to the message branch.
            if (imageResult.code == 200 && !imageUrl.isNullOrEmpty()) {
                ToastUtils.showToastResource(R.string.imi_toast_modify_profile_headprotrait_ok)
                val avatarUrl = imageResult.url ?: return
                viewModel.loggedInUserRepository.updateAvatar(avatarUrl)
                // The saved account and the stored user get the new avatar on the IO dispatcher,
                // after the logged-in user's is updated.
                withContext(Dispatchers.IO) {
                    AccountDao.updateAvatar(uid, avatarUrl)
                    UserDao.setAvatarUrl(avatarUrl)
                }
            } else if (!imageResult.message.isNullOrEmpty()) {
                // When the message is null or empty, nothing is shown.
                ToastUtils.showToastText(imageResult.message)
            }
        } else {
            // Any non-Success result, such as a network failure, is handed to handleResult, and no
            // avatar is changed.
            handleResult(result)
        }
    }
}
