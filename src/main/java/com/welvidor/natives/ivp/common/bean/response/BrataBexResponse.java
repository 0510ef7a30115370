/*
 * Holds one response with a term string, a luck number, a message, a result code, a list of
 * SpotMessage items and start and end times kept as strings. It lets Android pass the object
 * between components as a Parcelable. writeToParcel flattens the fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. Setters and
 * getters store and return references as given, with no checks.
 */
package com.welvidor.natives.ivp.common.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvidor.natives.ivp.common.bean.message.SpotMessage;

import java.util.ArrayList;
import java.util.List;

public class BrataBexResponse implements Parcelable {

    /**
     * Android looks up this static CREATOR by name to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array whose entries are all
     * null.
     */
    public static final Parcelable.Creator<BrataBexResponse> CREATOR = new Creator<BrataBexResponse>() {
        @Override
        public BrataBexResponse createFromParcel(Parcel source) {
            return new BrataBexResponse(source);
        }

        @Override
        public BrataBexResponse[] newArray(int size) {
            return new BrataBexResponse[size];
        }
    };
    private String addTerm;
    private int luckNum;
    private String message;
    private int result;
    private List<SpotMessage> list;
    private String startTime;
    private String endTime;


    public BrataBexResponse() {
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    public String getAddTerm() {
        return addTerm;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<SpotMessage> getList() {
        return list;
    }

    public int getLuckNum() {
        return luckNum;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setAddTerm(String addTerm) {
        this.addTerm = addTerm;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setList(List<SpotMessage> list) {
        this.list = list;
    }

    public void setLuckNum(int luckNum) {
        this.luckNum = luckNum;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        // The list is printed through its own toString, which in turn prints each SpotMessage.
        return "BrataBexResponse{" +
                "addTerm='" + addTerm + '\'' +
                ", luckNum=" + luckNum +
                ", message='" + message + '\'' +
                ", result=" + result +
                ", list=" + list +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                '}';
    }

    /**
     * The order addTerm, luckNum, message, result, list, startTime, endTime must match the constructor below. A change
     * in one needs the same change in the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addTerm);
        dest.writeInt(this.luckNum);
        dest.writeString(this.message);
        dest.writeInt(this.result);
        // writeList writes a null list as a marker of -1, so after a round trip a null list comes
        // back as an empty list, not null.
        dest.writeList(this.list);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
    }

    public BrataBexResponse(Parcel in) {
        this.addTerm = in.readString();
        this.luckNum = in.readInt();
        this.message = in.readString();
        this.result = in.readInt();
        // The list is created before readList because readList appends into the list it is given.
        // The SpotMessage class loader lets the element classes be resolved while reading.
        this.list = new ArrayList<>();
        in.readList(this.list, SpotMessage.class.getClassLoader());
        this.startTime = in.readString();
        this.endTime = in.readString();
    }
}
