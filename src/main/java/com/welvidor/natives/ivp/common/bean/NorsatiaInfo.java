/*
 * Groups several int values, a serial id string, three lists and two nested beans into one mutable
 * holder. Each field is read and written only through its paired getter and setter, with no
 * validation, defaults or copying, so unset ints read 0 and unset objects read null. The nested
 * static classes GiftsBean, PrizeBean and BetBean follow the same pattern. The outer toString
 * calls into theirs, so the whole tree prints as one line.
 */
package com.welvidor.natives.ivp.common.bean;

import java.util.List;

public class NorsatiaInfo {

    private int currentStatus;
    private GiftsBean gifts;
    private int isFirst;
    private PrizeBean prize;
    private int remainingTime;
    private String serialId;
    private int startCell;
    private int vipLimit;
    private List<BetBean> bet;
    /**
     * Elements are boxed Integers, so a null entry throws NullPointerException when a caller
     * unboxes it to int.
     */
    private List<Integer> config;
    private List<HistoryLotteryInfoBean> historyLotteryInfo;

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this bean; it
     * is null until setBet runs.
     */
    public List<BetBean> getBet() {
        return bet;
    }

    public List<Integer> getConfig() {
        return config;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public GiftsBean getGifts() {
        return gifts;
    }

    public List<HistoryLotteryInfoBean> getHistoryLotteryInfo() {
        return historyLotteryInfo;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public PrizeBean getPrize() {
        return prize;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public String getSerialId() {
        return serialId;
    }

    public int getStartCell() {
        return startCell;
    }

    public int getVipLimit() {
        return vipLimit;
    }

    /**
     * Keeps the caller's list reference as given and accepts null; later edits to that list by the
     * caller show up here.
     */
    public void setBet(List<BetBean> bet) {
        this.bet = bet;
    }

    public void setConfig(List<Integer> config) {
        this.config = config;
    }

    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setGifts(GiftsBean gifts) {
        this.gifts = gifts;
    }

    public void setHistoryLotteryInfo(List<HistoryLotteryInfoBean> historyLotteryInfo) {
        this.historyLotteryInfo = historyLotteryInfo;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    public void setPrize(PrizeBean prize) {
        this.prize = prize;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public void setStartCell(int startCell) {
        this.startCell = startCell;
    }

    public void setVipLimit(int vipLimit) {
        this.vipLimit = vipLimit;
    }


    @Override
    public String toString() {
        // String concatenation prints null fields as null. Only serialId is wrapped in single
        // quotes, so a null id shows as 'null' and an empty one as ''. Lists print through their
        // own toString, one entry per element.
        return "NorsatiaInfo{" +
                "currentStatus=" + currentStatus +
                ", gifts=" + gifts +
                ", isFirst=" + isFirst +
                ", prize=" + prize +
                ", remainingTime=" + remainingTime +
                ", serialId='" + serialId + '\'' +
                ", startCell=" + startCell +
                ", vipLimit=" + vipLimit +
                ", bet=" + bet +
                ", config=" + config +
                ", historyLotteryInfo=" + historyLotteryInfo +
                '}';
    }

    /**
     * Static nested class, so instances carry no reference to an outer NorsatiaInfo and can be
     * built on their own.
     */
    public static class GiftsBean {

        private int cost;
        /**
         * Declared with a wildcard element type: callers can read items only as Object and cannot
         * add anything but null through this reference.
         */
        private List<?> items;

        public int getCost() {
            return cost;
        }

        public List<?> getItems() {
            return items;
        }

        public void setCost(int cost) {
            this.cost = cost;
        }

        public void setItems(List<?> items) {
            this.items = items;
        }

        @Override
        public String toString() {
            return "GiftsBean{" +
                    "cost=" + cost +
                    ", items=" + items +
                    '}';
        }
    }

    public static class PrizeBean {

        private int isLuck;

        public int getIsLuck() {
            return isLuck;
        }

        public void setIsLuck(int isLuck) {
            this.isLuck = isLuck;
        }

        @Override
        public String toString() {
            return "PrizeBean{" +
                    "isLuck=" + isLuck +
                    '}';
        }
    }

    /**
     * Its toString is what each entry of the outer bet list prints when NorsatiaInfo.toString
     * runs.
     */
    public static class BetBean {

        private int coin;
        private int coinType;
        private int fruitId;

        public int getCoin() {
            return coin;
        }

        public int getCoinType() {
            return coinType;
        }

        public int getFruitId() {
            return fruitId;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setCoinType(int coinType) {
            this.coinType = coinType;
        }

        public void setFruitId(int fruitId) {
            this.fruitId = fruitId;
        }

        @Override
        public String toString() {
            return "BetBean{" +
                    "coin=" + coin +
                    ", coinType=" + coinType +
                    ", fruitId=" + fruitId +
                    '}';
        }
    }
}
