/*
 * Gives the COS SDK session credentials built from one fixed Credential, so every refresh returns
 * the same temporary id, key, token and time window.
 */
package upload

import com.welvidor.ivp.core.api.model.Credential
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials

class CosCredentialProvider(
    private val credential: Credential,
) : BasicLifecycleCredentialProvider() {
    override fun fetchNewCredentials(): QCloudLifecycleCredentials {
        val tmpSecretId = credential.credentials.tmpSecretId
        val tmpSecretKey = credential.credentials.tmpSecretKey
        val token = credential.credentials.sessionToken
        val expiredTime = credential.expiredTime
        val startTime = credential.startTime
        // Start time is passed before expiry time, which is the reverse of the order the values
        // are read above.
        return SessionQCloudCredentials(tmpSecretId, tmpSecretKey, token, startTime, expiredTime)
    }
}
