/*
 * Plain holder for three values named mCurTi, mCurTn and mCurLevel. They are set together by the
 * three-argument constructor or one by one through the setters.
 */
package com.welvidor.natives.ivp.mobile.bean;

public class TalkToBean {
    private int mCurTi;
    private String mCurTn;
    private int mCurLevel;

    /**
     * Leaves mCurTi and mCurLevel at 0 and mCurTn null until the setters are called.
     */
    public TalkToBean() {

    }

    public TalkToBean(int mCurTi, String mCurTn, int mCurLevel) {
        this.mCurTi = mCurTi;
        this.mCurTn = mCurTn;
        this.mCurLevel = mCurLevel;
    }

    public int getmCurLevel() {
        return mCurLevel;
    }

    public int getmCurTi() {
        return mCurTi;
    }

    public String getmCurTn() {
        return mCurTn;
    }

    public void setmCurLevel(int mCurLevel) {
        this.mCurLevel = mCurLevel;
    }

    public void setmCurTi(int mCurTi) {
        this.mCurTi = mCurTi;
    }

    public void setmCurTn(String mCurTn) {
        this.mCurTn = mCurTn;
    }

    @Override
    public String toString() {
        return "TalkToBean{" +
                "mCurTi=" + mCurTi +
                ", mCurTn=" + mCurTn +
                ", mCurLevel=" + mCurLevel +
                '}';
    }
}
