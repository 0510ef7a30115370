/*
 * Holds a ranked list of users, each with achievement level and points, level, nickname, user id
 * and vip value, together with a rank, a score and a result code. The outer class and the nested
 * ListBean are plain beans whose getters and setters do no checks.
 */
package com.welvidor.natives.ivp.common.bean.response;

import java.util.List;

public class DalneRaResponse {

    private List<ListBean> list;
    /**
     * rank and score are strings here while the per-user numbers are ints, so callers must parse
     * them before any numeric comparison.
     */
    private String rank;
    private int result;
    private String score;

    public List<ListBean> getList() {
        return list;
    }

    public String getRank() {
        return rank;
    }

    public int getResult() {
        return result;
    }

    public String getScore() {
        return score;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Static, so a row can be created without an outer DalneRaResponse instance. Ints left unset
     * stay 0.
     */
    public static class ListBean {
        private int achieveLv;
        private int achievePoints;
        private int level;
        private String nickName;
        private String userId;
        private int vip;

        public int getAchieveLv() {
            return achieveLv;
        }

        public int getAchievePoints() {
            return achievePoints;
        }

        public int getLevel() {
            return level;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserId() {
            return userId;
        }

        public int getVip() {
            return vip;
        }

        public void setAchieveLv(int achieveLv) {
            this.achieveLv = achieveLv;
        }

        public void setAchievePoints(int achievePoints) {
            this.achievePoints = achievePoints;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }
    }
}
