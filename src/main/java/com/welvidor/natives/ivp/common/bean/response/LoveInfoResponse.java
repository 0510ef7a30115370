/*
 * Holds loveLv, loveName, loveNum, loveRank, memberNum, a result code and an int array of task
 * values, each with a plain getter and setter.
 */
package com.welvidor.natives.ivp.common.bean.response;

public class LoveInfoResponse {

    private int loveLv;
    private String loveName;
    /**
     * loveNum is a long, so it can exceed the int range that LoveHostResponse.ListBean uses for
     * its own loveNum.
     */
    private long loveNum;
    private String loveRank;
    private int  memberNum ;
    private int result;

    /**
     * The getter and setter hand over the same array reference, so edits to the returned array
     * change this object. The array is null until set.
     */
    private int[] taskValue;

    public int getLoveLv() {
        return loveLv;
    }

    public String getLoveName() {
        return loveName;
    }

    public long getLoveNum() {
        return loveNum;
    }

    public String getLoveRank() {
        return loveRank;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public int getResult() {
        return result;
    }

    public void setLoveLv(int loveLv) {
        this.loveLv = loveLv;
    }

    public void setLoveName(String loveName) {
        this.loveName = loveName;
    }

    public void setLoveNum(long loveNum) {
        this.loveNum = loveNum;
    }

    public void setLoveRank(String loveRank) {
        this.loveRank = loveRank;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int[] getTaskValue() {
        return taskValue;
    }

    public void setTaskValue(int[] taskValue) {
        this.taskValue = taskValue;
    }
}
