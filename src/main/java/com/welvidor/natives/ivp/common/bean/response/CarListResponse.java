/*
 * Holds a versioned list of car entries. Each entry carries an id, name and description, plus a
 * nested bean that describes how it is obtained through a buy flag, a day count, a gold amount and
 * a remark. All values pass through plain getters and setters unchanged.
 */
package com.welvidor.natives.ivp.common.bean.response;

import java.util.List;

/**
 * 类描述：豪车信息列表
 */

public class CarListResponse {

    private String version;
    /**
     * Null until setCarInfos is called; the getter returns the same list reference.
     */
    private List<CarInfosBean> carInfos;

    public List<CarInfosBean> getCarInfos() {
        return carInfos;
    }

    public String getVersion() {
        return version;
    }

    public void setCarInfos(List<CarInfosBean> carInfos) {
        this.carInfos = carInfos;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public static class CarInfosBean {

        private String desc;
        /**
         * The property is named getMethod, which is why its JavaBean getter reads getGetMethod; it
         * is null when unset.
         */
        private GetMethodBean getMethod;
        private int id;
        private String name;

        public String getDesc() {
            return desc;
        }

        public GetMethodBean getGetMethod() {
            return getMethod;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setGetMethod(GetMethodBean getMethod) {
            this.getMethod = getMethod;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class GetMethodBean {

            /**
             * canBuy is an int rather than a boolean, so code reading it compares numeric values;
             * unset, it reads 0.
             */
            private int canBuy;
            private int days;
            private int gold;
            private String remark;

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

            public void setCanBuy(int canBuy) {
                this.canBuy = canBuy;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public void setGold(int gold) {
                this.gold = gold;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
