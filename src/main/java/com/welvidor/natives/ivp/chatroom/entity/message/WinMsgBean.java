package com.welvidor.natives.ivp.chatroom.entity.message;

import java.util.ArrayList;
import java.util.List;

/**
 * The inner message of a game win ({@link WinBean#getMsg()}, itself JSON): who won and the gifts
 * won. Parsed by Gson; a missing gift list reads as empty.
 */
public class WinMsgBean {

    private int userId;
    private String nickname;
    private List<GiftsBean> gifts;

    public int getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public List<GiftsBean> getGifts() {
        return gifts == null ? new ArrayList<>() : gifts;
    }

    /** One won gift: its id and name, and how many were won. */
    public static class GiftsBean {

        private int giftId;
        private String giftName;
        private int nums;

        public int getGiftId() {
            return giftId;
        }

        public String getGiftName() {
            return giftName;
        }

        public int getNums() {
            return nums;
        }
    }
}
