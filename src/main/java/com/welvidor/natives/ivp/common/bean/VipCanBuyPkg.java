/*
 * Holds five fields (a level, an image string list, a limit, a version and a package id) and
 * implements Android's Parcelable so it can be written into a Parcel and rebuilt from one.
 * writeToParcel and the Parcel constructor must handle the fields in the same order. CREATOR is
 * the hook Android uses to reach that constructor.
 */
package com.welvidor.natives.ivp.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VipCanBuyPkg implements Parcelable {
    private int vipLevel;
    private ArrayList<String> imgResource;
    private int buyLimit;
    private String version;
    private String packageId;

    public VipCanBuyPkg(){}

    @Override
    public int describeContents() {
        // Zero declares that the parcel content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // The write order here is int, string list, int, string, string, and the Parcel
        // constructor reads in exactly this order. Adding or moving a field means changing both,
        // or later fields read wrong values.
        dest.writeInt(vipLevel);
        dest.writeStringList(imgResource);
        dest.writeInt(buyLimit);
        dest.writeString(version);
        dest.writeString(packageId);
    }

    public VipCanBuyPkg(Parcel in){
        vipLevel = in.readInt();
        // createStringArrayList builds a new list, and returns null if null was written.
        imgResource =  in.createStringArrayList();
        buyLimit = in.readInt();
        version = in.readString();
        packageId = in.readString();
    }

    public static final Creator<VipCanBuyPkg> CREATOR = new Creator<VipCanBuyPkg>() {
        @Override
        public VipCanBuyPkg createFromParcel(Parcel parcel) {
            return new VipCanBuyPkg(parcel);
        }

        @Override
        public VipCanBuyPkg[] newArray(int i) {
            return new VipCanBuyPkg[i];
        }
    };

    public int getBuyLimit() {
        return buyLimit;
    }

    public ArrayList<String> getImgResource() {
        return imgResource;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getVersion() {
        return version;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setBuyLimit(int buyLimit) {
        this.buyLimit = buyLimit;
    }

    public void setImgResource(ArrayList<String> imgResource) {
        this.imgResource = imgResource;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}
