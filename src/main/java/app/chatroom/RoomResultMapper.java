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
 * Routes one callback value to the activity handler chosen by kind. The value is cast without a
 * check, so a kind wired to the wrong source throws ClassCastException at invoke.
 */
public final class RoomResultMapper implements kotlin.jvm.functions.Function1 {
    public final RoomLayoutInitActivity activity; // instance field
    public final int kind; // instance field

    public RoomResultMapper(RoomLayoutInitActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            // Kinds 0 to 28 each name one handler. Any other kind, including negatives, expects an
            // ArrayList for observeGiftList.
            case 0:
                RedEnvelopeStateResponse redEnvelopeStateResponse = (RedEnvelopeStateResponse) object;
                return RoomLayoutInitActivity.handleRedEnvelopeState(this.activity, redEnvelopeStateResponse);
            case 1: {
                String roomId = (String) object;
                RoomLayoutInitActivity.reEnterFromOffline(this.activity, roomId);
                return kotlin.Unit.INSTANCE;
            }
            // Kinds 2, 3 and 4 all receive the clicked View; only the handler differs.
            case 2: {
                View drawEntry = (View) object;
                return RoomLayoutInitActivity.showFirstRechargeDrawEntry2(this.activity, drawEntry);
            }
            case 3: {
                View syntheticalEntryClick = (View) object;
                return RoomLayoutInitActivity.onFirstRechargeDrawClick(this.activity, syntheticalEntryClick);
            }
            case 4: {
                View spotViewClick = (View) object;
                return RoomLayoutInitActivity.onSpotViewClick(this.activity, spotViewClick);
            }
            case 5: {
                SeatData updatedList = (SeatData) object;
                return RoomLayoutInitActivity.onSpotViewReady(this.activity, updatedList);
            }
            // Kinds 6, 7 and 12 pass a raw List, and element types are not checked here.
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
            // Kind 10 carries a RoomCommonInfoResponse despite the handler's name; EnterRoomData
            // itself arrives on kind 26.
            case 10: {
                RoomCommonInfoResponse roomCommonInfoResponse = (RoomCommonInfoResponse) object;
                return RoomLayoutInitActivity.onEnterRoomDataLoaded(this.activity, roomCommonInfoResponse);
            }
            case 11: {
                RoomRechargeBundle roomRechargeBundle = (RoomRechargeBundle) object;
                return RoomLayoutInitActivity.onRechargeBundle(this.activity, roomRechargeBundle);
            }
            case 12: {
                List updatedList = (List) object;
                return RoomLayoutInitActivity.showHostBadges2(this.activity, updatedList);
            }
            // Kind 13 passes the raw JSONObject; the typed LootResult arrives separately on kind
            // 14.
            case 13: {
                JSONObject result = (JSONObject) object;
                return RoomLayoutInitActivity.handleLootObserver(this.activity, result);
            }
            case 14: {
                LootResult lootResult = (LootResult) object;
                return RoomLayoutInitActivity.onLootChanged(this.activity, lootResult);
            }
            // Boolean kinds 15, 23, 24 and 28 pass the boxed value, so a null reaches the handler
            // as null and is not unboxed here.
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
            case 17: {
                UiText toastMessage = (UiText) object;
                return RoomLayoutInitActivity.onToastMessageReceived(this.activity, toastMessage);
            }
            case 18: {
                BraroTiaResult braroTiaResult = (BraroTiaResult) object;
                return RoomLayoutInitActivity.onBraroTiaResult(this.activity, braroTiaResult);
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
            case 26: {
                EnterRoomData enterRoomData = (EnterRoomData) object;
                return RoomLayoutInitActivity.handleEnterRoomData(this.activity, enterRoomData);
            }

            case 27: {
                AlertDialogBundle alertDialogBundle = (AlertDialogBundle) object;
                return RoomLayoutInitActivity.onCyveNixChanged(this.activity, alertDialogBundle);
            }
            case 28: {
                Boolean flag = (Boolean) object;
                return RoomLayoutInitActivity.onBooleanCallback(this.activity, flag);
            }

            // Reached by kind 29 and by any unlisted kind, so a new kind without its own case
            // would be cast to ArrayList here.
            default: {
                ArrayList giftList = (ArrayList) object;
                return RoomLayoutInitActivity.observeGiftList(this.activity, giftList);
            }

        }
    }
}
