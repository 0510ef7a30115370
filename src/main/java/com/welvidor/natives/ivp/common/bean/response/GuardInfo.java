/*
 * Carries day counts and values for the bronze and silver tiers, an upgrade value, a list of task
 * records and a list of tasks, and lets Android pass it as a Parcelable. writeToParcel writes the
 * four ints and then the two lists, and the Parcel constructor reads them back in that order. The
 * nested TaskRecordBean and TaskListBean are Parcelable too, so each list element is flattened
 * through its own writeToParcel and rebuilt through its own CREATOR.
 */
package com.welvidor.natives.ivp.common.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GuardInfo implements Parcelable {

    /**
     * The four ints are 0 after the no-argument constructor, and nothing bounds them.
     */
    private int bronzeDeamonDay;
    private int silverDeamonDay;
    private int silverDeamonVal;
    private int upgradeToGoldDeamon;
    private List<TaskRecordBean> records;
    private List<TaskListBean> taskList;

    public GuardInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getBronzeDeamonDay() {
        return bronzeDeamonDay;
    }

    public List<TaskRecordBean> getRecords() {
        return records;
    }

    public int getSilverDeamonDay() {
        return silverDeamonDay;
    }

    public int getSilverDeamonVal() {
        return silverDeamonVal;
    }

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public int getUpgradeToGoldDeamon() {
        return upgradeToGoldDeamon;
    }

    public void setBronzeDeamonDay(int bronzeDeamonDay) {
        this.bronzeDeamonDay = bronzeDeamonDay;
    }

    public void setRecords(List<TaskRecordBean> records) {
        this.records = records;
    }

    public void setSilverDeamonDay(int silverDeamonDay) {
        this.silverDeamonDay = silverDeamonDay;
    }

    public void setSilverDeamonVal(int silverDeamonVal) {
        this.silverDeamonVal = silverDeamonVal;
    }

    public void setTaskList(List<TaskListBean> taskList) {
        this.taskList = taskList;
    }

    public void setUpgradeToGoldDeamon(int upgradeToGoldDeamon) {
        this.upgradeToGoldDeamon = upgradeToGoldDeamon;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order bronzeDeamonDay, silverDeamonDay, silverDeamonVal, upgradeToGoldDeamon,
        // records, taskList must match the Parcel constructor. Swapping two ints on one side would
        // not fail but would silently put values in the wrong fields.
        dest.writeInt(this.bronzeDeamonDay);
        dest.writeInt(this.silverDeamonDay);
        dest.writeInt(this.silverDeamonVal);
        dest.writeInt(this.upgradeToGoldDeamon);
        // writeList records each element's class name and contents, and writes a null list as -1,
        // which the reader turns into an empty list.
        dest.writeList(this.records);
        dest.writeList(this.taskList);
    }

    public GuardInfo(Parcel in) {
        this.bronzeDeamonDay = in.readInt();
        this.silverDeamonDay = in.readInt();
        this.silverDeamonVal = in.readInt();
        this.upgradeToGoldDeamon = in.readInt();
        // Each list is created first because readList appends into it. The element type's class
        // loader lets readList resolve the element classes.
        this.records = new ArrayList<>();
        in.readList(this.records, TaskRecordBean.class.getClassLoader());
        this.taskList = new ArrayList<>();
        in.readList(this.taskList, TaskListBean.class.getClassLoader());
    }

    /**
     * A Parcelable class needs this static CREATOR, which Android finds by name. newArray returns
     * an array of null entries.
     */
    public static final Parcelable.Creator<GuardInfo> CREATOR = new Parcelable.Creator<GuardInfo>() {
        @Override
        public GuardInfo createFromParcel(Parcel source) {
            return new GuardInfo(source);
        }

        @Override
        public GuardInfo[] newArray(int size) {
            return new GuardInfo[size];
        }
    };

    /**
     * One record with name, prize and time, all strings. It is written and read as three strings
     * in the same order, so a change to one side needs the same change to the other.
     */
    public static class TaskRecordBean implements Parcelable {

        private String name;
        private String prize;
        private String time;

        public TaskRecordBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getName() {
            return name;
        }

        public String getPrize() {
            return prize;
        }

        public String getTime() {
            return time;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrize(String prize) {
            this.prize = prize;
        }

        public void setTime(String time) {
            this.time = time;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.prize);
            dest.writeString(this.time);
        }

        public TaskRecordBean(Parcel in) {
            this.name = in.readString();
            this.prize = in.readString();
            this.time = in.readString();
        }

        public static final Parcelable.Creator<TaskRecordBean> CREATOR = new Parcelable.Creator<TaskRecordBean>() {
            @Override
            public TaskRecordBean createFromParcel(Parcel source) {
                return new TaskRecordBean(source);
            }

            @Override
            public TaskRecordBean[] newArray(int size) {
                return new TaskRecordBean[size];
            }
        };
    }

    /**
     * One task with name and prize strings and an int status. writeToParcel writes name, prize,
     * status, and the Parcel constructor reads them back in that order.
     */
    public static class TaskListBean implements Parcelable {

        private String name;
        private String prize;
        private int status;

        public TaskListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getName() {
            return name;
        }

        public String getPrize() {
            return prize;
        }

        public int getStatus() {
            return status;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrize(String prize) {
            this.prize = prize;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.prize);
            // status goes after the two strings. Reading it as a string, or before them, would
            // shift every value that follows.
            dest.writeInt(this.status);
        }

        public TaskListBean(Parcel in) {
            this.name = in.readString();
            this.prize = in.readString();
            this.status = in.readInt();
        }

        public static final Parcelable.Creator<TaskListBean> CREATOR = new Parcelable.Creator<TaskListBean>() {
            @Override
            public TaskListBean createFromParcel(Parcel source) {
                return new TaskListBean(source);
            }

            @Override
            public TaskListBean[] newArray(int size) {
                return new TaskListBean[size];
            }
        };
    }
}
