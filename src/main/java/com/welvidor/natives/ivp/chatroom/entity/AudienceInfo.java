package com.welvidor.natives.ivp.chatroom.entity;

import org.json.JSONObject;

/** One of the room's audience, as the room's user list gives it. */
public class AudienceInfo {
    private final int id;
    private final String nickName;
    private final int level;
    private final int richLevel;
    private final int vip;
    private int seal;

    public AudienceInfo(JSONObject user) {
        id = user.optInt("userId");
        nickName = user.optString("nickName");
        level = user.optInt("level");
        richLevel = user.optInt("richLevel");
        vip = user.optInt("vip");
        seal = user.optInt("seal");
    }

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public int getLevel() {
        return level;
    }

    public int getRichLevel() {
        return richLevel;
    }

    public int getVip() {
        return vip;
    }

    public void setSeal(int seal) {
        this.seal = seal;
    }
}
