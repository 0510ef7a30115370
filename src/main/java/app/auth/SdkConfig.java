/*
 * Plain mutable holder for the server address and app credentials, with no behavior.
 */
package app.auth;

public final class SdkConfig {
    public String serverUrl;
    public String appId;
    public String sign;
    public String bizId;
    public String appSecret;
}
