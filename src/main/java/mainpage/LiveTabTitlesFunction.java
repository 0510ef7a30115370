/*
 * Suspend lambda that turns two flags into the ordered list of string resource ids used as live
 * tab titles. invoke copies the flags into a fresh instance and runs invokeSuspend at once, which
 * never suspends and returns the list directly.
 */
package mainpage;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui2.LogHolder;

import com.welvidor.natives.emotion.R;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function3;

import java.util.ArrayList;

public final class LiveTabTitlesFunction extends SuspendLambda implements Function3 {
    public boolean hideFollow;
    public boolean showRecommend;
    public final MainViewModel viewModel;

    public LiveTabTitlesFunction(MainViewModel mainViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        Continuation continuation = (Continuation) obj3;
        // A new instance per call keeps concurrent invocations from overwriting each other's
        // flags.
        LiveTabTitlesFunction liveTabTitlesFunction = new LiveTabTitlesFunction(this.viewModel, continuation);
        liveTabTitlesFunction.hideFollow = booleanValue;
        liveTabTitlesFunction.showRecommend = booleanValue2;
        return liveTabTitlesFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.hideFollow;
        boolean z2 = this.showRecommend;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if obj carries a failure; invoke always passes Unit, so calls through invoke
        // don't take that path.
        ResultKt.throwOnFailure(obj);
        LogHolder.hub.logInfo(new Object[0]);
        ArrayList arrayList = new ArrayList();
        // The first tab is recommend when showRecommend is true, otherwise hot, and new always
        // follows. Example: hideFollow false with showRecommend true gives recommend, new, follow,
        // watched; hideFollow true with showRecommend false gives hot, new.
        arrayList.add(Integer.valueOf(z2 ? R.string.imi_main_page_live_recommend : R.string.imi_main_page_live_hot));
        arrayList.add(Integer.valueOf(R.string.imi_main_page_live_new));
        if (!z) {
            arrayList.add(Integer.valueOf(R.string.imi_main_page_live_follow));
            arrayList.add(Integer.valueOf(R.string.imi_main_page_live_watched));
        }
        return arrayList;
    }
}
