/*
 * A mutable holder for one car entry in a garage list: name, description, level, id and the
 * isDefault, usable and using flags. The accessors only store and return values, so no rule ties
 * the three flags together.
 */
package com.welvidor.natives.ivp.common.bean;

public class GarageItemBean {
    private String name;
    private String desc;
    /**
     * typeLevel is an int here. The car entries in CarInfoResponse carry typeLevel as a string, so
     * copying a value from one to the other needs a parse such as Integer.parseInt.
     */
    private int typeLevel;
    private boolean isDefault;
    private int carId;
    private boolean usable;
    private boolean using;

    public int getCarId() {
        return carId;
    }

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public int getTypeLevel() {
        return typeLevel;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isUsable() {
        return usable;
    }

    public boolean isUsing() {
        return using;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeLevel(int typeLevel) {
        this.typeLevel = typeLevel;
    }

    public void setUsable(boolean usable) {
        this.usable = usable;
    }

    public void setUsing(boolean using) {
        this.using = using;
    }
}
