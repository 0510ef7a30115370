package com.welvidor.natives.ivp.mainpage.decoration;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvidor.natives.ivp.user.decoration.DecorationModel;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base type for the rows of the decoration list: Decoration, Empty, Entry and Separator. Each
 * subclass calls super(null), which goes through the marker overload to the no-argument
 * constructor.
 */
public abstract class DecorationUIModel<T extends Parcelable> {
    public DecorationUIModel(DefaultConstructorMarker marker) {
        this();
    }

    public DecorationUIModel() {}

    @Parcelize
    public static final class Decoration<T extends DecorationModel> extends DecorationUIModel<T> implements Parcelable {
        @NotNull
        public static final Parcelable.Creator<DecorationUIModel.Decoration<?>> CREATOR = new DecorationUIModel.Decoration.Creator();
        @NotNull
        public final T model;
        public boolean owned;

        // Default-argument constructor: bit 2 of mask selects owned = false.
        public Decoration(DecorationModel model, boolean owned, int mask, DefaultConstructorMarker marker) {
            // Bit 1 is never checked, so model is always taken as given. For example, mask 2
            // ignores the owned argument, while mask 0 keeps it.
            this((T) model, (mask & 2) != 0 ? false : owned);
        }

        // Default-argument copy: set bits in mask keep the current values.
        public static DecorationUIModel.Decoration copy$default(DecorationUIModel.Decoration decoration, DecorationModel model,
                boolean owned, int mask, Object obj) {
            // For example, mask 3 returns a copy equal to the original, and mask 1 keeps the model
            // but takes the new owned value. The obj argument is not used.
            return decoration.copy((mask & 1) != 0 ? decoration.model : model, (mask & 2) != 0 ? decoration.owned : owned);
        }

        @NotNull
        public final T component1() {
            return model;
        }

        public final boolean component2() {
            return owned;
        }

        @NotNull
        public final DecorationUIModel.Decoration<T> copy(@NotNull T model, boolean owned) {
            return new DecorationUIModel.Decoration<>(model, owned);
        }

        @NotNull
        public final T getModel() {
            return model;
        }

        public final boolean getOwned() {
            return owned;
        }

        public final void setOwned(boolean owned) {
            this.owned = owned;
        }

        public Decoration(@NotNull T model, boolean owned) {
            super(null);
            this.model = model;
            this.owned = owned;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DecorationUIModel.Decoration)) {
                return false;
            }
            DecorationUIModel.Decoration decoration = (DecorationUIModel.Decoration) o;
            if (!Intrinsics.areEqual(model, decoration.model)) {
                return false;
            }
            return owned == decoration.owned;
        }

        @Override
        public int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false. A model hashing to 10 with
            // owned true gives 10 * 31 + 1231 = 1541.
            return model.hashCode() * 31 + Boolean.hashCode(owned);
        }

        @Override
        @NotNull
        public String toString() {
            return "Decoration(model=" + model + ", owned=" + owned + ")";
        }

        @Override
        public final void writeToParcel(@NotNull Parcel dest, int flags) {
            // The write order must match createFromParcel: the model first, then owned stored as
            // the int 1 or 0.
            dest.writeParcelable(model, flags);
            dest.writeInt(owned ? 1 : 0);
        }

        public static final class Creator implements Parcelable.Creator<DecorationUIModel.Decoration<?>> {
            @Override
            public final DecorationUIModel.Decoration<?> createFromParcel(Parcel parcel) {
                // Java evaluates arguments left to right, so the model is read before the int,
                // matching the write order. Any nonzero int reads as owned true.
                return new DecorationUIModel.Decoration<>((DecorationModel) parcel.readParcelable(DecorationUIModel.Decoration.class
                        .getClassLoader()), parcel.readInt() != 0);
            }

            @Override
            public final DecorationUIModel.Decoration<?>[] newArray(int size) {
                return new DecorationUIModel.Decoration[size];
            }
        }
    }

    public static final class Empty extends DecorationUIModel {
        @NotNull
        public final String message;

        public Empty() {
            // Passes mask 1, so the message becomes "". The result equals new Empty("").
            this(null, 1, null);
        }

        // Default-argument copy: a set bit in mask keeps the current message.
        public static DecorationUIModel.Empty copy$default(DecorationUIModel.Empty empty, String message, int mask, Object obj) {
            return empty.copy((mask & 1) != 0 ? empty.message : message);
        }

        @NotNull
        public final String component1() {
            return message;
        }

        @NotNull
        public final DecorationUIModel.Empty copy(@NotNull String message) {
            return new DecorationUIModel.Empty(message);
        }

        @NotNull
        public final String getMessage() {
            return message;
        }

        // Default-argument constructor: bit 1 of mask selects an empty message.
        public Empty(String message, int mask, DefaultConstructorMarker marker) {
            // With mask 0 the given message is kept as is, and with mask 1 it is replaced.
            this((mask & 1) != 0 ? "" : message);
        }

        public Empty(@NotNull String message) {
            super(null);
            this.message = message;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DecorationUIModel.Empty)) {
                return false;
            }
            DecorationUIModel.Empty empty = (DecorationUIModel.Empty) o;
            if (!Intrinsics.areEqual(message, empty.message)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Equality and hash depend on message alone. Message is declared non-null, so there is
            // no null check.
            return message.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            return "Empty(message=" + message + ")";
        }
    }

    public static final class Entry extends DecorationUIModel {
        @NotNull
        public final String title;

        public Entry() {
            // Passes mask 1, so the title becomes "". The result equals new Entry("").
            this(null, 1, null);
        }

        // Default-argument copy: a set bit in mask keeps the current title.
        public static DecorationUIModel.Entry copy$default(DecorationUIModel.Entry entry, String title, int mask, Object obj) {
            return entry.copy((mask & 1) != 0 ? entry.title : title);
        }

        @NotNull
        public final String component1() {
            return title;
        }

        @NotNull
        public final DecorationUIModel.Entry copy(@NotNull String title) {
            return new DecorationUIModel.Entry(title);
        }

        @NotNull
        public final String getTitle() {
            return title;
        }

        // Default-argument constructor: bit 1 of mask selects an empty title.
        public Entry(String title, int mask, DefaultConstructorMarker marker) {
            // With mask 0 the given title is kept as is, and with mask 1 it is replaced.
            this((mask & 1) != 0 ? "" : title);
        }

        public Entry(@NotNull String title) {
            super(null);
            this.title = title;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DecorationUIModel.Entry)) {
                return false;
            }
            DecorationUIModel.Entry entry = (DecorationUIModel.Entry) o;
            if (!Intrinsics.areEqual(title, entry.title)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return title.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            return "Entry(title=" + title + ")";
        }
    }

    public static final class Separator extends DecorationUIModel {
        @NotNull
        public final String title;
        public final boolean hasDivider;

        // Default-argument constructor: bit 2 of mask selects hasDivider = false.
        public Separator(String title, boolean hasDivider, int mask, DefaultConstructorMarker marker) {
            // Bit 1 is never checked, so title is always taken as given. For example, mask 2
            // forces hasDivider to false.
            this(title, (mask & 2) != 0 ? false : hasDivider);
        }

        // Default-argument copy: set bits in mask keep the current values.
        public static DecorationUIModel.Separator copy$default(DecorationUIModel.Separator separator, String title,
                boolean hasDivider, int mask, Object obj) {
            // For example, mask 1 keeps the title and takes the new hasDivider, and mask 3 returns
            // an equal copy.
            return separator.copy((mask & 1) != 0 ? separator.title : title, (mask & 2) != 0 ? separator.hasDivider : hasDivider);
        }

        @NotNull
        public final String component1() {
            return title;
        }

        public final boolean component2() {
            return hasDivider;
        }

        @NotNull
        public final DecorationUIModel.Separator copy(@NotNull String title, boolean hasDivider) {
            return new DecorationUIModel.Separator(title, hasDivider);
        }

        public final boolean getHasDivider() {
            return hasDivider;
        }

        @NotNull
        public final String getTitle() {
            return title;
        }

        public Separator(@NotNull String title, boolean hasDivider) {
            super(null);
            this.title = title;
            this.hasDivider = hasDivider;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DecorationUIModel.Separator)) {
                return false;
            }
            DecorationUIModel.Separator separator = (DecorationUIModel.Separator) o;
            if (!Intrinsics.areEqual(title, separator.title)) {
                return false;
            }
            return hasDivider == separator.hasDivider;
        }

        @Override
        public int hashCode() {
            // A title hashing to 2 with hasDivider false gives 2 * 31 + 1237 = 1299.
            return title.hashCode() * 31 + Boolean.hashCode(hasDivider);
        }

        @Override
        @NotNull
        public String toString() {
            return "Separator(title=" + title + ", hasDivider=" + hasDivider + ")";
        }
    }
}
