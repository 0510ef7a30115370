package com.welvidor.ivp.core.data;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A car (mount) the store offers, as stored locally: its id on the server is carId.
 */
@Entity
public class Car {
    @Id
    public long id;
    private int carId;
    private String desc;
    private int canBuy;
    private int days;
    private int gold;
    private String remark;
    private String name;

    public int getCarId() {
        return carId;
    }

    public String getDesc() {
        return desc;
    }

    public int getCanBuy() {
        return canBuy;
    }

    public int getDays() {
        return days;
    }

    public int getGold() {
        return gold;
    }

    public String getRemark() {
        return remark;
    }

    public String getName() {
        return name;
    }
}
