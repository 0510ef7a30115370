/*
 * Compose lambdas that draw a tab row over a pager, one tab per string in items. Constructor
 * argument order fixes the variant. (DefaultPagerStateHolder, List, CoroutineScope) gives variant
 * 1, the row itself. (List, PagerStateHolder, CoroutineScope) gives variant 0, the tabs inside it.
 * Variant 1 creates a variant 0 instance as the row's tab content, so both share the same pager
 * state, items and scope.
 */
package app.recharge;

import app.compose.ComposableLambdas;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.graphics.Color2;
import app.love.RankActionTask;
import app.material.TabRows;
import app.material.Tabs;
import app.modifier.EmptyModifier;
import app.pager.DefaultPagerStateHolder;
import app.pager.PagerStateHolder;
import app.resources.BundleUtils;
import app.shared.PagerStateLambda;
import kotlin.Unit;

import com.welvidor.natives.ivp.resource.R;

import java.util.List;

public final class RechargePanel implements Function2 {
    public final int variant;
    public final PagerStateHolder pagerState;
    /**
     * Each element is cast to String as a tab label, so a non-String element throws
     * ClassCastException.
     */
    public final List items;
    public final CoroutineScope scope;

    public RechargePanel(DefaultPagerStateHolder pagerState, List items, CoroutineScope scope) {
        variant = 1;
        this.pagerState = pagerState;
        this.items = items;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    // changed is false only when the low two bits equal 2. For example, 6 gives
                    // false and 7 gives true.
                    boolean changed = (intValue & 3) != 2;
                    int flags = intValue & 1;
                    androidx.compose.runtime.t_2 composerImpl = (androidx.compose.runtime.t_2) composer;
                    if (composerImpl.N(flags, changed)) {
                        // index is counted by hand; it can only turn negative after int overflow,
                        // which is sent to throwIndexOverflow.
                        int index = 0;
                        for (Object item : items) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                android.support.v4.media.LiveRoomUtils.INSTANCE.throwIndexOverflow();
                                throw null;
                            }
                            String label = (String) item;
                            PagerStateHolder pagerState = this.pagerState;
                            // A tab is selected when its index equals the pager's current page;
                            // for example, page 1 selects the second label.
                            boolean selected = pagerState.currentPage() == index;
                            CoroutineScope scope = this.scope;
                            // The non-short-circuit | makes all three checks on scope, pagerState
                            // and index run every time.
                            boolean invalid = composerImpl.h(scope) | composerImpl.f(pagerState) | composerImpl.d(index);
                            Object onClick = composerImpl.K();
                            // A new RankActionTask is built from scope, pager state and index, and
                            // stored through g0, only when invalid is true or the object from K
                            // equals l.a. Otherwise the object from K is used as the click
                            // handler.
                            if (invalid || onClick == androidx.compose.runtime.l.a) {
                                onClick = new RankActionTask(scope, pagerState, index, 6);
                                composerImpl.g0(onClick);
                            }
                            // The tab label lambda is remembered under a fixed key and captures
                            // pagerState, index and label.
                            Tabs.tab(selected, (Function0) onClick, null, false,
                                    ComposableLambdas.remember(1544830158,
                                            new androidx.compose.runtime.c0_2(pagerState, index, label), composerImpl),
                                    0L, 0L, composerImpl, 24576);
                            index = nextIndex;
                        }
                    } else {
                        composerImpl.Q();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int intValue = (Integer) o1;
                    boolean changed = (intValue & 3) != 2;
                    int flags = intValue & 1;
                    androidx.compose.runtime.t_2 composerImpl = (androidx.compose.runtime.t_2) composer;
                    if (composerImpl.N(flags, changed)) {
                        PagerStateHolder pagerState = this.pagerState;
                        // The row's selected position follows the pager's current page.
                        int currentPage = pagerState.currentPage();
                        long containerColor = Color2.containerColor;
                        // Text colour comes from the homeTextPrimary colour resource, and the
                        // container colour is the constant Color2.containerColor.
                        long contentColor = BundleUtils.colorResource(R.color.homeTextPrimary, composerImpl);
                        TabRows.tabRow(currentPage, androidx.compose.foundation.layout.d_2.m(EmptyModifier.INSTANCE, 160),
                                containerColor, contentColor,
                                ComposableLambdas.remember(-1256660606, new PagerStateLambda(9, pagerState), composerImpl),
                                RechargeUiKt.tabDivider,
                                ComposableLambdas.remember(-1065938046, new RechargePanel(items, pagerState, this.scope),
                                        composerImpl),
                                composerImpl, 1794480);
                    } else {
                        composerImpl.Q();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Putting List first is what selects variant 0.
     */
    public RechargePanel(List items, PagerStateHolder pagerState, CoroutineScope scope) {
        variant = 0;
        this.items = items;
        this.pagerState = pagerState;
        this.scope = scope;
    }
}
