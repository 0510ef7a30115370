/*
 * Mutable holder for one response: an int result, a message string, and two long counts, amount
 * and total, each exposed through a plain getter and setter.
 */
package com.welvidor.natives.ivp.common.bean.response;

public class CollectRebate {

    private int result;
    /**
     * Both counts are long, so values above the int range, for example 3000000000, are kept
     * without overflow.
     */
    private long total;
    private long amount;
    private String message;

    public long getAmount() {
        return amount;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

    public long getTotal() {
        return total;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
