/*
 * Holds a car catalog response as three lists. Entries in carInfo and deamonCarInfo share the same
 * string fields (carName, carSn, expireTime, isLock, isUse, typeLevel), and only CarInfoBean adds
 * remark. Entries in defaultCarList carry an int id, a name, a description and a nested
 * GetMethodBean with purchase terms. Every class is a plain mutable holder whose setters store
 * values as given. Each class overrides toString, and the outer toString reaches every nested
 * object, so one call prints the whole tree down to each GetMethodBean.
 */
package com.welvidor.natives.ivp.common.bean.response;

import java.util.List;

public class CarInfoResponse {

    /**
     * Every field in these entries is a string, including the lock and use flags and the level.
     * Reading any of them as a number or a boolean needs parsing by the caller.
     */
    private List<CarInfoBean> carInfo;

    /**
     * These entries have the same shape as carInfo minus remark. The two lists are kept separate
     * and are never merged here.
     */
    private List<DeamonCarInfoBean> deamonCarInfo;
    /**
     * desc : 3秒传遍全国，8888个魅力值
     * getMethod : {"canBuy":1,"days":7,"gold":88,"remark":"仅限高等级(1 w)"}
     * id : 100
     * name : 大茶壶
     */

    private List<DefaultCarListBean> defaultCarList;

    public List<CarInfoBean> getCarInfo() {
        return carInfo;
    }

    public List<DeamonCarInfoBean> getDeamonCarInfo() {
        return deamonCarInfo;
    }

    public List<DefaultCarListBean> getDefaultCarList() {
        return defaultCarList;
    }

    public void setCarInfo(List<CarInfoBean> carInfo) {
        this.carInfo = carInfo;
    }

    public void setDeamonCarInfo(List<DeamonCarInfoBean> deamonCarInfo) {
        this.deamonCarInfo = deamonCarInfo;
    }

    public void setDefaultCarList(List<DefaultCarListBean> defaultCarList) {
        this.defaultCarList = defaultCarList;
    }

    /**
     * Concatenation turns each null list into the text null. Each list that is set prints its
     * elements through the toString overrides below.
     */
    @Override
    public String toString() {
        return "CarInfoResponse{" +
                "carInfo=" + carInfo +
                ", deamonCarInfo=" + deamonCarInfo +
                ", defaultCarList=" + defaultCarList +
                '}';
    }

    /**
     * isLock, isUse and typeLevel are text. For example, a typeLevel of "3" must be parsed before
     * it can be compared with an int level such as GarageItemBean's.
     */
    public static class CarInfoBean {
        private String carName;
        private String carSn;
        private String expireTime;
        private String isLock;
        private String isUse;
        private String typeLevel;
        /**
         * remark is the only field CarInfoBean has beyond DeamonCarInfoBean.
         */
        private String remark;

        public String getCarName() {
            return carName;
        }

        public String getCarSn() {
            return carSn;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getIsLock() {
            return isLock;
        }

        public String getIsUse() {
            return isUse;
        }

        public String getRemark() {
            return remark;
        }

        public String getTypeLevel() {
            return typeLevel;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public void setCarSn(String carSn) {
            this.carSn = carSn;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setIsLock(String isLock) {
            this.isLock = isLock;
        }

        public void setIsUse(String isUse) {
            this.isUse = isUse;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTypeLevel(String typeLevel) {
            this.typeLevel = typeLevel;
        }

        /**
         * String fields are wrapped in single quotes, so a null field prints as 'null', exactly
         * like the literal text null. The two cannot be told apart from this output.
         */
        @Override
        public String toString() {
            return "CarInfoBean{" +
                    "carName='" + carName + '\'' +
                    ", carSn='" + carSn + '\'' +
                    ", expireTime='" + expireTime + '\'' +
                    ", isLock='" + isLock + '\'' +
                    ", isUse='" + isUse + '\'' +
                    ", typeLevel='" + typeLevel + '\'' +
                    ", remark='" + remark + '\'' +
                    '}';
        }
    }

    /**
     * Mirrors CarInfoBean field for field except remark. There is no shared parent type, so a
     * change to the entry shape has to be made in both classes.
     */
    public static class DeamonCarInfoBean {
        private String carName;
        private String carSn;
        private String expireTime;
        private String isLock;
        private String isUse;
        private String typeLevel;

        public String getCarName() {
            return carName;
        }

        public String getCarSn() {
            return carSn;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getIsLock() {
            return isLock;
        }

        public String getIsUse() {
            return isUse;
        }

        public String getTypeLevel() {
            return typeLevel;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public void setCarSn(String carSn) {
            this.carSn = carSn;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setIsLock(String isLock) {
            this.isLock = isLock;
        }

        public void setIsUse(String isUse) {
            this.isUse = isUse;
        }

        public void setTypeLevel(String typeLevel) {
            this.typeLevel = typeLevel;
        }

        /**
         * Uses the same format as CarInfoBean.toString, minus the remark part.
         */
        @Override
        public String toString() {
            return "DeamonCarInfoBean{" +
                    "carName='" + carName + '\'' +
                    ", carSn='" + carSn + '\'' +
                    ", expireTime='" + expireTime + '\'' +
                    ", isLock='" + isLock + '\'' +
                    ", isUse='" + isUse + '\'' +
                    ", typeLevel='" + typeLevel + '\'' +
                    '}';
        }
    }

    /**
     * One template entry from defaultCarList. The sample above shows id 100 with a getMethod
     * object holding canBuy, days, gold and remark.
     */
    public static class DefaultCarListBean {
        private String desc;
        private GetMethodBean getMethod;
        /**
         * id is an int, unlike carSn in the other two entry types, which is a string.
         */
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

        /**
         * getMethod is concatenated without quotes. A set value prints through
         * GetMethodBean.toString, for example getMethod=GetMethodBean{canBuy=1, days=7, gold=88,
         * remark='...'}, and an unset one prints getMethod=null.
         */
        @Override
        public String toString() {
            return "DefaultCarListBean{" +
                    "desc='" + desc + '\'' +
                    ", getMethod=" + getMethod +
                    ", id=" + id +
                    ", name='" + name + '\'' +
                    '}';
        }

        /**
         * Terms for obtaining a default car: canBuy, days and gold are ints, and remark is free
         * text. Nothing here checks ranges, so zero or negative values pass through unchanged.
         */
        public static class GetMethodBean {
            /**
             * canBuy : 1
             * days : 7
             * gold : 88
             * remark : 仅限高等级(1 w)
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

            /**
             * With the sample values canBuy 1, days 7 and gold 88, this yields
             * GetMethodBean{canBuy=1, days=7, gold=88, remark='...'}, with remark quoted and the
             * numbers not.
             */
            @Override
            public String toString() {
                return "GetMethodBean{" +
                        "canBuy=" + canBuy +
                        ", days=" + days +
                        ", gold=" + gold +
                        ", remark='" + remark + '\'' +
                        '}';
            }
        }
    }
}
