/*
 * Plain serializable holder for one live room's state: host and room ids, names, levels, stream
 * and message server URLs, live flag, balance and a few UI values. Only clickUserId is private and
 * goes through accessors.
 */
package com.welvidor.natives.ivp.mobile;

import java.io.Serializable;

public class MobLiveRoomData
        implements Serializable {
    public long amount;

    public String role;
    private int clickUserId;

    public int dialogType;

    public String fmsUrl;

    public int hostId;

    public String roomType, hostAvatar, verifyCode;
    public String roomId,// 房间号
            nickName,// 名字
            zLevel,
            zNickName,
            messageFmsUrl,
            userData;
    public int isLive;
    public int level;
    public int richLevel;

    public int vip;


    public String mediaUrl;


    public boolean isFollowed;

    public String pubUrl;

    public int mMsgCount;


    /**
     * Starts false and is never changed here.
     */
    public boolean mIsChatFmsConnected = false;

    /**
     * Starts at 0 and is never changed here.
     */
    public int containMarginBottom = 0;

    public int isAuthenticated;

    public int getClickUserId() {
        return clickUserId;
    }

    public int getDialogType() {
        return dialogType;
    }

    public void setClickUserId(int clickUserId) {
        this.clickUserId = clickUserId;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }
}
