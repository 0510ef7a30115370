/*
 * Holds six HonorBadgeResponseInfo slots that Gson fills from the JSON keys "100" through "105",
 * and moves them between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the six slots in one fixed order, each through Java serialization, and
 * CREATOR lets the framework rebuild instances from that data. A slot stays null when its key is
 * missing from the JSON.
 */
package com.welvidor.natives.ivp.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BadgeResponse
    implements Parcelable {
    /**
     * Required by the Parcelable contract; the framework looks it up by the public static name
     * CREATOR.
     */
    public static final Parcelable.Creator<BadgeResponse> CREATOR
        = new Parcelable.Creator<BadgeResponse>() {
        @Override
        public BadgeResponse createFromParcel(Parcel source) {
            return new BadgeResponse(source);
        }

        @Override
        public BadgeResponse[] newArray(int size) {
            return new BadgeResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: guard, angel, lover, car, spirit, biao. Parcel
        // stores no field names, so swapping lines on one side only puts each slot's data into the
        // wrong field. Null slots survive, since writeSerializable accepts null and
        // readSerializable returns it.
        dest.writeSerializable(this.guardInfo);
        dest.writeSerializable(this.angelInfo);
        dest.writeSerializable(this.loverInfo);
        dest.writeSerializable(this.carInfo);
        dest.writeSerializable(this.spiritInfo);
        dest.writeSerializable(this.biaoInfo);
    }

    /**
     * Gson matches the annotated key, not the field name, so renaming a field leaves parsing
     * intact while changing the key breaks it.
     */
    @SerializedName("100")
    private HonorBadgeResponseInfo guardInfo;
    @SerializedName("101")
    private HonorBadgeResponseInfo angelInfo;
    @SerializedName("102")
    private HonorBadgeResponseInfo loverInfo;
    @SerializedName("103")
    private HonorBadgeResponseInfo carInfo;
    @SerializedName("104")
    private HonorBadgeResponseInfo spiritInfo;
    @SerializedName("105")
    private HonorBadgeResponseInfo biaoInfo;

    /**
     * Gson and other callers start from this; every slot begins null.
     */
    public BadgeResponse() {
    }

    public HonorBadgeResponseInfo getAngelInfo() {
        return angelInfo;
    }

    public HonorBadgeResponseInfo getBiaoInfo() {
        return biaoInfo;
    }

    public HonorBadgeResponseInfo getCarInfo() {
        return carInfo;
    }

    public HonorBadgeResponseInfo getGuardInfo() {
        return guardInfo;
    }

    public HonorBadgeResponseInfo getLoverInfo() {
        return loverInfo;
    }

    public HonorBadgeResponseInfo getSpiritInfo() {
        return spiritInfo;
    }

    public void setAngelInfo(HonorBadgeResponseInfo angelInfo) {
        this.angelInfo = angelInfo;
    }

    public void setBiaoInfo(HonorBadgeResponseInfo biaoInfo) {
        this.biaoInfo = biaoInfo;
    }

    public void setCarInfo(HonorBadgeResponseInfo carInfo) {
        this.carInfo = carInfo;
    }

    public void setGuardInfo(HonorBadgeResponseInfo guardInfo) {
        this.guardInfo = guardInfo;
    }

    public void setLoverInfo(HonorBadgeResponseInfo loverInfo) {
        this.loverInfo = loverInfo;
    }

    public void setSpiritInfo(HonorBadgeResponseInfo spiritInfo) {
        this.spiritInfo = spiritInfo;
    }

    @Override
    public String toString() {
        return "BadgeResponse{" +
            "guardInfo=" + guardInfo +
            ", angelInfo=" + angelInfo +
            ", loverInfo=" + loverInfo +
            ", carInfo=" + carInfo +
            ", spiritInfo=" + spiritInfo +
            ", biaoInfo=" + biaoInfo +
            '}';
    }

    public BadgeResponse(Parcel in) {
        // Each cast throws ClassCastException if the stream holds some other Serializable type.
        this.guardInfo = (HonorBadgeResponseInfo) in.readSerializable();
        this.angelInfo = (HonorBadgeResponseInfo) in.readSerializable();
        this.loverInfo = (HonorBadgeResponseInfo) in.readSerializable();
        this.carInfo = (HonorBadgeResponseInfo) in.readSerializable();
        this.spiritInfo = (HonorBadgeResponseInfo) in.readSerializable();
        this.biaoInfo = (HonorBadgeResponseInfo) in.readSerializable();
    }
}
