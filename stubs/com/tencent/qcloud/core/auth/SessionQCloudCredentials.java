// Stand-in for Tencent Cloud core's com.tencent.qcloud.core.auth.SessionQCloudCredentials (temporary key pair with a session token).
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    private final String secretId;
    private final String secretKey;
    private final String token;
    private final long startTime;
    private final long expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }

    @Override
    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getToken() {
        return token;
    }

    /** Times are in seconds, as the credential server gives them. */
    @Override
    public boolean isValid() {
        long now = System.currentTimeMillis() / 1000L;
        return now >= startTime - 60 && now < expiredTime;
    }
}
