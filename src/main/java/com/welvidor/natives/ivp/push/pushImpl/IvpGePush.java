/*
 * Connects the BasePush contract to the igexin PushManager SDK: init starts the SDK, and the SDK
 * client id serves both as the register id and as the registration check. Tag changes come in
 * through setZone, focusHostId, addTags and removeTags. addTags and removeTags go through
 * tagAdapter, which edits the inherited tagList and turns the whole list into Tag objects for
 * setTag. getRegisterId keeps the id cached under GE_REGISTER_ID in step with the client id. init
 * must run before the others, because it is where the SDK is initialized.
 */
package com.welvidor.natives.ivp.push.pushImpl;

import android.content.ContextWrapper;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.welvidor.natives.ivp.common.util.RtmpLog;
import com.welvidor.natives.ivp.push.BasePush;

import prefs.SpUtils;

public class IvpGePush extends BasePush {

    @Override
    public void init(ContextWrapper applicationContext) {
        super.init(applicationContext);
        this.type = 3;
        PushManager.getInstance().initialize(applicationContext);
    }

    @Override
    public void setZone() {
        // Zone changes are ignored until the SDK reports a client id.
        if (!isRegister()) {
            return;
        }
        super.setZone();
        dealWithTagByNet(zoneTag, null, true);
    }

    @Override
    public String getRegisterId() {
        String gePushId = (String) SpUtils.get(context, GE_REGISTER_ID, "");
        // The cache is refreshed only when a client id exists, so an unregistered SDK yields the
        // last stored id, or "" when none was stored.
        if (!gePushId.equals(PushManager.getInstance().getClientid(context)) && isRegister()) {
            gePushId = PushManager.getInstance().getClientid(context);
            SpUtils.put(context, GE_REGISTER_ID, gePushId);
        }
        return gePushId;
    }

    @Override
    public boolean isRegister() {
        if (TextUtils.isEmpty(PushManager.getInstance().getClientid(context))) {
            RtmpLog.d("PushLog", "has not been register");
            return false;
        }
        return true;
    }

    @Override
    public void focusHostId(String hostId, boolean isLogin) {
        // pushId is always null here, and the host id goes as the second argument.
        String pushId = null;
        dealWithTagByNet(pushId, hostId, isLogin);
    }

    @Override
    public boolean isSameRegisterId() {
        String gePushId = (String) SpUtils.get(context, GE_REGISTER_ID, "");
        if (gePushId.equals(PushManager.getInstance().getClientid(context))) {
            return true;
        }
        return false;
    }

    @Override
    public void addTags(String uid, String pushId) {
        // The current time in milliseconds is the serial string for this call; a result of 0 is
        // logged as success, and any other code is logged with its value.
        int result = PushManager.getInstance().setTag(context, tagAdapter(uid, pushId, true), System.currentTimeMillis()+"");
        if (result == 0) {
            RtmpLog.d("PushLog", "gepush set tag success");
        } else {
            RtmpLog.d("PushLog", "gepush set tag error:" + result);
        }
    }

    @Override
    public void removeTags(String uid, String pushId) {
        int result = PushManager.getInstance().setTag(context, tagAdapter(uid, pushId, false), System.currentTimeMillis()+"");
        if (result == 0) {
            RtmpLog.d("PushLog", "gepush remove tag success");
        } else {
            RtmpLog.d("PushLog", "gepush remove tag error:" + result);
        }
    }

    /**
     * Mutates the shared tagList, so each call builds on the state that earlier calls left. A
     * non-empty uid takes precedence over pushId. Example: empty tagList, empty uid, pushId "h1",
     * zoneTag "z" and isAdd true give ["h1", "z"].
     */
    public Tag[] tagAdapter(String uid, String pushId, boolean isAdd) {
        if (TextUtils.isEmpty(uid)) {
            if(isAdd){
                if(!tagList.contains(pushId)){
                    tagList.add(pushId);
                }
            }else{
                if(tagList.contains(pushId)){
                    tagList.remove(pushId);
                }
            }
            if(!TextUtils.isEmpty(zoneTag)){
                tagList.add(zoneTag);
            }
        } else {
            if (isAdd==true) {
                if (!tagList.contains(uid)) {
                    tagList.add(uid);
                }
            } else {
                tagList.remove(uid);
            }
        }
        RtmpLog.d("PushLog", "tagAdapter: "+tagList.toString());

        // The array carries every entry of tagList, not only the one just added or removed.
        Tag[] resultTags = new Tag[tagList.size()];
        for (int i = 0; i < tagList.size(); i++) {
            Tag tag = new Tag();
            tag.setName(tagList.get(i)+"");
            resultTags[i] = tag;
        }
        return resultTags;
    }
}
