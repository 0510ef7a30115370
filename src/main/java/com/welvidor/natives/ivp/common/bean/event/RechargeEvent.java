/*
 * Holds a recharge notice as a type code, an amount and a source code, all set through plain
 * setters.
 */
package com.welvidor.natives.ivp.common.bean.event;

// 充值成功通知事件
public class RechargeEvent {

    /**
     * FROM_GIFT_PANEL is the named value for from. A from that is never set stays 0, which matches
     * no constant here.
     */
    public static final int FROM_GIFT_PANEL = 1;
    private int type; // 1为普通充值，2为免费用户领取充值
    private int money;
    private int from; // 1 来自礼物弹窗

    public int getFrom() {
        return from;
    }

    public int getMoney() {
        return money;
    }

    public int getType() {
        return type;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setType(int type) {
        this.type = type;
    }
}
