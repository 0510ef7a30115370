/*
 * Zero-argument click handler that passes one media item to a callback. Mode 0 forwards the item
 * only when its upload status is COMPLETE and it is not a video. Every other mode forwards it
 * unconditionally. The call returns Unit in all modes.
 */
package app.media;

import com.welvidor.natives.ivp.profile.media.MediaUiModel;

import app.media2.AppCommonUtils;
import app.profile.media.UploadStatus;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MediaClickAction implements Function0 {
    public final int mode;
    public final Function1 action;
    public final MediaUiModel.Media media;

    /**
     * This constructor always gives mode 0, the guarded form.
     */
    public MediaClickAction(MediaUiModel.Media media, Function1 action) {
        this.mode = 0;
        this.media = media;
        this.action = action;
    }

    public MediaClickAction(Function1 action, MediaUiModel.Media media, int mode) {
        this.mode = mode;
        this.action = action;
        this.media = media;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                MediaUiModel.Media m = media;
                // Any other status, or a video, makes the click do nothing.
                if (m.status == UploadStatus.COMPLETE && !AppCommonUtils.isVideoMedia(m)) {
                    action.invoke(m);
                }
                return Unit.INSTANCE;
            case 1:
                MediaUiModel.Media m1 = media;
                Function1 callback = action;
                callback.invoke(m1);
                return Unit.INSTANCE;
            default:
                MediaUiModel.Media m2 = media;
                Function1 callback2 = action;
                callback2.invoke(m2);
                return Unit.INSTANCE;
        }
    }
}
