/*
 * Turns a batch of room messages into calls on NorsatiaActivity. parseMessages splits the batch
 * and parses each piece as JSON. A positive code sends the piece to handleUserMsg for kick, mute
 * and seal events; otherwise the piece is dispatched on type to public, private or enter-room
 * callbacks. Events aimed at the room's own uid also update a stored mute time and notify
 * eventListener, which is skipped when null.
 */
package app.norsatia;

import android.content.SharedPreferences;

import app.chat.message.MChat;
import app.chat.message.SealMessage;
import app.chat.message.NorsatiaPrizeMessage;
import app.chat.message.NorsatiaSystemMessage;
import app.chatroom.RecoveryTask;
import app.ui2.SharedPrefs;

import com.welvidor.natives.ivp.common.bean.message.MessageConverter;
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData;
import com.welvidor.natives.ivp.common.util.IvpCommonUtils;
import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity;

import io.rong.push.DeferredActionRunnable;

import java.net.URLDecoder;

import logging.LogPrinter;

import org.json.JSONException;
import org.json.JSONObject;

public final class NorsatiaMessageParser {
    /**
     * Optional receiver for kick, mute, seal and prize events; every use of it checks for null
     * first.
     */
    public NorsatiaActivity eventListener;
    public final NorsatiaActivity listener;
    /**
     * Supplies the room's own uid, which is compared with target ids to recognise events aimed at
     * this user.
     */
    public final EnterRoomData roomInfo;

    public NorsatiaMessageParser(NorsatiaActivity norsatiaActivity, EnterRoomData enterRoomData) {
        this.listener = norsatiaActivity;
        this.roomInfo = enterRoomData;
    }

    // Messages arrive joined by the "$%^" separator.
    public final void parseMessages(String messages) {
        // The regex escapes $ and ^ so that the literal separator matches. For "a$%^b$%^" the
        // pieces are "a" and "b", because split drops trailing empty strings. A leading separator
        // gives an empty first piece, which is skipped.
        for (String str : messages.split("\\$%\\^")) {
            if (!str.isEmpty() && !str.equals("$%^")) {
                LogPrinter.logInfo(new Object[0]);
                try {
                    JSONObject json = new JSONObject(str);
                    // getInt throws when code is missing or not numeric. The catch below logs the
                    // error and the loop moves on, so a JSON error in one piece does not drop the
                    // remaining pieces.
                    int code = json.getInt("code");
                    if (code > 0) {
                        String decode = URLDecoder.decode(json.optString("msg"));
                        int act = json.optInt("act");
                        String fromName = json.optString("fn");
                        int fromId = json.optInt("fi");
                        int toId = json.optInt("ti");
                        handleUserMsg(json, code, act, fromId, fromName, toId, decode);
                        continue;
                    }
                    int type = json.optInt("type");
                    NorsatiaActivity norsatiaActivity = this.listener;
                    switch (type) {
                        case 1:
                            // Only act 1 of a type 1 message reports an entering user; other acts
                            // are ignored.
                            if (json.optInt("act") == 1) {
                                norsatiaActivity.onEnterRoomMessage(android.support.v4.media.LiveRoomUtils.INSTANCE.parseUserInfo(json));
                            }
                            break;
                        case 2:
                            MessageConverter.getPubHtml(json, true, new NorsatiaMessageListener(this, 0));
                            break;
                        case 3: {
                            // A whisper is parsed relative to this user's uid, and a null result
                            // is dropped.
                            MChat parseNorsatiaWhisper = MessageConverter.parseNorsatiaWhisper(json, this.roomInfo.getUid());
                            if (parseNorsatiaWhisper != null) {
                                norsatiaActivity.onPrivateMessage(parseNorsatiaWhisper);
                            }
                            break;
                        }
                        case 9: {
                            int optInt2 = json.optInt("act");
                            NorsatiaSystemMessage parseNorsatiaNotice = MessageConverter.parseNorsatiaNotice(json);
                            // Notices are parsed for every act, but only acts 2 and 4 are shown
                            // publicly and acts 1 and 3 privately; any other act is dropped.
                            if (optInt2 != 2 && optInt2 != 4) {
                                if (optInt2 == 1 || optInt2 == 3) {
                                    norsatiaActivity.onPrivateMessage(parseNorsatiaNotice);
                                }
                                break;
                            }
                            norsatiaActivity.onPublicMessage(parseNorsatiaNotice);
                            break;
                        }
                        case 10: {
                            // Prizes are parsed from the raw piece rather than from the JSON
                            // object. Listener index 1 routes any prize list the converter reports
                            // to onSelfPrize.
                            NorsatiaPrizeMessage parseNorsatiaPrize = MessageConverter.parseNorsatiaPrize(str, this.roomInfo.getUid(), new NorsatiaMessageListener(this, 1));
                            if (parseNorsatiaPrize != null) {
                                norsatiaActivity.onPublicMessage(parseNorsatiaPrize);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    e.toString();
                    LogPrinter.logWarn(new Object[0]);
                }
            }
        }
    }

    /**
     * Parameters, in order: i is code, i2 is act, i3 is the sender id, str is the sender name, i4
     * is the target id and str2 is the decoded msg. Codes other than 2, 3 and 26 do nothing.
     */
    public final void handleUserMsg(JSONObject jSONObject, int i, int i2, int i3, String str, int i4, String str2) {
        EnterRoomData enterRoomData = this.roomInfo;
        NorsatiaActivity norsatiaActivity = this.listener;
        if (i != 2) {
            if (i == 3) {
                // Code 3 with act 0 or 2 mutes, and act 1 unmutes. Only a target equal to this
                // user's uid touches the UI thread, the prefs and onShutUp, but every act still
                // posts the public message below.
                if (i2 != 0 && i2 != 2) {
                    if (i2 == 1 && enterRoomData.getUid() == i4) {
                        norsatiaActivity.runOnUiThread(new RecoveryTask(4));
                        // Unmuting this user removes the stored mute time. commit() writes
                        // synchronously.
                        SharedPrefs prefs = SharedPrefs.Companion.get("");
                        String key = String.valueOf(9009);
                        SharedPreferences.Editor editor = prefs.preferences.edit();
                        editor.remove(key);
                        editor.commit();
                        NorsatiaEventListener norsatiaEventListener2 = this.eventListener;
                        if (norsatiaEventListener2 != null) {
                            norsatiaEventListener2.onShutUp(false);
                        }
                    }
                } else if (enterRoomData.getUid() == i4) {
                    // Muting stores the current time in milliseconds under key "9009", the same
                    // key the unmute branch removes.
                    norsatiaActivity.runOnUiThread(new DeferredActionRunnable(7, this, str));
                    SharedPrefs.Companion.get("").putLong(String.valueOf(9009), System.currentTimeMillis());
                    NorsatiaEventListener norsatiaEventListener3 = this.eventListener;
                    if (norsatiaEventListener3 != null) {
                        norsatiaEventListener3.onShutUp(true);
                    }
                }
                norsatiaActivity.onPublicMessage(MessageConverter.parseShutUp(jSONObject, true));
                return;
            }
            if (i == 26) {
                // Code 26 reads the decoded msg as an integer duration. For example, msg "30" with
                // act 1 posts a seal message and calls onSeal(toId, 30).
                int parseInt = Integer.parseInt(str2);
                if (i2 == 1 && parseInt > 0) {
                    SealMessage parseSeal = MessageConverter.parseSeal(jSONObject, true);
                    if (parseSeal != null) {
                        norsatiaActivity.onPublicMessage(parseSeal);
                        if (i4 == enterRoomData.getUid()) {
                            norsatiaActivity.onPrivateMessage(MessageConverter.toPrivateMessage(parseSeal, true));
                        }
                    }
                }
                // onSeal runs whether or not a seal message was posted, for example for act 0 or a
                // zero duration.
                NorsatiaEventListener norsatiaEventListener = this.eventListener;
                if (norsatiaEventListener != null) {
                    norsatiaEventListener.onSeal(i4, parseInt);
                    return;
                }
            }
        } else {
            // Code 2: a kick of another user becomes a public message. A kick of this user goes
            // only to queryKicked, with the sender id and the unescaped name, and posts nothing
            // publicly.
            if (enterRoomData.getUid() != i4) {
                norsatiaActivity.onPublicMessage(MessageConverter.parseKick(jSONObject, true));
                return;
            }
            NorsatiaEventListener norsatiaEventListener4 = this.eventListener;
            if (norsatiaEventListener4 != null) {
                norsatiaEventListener4.queryKicked(i3, IvpCommonUtils.unescapeUnicode(str));
            }
        }
    }
}
