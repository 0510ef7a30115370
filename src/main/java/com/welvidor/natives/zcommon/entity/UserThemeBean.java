package com.welvidor.natives.zcommon.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A greeting card's subject (theme): its id and name, handed to IvpCardEditActivity as the
 * "ubArray" extra and offered in its subject dialog.
 */
public class UserThemeBean implements Parcelable {
    private int id;
    private String name;

    public UserThemeBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    protected UserThemeBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserThemeBean> CREATOR = new Creator<UserThemeBean>() {
        @Override
        public UserThemeBean createFromParcel(Parcel in) {
            return new UserThemeBean(in);
        }

        @Override
        public UserThemeBean[] newArray(int size) {
            return new UserThemeBean[size];
        }
    };
}
