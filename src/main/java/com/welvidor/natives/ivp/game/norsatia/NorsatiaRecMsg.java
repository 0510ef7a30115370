/*
 * Decodes incoming room text into chat, system and prize messages and routes them to the owning
 * NorsatiaActivity or to an optional OnMessageDecodedListener. dispatchMessages splits a batch
 * into single JSON messages. dispatchMessage sends messages with a positive code down the control
 * path (mute, kick, seal) and sends the rest, by type, to the enter-room, whisper, public, system
 * or prize handlers. The handlers compare target ids with the uid in roomData to decide whether an
 * event concerns the current user, and that decision drives toasts, the stored mute timestamp and
 * the listener callbacks.
 */
package com.welvidor.natives.ivp.game.norsatia;

import android.content.Context;

import com.welvidor.ivp.core.util.SPUtil;
import com.welvidor.ivp.core.util.Timber;
import com.welvidor.ivp.core.util.ToastUtil;
import com.welvidor.natives.ivp.chatroom.entity.message.WinMsgBean;
import com.welvidor.natives.ivp.common.bean.message.MessageConverter;
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData;
import com.welvidor.natives.ivp.common.util.UnicodeUtil;
import com.welvidor.natives.ivp.message.EnterRoomMessageInfo;
import com.welvidor.natives.ivp.message.EnterRoomMessageParser;
import com.welvidor.natives.ivp.message.MChat;
import com.welvidor.natives.ivp.message.MKick;
import com.welvidor.natives.ivp.message.MSeal;
import com.welvidor.natives.ivp.message.MShut;
import com.welvidor.natives.ivp.message.MNorsatiaPrize;
import com.welvidor.natives.ivp.message.MNorsatiaSystem;
import com.welvidor.natives.ivp.message.MessageType;
import com.welvidor.natives.ivp.sdk.R;

import java.net.URLDecoder;
import java.util.List;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class NorsatiaRecMsg {
    public interface OnMessageDecodedListener {
        void onShutUp(boolean isShutUp);

        void queryKicked(int targetId, String targetName);

        void onSeal(int seal, int sealType);

        void onSelfPrize(List<WinMsgBean.GiftsBean> gift);
    }

    public final NorsatiaActivity activity;

    public final EnterRoomData roomData;

    /**
     * Optional; every call site checks it for null, so events for the current user simply go
     * unreported when it is unset.
     */
    public OnMessageDecodedListener listener;

    /**
     * The context must be a NorsatiaActivity; any other type throws ClassCastException here.
     */
    public NorsatiaRecMsg(Context activity, EnterRoomData roomData) {
        this.activity = (NorsatiaActivity) activity;
        this.roomData = roomData;
    }

    public void setListener(OnMessageDecodedListener listener) {
        this.listener = listener;
    }

    public void dispatchMessages(String msg) {
        // Several messages may arrive joined by the "$%^" delimiter
        final String[] dirtyMessages = msg.split("\\$%\\^");
        for (String message : dirtyMessages) {
            if (!message.isEmpty() && !message.equals("$%^")) {
                dispatchMessage(message);
            }
        }
    }

    public final void dispatchMessage(String message) {
        Timber.l(message);
        try {
            JSONObject json = new JSONObject(message);
            // getInt throws when code is missing or not numeric, so such a message is logged by
            // the catch below and dropped.
            int code = json.getInt("code");
            if (code > 0) {
                String msg = URLDecoder.decode(json.optString("msg"));
                int act = json.optInt("act");
                String fn = json.optString("fn");
                int fi = json.optInt("fi");
                int ti = json.optInt("ti");
                handleCodeMessage(json, code, act, fi, fn, ti, msg);
            } else {
                int type = json.optInt("type");
                switch (type) {
                    case 1:
                        int act = json.optInt("act");
                        // Only act 1 of type 1 produces an enter-room event; other acts are
                        // ignored.
                        if (act == 1) {
                            EnterRoomMessageInfo enterRoomInfo = EnterRoomMessageParser.parse(json);
                            activity.onEnterRoomMessage(enterRoomInfo);
                        }
                        break;
                    case 3:
                        MChat whisper = MessageConverter.parseNorsatiaWhisper(json, roomData.getUid());
                        if (whisper != null) {
                            activity.onPrivateMessage(whisper);
                        }
                        break;
                    case 9:
                        handleSystemMessage(json);
                        break;
                    case 2:
                        // publishMessage is passed as the callback, so each parsed public message
                        // reaches activity.onPublicMessage.
                        MessageConverter.getPubHtml(json, true, this::publishMessage);
                        break;
                    case 10:
                        // The prize parser gets the raw string rather than the JSONObject.
                        handlePrizeMessage(message);
                        break;
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            // Only JSONException is caught; a NumberFormatException from the seal branch
            // propagates to the caller.
            Timber.h(e.toString());
        }
    }

    public final void handleCodeMessage(JSONObject json, int code, int act, int fi, String fn, int ti, String msg) {
        switch (code) {
            case 3:
                handleShutUpMessage(json, act, ti, fn);
                break;
            case 2:
                // When the current user is the target ti, fi and the unescaped fn go to
                // queryKicked; for any other target, a public kick notice is posted instead.
                if (roomData.getUid() == ti) {
                    if (listener != null) {
                        listener.queryKicked(fi, UnicodeUtil.unescape(fn));
                    }
                } else {
                    MKick parseKick = MessageConverter.parseKick(json, true);
                    activity.onPublicMessage(parseKick);
                }
                break;
            case 26:
                // msg must be a decimal integer, so "2" gives a sealType of 2. A seal notice is
                // posted only when act is 1 and sealType > 0, with a private copy added when the
                // current user is ti.
                int sealType = Integer.parseInt(msg);
                if (act == 1 && sealType > 0) {
                    MSeal mSeal = MessageConverter.parseSeal(json, true);
                    if (mSeal != null) {
                        activity.onPublicMessage(mSeal);
                        if (ti == roomData.getUid()) {
                            activity.onPrivateMessage(MessageConverter.toPrivateMessage(mSeal, true));
                        }
                    }
                }
                // onSeal fires for every code-26 message, whatever the act or sealType, with ti as
                // its first argument.
                if (listener != null) {
                    listener.onSeal(ti, sealType);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns Unit so the method reference fits the Kotlin-style callback taken by getPubHtml.
     */
    public final Unit publishMessage(MessageType type) {
        activity.onPublicMessage(type);
        return Unit.INSTANCE;
    }

    public static void showRecoverySpeechTip() {
        ToastUtil.showToast(R.string.imi_room_tip_my_recovery_speech);
    }

    public final void handleShutUpMessage(JSONObject json, int act, int ti, String fn) {
        switch (act) {
            case 0:
            case 2:
                if (roomData.getUid() == ti) {
                    // runOnUiThread keeps the toast on the UI thread, whichever thread delivers
                    // the message.
                    activity.runOnUiThread(() -> showShutUpToast(fn));
                    // Stores the current time in milliseconds under the key "9009" (GAME_ID); the
                    // unmute branch removes the same key.
                    SPUtil.getInstance().putValue(String.valueOf(NorsatiaConfigKt.GAME_ID), System.currentTimeMillis());
                    if (listener != null) {
                        listener.onShutUp(true);
                    }
                }
                break;
            case 1:
                if (roomData.getUid() == ti) {
                    activity.runOnUiThread(NorsatiaRecMsg::showRecoverySpeechTip);
                    // As with muting, only this user's timestamp is cleared and the listener told
                    // false.
                    SPUtil.getInstance().remove(String.valueOf(NorsatiaConfigKt.GAME_ID));
                    if (listener != null) {
                        listener.onShutUp(false);
                    }
                }
                break;
            default:
                break;
        }
        // The notice is parsed and posted for every act and target, not only for those that
        // concern the current user.
        MShut parseShutUp = MessageConverter.parseShutUp(json, true);
        activity.onPublicMessage(parseShutUp);
    }

    public final void showShutUpToast(String fn) {
        ToastUtil.showTextToast(activity.getString(R.string.imi_room_tip_my_shutup, UnicodeUtil.unescape(fn)));
    }

    /**
     * Callback handed to parseNorsatiaPrize; it forwards the gift list to the listener when one is
     * set.
     */
    public final Unit notifySelfPrize(List gift) {
        if (listener != null) {
            listener.onSelfPrize(gift);
        }

        return null;
    }

    public final void handlePrizeMessage(String message) {
        MNorsatiaPrize mNorsatiaPrize = MessageConverter.parseNorsatiaPrize(message, roomData.getUid(), this::notifySelfPrize);
        if (mNorsatiaPrize != null) {
            activity.onPublicMessage(mNorsatiaPrize);
        }
    }

    public final void handleSystemMessage(JSONObject json) {
        int act = json.optInt("act");
        // The notice is parsed before act is checked; acts 2 and 4 go public, acts 1 and 3 go
        // private, and any other act is dropped.
        MNorsatiaSystem mNorsatiaSystem = MessageConverter.parseNorsatiaNotice(json);
        if (act == 2 || act == 4) {
            activity.onPublicMessage(mNorsatiaSystem);
        } else {
            if (act == 1 || act == 3) {
                activity.onPrivateMessage(mNorsatiaSystem);
            }
        }
    }
}
