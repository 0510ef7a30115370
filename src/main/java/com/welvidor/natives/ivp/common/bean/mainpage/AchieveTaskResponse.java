/*
 * Holds a list of achievement task entries, each a plain bean with getters and setters for its
 * award, name, description, icon, count, status, time, extra prize, id and progress values.
 * Nothing here checks or derives values, so each getter returns what was last set, or the Java
 * default (null or 0) when nothing was.
 */
package com.welvidor.natives.ivp.common.bean.mainpage;

import java.util.List;

/**
 * 类描述：成就任务
 */

public class AchieveTaskResponse {
    /**
     * Stays null until setList is called; getList hands back this same list reference, so changes
     * made through it show up in this response.
     */
    private List<AchieveTaskBean> list;

    @Override
    public String toString() {
        return "AchieveTaskResponse{" +
                ", list=" + list +
                '}';
    }

    public List<AchieveTaskBean> getList() {
        return list;
    }

    public void setList(List<AchieveTaskBean> list) {
        this.list = list;
    }

    /**
     * One achievement task entry; it is static, so it can be created without an enclosing
     * AchieveTaskResponse.
     */
    public static class AchieveTaskBean{
        private int achieveAward;
        private String achieveDesc;
        private String achieveIcon;
        private String achieveName;
        /**
         * Integer fields such as achieveNum and achieveStatus read 0 when never set, which a
         * caller cannot tell apart from a real 0.
         */
        private int achieveNum;
        private int achieveStatus;
        private String achieveTime;
        private String extraPrize;
        private String id;
        private String progress;

        public int getAchieveAward() {
            return achieveAward;
        }

        public String getAchieveDesc() {
            return achieveDesc;
        }

        public String getAchieveIcon() {
            return achieveIcon;
        }

        public String getAchieveName() {
            return achieveName;
        }

        public int getAchieveNum() {
            return achieveNum;
        }

        public int getAchieveStatus() {
            return achieveStatus;
        }

        public String getAchieveTime() {
            return achieveTime;
        }

        public String getExtraPrize() {
            return extraPrize;
        }

        public String getId() {
            return id;
        }

        public String getProgress() {
            return progress;
        }

        public void setAchieveAward(int achieveAward) {
            this.achieveAward = achieveAward;
        }

        public void setAchieveDesc(String achieveDesc) {
            this.achieveDesc = achieveDesc;
        }

        public void setAchieveIcon(String achieveIcon) {
            this.achieveIcon = achieveIcon;
        }

        public void setAchieveName(String achieveName) {
            this.achieveName = achieveName;
        }

        public void setAchieveNum(int achieveNum) {
            this.achieveNum = achieveNum;
        }

        public void setAchieveStatus(int achieveStatus) {
            this.achieveStatus = achieveStatus;
        }

        public void setExtraPrize(String extraPrize) {
            this.extraPrize = extraPrize;
        }

        /**
         * Prints only the fields listed below; achieveTime and progress are left out, so they will
         * not appear in logs built from this string.
         */
        @Override
        public String toString() {
            return "AchieveTaskBean{" +
                    "achieveAward=" + achieveAward +
                    ", achieveDesc='" + achieveDesc + '\'' +
                    ", achieveIcon='" + achieveIcon + '\'' +
                    ", achieveName='" + achieveName + '\'' +
                    ", achieveNum=" + achieveNum +
                    ", achieveStatus=" + achieveStatus +
                    ", id='" + id + '\'' +
                    ", extraPrize='" + extraPrize + '\'' +
                    '}';
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
