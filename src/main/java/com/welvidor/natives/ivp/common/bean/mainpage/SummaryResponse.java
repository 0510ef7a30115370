/*
 * Holds a summary: four string totals, a list of entry beans, and the current, next and top levels
 * with their prize descriptions, a prize status and type, a prop count and a skill string. Every
 * field is set and read only through its own setter and getter, with no checks and no derived
 * values, so unset strings and the list read null and unset ints read 0.
 */
package com.welvidor.natives.ivp.common.bean.mainpage;

import java.util.List;

public class SummaryResponse {
    /**
     * total, game, gift and daily are kept as strings rather than numbers, so any arithmetic on
     * them needs the caller to parse them and handle null or non-numeric text.
     */
    private String total;
    private String game;
    private String gift;
    private String daily;
    /**
     * Null until setList is called; getList returns this same reference, not a copy.
     */
    private List<ListBean> list;
    private String nexLevelSkill;
    private String nextLevelPrizeDesc;
    private String topLevelPrizeDesc;
    private int nexLevelPropNum;
    /**
     * level, nextLevel and topLevel are independent ints, and nothing here keeps them in order, so
     * a caller comparing them must not assume level <= nextLevel <= topLevel.
     */
    private int level;
    private int nextLevel;
    /**
     * Status and type are raw int codes whose meaning is not defined in this class, and 0 is also
     * what an unset field reads.
     */
    private int nextLevelPrizeStatus;
    private int nextLevelPrizeType;
    private int topLevel;

    public String getDaily() {
        return daily;
    }

    public String getGame() {
        return game;
    }

    public String getGift() {
        return gift;
    }

    public int getLevel() {
        return level;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getNexLevelPropNum() {
        return nexLevelPropNum;
    }

    public String getNexLevelSkill() {
        return nexLevelSkill;
    }

    public int getNextLevel() {
        return nextLevel;
    }

    public String getNextLevelPrizeDesc() {
        return nextLevelPrizeDesc;
    }

    public int getNextLevelPrizeStatus() {
        return nextLevelPrizeStatus;
    }

    public int getNextLevelPrizeType() {
        return nextLevelPrizeType;
    }

    public int getTopLevel() {
        return topLevel;
    }

    public String getTopLevelPrizeDesc() {
        return topLevelPrizeDesc;
    }

    public String getTotal() {
        return total;
    }

    public void setDaily(String daily) {
        this.daily = daily;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setNexLevelPropNum(int nexLevelPropNum) {
        this.nexLevelPropNum = nexLevelPropNum;
    }

    public void setNexLevelSkill(String nexLevelSkill) {
        this.nexLevelSkill = nexLevelSkill;
    }

    public void setNextLevel(int nextLevel) {
        this.nextLevel = nextLevel;
    }

    public void setNextLevelPrizeDesc(String nextLevelPrizeDesc) {
        this.nextLevelPrizeDesc = nextLevelPrizeDesc;
    }

    public void setNextLevelPrizeStatus(int nextLevelPrizeStatus) {
        this.nextLevelPrizeStatus = nextLevelPrizeStatus;
    }

    public void setNextLevelPrizeType(int nextLevelPrizeType) {
        this.nextLevelPrizeType = nextLevelPrizeType;
    }

    public void setTopLevel(int topLevel) {
        this.topLevel = topLevel;
    }

    public void setTopLevelPrizeDesc(String topLevelPrizeDesc) {
        this.topLevelPrizeDesc = topLevelPrizeDesc;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * One entry of the summary list: a name, description, icon and count, plus addTime kept as an
     * unparsed string.
     */
    public static class ListBean {
        private String achieveDesc;
        private String achieveIcon;
        private String achieveName;
        private int achieveNum;
        private String addTime;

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

        public String getAddTime() {
            return addTime;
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

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }
    }
}
