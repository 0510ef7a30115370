/*
 * One-argument function that casts its argument to the type its kind expects and passes it, with
 * the activity, to a static handler on RoomLayoutInitActivity. kind is fixed at construction, so
 * each instance serves one value type. The handler's result is returned as is, except for kind 1,
 * which returns Unit itself. A value of the wrong type for the kind throws ClassCastException at
 * the cast.
 */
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

import org.json.JSONObject;

import app.chat.message.MPelnoRex;
import app.chatroom2.AlertDialogBundle;
import com.welvidor.natives.ivp.chatroom.viewmodel.LootResult;
import app.brarotia.BraroTiaResult;
import app.lazy2.OneShot;
import app.bratabex.SeatData;
import gift2.SendGiftBundle;

public final class RoomResultMapper implements kotlin.jvm.functions.Function1 {
    public final RoomLayoutInitActivity activity; // instance field
    public final int kind; // instance field

    /**
     * kind isn't range-checked here; it only picks the branch when invoke runs.
     */
    public RoomResultMapper(RoomLayoutInitActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            // Kinds 0 to 27 each name one handler (the rest are in RoomResultMapperUnused). Any other
            // kind, including negatives, expects an ArrayList for observeGiftList.
            case 0:
                // Casting null succeeds, so a null value reaches the handler and any null check is
                // left to it.
                RedEnvelopeStateResponse redEnvelopeStateResponse = (RedEnvelopeStateResponse) object;
                return RoomLayoutInitActivity.handleRedEnvelopeState(this.activity, redEnvelopeStateResponse);
            case 1: {
                // reEnterFromOffline's result isn't passed back, so the mapper supplies Unit.
                String roomId = (String) object;
                RoomLayoutInitActivity.reEnterFromOffline(this.activity, roomId);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                // Kind 4 takes a View, so this mapper also serves as a click target and not only
                // as an observer of data.
                View spotViewClick = (View) object;
                return RoomLayoutInitActivity.onSpotViewClick(this.activity, spotViewClick);
            }
            case 10: {
                RoomCommonInfoResponse roomCommonInfoResponse = (RoomCommonInfoResponse) object;
                return RoomLayoutInitActivity.onEnterRoomDataLoaded(this.activity, roomCommonInfoResponse);
            }
            case 11: {
                RoomRechargeBundle roomRechargeBundle = (RoomRechargeBundle) object;
                return RoomLayoutInitActivity.onRechargeBundle(this.activity, roomRechargeBundle);
            }
            case 13: {
                // Kind 13 receives a raw JSONObject and kind 14 a LootResult; each goes to its own
                // handler.
                JSONObject result = (JSONObject) object;
                return RoomLayoutInitActivity.handleLootObserver(this.activity, result);
            }
            case 14: {
                LootResult lootResult = (LootResult) object;
                return RoomLayoutInitActivity.onLootChanged(this.activity, lootResult);
            }
            case 17: {
                // The UiText is handed on unresolved, and turning it into a string is left to
                // onToastMessageReceived.
                UiText toastMessage = (UiText) object;
                return RoomLayoutInitActivity.onToastMessageReceived(this.activity, toastMessage);
            }
            case 18: {
                BraroTiaResult braroTiaResult = (BraroTiaResult) object;
                return RoomLayoutInitActivity.onBraroTiaResult(this.activity, braroTiaResult);
            }
            case 26: {
                // Kind 26 gets EnterRoomData while kind 10 gets RoomCommonInfoResponse, two
                // separate types with separate handlers.
                EnterRoomData enterRoomData = (EnterRoomData) object;
                return RoomLayoutInitActivity.handleEnterRoomData(this.activity, enterRoomData);
            }

            case 27: {
                AlertDialogBundle alertDialogBundle = (AlertDialogBundle) object;
                return RoomLayoutInitActivity.onCyveNixChanged(this.activity, alertDialogBundle);
            }
            default: {
                // The list's element type isn't checked here, so the raw ArrayList reaches
                // observeGiftList as is.
                ArrayList giftList = (ArrayList) object;
                return RoomLayoutInitActivity.observeGiftList(this.activity, giftList);
            }

        }
    }
}
