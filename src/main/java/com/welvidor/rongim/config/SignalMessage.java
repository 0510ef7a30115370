/*
 * Defines a RongCloud message content with the same layout as CustomSystemMessage but its own tag:
 * a body, an extra string, user info and burn-after-read settings. encode writes UTF-8 JSON,
 * turning "[/uHEX]" escapes in the body into characters. The byte[] constructor parses that JSON
 * without turning the characters back into escapes. The Parcel constructor and writeToParcel move
 * the fields between processes in one fixed order.
 */
package com.welvidor.rongim.config;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import app.parcel.MultiTypeParcelCreator;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.DestructionTag;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag("s:signal")
@DestructionTag
public class SignalMessage extends MessageContent {
    private static final String TAG = "SignalMessage";

    /**
     * Body text; only the encoded JSON has escapes replaced, and this field keeps them.
     */
    private String content;
    /**
     * Carried through JSON and parcels as is; protected, so subclasses read it directly.
     */
    protected String extra;

    public SignalMessage() {

    }

    // Replaces "[/uXXXX]" escapes with the matching Unicode characters.
    private String getEmotion(String emotion) {
        // Hex digits after "/u" are one code point, e.g. "[/u41]" gives "A" (0x41 = 65). Digits
        // past 10FFFF or past int range leave that escape as written.
        Pattern p = Pattern.compile("\\[/u([0-9A-Fa-f]+)\\]");
        Matcher m = p.matcher(emotion);
        StringBuffer sb = new StringBuffer();
        while(m.find()){
            String replacement;
            try {
                int code = Integer.parseInt(m.group(1),16);
                replacement = new String(Character.toChars(code));
            } catch (IllegalArgumentException e) {
                // Both the NumberFormatException from parseInt and the IllegalArgumentException
                // from toChars land here, keeping the escape text unchanged.
                replacement = m.group(0);
            }
            // Without quoting, a result such as "$" from "[/u24]" (0x24 = 36) would be taken as a
            // group reference and make appendReplacement throw.
            m.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        // Appends whatever follows the last match, so the end of the text is kept.
        m.appendTail(sb);
        return sb.toString();
    }

    public static SignalMessage obtain(String content, String extra) {
        return new SignalMessage(content, extra);
    }

    public SignalMessage(String content, String extra) {
        this.content = content;
        this.extra = extra;
    }

    /**
     * Content and extra are written only when non-empty; isBurnAfterRead and burnDuration are
     * always written. A failing put is logged, the keys after it are skipped, and the JSON built
     * so far is still encoded.
     */
    public byte[] encode() {
        JSONObject json = new JSONObject();

        try {
            if (!TextUtils.isEmpty(this.getContent())) {
                json.put("content", getEmotion(this.getContent()));
            }

            if (!TextUtils.isEmpty(this.getExtra())) {
                json.put("extra", this.getExtra());
            }

            if (this.getJSONUserInfo() != null) {
                json.putOpt("user", this.getJSONUserInfo());
            }

            json.put("isBurnAfterRead", this.isDestruct());
            json.put("burnDuration", this.getDestructTime());
        } catch (Exception e) {
            Log.e("SignalMessage", e.getMessage());
        }

        try {
            // UTF-8 is a charset every Java platform must provide, so this catch is not expected
            // to run.
            return json.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public String getContent() {
        return this.content;
    }

    public String getExtra() {
        return this.extra;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Must read in the order writeToParcel writes: extra, content, user info, the destruct flag as
     * 1 or 0, then the destruct time.
     */
    public SignalMessage(Parcel source) {
        this.setExtra(ParcelUtils.readFromParcel(source));
        this.setContent(ParcelUtils.readFromParcel(source));
        this.setUserInfo(ParcelUtils.readFromParcel(source, UserInfo.class));
        this.setDestruct(ParcelUtils.readIntFromParcel(source) == 1);
        this.setDestructTime(ParcelUtils.readLongFromParcel(source));
    }

    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.getExtra());
        ParcelUtils.writeToParcel(dest, this.content);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
        ParcelUtils.writeToParcel(dest, this.isDestruct()? 1 : 0);
        ParcelUtils.writeToParcel(dest, Long.valueOf(this.getDestructTime()));
    }

    public static final Parcelable.Creator<SignalMessage> CREATOR = new MultiTypeParcelCreator(21);

    /**
     * Absent keys leave fields at their defaults. Broken JSON, or a user, burn flag or duration of
     * the wrong type, throws JSONException; it is logged, and fields read before it stay set.
     */
    public SignalMessage(byte[] data) {
        String text = new String(data, StandardCharsets.UTF_8);

        try {
            JSONObject json = new JSONObject(text);
            if (json.has("content")) {
                this.setContent(json.optString("content"));
            }

            if (json.has("extra")) {
                this.setExtra(json.optString("extra"));
            }

            if (json.has("user")) {
                this.setUserInfo(this.parseJsonToUserInfo(json.getJSONObject("user")));
            }

            if (json.has("isBurnAfterRead")) {
                this.setDestruct(json.getBoolean("isBurnAfterRead"));
            }

            if (json.has("burnDuration")) {
                this.setDestructTime(json.getLong("burnDuration"));
            }
        } catch (JSONException e) {
            RLog.e("SignalMessage", "JSONException " + e.getMessage());
        }

    }
}
