package com.welvidor.natives.ivp.push;

import android.content.Context;

/**
 * One vendor push channel: Push picks one in initPush and forwards alias, tag, zone and
 * register-id calls to it.
 */
public interface Ipush {
    void init(Context context);

    void unInit(Context context);

    void setZone();

    void addAlias();

    void removeAlias();

    void addTags(String localTag, String hostTag);

    void removeTags(String localTag, String hostTag);

    void focusHostId(String hostId, boolean isFocus);

    String getRegisterId();

    boolean isRegister();

    boolean isSameRegisterId();

    void updateRegisterIdByNet();

    void updateRegisterIdByNet(int type);
}
