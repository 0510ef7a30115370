/*
 * Holds the result of a fruit prize draw in three plain mutable parts: the gifts with their cost
 * and per-gift counts, the prize outcome with its list of cells, and the history list. Nothing is
 * computed here, and each getter returns the stored reference, so a caller that changes a returned
 * list changes the bean's own list.
 */
package com.welvidor.natives.ivp.common.bean.response;

import com.welvidor.natives.ivp.common.bean.HistoryLotteryInfoBean;

import java.util.List;

public class FruitPrizeResponse {

    private GiftsBean gifts;
    private PrizeBean prize;
    private List<HistoryLotteryInfoBean> historyLotteryInfo;

    public GiftsBean getGifts() {
        return gifts;
    }

    public void setGifts(GiftsBean gifts) {
        this.gifts = gifts;
    }

    public PrizeBean getPrize() {
        return prize;
    }

    public void setPrize(PrizeBean prize) {
        this.prize = prize;
    }

    public List<HistoryLotteryInfoBean> getHistoryLotteryInfo() {
        return historyLotteryInfo;
    }

    public void setHistoryLotteryInfo(List<HistoryLotteryInfoBean> historyLotteryInfo) {
        this.historyLotteryInfo = historyLotteryInfo;
    }

    /**
     * Unlike the GiftsBean in FruitResponse, items here is typed, so each entry exposes a giftId
     * and a nums count without a cast.
     */
    public static class GiftsBean {

        private int cost;
        private List<ItemsBean> items;

        public int getCost() {
            return cost;
        }

        public void setCost(int cost) {
            this.cost = cost;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            private int giftId;
            private int nums;

            public int getGiftId() {
                return giftId;
            }

            public void setGiftId(int giftId) {
                this.giftId = giftId;
            }

            public int getNums() {
                return nums;
            }

            public void setNums(int nums) {
                this.nums = nums;
            }
        }
    }

    public static class PrizeBean {

        /**
         * Left unset, isLuck reads as 0 and cell as null, so readers must check cell before
         * iterating it.
         */
        private int isLuck;
        private List<Integer> cell;

        public int getIsLuck() {
            return isLuck;
        }

        public void setIsLuck(int isLuck) {
            this.isLuck = isLuck;
        }

        public List<Integer> getCell() {
            return cell;
        }

        public void setCell(List<Integer> cell) {
            this.cell = cell;
        }
    }
}
