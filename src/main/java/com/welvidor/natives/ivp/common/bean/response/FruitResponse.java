/*
 * Carries the state of one fruit round in a single mutable bean: status and timing ints, a serial
 * id, a start cell, a VIP limit, the bets, a config list and the history list, plus nested beans
 * for gifts, prize and bets. Its toString and those of GiftsBean, PrizeBean and BetBean print
 * every field, so logging the outer object also prints the nested beans, and each list prints its
 * elements through their own toString. Nothing here checks or derives values. Int fields read as 0
 * and object fields as null until a setter is called.
 */
package com.welvidor.natives.ivp.common.bean.response;

import com.welvidor.natives.ivp.common.bean.HistoryLotteryInfoBean;

import java.util.List;

public class FruitResponse {

    /**
     * Java defaults apply, so an int that is never set stays 0 and cannot be told apart from a
     * supplied 0.
     */
    private int currentStatus;
    private GiftsBean gifts;
    private int isFirst;
    private PrizeBean prize;
    private int remainingTime;
    private String serialId;
    private int startCell;
    private int vipLimit;
    private List<BetBean> bet;
    private List<Integer> config;
    private List<HistoryLotteryInfoBean> historyLotteryInfo;

    public int getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    public GiftsBean getGifts() {
        return gifts;
    }

    public void setGifts(GiftsBean gifts) {
        this.gifts = gifts;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    public PrizeBean getPrize() {
        return prize;
    }

    public void setPrize(PrizeBean prize) {
        this.prize = prize;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public int getStartCell() {
        return startCell;
    }

    public void setStartCell(int startCell) {
        this.startCell = startCell;
    }

    public int getVipLimit() {
        return vipLimit;
    }

    public void setVipLimit(int vipLimit) {
        this.vipLimit = vipLimit;
    }

    public List<BetBean> getBet() {
        return bet;
    }

    public void setBet(List<BetBean> bet) {
        this.bet = bet;
    }

    public List<Integer> getConfig() {
        return config;
    }

    public void setConfig(List<Integer> config) {
        this.config = config;
    }

    public List<HistoryLotteryInfoBean> getHistoryLotteryInfo() {
        return historyLotteryInfo;
    }

    public void setHistoryLotteryInfo(List<HistoryLotteryInfoBean> historyLotteryInfo) {
        this.historyLotteryInfo = historyLotteryInfo;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as the word null instead of throwing, so this
        // works on a partly filled bean. Only serialId is wrapped in single quotes, which marks
        // where the string begins and ends.
        return "FruitResponse{" +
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
     * Its items list has a wildcard type, so entries come back as Object and callers must cast
     * them. FruitPrizeResponse's GiftsBean has a typed item list instead.
     */
    public static class GiftsBean {

        private int cost;
        private List<?> items;

        public int getCost() {
            return cost;
        }

        public void setCost(int cost) {
            this.cost = cost;
        }

        public List<?> getItems() {
            return items;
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

    /**
     * Only isLuck is kept here, with no cell list as in FruitPrizeResponse's PrizeBean, and
     * toString prints just that field.
     */
    public static class PrizeBean {
        @Override
        public String toString() {
            return "PrizeBean{" +
                    "isLuck=" + isLuck +
                    '}';
        }

        private int isLuck;

        public int getIsLuck() {
            return isLuck;
        }

        public void setIsLuck(int isLuck) {
            this.isLuck = isLuck;
        }

    }

    /**
     * One entry of the bet list holds a coin amount, a coinType and the fruitId it is tied to. All
     * three are plain ints, and toString echoes them.
     */
    public static class BetBean {
        @Override
        public String toString() {
            return "BetBean{" +
                    "coin=" + coin +
                    ", coinType=" + coinType +
                    ", fruitId=" + fruitId +
                    '}';
        }

        private int coin;
        private int coinType;
        private int fruitId;

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public int getCoinType() {
            return coinType;
        }

        public void setCoinType(int coinType) {
            this.coinType = coinType;
        }

        public int getFruitId() {
            return fruitId;
        }

        public void setFruitId(int fruitId) {
            this.fruitId = fruitId;
        }

    }
}
