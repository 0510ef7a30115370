package com.welvidor.natives.zcommon.util;

import android.content.Context;

import com.welvidor.natives.ivp.common.http.protocol.UrlHelper;

import org.json.JSONException;
import org.json.JSONObject;

/** The older screens' request addresses and bodies. */
public final class ApiParams {
    private ApiParams() {
    }

    /** The server's address for an action: open/open.do?ACID=actionId under the current URL set's base. */
    public static String getUrl(int actionId) {
        return UrlHelper.getMobileBaseUrl() + "open/open.do?ACID=" + actionId;
    }

    /** The request's time stamp, in ms. */
    public static String getRequestStamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** A body with the user's id alone (the week song 2129, one's recordings 2130). */
    public static JSONObject buildUserParams(String userId) {
        return body("userId", userId);
    }

    /** A page (from 1) of a list for the user (the reward missions 2136). */
    public static JSONObject buildListParams(Context context, String userId, int page) {
        return body("userId", userId, "page", page);
    }

    /** A page (from 1) of a user's zone photos (2113). */
    public static JSONObject photoListParams(int publicId, int page) {
        return body("publicId", publicId, "page", page);
    }

    /** Shares the user's photo into a room (2114). */
    public static JSONObject sharePhotoParams(int uid, String roomId, int photoId) {
        return body("uid", uid, "roomId", roomId, "photoId", photoId);
    }

    private static JSONObject body(Object... pairs) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                json.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    /** The greeting card page, made from the card maker's choices (AppConfig.getInstance sets it from the URL set). */
    public static String greetingCardUrl = "";
    /** A made card's page, the card's id after it (set with greetingCardUrl). */
    public static String cardUrlPrefix = "";
    /** The card page's fromType: a card made in the app. */
    public static final int FROM_TYPE = 1;
    public static final int defaultFromType = FROM_TYPE;

    /** The user's charm tasks done today (2116). */
    public static JSONObject buildCharmListParams(String userId) {
        return body("userId", userId);
    }

    /** The activity center's list (2001). */
    public static JSONObject actCenterParams(int userId) {
        return body("userId", userId);
    }
}
