/*
 * Turns a Credential obtained elsewhere into the Tencent COS SDK's lifecycle credential provider,
 * so the SDK can sign requests with temporary session keys.
 */
package com.welvidor.ivp.core.cos

import com.welvidor.ivp.core.api.model.Credential
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import com.tencent.qcloud.core.common.QCloudClientException

internal class COSCredentialProvider(
    private val credential: Credential
) : BasicLifecycleCredentialProvider() {
    /**
     * Always builds its result from the same Credential given at construction, so new keys require
     * a new provider built with a new Credential.
     */
    @Throws(QCloudClientException::class)
    override fun fetchNewCredentials(): QCloudLifecycleCredentials {
        val secretId = credential.credentials.tmpSecretId
        val secretKey = credential.credentials.tmpSecretKey
        val token = credential.credentials.sessionToken
        val expiredTime = credential.expiredTime
        val startTime = credential.startTime
        return SessionQCloudCredentials(
            secretId,
            secretKey,
            token,
            startTime,
            expiredTime
        )
    }

}
