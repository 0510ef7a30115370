/*
 * Lists the tasks that raise a user's charm value. Each task row opens the screen where that task
 * is done. onCreate binds the status icons, hint texts and clickable rows. onResume posts the
 * status request again every time the screen comes back, so finishing a task elsewhere and
 * returning refreshes it. On a "200" reply the callback stores the four task values, colors the
 * numbers in the hint texts and shows or hides each row's done icon.
 */
package com.welvidor.natives.zcommon.charm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.AppConfig;
import com.welvidor.natives.zcommon.TitleBarActivity;
import com.welvidor.natives.emotion.ShareActivity;
import com.welvidor.natives.ivp.mainpage.signin.SignInActivity;
import com.welvidor.natives.ivp.profile.ProfileActivity;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;

import org.json.JSONObject;

/**
 * 提升魅力值_任务列表
 */
public class IvpCharmListActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * Set to this activity in onCreate so the dialog and the network callback can use it.
     */
    private Context context;
    /**
     * 分别是“签到”，“上传形象照”，“充值“三个任务右上角的完成状态图片
     */
    private ImageView signDoneIcon, uploadDoneIcon, rechargeDoneIcon;

    /**
     * 任务提示文字
     */
    private TextView friendTaskText, fansTaskText, heartTaskText;

    /**
     * Replaced by a new dialog on each tap of the personal-zone row while the zone is closed.
     */
    private CharmTipDialog fansDialog;

    /**
     * 今日是否已经完成签到任务，为1时表示已经完成
     */
    private int signToday;
    /**
     * 邀请好友数量
     */
    private int inviteFriendNum;
    /**
     * 今日是否已经完成上传形象照任务，为1时表示已经完成
     */
    private int uploadPhotoToday;
    /**
     * 今日是否已经完成充值任务，为1时表示已经完成
     */
    private int rechargeToday;

    /**
     * All six rows are registered with this activity as click listener in onCreate; onClick tells
     * them apart by view id.
     */
    private RelativeLayout signDayLayout, zonePersonalLayout, hallPageShareLayout
            , heartZoneLayout, moneyLayout, fansInviteLayout;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.charm_sign_day) {
            // 签到界面

            Intent toSign = new Intent(this, SignInActivity.class);
            startActivity(toSign);
        } else if (v.getId() == R.id.charm_zone_personal) {
            // 个人空间界面
            if (AppConfig.getUserInfo(context).zoneStatus == 0) {
                fansDialog = new CharmTipDialog(context, getResources().getString(R.string.ivp_charm_fans_zoneperson));
                fansDialog.show();
            } else {
                Intent toPersonalZone = new Intent(this, ProfileActivity.class);
                toPersonalZone.putExtra("userId", AppConfig.getUserInfo(context).userId);
                startActivity(toPersonalZone);
            }

        } else if (v.getId() == R.id.charm_hallpage_share) {
            // 大厅分享页
            Intent toHallShare = new Intent(this, ShareActivity.class);
            startActivity(toHallShare);
        } else if (v.getId() == R.id.charm_heart_zone) {
            // 个人空间界面
            Intent toPersonalZone = new Intent(this, ProfileActivity.class);
            toPersonalZone.putExtra("userId", AppConfig.getUserInfo(context).userId);
            startActivity(toPersonalZone);
        } else if (v.getId() == R.id.charm_money_rel) {
            // 充值
            startRecharge();
        }
    }

    /**
     * Only binds views and listeners here; task status is loaded in onResume, which also runs
     * after this first creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ivp_common_charm_list);

        context = this;

        getTitleBar().setTitle(getResources().getString(R.string.ivp_charm_promote));

        signDoneIcon = (ImageView) findViewById(R.id.charm_task_done);
        uploadDoneIcon = (ImageView) findViewById(R.id.charm_task_done_pic);
        rechargeDoneIcon = (ImageView) findViewById(R.id.charm_task_done_money);

        friendTaskText = (TextView) findViewById(R.id.charm_task_des_friend);
        fansTaskText = (TextView) findViewById(R.id.charm_task_des_fans);
        heartTaskText = (TextView) findViewById(R.id.charm_task_des_heart);

        signDayLayout = (RelativeLayout) findViewById(R.id.charm_sign_day);
        zonePersonalLayout = (RelativeLayout) findViewById(R.id.charm_zone_personal);
        hallPageShareLayout = (RelativeLayout) findViewById(R.id.charm_hallpage_share);
        heartZoneLayout = (RelativeLayout) findViewById(R.id.charm_heart_zone);
        moneyLayout = (RelativeLayout) findViewById(R.id.charm_money_rel);
        fansInviteLayout = (RelativeLayout) findViewById(R.id.charm_fans_invit);

        signDayLayout.setOnClickListener(this);
        zonePersonalLayout.setOnClickListener(this);
        hallPageShareLayout.setOnClickListener(this);
        heartZoneLayout.setOnClickListener(this);
        moneyLayout.setOnClickListener(this);
        fansInviteLayout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadCharmStatus();
    }

    /**
     * 设置右上角完成状态图片的可见性
     * @param IfDone 0为未完成任务，1为已完成任务
     */
    private void setIconVisibility(int IfDone, ImageView iconId) {
        if (IfDone == 0) {
            iconId.setVisibility(View.INVISIBLE);
        } else {
            iconId.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 字体颜色变化
     * @param value 需要变色的文字
     * @param start 数字起点
     * @param end 数字终点
     */
    private void setHighlightText(String value, int start, int end, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder(value);
        int color = getResources().getColor(R.color.text_charm_num);
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(color);
        builder.setSpan(greenSpan, start, end
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * 获取判断是否完成各种任务信息，返回的数值0为未完成，1为已完成
     */
    private void loadCharmStatus() {
        // The userId is turned into a string by concatenation before it goes into the request
        // parameters.
        JSONObject getCharmListObject = ApiParams.buildCharmListParams("" + AppConfig.getUserInfo(context).userId);

        String urlGetCharmList = ApiParams.getUrl(2116);

        HttpClient.getInstance(this).post(urlGetCharmList, getCharmListObject.toString(), new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(JSONObject object) {

                String result = object.toString();

                Logger.e("gaoxin", "Success:" + result);

                JSONObject responseObject;

                try {
                    // Rebuilds the response from its string form. Any JSON error in this block,
                    // including a missing key in getInt, falls to the catch below.
                    responseObject = new JSONObject(result);
                    // Only code "200" changes anything. Any other code leaves the fields and views
                    // as they were, with no message to the user.
                    if (responseObject.getString("code").equals("200")) {
                        JSONObject dataObject = responseObject.getJSONObject("data");

                        // 各个任务的完成状态值
                        signToday = dataObject.getInt("signToday");
                        inviteFriendNum = dataObject.getInt("inviteFriendNum");
                        uploadPhotoToday = dataObject.getInt("uploadPhotoToday");
                        rechargeToday = dataObject.getInt("rechargeToday");

                        // The span offsets are fixed, so only character index 9 of the formatted
                        // text is colored. The resource text must keep the inserted value at that
                        // position.
                        setHighlightText(getResources().getString(R.string.ivp_charm_success_charm_value, "5")
                            , 9, 10, fansTaskText);

                        setHighlightText(getResources().getString(R.string.ivp_charm_success_charm_value, "5")
                                , 9, 10, heartTaskText);

                        // The colored span starts at 5 and is as long as the count's digits. For
                        // example, inviteFriendNum 12 gives the span 5 to 7.
                        setHighlightText(getResources().getString(R.string.ivp_charm_success_invite, inviteFriendNum)
                                , 5, 5 + String.valueOf(inviteFriendNum).length(), friendTaskText);

                        setIconVisibility(signToday, signDoneIcon);
                        setIconVisibility(uploadPhotoToday, uploadDoneIcon);
                        setIconVisibility(rechargeToday, rechargeDoneIcon);

                        Logger.e("2116", "signToday=" + signToday + "   uploadPhotoToday="
                                + uploadPhotoToday + "   rechargeToday" + rechargeToday
                                + "   inviteFriendNum=" + inviteFriendNum);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.toast_common_server_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
