/*
 * Carries a count of remaining and total gift sends, the wait until the next send and a result
 * code, all as plain ints.
 */
package com.welvidor.natives.ivp.common.bean.response;

public class GetAnnualTicketResponse {

    /**
     * 年票剩余礼物还有几次可赠送
     */
    private int remainNum;
    /**
     * No unit or bound is enforced on totalNum, and nothing keeps remainNum at or below it.
     */
    private int totalNum;

    private int result;
    /**
     * 距下次赠送礼物的 时间
     */
    private int nextTime;

    public int getNextTime() {
        return nextTime;
    }

    public int getRemainNum() {
        return remainNum;
    }

    public int getResult() {
        return result;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setNextTime(int nextTime) {
        this.nextTime = nextTime;
    }

    public void setRemainNum(int remainNum) {
        this.remainNum = remainNum;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
