/*
 * Binds each SkillBean to one skill row and wires its activate and upgrade buttons to a
 * SkillAction. convert looks up the row's icons by skill type in two drawable maps, then applies
 * status rules per type: type "6" only shows a toast, other types just label the activate button,
 * and type "3" may start a countdown. The countdown value and its Handler belong to the adapter,
 * not the row, and convert clears any previous countdown before starting another. The constructor
 * must run first because it creates the Handler, and setAction must be called before any click
 * reaches the listeners.
 */
package com.welvidor.natives.ivp.mainpage.mine.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.bean.mainpage.SkillBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.image2.ImageLoader;

import app.ui2.ToastUtils;

import com.welvidor.natives.ivp.mainpage.interf.SkillAction;

/**
 * 技能Adapter
 */
public class SkillAdapter extends BaseQuickAdapter<SkillBean, BaseViewHolder> {
    public static final String CODE_ONE = "1";
    public static final String CODE_TWO = "2";

    /**
     * Callback target for activate and upgrade clicks. Every listener set here calls it without a
     * null check, so assign it through setAction before rows can be clicked.
     */
    public SkillAction action;
    public List<SkillBean> skills;

    /**
     * small icon map
     */
    public Map<String, Integer> listDrawableIds = new HashMap<>();
    /**
     * big bg map
     */
    public Map<String, Integer> bigDrawableIds = new HashMap<>();

    /**
     * Building the maps here also creates the Handler, which startCountdown needs before convert
     * can start a countdown.
     */
    public SkillAdapter(List<SkillBean> data) {
        super(R.layout.ivp_item_skill, data);
        initDrawableMaps();
    }

    /**
     * Seconds left on the running countdown. It is shared by every row and decremented by the
     * posted tick.
     */
    public int countdown;
    /**
     * Created in initDrawableMaps with the no-argument constructor, so it posts to the looper of
     * the thread that built the adapter.
     */
    public Handler handler;
    /**
     * Formats seconds as hours and minutes and drops the leftover seconds, except that a value
     * under one minute shows as one minute. Example: 3725 gives 62 whole minutes, so 1 hour and 2
     * minutes, so "01:02". 45 gives 0 hours, 0 minutes and 45 seconds, so minutes becomes 1 and
     * the result is "00:01". Zero or negative input gives "00:00", and 360000 seconds or more
     * gives "99:59:59".
     */
    public static String formatTime(int second) {
        if (second <= 0) {
            return "00:00";
        } else {
            int tempMinutes = second / 60;
            int hours = tempMinutes / 60;
            if (hours > 99) {
                return "99:59:59";
            }
            int minutes = tempMinutes % 60;
            // sec only feeds the under-a-minute check below; it never reaches the output.
            int sec = second - hours * 3600 - minutes * 60;
            if (hours == 0 && minutes == 0 && sec != 0) {
                minutes = 1;
            }
            return padTwoDigits(hours) + ":" + padTwoDigits(minutes);
        }
    }

    /**
     * Adds a leading zero only for 0 to 9: 7 becomes "07", while 12 and -3 come back as "12" and
     * "-3".
     */
    public static String padTwoDigits(int digit) {
        if (digit >= 0 && digit < 10) {
            return "0" + digit;
        } else {
            return digit + "";
        }
    }

    /**
     * 启动倒计时
     * @param btn 倒计时结束后可点击的按钮
     * @param textView 显示倒计时
     */
    public final void startCountdown(final Button btn, final TextView textView) {
        textView.setText(formatTime(countdown));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (countdown == 0) {
                    btn.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The type is fixed to "3" because convert starts a countdown only for
                            // that skill type.
                            action.onActivate("3",
                                    "2");
                        }
                    });
                    btn.setBackgroundResource(R.drawable.ivp_bg_skill_activating);
                    textView.setText(mContext.getResources().getString(R.string.imi_skill_activating_wizard_false));
                } else {
                    // Post-decrement: the text shows the value before it drops by one.
                    textView.setText(formatTime(countdown--));
                    // Reposting the same Runnable keeps a single tick chain alive until the count
                    // reaches zero or stopCountdown runs.
                    handler.postDelayed(this, 1000);
                }
            }
        }, 1000);

    }

    /**
     * 停止倒计时
     */
    public void stopCountdown(){
        if (handler != null) {
            // A null token removes every pending tick posted on this Handler, which covers all
            // rows since they share it.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Keys are "ivp_skill_list_bg_" plus a skill type from 1 to 7. convert builds the same key
     * from getSkillType(), so any other type finds no entry in either map.
     */
    public final void initDrawableMaps() {
        handler = new Handler();
        listDrawableIds.put("ivp_skill_list_bg_1", R.drawable.ivp_skill_list_bg_1);
        listDrawableIds.put("ivp_skill_list_bg_2", R.drawable.ivp_skill_list_bg_2);
        listDrawableIds.put("ivp_skill_list_bg_3", R.drawable.ivp_skill_list_bg_3);
        listDrawableIds.put("ivp_skill_list_bg_4", R.drawable.ivp_skill_list_bg_4);
        listDrawableIds.put("ivp_skill_list_bg_5", R.drawable.ivp_skill_list_bg_5);
        listDrawableIds.put("ivp_skill_list_bg_6", R.drawable.ivp_skill_list_bg_6);
        listDrawableIds.put("ivp_skill_list_bg_7", R.drawable.ivp_skill_list_bg_7);

        bigDrawableIds.put("ivp_skill_list_bg_1",
                R.drawable.ivp_skill_list_bg_big_1);
        bigDrawableIds.put("ivp_skill_list_bg_2",
                R.drawable.ivp_skill_list_bg_big_2);
        bigDrawableIds.put("ivp_skill_list_bg_3",
                R.drawable.ivp_skill_list_bg_big_3);
        bigDrawableIds.put("ivp_skill_list_bg_4",
                R.drawable.ivp_skill_list_bg_big_4);
        bigDrawableIds.put("ivp_skill_list_bg_5",
                R.drawable.ivp_skill_list_bg_big_5);
        bigDrawableIds.put("ivp_skill_list_bg_6",
                R.drawable.ivp_skill_list_bg_6);
        bigDrawableIds.put("ivp_skill_list_bg_7",
                R.drawable.ivp_skill_list_bg_big_7);
    }

    @Override
    public void convert(BaseViewHolder helper, final SkillBean skill) {

        // Rows are recycled, so both button backgrounds and both hint texts are reset before this
        // item's state is applied.
        helper.getView(R.id.imi_item_skill_btn_upgrade).setBackgroundResource(R.drawable.ivp_bg_skill_upgrade);
        helper.getView(R.id.imi_item_skill_btn_activating).setBackgroundResource(R.drawable.ivp_bg_skill_activating);

        helper.setVisible(R.id.skill_tv_how_to_upgrade_default, false);
        helper.setVisible(R.id.skill_tv_how_to_upgrade, false);

        ImageView headImageView = (ImageView) helper.getView(R.id.ivp_item_skill_iv_head);

        RatingBar ratingBar = (RatingBar) helper.getView(R.id.ratingbar);
        TextView title = (TextView) helper.getView(R.id.ivp_item_skill_tv_name);
        Button activatingBtn = (Button) helper.getView(R.id.imi_item_skill_btn_activating);
        Button upgradeBtn = (Button) helper.getView(R.id.imi_item_skill_btn_upgrade);
        title.setText(skill.getName());
        TextView detailTv = (TextView) helper.getView(R.id.imi_item_skill_tv_detail);
        detailTv.setText(skill.getDesc());

        // The level string must parse as an integer; Integer.valueOf throws NumberFormatException
        // otherwise.
        ratingBar.setRating(Integer.valueOf(skill.getLevel()));

        // A row whose name equals the waiting placeholder string skips all type logic and only
        // gets the default head and grey buttons in the else branch.
        if (!skill.getName().equals(mContext.getResources().getString(R.string.imi_skill_name_wait))) {
            // Example: skill type "3" gives the key "ivp_skill_list_bg_3".
            String code = "ivp_skill_list_bg_".concat(skill.getSkillType());
            // Any exception while storing the big image on the bean is printed, and binding
            // carries on.
            try {
                skill.setHeadIvStr(bigDrawableIds.get(code));
            } catch (Exception e) {
                e.printStackTrace();
            }
            Integer headIcon = listDrawableIds.get(code);//动态获取图片
            // Without a map entry no icon is loaded, and the image view keeps whatever it showed
            // before.
            if (headIcon != null) {
                ImageLoader.load(mContext, headImageView, headIcon);
            }
            //技能等级，点击事件
            if (!skill.isShowHowToUpgrade()) {
                //激活
                activatingBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        action.onActivate(skill.getSkillType(),
                                "2");
                    }
                });
                //升级
                helper.getView(R.id.imi_item_skill_btn_upgrade).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        action.onUpgrade(skill);
                    }
                });
            }
            // The whole row opens the upgrade flow for every non-placeholder item; only a level of
            // "0" further down clears this.
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.onUpgrade(skill);
                }
            });
            //守护
            if (skill.getSkillType().equals("3")) {
                if (skill.getStatus().equals("0")) {
                    upgradeBtn.setOnClickListener(null);
                    upgradeBtn.setBackgroundResource(R.drawable.ivp_bg_skill_btn_default);
                    activatingBtn.setText(mContext.getResources().getString(R.string.imi_skill_activating_wizard_false));
                    activatingBtn.setOnClickListener(null);

                    activatingBtn.setBackgroundResource(R.drawable.ivp_bg_skill_btn_default);
                } else if (skill.getStatus().equals("1")/*1表示已激活*/) {
                    int next = skill.getNextTime();
                    if (next == 0) {
                        activatingBtn.setText(mContext.getResources().getString(R.string.imi_skill_activating_wizard_false));
                    } else {
                        activatingBtn.setOnClickListener(null);
                        activatingBtn.setBackgroundResource(R.drawable.ivp_bg_skill_btn_default);
                        // Countdown and Handler are shared, so the earlier tick chain is removed
                        // first. Otherwise two chains would decrement the same counter and it
                        // would fall twice per second.
                        stopCountdown();
                        countdown = skill.getNextTime();
                        // The Button serves as both the click target and the text display, since
                        // Button is a TextView.
                        startCountdown(activatingBtn, activatingBtn);
                    }
                }
            } else if (skill.getSkillType().equals("6")) {
                //黄金守护
                if (skill.getStatus().equals("0")) {
                    activatingBtn.setText(mContext.getResources().getString(R.string.imi_skill_activating_wizard_false));
                } else if (skill.getStatus().equals("1")/*1表示已激活*/) {
                    activatingBtn.setText(mContext.getResources().getString(R.string.imi_skill_activating_wizard_success));
                }
                // For type "6" the activate click only shows a toast, the text above is the only
                // status-dependent change, and upgrade is disabled.
                activatingBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.show(mContext, mContext.getResources().getString(R.string.imi_skill_guard_toast));
                    }
                });
                upgradeBtn.setOnClickListener(null);
                upgradeBtn.setBackgroundResource(R.drawable.ivp_bg_skill_btn_default);
            } else {
                // Other types only change the activate text; any listeners set above stay in
                // place.
                if (skill.getStatus().equals("0")) {
                    activatingBtn.setText(mContext.getResources().getString(R.string.imi_skill_activating_false));
                } else if (skill.getStatus().equals("1")/*1表示已激活*/) {
                    activatingBtn.setText(mContext.getResources().getString(R.string.imi_skill_activating_success));
                }
            }
            // The hint row is shown for every non-placeholder item. Its text is set only for types
            // 1, 3, 6 and 7; other types leave it unchanged.
            helper.setVisible(R.id.skill_tv_how_to_upgrade_default, true);
            helper.setVisible(R.id.skill_tv_how_to_upgrade, true);
            if (skill.getSkillType().equals("1")) {
                helper.setText(R.id.skill_tv_how_to_upgrade, "个人成就等级达到1级");
            } else if (skill.getSkillType().equals("3")) {
                helper.setText(R.id.skill_tv_how_to_upgrade, "达成成就“精灵守护”");
            } else if (skill.getSkillType().equals("6")) {
                helper.setText(R.id.skill_tv_how_to_upgrade, "成为任意房间黄金守护");
            } else if (skill.getSkillType().equals("7")) {
                helper.setText(R.id.skill_tv_how_to_upgrade, "成就达到6级且VIP等级到达10");
            }
            // With the hint shown, both buttons get the default grey background regardless of type
            // or status.
            if (skill.isShowHowToUpgrade()) {
                helper.setVisible(R.id.skill_tv_how_to_upgrade_default, true);
                helper.setVisible(R.id.skill_tv_how_to_upgrade, true);
                activatingBtn.setBackgroundResource(R.drawable.ivp_bg_skill_btn_default);
                helper.getView(R.id.imi_item_skill_btn_upgrade).setBackgroundResource(R.drawable.ivp_bg_skill_btn_default);
            }
            // Runs last so that a level of "0" overrides every earlier branch: both buttons and
            // the row itself lose their click handlers.
            if (skill.getLevel().equals("0")) {
                activatingBtn.setOnClickListener(null);
                activatingBtn.setBackgroundResource(R.drawable.ivp_bg_skill_btn_default);
                upgradeBtn.setBackgroundResource(R.drawable.ivp_bg_skill_btn_default);
                upgradeBtn.setOnClickListener(null);
                helper.getConvertView().setOnClickListener(null);
            }
        } else {
            // Placeholder rows get the default head image and grey buttons; their listeners are
            // not touched here.
            headImageView.setImageResource(R.drawable.ivp_skill_iv_default_head);
            helper.getView(R.id.imi_item_skill_btn_upgrade).setBackgroundResource(R.drawable.ivp_bg_skill_btn_default);
            helper.getView(R.id.imi_item_skill_btn_activating).setBackgroundResource(R.drawable.ivp_bg_skill_btn_default);
        }
    }

    /**
     * Call before rows become clickable, because every click listener uses this field directly.
     */
    public void setAction(SkillAction action) {
        this.action = action;
    }
}
