/*
 * Mutable holder for one response: an int result, a message and a list of nested entries. Each
 * entry holds three ints: status, rNum and vipLevel.
 */
package com.welvidor.natives.ivp.common.bean.response;

import java.util.List;

public class RebateInfo {

    private int result;
    private String message;
    /**
     * The list stays null until setList is called, so callers must null-check before iterating.
     */
    private List<ListBean> list;

    /**
     * The stored list is returned by reference, so changes the caller makes to it also change this
     * object's contents.
     */
    public List<ListBean> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Static nested entry type, so instances can be created without an outer RebateInfo.
     */
    public static class ListBean {

        private int status;
        private int rNum;
        private int vipLevel;

        /**
         * The accessor is spelled getRNum, with a capital R, for the field rNum.
         */
        public int getRNum() {
            return rNum;
        }

        public int getStatus() {
            return status;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public void setRNum(int rNum) {
            this.rNum = rNum;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }
    }
}
