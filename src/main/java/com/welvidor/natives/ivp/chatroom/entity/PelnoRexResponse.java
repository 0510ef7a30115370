/*
 * Holds a response with a current and a weekly star count, a safe description, rows of DatasBean
 * tasks and a list of SafeBean tasks, and carries it through Android Parcels. Each class writes
 * its fields in writeToParcel and reads them back in its Parcel constructor in the same order, and
 * its CREATOR hands that constructor to the framework. The outer writeList stores the nested
 * ArrayLists, and the DatasBean items inside them are written by DatasBean.writeToParcel.
 */
package com.welvidor.natives.ivp.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class PelnoRexResponse implements Parcelable {

    private int currStar;
    private String safeDesc;
    private int weekStars;
    /**
     * Outer list of rows, where each row is its own list of DatasBean entries.
     */
    private ArrayList<ArrayList<DatasBean>> datas;
    private ArrayList<SafeBean> safe;

    public int getCurrStar() {
        return currStar;
    }

    public ArrayList<ArrayList<DatasBean>> getDatas() {
        return datas;
    }

    public ArrayList<SafeBean> getSafe() {
        return safe;
    }

    public String getSafeDesc() {
        return safeDesc;
    }

    public int getWeekStars() {
        return weekStars;
    }

    public void setCurrStar(int currStar) {
        this.currStar = currStar;
    }

    public void setDatas(ArrayList<ArrayList<DatasBean>> datas) {
        this.datas = datas;
    }

    public void setSafe(ArrayList<SafeBean> safe) {
        this.safe = safe;
    }

    public void setSafeDesc(String safeDesc) {
        this.safeDesc = safeDesc;
    }

    public void setWeekStars(int weekStars) {
        this.weekStars = weekStars;
    }

    /**
     * Returning 0 means no file descriptors are among the written contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is currStar, safeDesc, weekStars, datas, then safe. The Parcel
        // constructor reads in exactly this order, and changing only one side would misread every
        // later field.
        dest.writeInt(this.currStar);
        dest.writeString(this.safeDesc);
        dest.writeInt(this.weekStars);
        dest.writeList(this.datas);
        dest.writeList(this.safe);
    }

    public PelnoRexResponse() {
    }

    public PelnoRexResponse(Parcel in) {
        this.currStar = in.readInt();
        this.safeDesc = in.readString();
        this.weekStars = in.readInt();
        // readList fills the list it is given rather than returning a new one, so an empty list
        // has to be created first.
        this.datas = new ArrayList<ArrayList<DatasBean>>();
        // The nested lists hold DatasBean items, so their class loader is needed to unparcel them
        in.readList(this.datas, DatasBean.class.getClassLoader());
        this.safe = new ArrayList<SafeBean>();
        // SafeBean's class loader lets readList rebuild the SafeBean items.
        in.readList(this.safe, SafeBean.class.getClassLoader());
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds instances, and
     * createFromParcel just calls the Parcel constructor.
     */
    public static final Creator<PelnoRexResponse> CREATOR = new Creator<PelnoRexResponse>() {
        @Override
        public PelnoRexResponse createFromParcel(Parcel source) {
            return new PelnoRexResponse(source);
        }

        @Override
        public PelnoRexResponse[] newArray(int size) {
            // This only sizes the array; every slot starts out null.
            return new PelnoRexResponse[size];
        }
    };

    public static class DatasBean implements Parcelable {

        /**
         * taskNum is a String here but an int in SafeBean, so the two classes lay out their
         * parcels differently.
         */
        private String task;
        private String taskNum;
        private int taskStatus;

        public String getTask() {
            return task;
        }

        public String getTaskNum() {
            return taskNum;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTask(String task) {
            this.task = task;
        }

        public void setTaskNum(String taskNum) {
            this.taskNum = taskNum;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        @NonNull
        @Override
        public String toString() {
            // The two strings are quoted so that a null value and an empty value can be told apart
            // in the output.
            return "DatasBean{" +
                    "task='" + task + '\'' +
                    ", taskNum='" + taskNum + '\'' +
                    ", taskStatus=" + taskStatus +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order task, taskNum, taskStatus must match the reads in the DatasBean Parcel
            // constructor.
            dest.writeString(this.task);
            dest.writeString(this.taskNum);
            dest.writeInt(this.taskStatus);
        }

        public DatasBean() {
        }

        public DatasBean(Parcel in) {
            this.task = in.readString();
            this.taskNum = in.readString();
            this.taskStatus = in.readInt();
        }

        public static final Creator<DatasBean> CREATOR = new Creator<DatasBean>() {
            @Override
            public DatasBean createFromParcel(Parcel source) {
                return new DatasBean(source);
            }

            @Override
            public DatasBean[] newArray(int size) {
                return new DatasBean[size];
            }
        };
    }

    public static class SafeBean implements Parcelable {

        private String task;
        private int taskNum;

        public String getTask() {
            return task;
        }

        public int getTaskNum() {
            return taskNum;
        }

        public void setTask(String task) {
            this.task = task;
        }

        public void setTaskNum(int taskNum) {
            this.taskNum = taskNum;
        }

        @Override
        public String toString() {
            return "SafeBean{" +
                    "task='" + task + '\'' +
                    ", taskNum=" + taskNum +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order task then taskNum must match the reads in the SafeBean Parcel constructor.
            dest.writeString(this.task);
            dest.writeInt(this.taskNum);
        }

        public SafeBean() {
        }

        public SafeBean(Parcel in) {
            this.task = in.readString();
            this.taskNum = in.readInt();
        }

        /**
         * Parcel looks up this CREATOR when it unparcels the SafeBean items of the safe list.
         */
        public static final Creator<SafeBean> CREATOR = new Creator<SafeBean>() {
            @Override
            public SafeBean createFromParcel(Parcel source) {
                return new SafeBean(source);
            }

            @Override
            public SafeBean[] newArray(int size) {
                return new SafeBean[size];
            }
        };
    }
}
