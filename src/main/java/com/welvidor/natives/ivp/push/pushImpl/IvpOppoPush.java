/*
 * Connects the app's push layer to HeytapPushManager. Registration is requested in init, and its
 * result comes back asynchronously through mCallBackResultService, which on success saves the id
 * and calls setZone. getRegisterId, isRegister and isSameRegisterId each reload mRegisterId from
 * HeytapPushManager first, so the field follows the manager rather than only the callback. The id
 * is cached in the "share_data" preferences under OPPO_REGISTER_ID. Alias and tag methods do
 * nothing for this channel, and focusHostId is not overridden.
 */
package com.welvidor.natives.ivp.push.pushImpl;

import app.border.LifecycleHelper;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.welvidor.natives.ivp.push.BasePush;

import app.callback.CallbackHub;

import app.ui2.SharedPrefs;

public class IvpOppoPush extends BasePush {

    private final String TAG = "Oppo push---";
    private String mRegisterId= "";

    @Override
    public void addAlias() {

    }

    /**
     * No topic support here, so the base focusHostId and setZone subscribe nothing on this
     * channel.
     */
    @Override
    public void addTags(String localTag, String hostTag) {
    }

    @Override
    public String getRegisterId() {
      mRegisterId = HeytapPushManager.getRegisterID();
        // Reading with a default of "" guarantees a non-null value before equals is called.
        String originRegisterId = SharedPrefs.getInstance("share_data").preferences.getString(OPPO_REGISTER_ID, "");
        // isRegister reloads the id again, so the check uses the manager's latest value.
        if(originRegisterId.equals(mRegisterId) || !isRegister()){return originRegisterId;}
        originRegisterId = mRegisterId;
        SharedPrefs.getInstance("share_data").put(OPPO_REGISTER_ID,originRegisterId);
        return originRegisterId;
    }

    /**
     * Receives the asynchronous results of register, unRegister and the status queries. Each
     * handler logs through CallbackHub with an empty argument array before acting.
     */
    private final ICallBackResultService mCallBackResultService = new ICallBackResultService() {

        @Override
        public void onRegister(int responseCode, String registerId, String packageName, String callbackResult) {
            Object[] objArr0 = new Object[0];
            CallbackHub.logInfo(objArr0);
            if (responseCode == 0) {
                // setZone calls isRegister, which reloads mRegisterId from the manager and
                // overwrites the value set here.
                mRegisterId = registerId;
                setZone();
                showResult("注册成功","registerId:" + registerId);
            } else {
                showResult("注册失败", "code=" + responseCode + ",msg=" + registerId);
            }
        }

        @Override
        public void onUnRegister(int responseCode, String packageName, String callbackResult) {
            Object[] objArr0 = new Object[0];
            CallbackHub.logInfo(objArr0);

            if (responseCode == 0) {
                // A successful unregister clears the id, so isRegister reports false until the
                // manager returns a new id.
                mRegisterId = "";
                showResult("注销成功", "code=" + responseCode);
            } else {
                showResult("注销失败", "code=" + responseCode);
            }
        }

        @Override
        public void onSetPushTime(int responseCode, String callbackResult) {
            Object[] objArr0 = new Object[0];
            CallbackHub.logInfo(objArr0);

            showResult("SetPushTime", "code=" + responseCode + ",result:" + callbackResult);
        }

        @Override
        public void onGetPushStatus(int status, int errorCode) {
            Object[] objArr0 = new Object[0];
            CallbackHub.logInfo(objArr0);
            // The status counts as normal only when both status and errorCode are zero.
            if (status == 0 && errorCode == 0) {
                showResult("Push状态正常", LifecycleHelper.formatCodeStatus(status, errorCode, "code=", ",status="));
            } else {
                showResult("Push状态错误", LifecycleHelper.formatCodeStatus(status, errorCode, "code=", ",status="));
            }
        }

        @Override
        public void onGetNotificationStatus(int status, int errorCode) {
            Object[] objArr0 = new Object[0];
            CallbackHub.logInfo(objArr0);
            if (status == 0 && errorCode == 0) {
                showResult("通知状态正常", LifecycleHelper.formatCodeStatus(status, errorCode, "code=", ",status="));
            } else {
                showResult("通知状态错误", LifecycleHelper.formatCodeStatus(status, errorCode, "code=", ",status="));
            }
        }

        @Override
        public void onError(int responseCode, String packageName, String content, String callbackResult) {
            Object[] objArr0 = new Object[0];
            CallbackHub.logWarn(objArr0);
        }
    };
    @Override
    public void init(Context context) {
        super.init(context);
        type = 3;
        // The call returns immediately; the outcome reaches onRegister.
        HeytapPushManager.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", mCallBackResultService);
    }

    @Override
    public boolean isRegister() {
        // Overwrites mRegisterId each time as a side effect, so any caller of isRegister refreshes
        // the field.
        mRegisterId = HeytapPushManager.getRegisterID();
        Object[] objArr0 = new Object[0];
        CallbackHub.logInfo(objArr0);
        return !TextUtils.isEmpty(mRegisterId);
    }

    @Override
    public boolean isSameRegisterId() {
        mRegisterId = HeytapPushManager.getRegisterID();
        String tempRegisterId = SharedPrefs.getInstance("share_data").preferences.getString(OPPO_REGISTER_ID, "");
        Object[] objArr0 = new Object[0];
        CallbackHub.logInfo(objArr0);

        return tempRegisterId.equals(mRegisterId);
    }

    @Override
    public void removeAlias() {

    }

    @Override
    public void removeTags(String localTag, String hostTag) {
    }

    @Override
    public void setZone() {
        if (!isRegister()){return;}
        super.setZone();
    }

    @Override
    public void unInit(Context context) {
        super.unInit(context);
        // After the base teardown, this asks the manager to unregister; success arrives in
        // onUnRegister.
        HeytapPushManager.unRegister();
    }

    private void showResult(String content,String data){

    }
}
