/*
 * Shows one skill's name, description, level and upgrade costs, using a serialized SkillBean and
 * room id passed in by start. refreshSkillInfo fills the views. Whether the skill can be upgraded
 * is judged by its next-level money: when that is non-empty and not "0", the upgrade button is
 * wired and the costs read as owned/needed. Otherwise every cost text shows the "wait" string.
 * onResume rewrites only the currency line. Clicks close the screen or call the inherited
 * upgradeSkill with action "1".
 */
package com.welvidor.natives.ivp.mainpage.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.bean.mainpage.SkillBean;
import com.welvidor.natives.ivp.mainpage.widget.SkillDetailItem;

import profile.BaseSkillActivity;

import com.welvidor.natives.ivp.common.util.RechargeUtil;
import helper.DialogHelper;

import utils.ScreenUtils;

public class IvpSkillDetailActivity extends BaseSkillActivity implements View.OnClickListener {

    public static final String EXTRA_SKILL_BEAN = "intent_skill_bean";
    public TextView detailTv;
    public TextView nameTv;
    public TextView upgradeTv;
    public SkillDetailItem countItem;
    public SkillDetailItem propsItem;
    public Button upgradeBtn;
    public Button backBtn;
    public ImageView headIv;

    public RatingBar ratingBar;
    public String roomId = "";

    @Override
    public int getLayoutId() {
        return R.layout.ivp_activity_skill_detail;
    }

    /**
     * 启动本Activity的方法
     */
    public static void start(Context context, SkillBean bean, String roomId) {
        Intent intent = new Intent();
        intent.setClass(context, IvpSkillDetailActivity.class);
        // The bean is stored as a Serializable extra, so initIntent must read it back with
        // getSerializableExtra under this same key.
        intent.putExtra(EXTRA_SKILL_BEAN, bean);
        intent.putExtra("roomId", roomId);
        context.startActivity(intent);
    }

    @Override
    public void initIntent() {
        super.initIntent();
        Intent intent = getIntent();
        // The cast relies on the extra having been put by start. Without it, skillBean is null,
        // and refreshSkillInfo would fail when it reads the bean.
        skillBean = (SkillBean) intent.getSerializableExtra(EXTRA_SKILL_BEAN);
        roomId = intent.getStringExtra("roomId");
    }

    @Override
    public void initView() {
        final RelativeLayout bgIv = findViewById(R.id.ivp_skill_detail_iv_bg);
        int width = ScreenUtils.getScreenWidth(this);
        // The background keeps a 720:452 ratio to the screen width. For example, 1080px wide gives
        // 1080 * 452 / 720 = 678px tall.
        int height = (int) (width * 452.0 / 720);
        ScreenUtils.setLayoutSize(bgIv, 0, height);
        detailTv = findViewById(R.id.skill_detail_tv_detail);
        nameTv = findViewById(R.id.skill_detail_tv_name);
        upgradeTv = findViewById(R.id.skill_detail_tv_upgrade);
        countItem = findViewById(R.id.skill_detail_item_count);
        propsItem = findViewById(R.id.skill_detail_item_props);
        upgradeBtn = findViewById(R.id.skill_detail_btn_upgrade);
        backBtn = findViewById(R.id.imi_item_skill_btn_back);
        headIv = findViewById(R.id.skill_detail_iv_head);
        ratingBar = findViewById(R.id.ratingbar);
    }

    @Override
    public void initEvent() {
        refreshSkillInfo();
        // The back button gets its listener here, but the upgrade button gets one only in
        // refreshSkillInfo, and only when an upgrade exists.
        backBtn.setOnClickListener(this);
    }

    @Override
    public void refreshSkillInfo() {
        // The parent refresh runs first, and then this screen's views are filled from skillBean.
        super.refreshSkillInfo();
        nameTv.setText(skillBean.getName());
        detailTv.setText(skillBean.getDesc());
        headIv.setBackgroundResource(skillBean.getHeadIvStr());
        // Integer.valueOf parses the level string, so a non-numeric level throws here.
        ratingBar.setRating(Integer.valueOf(skillBean.getLevel()));
        // 充值按钮
        countItem.setIv(R.drawable.ivp_live_room_balance_gold);
        countItem.setButton(
                "充值",
                (View view) -> openRecharge(view),
                R.drawable.ivp_bg_skill_detail_btn);
        // 道具
        propsItem.setIv(R.drawable.skill_soul_icon);
        propsItem.setButton(
                "如何获取",
                (View view) -> showGetSkillTip(view),
                R.drawable.ivp_bg_skill_detail_btn_props);
        // 有升级信息
        if (!TextUtils.isEmpty(skillBean.getNextLevelMoney())
                && !skillBean.getNextLevelMoney().equals("0")) {
            upgradeBtn.setOnClickListener(this);
            upgradeTv.setText(skillBean.getNextLevelDesc());
            // The line reads owned/needed props, for example "3/10", with the shared gift count
            // before the slash.
            propsItem.setCostTv(String.valueOf(skillBean.getSkillGiftOneNum()).concat("/").
                    concat(skillBean.getNextLevelProp()));
            // The line reads the user's virtual currency against the next-level price, for example
            // "500/1000".
            countItem.setCostTv(String.valueOf(getUser().getVirtualCurrency()).concat("/").
                    concat(skillBean.getNextLevelMoney()));
            // 无升级信息
        } else {
            // Removing the listener makes the upgrade button do nothing, so no upgrade request can
            // be sent for a maxed or unknown level.
            upgradeBtn.setOnClickListener(null);
            upgradeBtn.setBackgroundColor(getResources().getColor(R.color.imi_skill_btn_btn_default));
            upgradeTv.setText(getResources().getString(R.string.imi_skill_name_wait));
            propsItem.setCostTv(getResources().getString(R.string.imi_skill_name_wait));
            countItem.setCostTv(getResources().getString(R.string.imi_skill_name_wait));
        }
    }

    @SuppressWarnings("all")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back button finishes the screen. The upgrade button requests an upgrade with action
        // "1". Any other id is ignored.
        if (id != R.id.imi_item_skill_btn_back) {
            if (id == R.id.skill_detail_btn_upgrade) {
                upgradeSkill(skillBean.getSkillType(), "1");
            }
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The currency line is rewritten on every resume, so a change to the user's balance shows
        // up when the screen returns. The null check covers a bean that is missing.
        if (skillBean != null && !TextUtils.isEmpty(skillBean.getNextLevelMoney())
                && !skillBean.getNextLevelMoney().equals("0")) {
            countItem.setCostTv(String.valueOf(getUser().getVirtualCurrency())
                    .concat("/").concat(skillBean.getNextLevelMoney()));
        }
    }

    private void openRecharge(View view) {
        // Passes the room id from the intent together with a fixed code to the recharge helper.
        RechargeUtil.openRechargeIfNeeded(roomId, 0x15);
    }


    private void showGetSkillTip(View view) {
        DialogHelper.showTitledTipDialog(mContext, "如何获取技能点", "1. 查看我的--个人成就，完成部分成就可获得武魂\n\n 2. 平台活动中获取",
                R.string.imi_positive_btn_text_known);
    }

    @Override
    public void initStatusBar() {
        // unLightStatusBar is called first, and then StatusBarUtils sets the mode with true.
        unLightStatusBar();
        statusbar.StatusBarUtils.setStatusBarMode(this, true);
    }
}
