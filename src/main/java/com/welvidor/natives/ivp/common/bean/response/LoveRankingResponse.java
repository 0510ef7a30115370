/*
 * Ranking response holding an int result, a total count, the entry list and a separate info block
 * with a single emceeId. The two nested types carry the same avatar, rank, nickname, love count,
 * emcee id, love name and follow fields, and LoveInfoBean adds needNum; no code converts one into
 * the other. Everything is a plain getter and setter pair, so values are stored exactly as given,
 * with no range or null checks.
 */
package com.welvidor.natives.ivp.common.bean.response;

import java.util.List;

public class LoveRankingResponse {

    private LoveInfoBean loveInfo;
    /**
     * Set independently of list, so it need not equal list.size(); for example a total of 50 with
     * a 20-entry list is accepted.
     */
    private int total;
    private int result;
    private List<ListBean> list;

    public LoveInfoBean getLoveInfo() {
        return loveInfo;
    }

    public int getTotal() {
        return total;
    }

    public int getResult() {
        return result;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setLoveInfo(LoveInfoBean loveInfo) {
        this.loveInfo = loveInfo;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class LoveInfoBean {

        private String avatar;
        /**
         * Kept as text; nothing here parses it as a number or orders entries by it.
         */
        private String rank;
        private String nickname;
        /**
         * The only field missing from ListBean; nothing here relates it to loveNum, such as
         * computing a remaining gap.
         */
        private int needNum;
        private int loveNum;
        private int emceeId;
        private String loveName;
        /**
         * An int, not a boolean, so any value can be stored; the same holds for isFollow in
         * ListBean.
         */
        private int isFollow;

        public String getAvatar() {
            return avatar;
        }

        public String getRank() {
            return rank;
        }

        public String getNickname() {
            return nickname;
        }

        public int getNeedNum() {
            return needNum;
        }

        public int getLoveNum() {
            return loveNum;
        }

        public int getEmceeId() {
            return emceeId;
        }

        public String getLoveName() {
            return loveName;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setNeedNum(int needNum) {
            this.needNum = needNum;
        }

        public void setLoveNum(int loveNum) {
            this.loveNum = loveNum;
        }

        public void setEmceeId(int emceeId) {
            this.emceeId = emceeId;
        }

        public void setLoveName(String loveName) {
            this.loveName = loveName;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }
    }

    /**
     * Entries of the ranking list, kept in whatever order the list was given, since nothing here
     * sorts them.
     */
    public static class ListBean {

        private String avatar;
        private String rank;
        private String nickname;
        private int loveNum;
        private int emceeId;
        private String loveName;
        private int isFollow;

        public String getAvatar() {
            return avatar;
        }

        public String getRank() {
            return rank;
        }

        public String getNickname() {
            return nickname;
        }

        public int getLoveNum() {
            return loveNum;
        }

        public int getEmceeId() {
            return emceeId;
        }

        public String getLoveName() {
            return loveName;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setLoveNum(int loveNum) {
            this.loveNum = loveNum;
        }

        public void setEmceeId(int emceeId) {
            this.emceeId = emceeId;
        }

        public void setLoveName(String loveName) {
            this.loveName = loveName;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }
    }
}
