// Stand-in for ZEGO Express SDK's im.zego.zegoexpress.entity.ZegoCDNConfig.
package im.zego.zegoexpress.entity;


public class ZegoCDNConfig {
    public String url;
    public String authParam;
}
