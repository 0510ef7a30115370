/*
 * Coroutine body whose two kinds share one set of Object fields, which each constructor fills
 * differently. invoke makes a fresh instance through create and runs its invokeSuspend straight
 * through, with no suspension point. Kind 0 finds the named file in the media list, swaps in an
 * ERROR copy of it, bumps the finished count and calls resetMedia. Kind 1 takes its scope from the
 * value given to create and starts two child jobs for the account.
 */
package app.media;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.welvidor.natives.ivp.profile.media.MediaUiModel$Media;

import app.profile.media.UploadStatus;

/**
 * Two coroutine bodies in one class. kind 0 marks one upload as failed and counts it finished;
 * kind 1 passes two new jobs for the account to BuildersKt.launch.
 */
public final class MediaLoadCoroutine extends ot.i_2 implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Kind 0 stores the file name here at construction; kind 1 leaves it null until create stores
     * the scope value in it.
     */
    public Object L$0;
    public final Object $lowestBadge$delegate;
    public final Object $payload;
    public final Object $smallestAvailableWidthDp$delegate;
    public final Object $zhibo;

    public MediaLoadCoroutine(j0.e_2 account, h2.g1_2 screenWidthDp, i2.o_2 screenHeightDp, a0.j_2 smallestAvailableWidthDp, mt.c completion) {
        super(2, completion);
        this.kind = 1;
        this.$lowestBadge$delegate = account;
        this.$payload = screenWidthDp;
        this.$zhibo = screenHeightDp;
        this.$smallestAvailableWidthDp$delegate = smallestAvailableWidthDp;
    }

    @Override
    public final mt.c create(Object value, mt.c completion) {
        // Kind 0 ignores value and copies the captured fields into a new instance; kind 1 copies
        // them and also keeps value in L$0 for invokeSuspend.
        switch (this.kind) {
            case 0:
                return new MediaLoadCoroutine((String) this.L$0, (SnapshotStateList) this.$lowestBadge$delegate, (MutableIntState) this.$payload, (MutableIntState) this.$zhibo, (MutableState) this.$smallestAvailableWidthDp$delegate, completion);
            default:
                MediaLoadCoroutine coroutine = new MediaLoadCoroutine((j0.e_2) this.$lowestBadge$delegate, (h2.g1_2) this.$payload, (i2.o_2) this.$zhibo, (a0.j_2) this.$smallestAvailableWidthDp$delegate, completion);
                coroutine.L$0 = value;
                return coroutine;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int currentKind = this.kind;
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        mt.c completion = (mt.c) obj2;
        switch (currentKind) {
            case 0:
                // Kind 0 returns Unit whatever invokeSuspend returns, while kind 1 passes that
                // result through.
                MediaLoadCoroutine coroutine = (MediaLoadCoroutine) create(scope, completion);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            default:
                return ((MediaLoadCoroutine) create(scope, completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                MutableIntState finishedCount = (MutableIntState) this.$payload;
                nt.a_2 suspended = nt.a_2.COROUTINE_SUSPENDED;
                sb.a_2.V(result);
                SnapshotStateList mediaList = (SnapshotStateList) this.$lowestBadge$delegate;
                // An index of -1 skips the replacement, but the finished count below is still
                // increased.
                int index = MediaComposables.indexOfMedia(mediaList, (String) this.L$0);
                if(index != -1) {
                    Object item = jt.p_2.B0(index, mediaList);
                    // An item that is not a MediaUiModel$Media is left unchanged.
                    MediaUiModel$Media media = item instanceof MediaUiModel$Media ? (MediaUiModel$Media) item : null;
                    if(media != null) {
                        mediaList.set(index, MediaUiModel$Media.copyWith(media, null, UploadStatus.ERROR, 0, 0, 2039));
                    }
                }

                // For example, a finishedCount of 2 becomes 3 before resetMedia reads it together
                // with the total count held in $zhibo.
                finishedCount.setIntValue(finishedCount.getIntValue() + 1);
                MediaComposables.resetMedia(finishedCount, (MutableIntState) this.$zhibo, mediaList, (MutableState) this.$smallestAvailableWidthDp$delegate);
                return kotlin.Unit.INSTANCE;
            default:
                nt.a_2 suspendedMarker = nt.a_2.COROUTINE_SUSPENDED;
                sb.a_2.V(result);
                // This needs create to have run on this instance, because the kind 1 constructor
                // leaves L$0 null.
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.L$0;
                j0.e_2 account = (j0.e_2) this.$lowestBadge$delegate;
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new a0.p_2(account, (h2.g1_2) this.$payload, (i2.o_2) this.$zhibo, null, 23));
                // The first launch's Job is discarded, and only the second one, which carries the
                // width state, is returned.
                return kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new gj.j_2(account, (a0.j_2) this.$smallestAvailableWidthDp$delegate, null, 14));
        }
    }

    /**
     * Kind 0 constructor: the fields take the file name, media list, finished and total counts,
     * and upload state, in the order that create and invokeSuspend cast them.
     */
    public MediaLoadCoroutine(String fileName, SnapshotStateList mediaList, MutableIntState finishedCount, MutableIntState totalCount, MutableState uploadState, mt.c completion) {
        super(2, completion);
        this.kind = 0;
        this.L$0 = fileName;
        this.$lowestBadge$delegate = mediaList;
        this.$payload = finishedCount;
        this.$zhibo = totalCount;
        this.$smallestAvailableWidthDp$delegate = uploadState;
    }
}
