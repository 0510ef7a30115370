/*
 * Holds four fixed Award values, each with a Chinese title, a Chinese description and a drawable
 * resource id. They are built once in the static initializer and returned by the four getters on
 * the INSTANCE singleton. Award is an immutable value type that can travel in a Parcel, so
 * writeToParcel and AwardCreator must agree on field order. equals, hashCode, copy and the
 * componentN accessors all cover the same three fields.
 */
package com.welvidor.natives.ivp.mainpage.mine.circle;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import com.welvidor.natives.ivp.R;

import java.util.Objects;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CircleLevelAward {
    @NotNull
    public static final CircleLevelAward INSTANCE = new CircleLevelAward();
    @NotNull
    public static final Award backgroundAward;
    @NotNull
    public static final Award customizationAward;
    @NotNull
    public static final Award giftAward;
    @NotNull
    public static final Award highlightAward;

    @Parcelize
    public static final class Award implements Parcelable {
        @NotNull
        public static final Creator<Award> CREATOR = new AwardCreator();
        @NotNull
        public final String desc;
        public final int image;
        @NotNull
        public final String name;

        /**
         * Rebuilds an Award by reading name, desc and image in exactly the order writeToParcel
         * wrote them; reordering either side would swap name and desc.
         */
        public static final class AwardCreator implements Creator<Award> {
            @Override
            @NotNull
            public final Award createFromParcel(@NotNull Parcel parcel) {
                return new Award(parcel.readString(), parcel.readString(), parcel.readInt());
            }

            @Override
            @NotNull
            public final Award[] newArray(int i) {
                return new Award[i];
            }
        }

        public Award(@NotNull String str, @NotNull String str2, @DrawableRes int i) {
            this.name = str;
            this.desc = str2;
            this.image = i;
        }

        /**
         * Returns 0 because an Award holds only two strings and an int, with no file descriptors.
         */
        public final int describeContents() {
            return 0;
        }

        /**
         * Each set bit in i2 replaces the matching argument with the award's own value: bit 1 for
         * name, bit 2 for desc, bit 4 for image. For example, i2 = 5 keeps name and image from
         * award and takes only str2 from the caller; obj is ignored.
         */
        public static Award copy$default(Award award, String str, String str2, int i, int i2, Object obj) {
            if ((i2 & 1) != 0) {
                str = award.name;
            }
            if ((i2 & 2) != 0) {
                str2 = award.desc;
            }
            if ((i2 & 4) != 0) {
                i = award.image;
            }
            return award.copy(str, str2, i);
        }

        @NotNull
        public final String component1() {
            return this.name;
        }

        @NotNull
        public final String getName() {
            return this.name;
        }

        @NotNull
        public final String component2() {
            return this.desc;
        }

        @NotNull
        public final String getDesc() {
            return this.desc;
        }

        public final int component3() {
            return this.image;
        }

        public final int getImage() {
            return this.image;
        }

        @NotNull
        public final Award copy(@NotNull String str, @NotNull String str2, @DrawableRes int i) {
            return new Award(str, str2, i);
        }

        @NotNull
        public String toString() {
            return "Award(name=" + this.name + ", desc=" + this.desc + ", image=" + this.image + ')';
        }

        public int hashCode() {
            // Folds the three fields with multiplier 31: for a name hash of 2, a desc hash of 3
            // and an image of 7, this gives (2*31+3)*31+7 = 2022.
            return (((this.name.hashCode() * 31) + this.desc.hashCode()) * 31) + this.image;
        }

        /**
         * Two awards are equal only when name, desc and image all match, which is consistent with
         * hashCode.
         */
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Award)) {
                return false;
            }
            Award award = (Award) obj;
            if (!Objects.equals(this.name, award.name)) {
                return false;
            }
            if (!Objects.equals(this.desc, award.desc)) {
                return false;
            }
            if (this.image == award.image) {
                return true;
            }
            return false;
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(@NotNull Parcel parcel, int i) {
            // Write order is name, desc, image; createFromParcel depends on reading the fields
            // back in this same sequence.
            parcel.writeString(this.name);
            parcel.writeString(this.desc);
            parcel.writeInt(this.image);
        }
    }

    static {
        // Runs once during class initialization, after INSTANCE is created; the getters return
        // these same shared objects, so every caller sees identical instances.
        backgroundAward = new Award("铭牌背景", "您在私密圈中，达到一定等级后，将会自动在您的名称下显示固定的铭牌背景，以彰显您的身份。", R.drawable.circle_award_display_bg);
        highlightAward = new Award("打赏醒目", "您在私密圈中，达到一定等级后，您在给对方打赏时，您的打赏记录将会在动态页面显示以独特样式显示。", R.drawable.circle_award_display_highlight);
        giftAward = new Award("打赏礼物", "您在私密圈中，达到一定等级后，您在给对方打赏时，您可以使用打赏目录中符合您荣誉等级的新礼物。", R.drawable.circle_award_display_gift);
        customizationAward = new Award("定制服务", "您在私密圈中，达到最高天策等级后，您可以联系官方客服或运营人员定制您的专属背景铭牌。", R.drawable.circle_award_display_customization);
    }

    @NotNull
    public final Award getBackground() {
        return backgroundAward;
    }

    @NotNull
    public final Award getHighlight() {
        return highlightAward;
    }

    @NotNull
    public final Award getGift() {
        return giftAward;
    }

    @NotNull
    public final Award getCustomization() {
        return customizationAward;
    }
}
