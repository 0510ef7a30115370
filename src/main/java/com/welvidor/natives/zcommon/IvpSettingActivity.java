/*
 * Runs a settings screen that lets the user toggle a stored awake preference, check for a newer
 * app version, open the about and password screens, and log out. A version check posts a request
 * through the shared HTTP client, whose callbacks pass the outcome as a message to a Handler. The
 * Handler parses the reply and either shows a toast or opens managed dialog 0 (no update) or
 * dialog 1 (update available). The download address is kept in a field between parsing the reply
 * and the user pressing the download button.
 */
package com.welvidor.natives.zcommon;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.ui.CommonDialog;
import com.welvidor.natives.zcommon.util.Analytics;
import com.welvidor.natives.zcommon.util.AppUtils;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings page.
 */
public class IvpSettingActivity extends TitleBarActivity implements View.OnClickListener {
    private CheckBox awakeCheckBox;

    private TextView versionText;

    private LinearLayout liveAwakeLayout;
    private LinearLayout modifyPasswordLayout;
    private LinearLayout checkUpdateLayout;
    private LinearLayout aboutLayout;
    private LinearLayout logoutLayout;

    /**
     * Mirrors the checkbox as 1 for checked and 0 for unchecked, and is written to AppConfig each
     * time the checkbox changes.
     */
    private int awakeSetting;

    /**
     * Filled from the server's file_path just before dialog 1 is shown, and read when its download
     * button is pressed, so it holds the address from the most recent successful check.
     */
    private String downloadUrl = "";

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so the
     * HTTP callbacks reach the views and dialogs only through these messages. A what of 0 means
     * network failure and a what of 1 carries the raw JSON reply as a String in obj.
     */
    private Handler messageHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    showToast(getString(R.string.toast_common_net_error));
                    break;
                case 1:
                    String result = (String) msg.obj;
                    Logger.d("IvpSettingActivity", "result = " + result);
                    handleUpdateResponse(result);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Chooses one outcome from the reply. Code "200" with message "success" leads to the update
     * dialog, and code "200" with any other message leads to the no-update dialog. Codes "501" and
     * "701" show a generic server-error toast, and any other code shows the server's own message
     * as a toast. A missing key or malformed JSON only logs, so the user sees nothing.
     */
    private void handleUpdateResponse(String result) {
        try {
            JSONObject jsonObj = new JSONObject(result);
            String code = jsonObj.getString("code");
            if (code.equals("200")) {
                if (jsonObj.getString("message").equals("success")) {
                    // Stored before showDialog so the download button of the dialog built next
                    // reads this reply's address.
                    downloadUrl = jsonObj.getString("file_path");
                    // The Bundle reaches onCreateDialog as args and supplies the version text that
                    // fills the title and message.
                    Bundle bundle = new Bundle();
                    bundle.putString("newVersion", jsonObj.getString("new_version"));
                    bundle.putString("versionMessage", jsonObj.getString("version_message"));
                    showDialog(1, bundle);
                } else {
                    showDialog(0, null);
                }
            } else if (code.equals("501") || code.equals("701")) {
                showToast(getString(R.string.toast_common_server_error));
            } else {
                showToast(jsonObj.getString("message"));
            }

        } catch (JSONException e) {
            Logger.d("IvpSettingActivity", "[notifyUserActivity] json exception!");
            e.printStackTrace();
        }
    }

    /**
     * Sent before AppConfig.logout in onClick, while the account data has not yet been cleared.
     */
    private void sendUnbindUidBroadcast() {
        Intent intent = new Intent("com.welvidor.natives.ivp.UNBINDING_UID_ACTION");
        IvpSettingActivity.this.sendBroadcast(intent);
        Logger.i("IvpSettingActivity", "sendUnregisterAliasBroadcast");
    }

    private void checkVersion() {
        AppConfig appConfig = AppConfig.getInstance(IvpSettingActivity.this);
        // Builds the request body from the stored user id and the installed version name, so the
        // server can compare versions.
        JSONObject params = ApiParams.buildVersionCheckParams(appConfig.userId, AppUtils.getVersionName((Context) this));

        // The progress indicator is turned on for this request. The reply arrives in one of the
        // two callbacks below and is handed to messageHandler rather than handled inline.
        HttpClient.getInstance(this).setShowProgress(true).post(ApiParams.getUrl(1009), params.toString(),
                new HttpClient.HttpCallback() {

                    @Override
                    public int onFailure() {
                        Message msg = new Message();
                        msg.what = 0;
                        messageHandler.sendMessage(msg);
                        return super.onFailure();
                    }

                    @Override
                    public void onSuccess(JSONObject obj) {
                        String result = obj.toString();
                        Message msg = new Message();
                        // A reply whose string form is empty is treated like a network failure,
                        // showing the same toast.
                        if (TextUtils.isEmpty(result)) {
                            msg.what = 0;
                        } else {
                            msg.what = 1;
                            msg.obj = result;
                        }
                        messageHandler.sendMessage(msg);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_live_awake) {
            // Flipping the checkbox here also fires its change listener from onCreate, which saves
            // the new value. The analytics event is picked from the state after the flip, so a row
            // tap that checks the box logs "ivp_sett_turn_prompt_off".
            awakeCheckBox.setChecked(!awakeCheckBox.isChecked());
            if (awakeCheckBox.isChecked()) {
                Analytics.trackCustomEvent(this, "ivp_sett_turn_prompt_off");
            } else {
                Analytics.trackCustomEvent(this, "ivp_sett_turn_prompt_on");
            }
        } else if (id == R.id.ll_check_update) {
            Analytics.trackCustomEvent(this, "ivp_sett_click_checkver");
            checkVersion();
        } else if (id == R.id.ll_about) {
            Analytics.trackCustomEvent(this, "ivp_sett_click_about");
            startActivity(new Intent(this, IvpAboutActivity.class));
        } else if (id == R.id.ll_logout) {
            // Logout happens in this order: the unbind broadcast, then clearing the stored login,
            // then closing this screen.
            sendUnbindUidBroadcast();
            AppConfig.logout(this);
            finish();
        } else if (id == R.id.ll_modify_password) {
            startActivity(new Intent(this, IvpModifyPasswordActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ivp_common_activity_setting);
        setTitle(R.string.imi_setting_title);

        awakeCheckBox = (CheckBox) findViewById(R.id.cb_live_awake);

        versionText = (TextView) findViewById(R.id.tv_version);

        liveAwakeLayout = (LinearLayout) findViewById(R.id.ll_live_awake);
        checkUpdateLayout = (LinearLayout) findViewById(R.id.ll_check_update);
        aboutLayout = (LinearLayout) findViewById(R.id.ll_about);
        logoutLayout = (LinearLayout) findViewById(R.id.ll_logout);
        liveAwakeLayout.setOnClickListener(this);
        checkUpdateLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);

        modifyPasswordLayout = (LinearLayout) findViewById(R.id.ll_modify_password);
        // Password change is offered only for these app types and only to accounts without a third-party id
        if (ApiParams.appType == 1110 || ApiParams.appType == 1114) {
            // This assumes thirdPartyId is non-null. A non-empty id hides the row and leaves it
            // without a click listener.
            if (AppConfig.getInstance(this).thirdPartyId.length() > 0) {
                modifyPasswordLayout.setVisibility(View.GONE);
            } else {
                modifyPasswordLayout.setOnClickListener(this);
            }
        } else {
            modifyPasswordLayout.setVisibility(View.GONE);
        }

        awakeSetting = AppConfig.getLiveAwakeSetting(IvpSettingActivity.this);

        // The initial state is applied before the listener is attached, so loading the saved value
        // does not write it back.
        awakeCheckBox.setChecked(awakeSetting == 1);
        awakeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    awakeSetting = 1;
                } else {
                    awakeSetting = 0;
                }
                AppConfig.setLiveAwakeSetting(IvpSettingActivity.this, awakeSetting);
            }
        });

        versionText.setText(AppUtils.getVersionName((Context) this));
    }

    /**
     * With managed dialogs the activity caches each dialog by id after building it. Every button
     * and cancel path therefore calls removeDialog, so the next showDialog builds a new dialog,
     * and dialog 1 picks up the new version text from that call's Bundle.
     */
    @Override
    protected Dialog onCreateDialog(int id, final Bundle args) {
        Dialog dialog = null;
        switch (id) {
            case 0:
                dialog = new CommonDialog.Builder(this).setTitle(R.string.imi_setting_update_no_title)
                        .setMessage(R.string.imi_setting_update_no_msg)
                        .setPositiveButton(R.string.imi_common_button_ok, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                removeDialog(0);
                            }
                        }).create();
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        removeDialog(0);
                    }
                });
                break;
            case 1:
                // args is read only here. handleUpdateResponse always passes a Bundle with id 1
                // and null with id 0.
                dialog = new CommonDialog.Builder(this)
                        .setTitle(getString(R.string.imi_setting_update_title, args.getString("newVersion")))
                        .setMessage(getString(R.string.imi_setting_update_msg, args.getString("versionMessage")))
                        .setPositiveButton(R.string.imi_common_button_download, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // The dialog is dropped before the download starts, and
                                // downloadUrl still holds the value set by handleUpdateResponse.
                                removeDialog(1);
                                AppUtils.startDownload((Context) IvpSettingActivity.this, downloadUrl);
                            }
                        })
                        .setNegativeButton(R.string.imi_common_button_cancel, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                removeDialog(1);
                            }
                        }).create();
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        removeDialog(1);
                    }
                });
                break;
            default:
                break;
        }
        // Any id other than 0 or 1 returns null, so no dialog appears.
        return dialog;
    }

}
