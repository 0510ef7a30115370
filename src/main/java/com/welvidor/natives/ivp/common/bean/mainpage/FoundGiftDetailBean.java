/*
 * Describes one stuff entry by name, count and numeric type, each set independently; the two int
 * fields default to zero until set.
 */
package com.welvidor.natives.ivp.common.bean.mainpage;

public class FoundGiftDetailBean {
    private String stuffName;
    private int stuffNums;
    private int stuffType;

    public String getStuffName() {
        return stuffName;
    }

    public int getStuffNums() {
        return stuffNums;
    }

    public int getStuffType() {
        return stuffType;
    }

    public void setStuffName(String stuffName) {
        this.stuffName = stuffName;
    }

    public void setStuffNums(int stuffNums) {
        this.stuffNums = stuffNums;
    }

    public void setStuffType(int stuffType) {
        this.stuffType = stuffType;
    }

    /**
     * Quotes only stuffName in the output, so a null name prints as 'null' inside quotes while the
     * counts print bare.
     */
    @Override
    public String toString() {
        return "FoundGiftDetailBean{" +
                "stuffName='" + stuffName + '\'' +
                ", stuffNums=" + stuffNums +
                ", stuffType=" + stuffType +
                '}';
    }
}
