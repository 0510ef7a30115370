/*
 * Adapts NorsatiaActivity's static handlers to Kotlin Function1, so that one class can be passed
 * wherever a one-argument callback is expected. invoke casts its argument to the type the chosen
 * handler takes and returns that handler's result unchanged.
 */
package app.norsatia;

import android.view.View;

import com.welvidor.natives.ivp.common.bean.response.EnterRoomData;
import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity;

import game.norsatia.model.LotteryState;
import game.norsatia.model.NorsatiaWinnerInfo;

import java.util.List;

/**
 * One class serves twelve callbacks; index picks the NorsatiaActivity handler. Any index above 10
 * goes to onListReceived.
 */
public final class NorsatiaActivityInvoker implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final NorsatiaActivity activity;

    public NorsatiaActivityInvoker(NorsatiaActivity norsatiaActivity, int i) {
        this.index = i;
        this.activity = norsatiaActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every index outside 0 to 10, negative ones included, falls to the default. The argument
        // must match the index: passing a View to index 3, for example, throws ClassCastException.
        switch (this.index) {
            case 0:
                return NorsatiaActivity.onToggleChanged(this.activity, (Boolean) obj);
            case 1:
                return NorsatiaActivity.onNorsatiaStateChanged(this.activity, (NorsatiaState) obj);
            case 2:
                return NorsatiaActivity.onWinnerInfoChanged(this.activity, (NorsatiaWinnerInfo) obj);
            case 3:
                // Indexes 3, 6 and the default all take a List, so the argument type alone does
                // not tell which handler runs.
                return NorsatiaActivity.onListChanged(this.activity, (List) obj);
            case 4:
                return NorsatiaActivity.onLotteryStateChanged(this.activity, (LotteryState) obj);
            case 5:
                return NorsatiaActivity.onAmountChanged(this.activity, (Integer) obj);
            case 6:
                return NorsatiaActivity.onListRefreshed(this.activity, (List) obj);
            case 7:
                // Indexes 7, 8 and 9 all take a View; only the index separates the clicked,
                // pressed and tapped handlers.
                return NorsatiaActivity.onViewClicked(this.activity, (View) obj);
            case 8:
                return NorsatiaActivity.onViewPressed(this.activity, (View) obj);
            case 9:
                return NorsatiaActivity.onViewTapped(this.activity, (View) obj);
            case 10:
                return NorsatiaActivity.onEnterRoomDataChanged(this.activity, (EnterRoomData) obj);
            default:
                return NorsatiaActivity.onListReceived(this.activity, (List) obj);
        }
    }
}
