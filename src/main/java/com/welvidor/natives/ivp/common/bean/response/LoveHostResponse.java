/*
 * Holds a result code and a list of entries. Each entry holds a nickname, avatar, loveName, end
 * time, emceeId, isWear flag, loveNum and loveLv. The outer object only stores the list reference
 * it is given.
 */
package com.welvidor.natives.ivp.common.bean.response;

import java.util.List;

public class LoveHostResponse {

    private int result;
    private List<ListBean> list;

    public int getResult() {
        return result;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so entries can be built without an outer LoveHostResponse. Unset ints stay 0, which
     * for isWear reads as not worn.
     */
    public static class ListBean {
        private String nickname;
        private String avatar;
        private String loveName;
        /**
         * endTime is kept as the raw string received, with no date parsing or format check here.
         */
        private String endTime;
        private int emceeId;
        private int isWear; // 1:佩戴 ，0: 没有佩戴
        /**
         * loveNum and loveLv are ints here, while LoveInfoResponse keeps loveNum as a long.
         */
        private int loveNum;
        private int loveLv;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getLoveName() {
            return loveName;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getEmceeId() {
            return emceeId;
        }

        public int getIsWear() {
            return isWear;
        }

        public int getLoveNum() {
            return loveNum;
        }

        public int getLoveLv() {
            return loveLv;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setLoveName(String loveName) {
            this.loveName = loveName;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setEmceeId(int emceeId) {
            this.emceeId = emceeId;
        }

        public void setIsWear(int isWear) {
            this.isWear = isWear;
        }

        public void setLoveNum(int loveNum) {
            this.loveNum = loveNum;
        }

        public void setLoveLv(int loveLv) {
            this.loveLv = loveLv;
        }
    }
}
