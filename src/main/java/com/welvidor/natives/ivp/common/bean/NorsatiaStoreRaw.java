/*
 * Mutable holder pairing two int totals, amount and conchAmount, with a list of gift entries, each
 * giving a name, a count, a price and a string identifier. There is no logic beyond getters and
 * setters: the list is stored and returned as the same reference, and nothing ties the totals to
 * the per-gift counts or prices.
 */
package com.welvidor.natives.ivp.common.bean;

import java.util.List;

public class NorsatiaStoreRaw {

    private int amount;
    private int conchAmount;
    private List<FruitGift> list;

    public int getAmount() {
        return amount;
    }

    public int getConchAmount() {
        return conchAmount;
    }

    public List<FruitGift> getList() {
        return list;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setConchAmount(int conchAmount) {
        this.conchAmount = conchAmount;
    }

    public void setList(List<FruitGift> list) {
        this.list = list;
    }

    public static class FruitGift {

        private String giftName;
        private int giftNum;
        /**
         * Price and count are separate ints; no product of them is computed or checked here.
         */
        private int giftPrice;
        private String giftSn;

        public String getGiftName() {
            return giftName;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public int getGiftPrice() {
            return giftPrice;
        }

        public String getGiftSn() {
            return giftSn;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        public void setGiftPrice(int giftPrice) {
            this.giftPrice = giftPrice;
        }

        public void setGiftSn(String giftSn) {
            this.giftSn = giftSn;
        }
    }
}
