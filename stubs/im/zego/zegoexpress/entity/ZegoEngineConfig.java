// Stand-in for ZEGO Express SDK's im.zego.zegoexpress.entity.ZegoEngineConfig.
package im.zego.zegoexpress.entity;

import java.util.HashMap;

public class ZegoEngineConfig {
    public HashMap<String, String> advancedConfig = new HashMap<>();
}
