/*
 * Defines a RongCloud message content carrying a body text and an extra string, along with the
 * user info and burn-after-read settings kept by MessageContent. encode writes these as UTF-8 JSON
 * and turns "[/uHEX]" escapes in the body into characters. The byte[] constructor reads that JSON
 * back but does not restore the escapes. writeToParcel and the Parcel constructor carry the same
 * fields across processes in a fixed order.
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

@MessageTag(value="s:imi", flag=1)
@DestructionTag
public class CustomSystemMessage extends MessageContent {
    private static final String TAG = "CustomSystemMessage";

    /**
     * Body text; encode sends it with escapes converted, so the bytes on the wire can differ from
     * this field.
     */
    private String content;
    /**
     * Sent and decoded unchanged; protected, so subclasses reach it directly.
     */
    protected String extra;

    public CustomSystemMessage() {

    }

    // Replaces "[/uXXXX]" escapes with the matching Unicode characters.
    private String getEmotion(String emotion) {
        // Each hex run becomes one code point, e.g. "[/u41]" becomes "A" (0x41 = 65). A value
        // above 10FFFF, or a run beyond int range, leaves that escape as written.
        Pattern p = Pattern.compile("\\[/u([0-9A-Fa-f]+)\\]");
        Matcher m = p.matcher(emotion);
        StringBuffer sb = new StringBuffer();
        while(m.find()){
            String replacement;
            try {
                int code = Integer.parseInt(m.group(1),16);
                replacement = new String(Character.toChars(code));
            } catch (IllegalArgumentException e) {
                // parseInt throws NumberFormatException, itself an IllegalArgumentException, so a
                // hex run too long for int and a code point toChars rejects both end up here.
                replacement = m.group(0);
            }
            // Quoting is required: "[/u24]" yields "$" (0x24 = 36), which appendReplacement would
            // otherwise read as a group reference and throw on.
            m.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        // Copies the text after the last match; without it that tail would be dropped.
        m.appendTail(sb);
        return sb.toString();
    }

    public static CustomSystemMessage obtain(String content, String extra) {
        return new CustomSystemMessage(content, extra);
    }

    public CustomSystemMessage(String content, String extra) {
        this.content = content;
        this.extra = extra;
    }

    /**
     * Empty or null content and extra are left out, while both burn-after-read keys are always
     * written, even as false and 0. If a put throws, the error is logged, the remaining keys are
     * skipped and the partial JSON is still returned.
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
            Log.e("CustomSystemMessage", e.getMessage());
        }

        try {
            // Every Java platform must support UTF-8, so the null return is not expected to be
            // reached.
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
     * Reads in the order writeToParcel writes: extra, content, user info, destruct flag as 1 or 0,
     * then destruct time. Changing one side alone shifts every later field.
     */
    public CustomSystemMessage(Parcel source) {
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

    public static final Parcelable.Creator<CustomSystemMessage> CREATOR = new MultiTypeParcelCreator(20);

    /**
     * Keys that are missing leave their fields at the defaults. Malformed JSON, or a value that
     * getJSONObject, getBoolean or getLong cannot convert, throws JSONException. That exception is
     * logged, and any fields set before the failure are kept.
     */
    public CustomSystemMessage(byte[] data) {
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
            RLog.e("CustomSystemMessage", "JSONException " + e.getMessage());
        }

    }
}
