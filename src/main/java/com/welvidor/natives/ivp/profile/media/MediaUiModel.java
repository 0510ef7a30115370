package com.welvidor.natives.ivp.profile.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvidor.ivp.core.api.model.PublishMediaType;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.profile.media.UploadStatus;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base for list items: real Media entries and the AddMedia placeholder.
 */
public abstract class MediaUiModel {
    /**
     * The marker argument is unused; this delegates to the no-arg constructor.
     */
    public MediaUiModel(DefaultConstructorMarker marker) {
        this();
    }

    public MediaUiModel() {}

    @Parcelize
    public static final class Media extends MediaUiModel implements Parcelable {
        @NotNull
        public static final Parcelable.Creator<MediaUiModel.Media> CREATOR = new MediaUiModel.Media.Creator();
        public int id;
        @NotNull
        public final PublishMediaType type;
        public int progress;
        @NotNull
        public String srcPath;
        @NotNull
        public String accessUrl;
        @NotNull
        public UploadStatus status;
        @NotNull
        public String cover;
        public int recommendNum;
        public int duration;
        public boolean deletable;
        public final boolean enablePlay;
        public boolean autoPlay;

        /**
         * Parameter order differs from field order: status comes before progress, and type comes
         * last.
         */
        public Media(int id, @NotNull String srcPath, @NotNull String accessUrl, @NotNull UploadStatus status, int progress, @NotNull String cover, int recommendNum, int duration, boolean deletable, boolean enablePlay, @NotNull PublishMediaType type) {
            Intrinsics.checkNotNullParameter(srcPath, "srcPath");
            Intrinsics.checkNotNullParameter(accessUrl, "accessUrl");
            Intrinsics.checkNotNullParameter(status, "status");
            Intrinsics.checkNotNullParameter(cover, "cover");
            Intrinsics.checkNotNullParameter(type, "type");
            this.id = id;
            this.srcPath = srcPath;
            this.accessUrl = accessUrl;
            this.status = status;
            this.progress = progress;
            this.cover = cover;
            this.recommendNum = recommendNum;
            this.duration = duration;
            this.deletable = deletable;
            this.enablePlay = enablePlay;
            this.type = type;
        }

        /**
         * Default-arguments constructor: each set bit of {@code mask} replaces the matching parameter with its default.
         */
        public Media(int id, String srcPath, String accessUrl, UploadStatus status, int progress, String cover, int recommendNum, int duration, boolean deletable, boolean enablePlay, PublishMediaType type, int mask, DefaultConstructorMarker marker) {
            // Each set mask bit replaces one argument with a default. 0x1 sets id to 0, 0x2
            // srcPath to "", 0x4 accessUrl to "", and 0x10 progress to 0. 0x20 sets cover to "",
            // 0x40 recommendNum to 0, and 0x80 duration to 0. 0x100 sets deletable to false and
            // 0x200 sets enablePlay to true. Bits 0x8 (status) and 0x400 (type) are ignored, so
            // status and type must always be given. Example: mask 0x206 yields empty srcPath and
            // accessUrl, with enablePlay true.
            this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : srcPath, (mask & 4) != 0 ? "" : accessUrl, status, (mask & 0x10) != 0 ? 0 : progress,
                    (mask & 0x20) != 0 ? "" : cover, (mask & 0x40) != 0 ? 0 : recommendNum, (mask & 0x80) != 0 ? 0 : duration,
                    (mask & 0x100) != 0 ? false : deletable, (mask & 0x200) != 0 ? true : enablePlay, type);
        }

        /**
         * Copy helper: each set bit of {@code mask} keeps the matching value of {@code media}.
         */
        public static MediaUiModel.Media copy$default(MediaUiModel.Media media, int id, String srcPath, String accessUrl, UploadStatus status, int progress,
                String cover, int recommendNum, int duration, boolean deletable, boolean enablePlay, PublishMediaType type, int mask, Object marker) {
            // Bit positions match the constructor, plus 0x8 for status and 0x400 for type.
            // Example: mask 0x7FF (all eleven bits) returns a copy equal to media.
            return media.copy((mask & 1) != 0 ? media.id : id, (mask & 2) != 0 ? media.srcPath : srcPath, (mask & 4) != 0 ? media.accessUrl : accessUrl,
                    (mask & 8) != 0 ? media.status : status, (mask & 0x10) != 0 ? media.progress : progress, (mask & 0x20) != 0 ? media.cover : cover,
                    (mask & 0x40) != 0 ? media.recommendNum : recommendNum, (mask & 0x80) != 0 ? media.duration : duration, (mask & 0x100) != 0 ? media.deletable : deletable,
                    (mask & 0x200) != 0 ? media.enablePlay : enablePlay, (mask & 0x400) != 0 ? media.type : type);
        }

        /**
         * Always builds a new instance; the receiver is left unchanged.
         */
        @NotNull
        public final MediaUiModel.Media copy(int id, @NotNull String srcPath, @NotNull String accessUrl, @NotNull UploadStatus status, int progress,
                @NotNull String cover, int recommendNum, int duration, boolean deletable, boolean enablePlay, @NotNull PublishMediaType type) {
            Intrinsics.checkNotNullParameter(srcPath, "srcPath");
            Intrinsics.checkNotNullParameter(accessUrl, "accessUrl");
            Intrinsics.checkNotNullParameter(status, "status");
            Intrinsics.checkNotNullParameter(cover, "cover");
            Intrinsics.checkNotNullParameter(type, "type");
            return new MediaUiModel.Media(id, srcPath, accessUrl, status, progress, cover, recommendNum, duration, deletable, enablePlay, type);
        }

        public final int getId() {
            return this.id;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final boolean isEnablePlay() {
            return this.enablePlay;
        }

        @NotNull
        public final PublishMediaType getType() {
            return this.type;
        }

        @NotNull
        public final String getSrcPath() {
            return this.srcPath;
        }

        public final void setSrcPath(@NotNull String srcPath) {
            Intrinsics.checkNotNullParameter(srcPath, "<set-?>");
            this.srcPath = srcPath;
        }

        @NotNull
        public final String getAccessUrl() {
            return this.accessUrl;
        }

        public final void setAccessUrl(@NotNull String accessUrl) {
            Intrinsics.checkNotNullParameter(accessUrl, "<set-?>");
            this.accessUrl = accessUrl;
        }

        @NotNull
        public final UploadStatus getStatus() {
            return this.status;
        }

        public final void setStatus(@NotNull UploadStatus status) {
            Intrinsics.checkNotNullParameter(status, "<set-?>");
            this.status = status;
        }

        public final int getProgress() {
            return this.progress;
        }

        @NotNull
        public final String getCover() {
            return this.cover;
        }

        public final void setCover(@NotNull String cover) {
            Intrinsics.checkNotNullParameter(cover, "<set-?>");
            this.cover = cover;
        }

        public final int getRecommendNum() {
            return this.recommendNum;
        }

        public final int getDuration() {
            return this.duration;
        }

        public final boolean getDeletable() {
            return this.deletable;
        }

        public final void setDeletable(boolean deletable) {
            this.deletable = deletable;
        }

        public final void setProgress(int progress) {
            this.progress = progress;
        }

        public final void setRecommendNum(int recommendNum) {
            this.recommendNum = recommendNum;
        }

        public final void setDuration(int duration) {
            this.duration = duration;
        }

        /**
         * The *Value getters and getRecommendCount read the same fields as the plain getters.
         */
        @NotNull
        public final String getSrcPathValue() {
            return this.srcPath;
        }

        @NotNull
        public final String getAccessUrlValue() {
            return this.accessUrl;
        }

        @NotNull
        public final UploadStatus getStatusValue() {
            return this.status;
        }

        public final int getProgressValue() {
            return this.progress;
        }

        @NotNull
        public final String getCoverValue() {
            return this.cover;
        }

        public final int getRecommendCount() {
            return this.recommendNum;
        }

        public final int getDurationValue() {
            return this.duration;
        }

        public final boolean getDeletableValue() {
            return this.deletable;
        }

        public final int getIdValue() {
            return this.id;
        }

        public final boolean getEnablePlayValue() {
            return this.enablePlay;
        }

        @NotNull
        public final PublishMediaType getTypeValue() {
            return this.type;
        }

        public String toString() {
            return "Media(id=" + id + ", srcPath=" + srcPath + ", accessUrl=" + accessUrl + ", status=" + status + ", progress=" + progress
                    + ", cover=" + cover + ", recommendNum=" + recommendNum + ", duration=" + duration + ", deletable=" + deletable + ", enablePlay=" + enablePlay + ", type=" + type + ")";
        }

        /**
         * Every field feeds the hash, including ones with setters. Changing such a field on an
         * item held in a hash-based collection therefore changes its hash. Each step multiplies
         * the running value by 31 and adds the next field, starting from id.
         */
        public int hashCode() {
            int id = this.id;
            return (((((((((id * 31 + srcPath.hashCode()) * 31 + accessUrl.hashCode()) * 31 + status.hashCode()) * 31 + progress) * 31
                    + cover.hashCode()) * 31 + recommendNum) * 31 + duration) * 31 + Boolean.hashCode(deletable)) * 31 + Boolean.hashCode(enablePlay)) * 31
                    + type.hashCode();
        }

        public boolean equals(@Nullable Object other) {
            // All eleven fields must match; the enum fields status and type are compared by
            // identity.
            return this == other || other instanceof Media && id == ((Media)other).id && Intrinsics.areEqual(srcPath, ((Media)other).srcPath) && Intrinsics.areEqual(accessUrl, ((Media)other).accessUrl) && status == ((Media)other).status && progress == ((Media)other).progress && Intrinsics.areEqual(cover, ((Media)other).cover) && recommendNum == ((Media)other).recommendNum && duration == ((Media)other).duration && deletable == ((Media)other).deletable && enablePlay == ((Media)other).enablePlay && type == ((Media)other).type;
        }

        @Override
        public final int describeContents() {
            // No special objects such as file descriptors are written, so 0.
            return 0;
        }

        @Override
        public final void writeToParcel(@NotNull Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "dest");
            // Write order must match the read order in Creator.createFromParcel exactly. Adding or
            // reordering a field means changing both.
            dest.writeInt(id);
            dest.writeString(srcPath);
            dest.writeString(accessUrl);
            // Enums travel by name, so valueOf throws IllegalArgumentException if a written name
            // no longer exists.
            dest.writeString(status.name());
            dest.writeInt(progress);
            dest.writeString(cover);
            dest.writeInt(recommendNum);
            dest.writeInt(duration);
            // Booleans go as 1 or 0, and the reader treats any non-zero value as true.
            dest.writeInt(deletable ? 1 : 0);
            dest.writeInt(enablePlay ? 1 : 0);
            dest.writeString(type.name());
        }

        public static final class Creator implements Parcelable.Creator<MediaUiModel.Media> {
            @Override
            public final MediaUiModel.Media createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads follow the write order: id, srcPath, accessUrl, status, progress, cover,
                // recommendNum, duration, deletable, enablePlay, type.
                return new MediaUiModel.Media(parcel.readInt(), parcel.readString(), parcel.readString(),
                        UploadStatus.valueOf(parcel.readString()), parcel.readInt(), parcel.readString(), parcel.readInt(),
                        parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0,
                        PublishMediaType.valueOf(parcel.readString()));
            }

            @Override
            public final MediaUiModel.Media[] newArray(int size) {
                return new MediaUiModel.Media[size];
            }
        }
    }

    /**
     * Stateless placeholder item; INSTANCE is the shared instance.
     */
    public static final class AddMedia extends MediaUiModel {
        @NotNull
        public static final com.welvidor.natives.ivp.profile.media.MediaUiModel.AddMedia INSTANCE = new com.welvidor.natives.ivp.profile.media.MediaUiModel.AddMedia();

        public AddMedia() {}

        public String toString() {
            return "AddMedia";
        }

        public int hashCode() {
            // Fixed value, consistent with equals treating every AddMedia as equal.
            return 1105097651;
        }

        public boolean equals(@Nullable Object other) {
            // Matches by type, so any other AddMedia instance still equals INSTANCE.
            return this == other || other instanceof com.welvidor.natives.ivp.profile.media.MediaUiModel.AddMedia;
        }
    }
}
