package app.chatroom;

import android.view.View;

import com.welvidor.ivp.core.UiText;
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;
import com.welvidor.natives.ivp.chatroom.entity.RedEnvelopeStateResponse;
import com.welvidor.natives.ivp.common.bean.message.HornMessage;
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData;
import com.welvidor.natives.ivp.common.bean.response.RoomCommonInfoResponse;
import com.welvidor.natives.ivp.common.pay.RoomRechargeBundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.chat.message.MPelnoRex;
import app.chatroom2.AlertDialogBundle;
import com.welvidor.natives.ivp.chatroom.viewmodel.LootResult;
import app.brarotia.BraroTiaResult;
import app.lazy2.OneShot;
import app.bratabex.SeatData;
import gift2.SendGiftBundle;

/**
 * Another version's kinds of RoomResultMapper, moved out of it: nothing constructs them (the room
 * builds kind 1 only), and the activity handlers they name exist nowhere.
 */
public final class RoomResultMapperUnused implements kotlin.jvm.functions.Function1 {
    public final RoomLayoutInitActivity activity; // instance field
    public final int kind; // instance field

    public RoomResultMapperUnused(RoomLayoutInitActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 2: {
                View drawEntry = (View) object;
                return RoomLayoutInitActivity.showFirstRechargeDrawEntry2(this.activity, drawEntry);
            }
            case 3: {
                View syntheticalEntryClick = (View) object;
                return RoomLayoutInitActivity.onFirstRechargeDrawClick(this.activity, syntheticalEntryClick);
            }
            case 5: {
                SeatData updatedList = (SeatData) object;
                return RoomLayoutInitActivity.onSpotViewReady(this.activity, updatedList);
            }
            // Kinds 6 and 7 pass a raw List, and element types are not checked here.
            case 6: {
                List updatedList = (List) object;
                return RoomLayoutInitActivity.onTopViewsUpdated(this.activity, updatedList);
            }
            case 7: {
                List updatedList = (List) object;
                return RoomLayoutInitActivity.handleCouponProps(this.activity, updatedList);
            }
            case 8: {
                MPelnoRex pelnoRexMessage = (MPelnoRex) object;
                return RoomLayoutInitActivity.onPelnoRexResult(this.activity, pelnoRexMessage);
            }
            case 9: {
                HornMessage hornMessage = (HornMessage) object;
                return RoomLayoutInitActivity.onHornMessageReceived(this.activity, hornMessage);
            }
            // Boolean kinds 15, 23, 24 and 28 pass the boxed value, so a null reaches the handler
            // as null and is not unboxed here.
            case 12: {
                List updatedList = (List) object;
                return RoomLayoutInitActivity.showHostBadges2(this.activity, updatedList);
            }
            case 15: {
                Boolean loading = (Boolean) object;
                return RoomLayoutInitActivity.onLoadingStateChanged(this.activity, loading);
            }
            // Kinds 16 and 19 to 22 all carry a OneShot, each to a different handler, so
            // renumbering a kind changes which handler receives the event.
            case 16: {
                OneShot oneShot = (OneShot) object;
                return RoomLayoutInitActivity.onFlagChanged(this.activity, oneShot);
            }
            case 19: {
                OneShot oneShot = (OneShot) object;
                return RoomLayoutInitActivity.onLiveStateChanged(this.activity, oneShot);
            }

            case 20: {
                OneShot oneShot = (OneShot) object;
                return RoomLayoutInitActivity.onObserverEventCallback(this.activity, oneShot);
            }
            case 21: {
                OneShot oneShot = (OneShot) object;
                return RoomLayoutInitActivity.observeRoomEvent(this.activity, oneShot);
            }
            case 22: {
                OneShot oneShot = (OneShot) object;
                return RoomLayoutInitActivity.onRoomEventReceived(this.activity, oneShot);
            }
            case 23: {
                Boolean flag = (Boolean) object;
                return RoomLayoutInitActivity.handleObserverFlag23(this.activity, flag);
            }
            case 24: {
                Boolean flag = (Boolean) object;
                return RoomLayoutInitActivity.handleObserverFlag24(this.activity, flag);
            }
            case 25: {
                SendGiftBundle pkBundle = (SendGiftBundle) object;
                return RoomLayoutInitActivity.onPkStateCallback(this.activity, pkBundle);
            }
            case 28: {
                Boolean flag = (Boolean) object;
                return RoomLayoutInitActivity.onBooleanCallback(this.activity, flag);
            }
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
