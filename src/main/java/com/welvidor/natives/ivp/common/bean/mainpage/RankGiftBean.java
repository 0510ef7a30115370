package com.welvidor.natives.ivp.common.bean.mainpage;

/**
 * Describes one gift in a ranking by serial, name and score, all held as strings.
 */
public class RankGiftBean {
    private String giftSn;
    /**
     * Score is text, so a string sort puts "10" before "9"; parse it before ranking numerically.
     */
    private String score;
    private String giftName;

    public String getGiftName() {
        return giftName;
    }

    public String getGiftSn() {
        return giftSn;
    }

    public String getScore() {
        return score;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftSn(String giftSn) {
        this.giftSn = giftSn;
    }

    public void setScore(String score) {
        this.score = score;
    }

    @Override
    public String toString() {
        return "RankGiftBean{" +
                "giftSn='" + giftSn + '\'' +
                ", score='" + score + '\'' +
                ", giftName='" + giftName + '\'' +
                '}';
    }
}
