/*
 * Wraps a reply made of an int result, a msg string and a DataBean payload. DataBean in turn holds
 * an int canOpenCount and a list of ListBean rows, each made only of int fields. All three levels
 * have the implicit no-argument constructor and setters that store values as given, with no
 * checks. None of them overrides toString, so printing one shows only the default class-and-hash
 * form.
 */
package com.welvidor.natives.ivp.common.bean;

import java.util.List;

public class RollerCountResponse {

    /**
     * Null until setData runs, so callers reading getData().getList() must check both levels for
     * null.
     */
    private DataBean data;
    private String msg;
    private int result;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public static class DataBean {

        /**
         * Nothing ties this count to list.size(); the two are set separately and may disagree.
         */
        private int canOpenCount;
        private List<ListBean> list;

        public int getCanOpenCount() {
            return canOpenCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setCanOpenCount(int canOpenCount) {
            this.canOpenCount = canOpenCount;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Nested two levels deep and static, so a row can be created without any DataBean or
         * response instance.
         */
        public static class ListBean {

            private int awardType;
            private int completedValue;
            /**
             * id and userId are separate fields with separate setters; setting one leaves the
             * other at 0.
             */
            private int id;
            private int nextValue;
            private int orderNo;
            private int status;
            private int userId;

            public int getAwardType() {
                return awardType;
            }

            public int getCompletedValue() {
                return completedValue;
            }

            public int getId() {
                return id;
            }

            public int getNextValue() {
                return nextValue;
            }

            public int getOrderNo() {
                return orderNo;
            }

            public int getStatus() {
                return status;
            }

            public int getUserId() {
                return userId;
            }

            public void setAwardType(int awardType) {
                this.awardType = awardType;
            }

            public void setCompletedValue(int completedValue) {
                this.completedValue = completedValue;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNextValue(int nextValue) {
                this.nextValue = nextValue;
            }

            public void setOrderNo(int orderNo) {
                this.orderNo = orderNo;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
