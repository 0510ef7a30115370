/*
 * Connects the app's push layer to the Vivo PushClient. The register id arrives from outside
 * through setRegister, and getRegisterId mirrors it into preferences under VIVO_REGISTER_ID.
 * addAlias binds the current user id as an alias and saves it as a bracketed list string, which
 * removeAlias parses back to unbind. Host topics carry an "imi" prefix, and setZone keeps one of
 * two zone topics. init returns early on devices PushClient reports as unsupported.
 */
package com.welvidor.natives.ivp.push.pushImpl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.ui2.CommonUtils;

import com.welvidor.natives.ivp.push.BasePush;
import com.welvidor.natives.ivp.sdk.R;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.util.VivoPushException;

import java.util.Arrays;
import java.util.List;

import app.ui2.SharedPrefs;

public class IvpVivoPush extends BasePush {
    private final String TAG = "VivoPush--";
    private String mRegisterId = "";
    /**
     * Preference key in "share_data" holding the last alias bound successfully.
     */
    private final String KEY_VIVO_ALIAS = "key_vivo_alias";


    @Override
    public void addAlias() {
        // An alias needs both a register id and a positive user id.
        if (!isRegister()){return;}
        if(CommonUtils.getCurrentUid()<=0){return;}
        final String alias = String.valueOf(CommonUtils.getCurrentUid());
        // The alias holds only decimal digits, so the split yields a one-element list: uid 123
        // gives "123" and then ["123"].
        final List<String> aliasList = Arrays.asList(alias.split(":"));
        PushClient.getInstance(context).bindAlias(alias, result -> onAddAlias(aliasList, result));
        "==> addAlias: ".concat(alias);
    }

    private void onAddAlias(List aliasList, int result){
            if (result == 0) {
                // The list is saved only when binding returns 0, as text such as "[123]".
                SharedPrefs.getInstance("share_data").put(KEY_VIVO_ALIAS,Arrays.toString(aliasList.toArray()));
            }
    }
    @Override
    public void addTags(String localTag, String hostTag) {
        if (!TextUtils.isEmpty(localTag)){
            // Topic results go to static handlers that ignore them.
            PushClient.getInstance(context).setTopic(localTag, IvpVivoPush::onAddTag);
        }
        if (!TextUtils.isEmpty(hostTag)){
            PushClient.getInstance(context).setTopic(hostTag, IvpVivoPush::onAddTagFallback);
        }
    }

    @Override
    public void focusHostId(String localHostId, boolean isFocus) {
        super.focusHostId(localHostId, isFocus);
        if (isFocus) {
            // The "imi" prefix must match on add and remove: host id "42" becomes topic "imi42".
            addTags(null, "imi" + localHostId);
        } else {
            removeTags(null, "imi" + localHostId);
        }
    }

    @Override
    public String getRegisterId() {
        String originRegisterId = SharedPrefs.getInstance("").get(VIVO_REGISTER_ID);
        // The stored id is kept when it already matches or when no id has been set; otherwise
        // mRegisterId replaces it.
        if(originRegisterId.equals(mRegisterId) || !isRegister()){return originRegisterId;}
        originRegisterId = mRegisterId;
        SharedPrefs.getInstance("").put(VIVO_REGISTER_ID,originRegisterId);
        return originRegisterId;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        type = 4;
        // On unsupported devices only type is set; PushClient is never initialized or turned on.
        if(!PushClient.getInstance(context).isSupport()){
            return;
        }
        try {
            // VivoPushException is rethrown unchecked, so an initialization failure propagates out
            // of init.
            PushConfig config = new PushConfig.Builder().agreePrivacyStatement(true).build();
            PushClient.getInstance(context).initialize(config);
        } catch (VivoPushException e) {
            throw new RuntimeException(e);
        }
        PushClient.getInstance(context).turnOnPush(state -> { });
    }

    @Override
    public boolean isRegister() {
        return !TextUtils.isEmpty(mRegisterId);
    }

    @Override
    public boolean isSameRegisterId() {
        String tempRegisterId = SharedPrefs.getInstance("").get(VIVO_REGISTER_ID);
        return tempRegisterId.equals(mRegisterId);
    }

    @Override
    public void removeAlias() {
        if (!isRegister()){return;}
        // The default "-1" makes a missing key fail the check below and return. A stored "[123]"
        // becomes "123", which is then unbound.
        String alias = SharedPrefs.getInstance("share_data").preferences.getString(KEY_VIVO_ALIAS, "-1");
        // onAddAlias stores the alias as a list string such as "[123]"
        if (alias != null) {alias = alias.replace("[", "").replace("]", "");}
        if(TextUtils.isEmpty(alias)||Integer.parseInt(alias)< 0 ){return;}
        PushClient.getInstance(context).unBindAlias(alias, result -> {
            if (result == 0) {
                SharedPreferences.Editor editor = SharedPrefs.getInstance("share_data").preferences.edit();
                editor.remove(KEY_VIVO_ALIAS);
                // The key is removed only after the unbind succeeds, so a failed unbind can be
                // retried later.
                editor.commit();
            }
        });
    }
    private static void onAddTag(int result) {
        //NOP
    }
    private static void onAddTagFallback(int i) {
        //NOP
    }
    private static void onRemoveTag(int i) {
        //NOP
    }
    private static void onRemoveTagFallback(int i) {
        //NOP
    }
    @Override
    public void removeTags(String localTag, String hostTag) {
        if (!TextUtils.isEmpty(localTag)){
            PushClient.getInstance(context).delTopic(localTag, IvpVivoPush::onRemoveTag);
        }
        if (!TextUtils.isEmpty(hostTag)){
            PushClient.getInstance(context).delTopic(hostTag, IvpVivoPush::onRemoveTagFallback);
        }
    }

    /**
     * Stores the id without validation and always reports true.
     */
    public boolean setRegister(String id) {
        mRegisterId = id;
                return true;
    }

    @Override
    public void setZone() {
        // Subscribes to the current zone, then drops the other: with zone_2 current, zone_1 is
        // unsubscribed.
        if (!isRegister()){return;}
        super.setZone();
        addTags(zoneTag, null);
        if (zoneTag.equals(context.getResources().getString(R.string.imi_zone_1))) {
            removeTags(context.getResources().getString(R.string.imi_zone_2), null);
        }
        if (zoneTag.equals(context.getResources().getString(R.string.imi_zone_2))) {
            removeTags(context.getResources().getString(R.string.imi_zone_1), null);
        }
    }

    @Override
    public void unInit(Context context) {
        super.unInit(context);
        // Turns push off after the base teardown; mRegisterId and the saved alias are left as they
        // are.
        PushClient.getInstance(context).turnOffPush(state -> { });
    }
}
