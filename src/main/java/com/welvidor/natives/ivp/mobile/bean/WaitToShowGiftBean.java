/*
 * Holds one pending gift display: count, gift id, the fn/fi and tn/ti pairs, a begin flag, a
 * lianSongTime value and a list of award values. Fields are read and written only through
 * accessors. awardList starts as an empty LinkedList, so it can be read or added to right away.
 */
package com.welvidor.natives.ivp.mobile.bean;

import java.util.LinkedList;

public class WaitToShowGiftBean {
        private int count;
        private String giftId;
        private String fn;
        private int fi;
        private String tn;
        private int ti;
        private boolean isBegin;
        private int lianSongTime;
        private LinkedList<Integer> awardList = new LinkedList<>();

        /**
         * Returns this same list, so entries a caller adds or removes change the bean's state
         * directly.
         */
        public LinkedList<Integer> getAwardList() {
            return awardList;
        }

        public int getCount() {
            return count;
        }

        public int getFi() {
            return fi;
        }

        public String getFn() {
            return fn;
        }

        public String getGiftId() {
            return giftId;
        }

        public int getLianSongTime() {
            return lianSongTime;
        }

        public int getTi() {
            return ti;
        }

        public String getTn() {
            return tn;
        }


        public boolean isBegin() {
            return isBegin;
        }
        /**
         * Replaces the list outright; passing null makes later getAwardList calls return null.
         */
        public void setAwardList(LinkedList<Integer> awardList) {
            this.awardList = awardList;
        }
        public void setBegin(boolean begin) {
            isBegin = begin;
        }
        public void setCount(int count) {
            this.count = count;
        }

        public void setFi(int fi) {
            this.fi = fi;
        }

        public void setFn(String fn) {
            this.fn = fn;
        }

        public void setGiftId(String giftId) {
            this.giftId = giftId;
        }
        public void setLianSongTime(int lianSongTime) {
            this.lianSongTime = lianSongTime;
        }
        public void setTi(int ti) {
            this.ti = ti;
        }

        public void setTn(String tn) {
            this.tn = tn;
        }

    /**
     * isBegin is not included in the printed text.
     */
    @Override
    public String toString() {
        return "WaitToShowGiftBean{" +
                "count=" + count +
                ", giftId='" + giftId + '\'' +
                ", fn='" + fn + '\'' +
                ", fi=" + fi +
                ", tn='" + tn + '\'' +
                ", ti=" + ti +
                ", lianSongTime=" + lianSongTime +
                ", awardList=" + awardList +
                '}';
    }


}
