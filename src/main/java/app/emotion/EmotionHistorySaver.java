/*
 * Turns the view model's category map into a fresh prefs message: invoke builds a saver bound to
 * the current EmotionHistoryPrefs, then invokeSuspend converts each map entry into a
 * CategoryHistory and returns the rebuilt message without suspending. The view model's map is read
 * when the body runs, not when the saver is created, so edits made before then are included.
 */
package app.emotion;

import com.google.protobuf.GeneratedMessageLite;

import com.welvidor.natives.emotion.EmotionHistoryPrefs;
import com.welvidor.natives.emotion.AccountPrefsBuilder;
import com.welvidor.natives.emotion.SessionPrefsBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.callback.CallbackHub;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui2.LogHolder;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/** Writes the view model's per-category emotion history into the stored prefs. */
public final class EmotionHistorySaver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Current prefs received through create; cast to EmotionHistoryPrefs only when the body runs.
     */
    public Object prefs;
    public final EmotionHistoryViewModel owner;

    public EmotionHistorySaver(EmotionHistoryViewModel emotionHistoryViewModel, Continuation continuation) {
        super(2, continuation);
        owner = emotionHistoryViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EmotionHistorySaver emotionHistorySaver = new EmotionHistorySaver(owner, continuation);
        emotionHistorySaver.prefs = obj;
        return emotionHistorySaver;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((EmotionHistorySaver) create((EmotionHistoryPrefs) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneratedMessageLite currentPrefs = (EmotionHistoryPrefs) prefs;
        CoroutineSingletons intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any prefs work is done.
        ResultKt.throwOnFailure(obj);
        HashMap categoryHistory = owner.categoryHistory;
        ArrayList userEmotions = new ArrayList(categoryHistory.size());
        // HashMap iteration order decides the order of the stored categories; for example {"a" ->
        // [3, 1]} yields one entry named a with positions 3 and 1, keeping the list's order.
        for (Map.Entry entry : (Set<Map.Entry>) categoryHistory.entrySet()) {
            SessionPrefsBuilder newBuilder = EmotionHistoryPrefs.CategoryHistory.newBuilder();
            String str = (String) entry.getKey();
            newBuilder.setCategoryName(str);
            Iterable list = (Iterable) entry.getValue();
            newBuilder.addAllPosition(list);
            userEmotions.add((EmotionHistoryPrefs.CategoryHistory) newBuilder.build());
        }
        CallbackHub callbackHub = LogHolder.callbackHub;
        userEmotions.size();
        Object[] args = new Object[0];
        callbackHub.getClass();
        CallbackHub.log(args);
        AccountPrefsBuilder newBuilder2 = (AccountPrefsBuilder) currentPrefs.toBuilder();
        // clear() drops every field of the copied prefs, so the result holds only the category
        // histories built above, and any category missing from the map is removed.
        newBuilder2.clear();
        newBuilder2.addAllCategoryHistory(userEmotions);
        return newBuilder2.build();
    }
}
