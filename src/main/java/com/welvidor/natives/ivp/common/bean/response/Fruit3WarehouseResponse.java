package com.welvidor.natives.ivp.common.bean.response;

import java.util.ArrayList;
import java.util.List;

/** The fruit game's store (2385): the user's coins and conch, and the fruit gifts won and not exchanged. */
public class Fruit3WarehouseResponse {
    private int amount;
    private int conchAmount;
    private List<FruitGift> list = new ArrayList<>();

    public int getAmount() {
        return amount;
    }

    public int getConchAmount() {
        return conchAmount;
    }

    public List<FruitGift> getList() {
        return list;
    }

    /** One fruit gift: its id (giftSn), name and count. */
    public static class FruitGift {
        private String giftSn;
        private String giftName;
        private int giftNum;

        public String getGiftSn() {
            return giftSn;
        }

        public String getGiftName() {
            return giftName;
        }

        public int getGiftNum() {
            return giftNum;
        }
    }
}
