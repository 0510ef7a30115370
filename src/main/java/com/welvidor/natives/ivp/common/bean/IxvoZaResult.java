/*
 * Plain data holder with three independent parts: a gift cost with a list of gift id and count
 * pairs, a list of history entries, and a prize made of integer cells and an int flag. No method
 * validates or copies anything. Every getter returns the stored reference or value and every
 * setter overwrites it, so object fields that were never set read back as null and int fields as
 * 0.
 */
package com.welvidor.natives.ivp.common.bean;

import java.util.List;

public class IxvoZaResult {

    private GiftsBean gifts;
    private List<HistoryLotteryInfoBean> historyLotteryInfo;
    private PrizeBean prize;

    public GiftsBean getGifts() {
        return gifts;
    }

    public List<HistoryLotteryInfoBean> getHistoryLotteryInfo() {
        return historyLotteryInfo;
    }

    public PrizeBean getPrize() {
        return prize;
    }

    public void setGifts(GiftsBean gifts) {
        this.gifts = gifts;
    }

    public void setHistoryLotteryInfo(List<HistoryLotteryInfoBean> historyLotteryInfo) {
        this.historyLotteryInfo = historyLotteryInfo;
    }

    public void setPrize(PrizeBean prize) {
        this.prize = prize;
    }

    public static class GiftsBean {

        private int cost;
        private List<ItemsBean> items;

        public int getCost() {
            return cost;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setCost(int cost) {
            this.cost = cost;
        }

        /**
         * Keeps the caller's list itself, so later changes to that list show through getItems.
         */
        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            private int giftId;
            private int nums;

            public int getGiftId() {
                return giftId;
            }

            public int getNums() {
                return nums;
            }

            public void setGiftId(int giftId) {
                this.giftId = giftId;
            }

            public void setNums(int nums) {
                this.nums = nums;
            }
        }
    }

    public static class PrizeBean {

        private List<Integer> cell;
        /**
         * Stored as a plain int; nothing here limits it to 0 or 1.
         */
        private int isLuck;

        public List<Integer> getCell() {
            return cell;
        }

        public int getIsLuck() {
            return isLuck;
        }

        public void setCell(List<Integer> cell) {
            this.cell = cell;
        }

        public void setIsLuck(int isLuck) {
            this.isLuck = isLuck;
        }
    }
}
