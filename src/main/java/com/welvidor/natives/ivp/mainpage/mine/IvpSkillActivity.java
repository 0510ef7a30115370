/*
 * Lists the user's skills and links each one to a detail screen. initView wires an empty adapter.
 * initEvent then fetches the list, pads it, tags each entry with the shared gift count and hands
 * it to the adapter. Upgrade requests are split by skill type. Type "3" goes to a separate
 * endpoint that resets that skill's countdown on success. The other types go to the inherited
 * upgradeSkill. The adapter is released in onDestroy.
 */
package com.welvidor.natives.ivp.mainpage.mine;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.bean.mainpage.SkillBean;
import com.welvidor.natives.ivp.common.bean.mainpage.SkillListResponse;
import com.welvidor.natives.ivp.common.bean.mainpage.WizardBeanResponse;
import com.welvidor.natives.ivp.mainpage.mine.adapter.SkillAdapter;
import com.trello.rxlifecycle3.android.ActivityEvent;

import profile.BaseSkillActivity;

import java.util.ArrayList;

import http.HttpClient;

import api.ApiService;

import params.ApiParams;

import observer.ApiObserver;

import helper.DialogHelper;

import app.ui2.ToastUtils;

import listener.OnSkillClickListener;

/**
 * Skill集合(技能列表)
 */
@Route(path = "/app/activity/skill")
public class IvpSkillActivity extends BaseSkillActivity implements OnSkillClickListener {

    /**
     * Replaced in initIntent by the "roomId" extra. It is passed on to the detail screen
     * unchanged.
     */
    public String roomId = "";

    @Override
    public int getLayoutId() {
        return R.layout.ivp_activity_skill;
    }

    @Override
    public void initIntent() {
        super.initIntent();
        Intent intent = getIntent();
        // getStringExtra gives null when the starter did not supply "roomId", and that null then
        // replaces the empty default.
        roomId = intent.getStringExtra("roomId");
    }

    @Override
    public void initView() {
        // skillList and skillAdapter are inherited fields. They are created here before initEvent
        // starts the request that fills them.
        skillList = new ArrayList<>();
        RecyclerView recyclerView = findViewById(R.id.recycler);
        skillAdapter = new SkillAdapter(skillList);
        skillAdapter.setOnSkillClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(skillAdapter);
    }

    @Override
    public void initEvent() {
        loadSkillList();
    }

    @Override
    public void onSkillItemClick(SkillBean entity) {
        // The room id travels with the bean so the detail screen can use it for recharge.
        IvpSkillDetailActivity.start(this, entity, roomId);
    }

    public void loadSkillList() {
        // The request is made with code 2355. Loading is shown when it starts and hidden when it
        // ends, and the request is tied to the activity's destroy event.
        HttpClient.getInstance()
                .request(ApiService.getSkillList(ApiParams.getSkillListParams(), 2355)
                .X1(disposable -> showLoading())                                          // 开始请求 Loading
                .Y1(this::hideLoading)                                                      // 任务完成 End Loading
                .q0(bindUntilEvent(ActivityEvent.DESTROY)))                                 // 自动管理生命周期
                .c(new ApiObserver<SkillListResponse>() {
                    @Override
                    public void onNext(SkillListResponse response) {
                        // An empty response changes nothing, so the adapter keeps whatever it was
                        // showing before.
                        if (!response.getList().isEmpty()) {
                            // The field now points at the response's own list. Later edits, and
                            // the list handed to the adapter, are that same list.
                            skillList = response.getList();
                            // Because the list is not empty at this point, this branch runs only
                            // for exactly one skill. A placeholder "wait" entry with level "0" is
                            // appended, giving two rows.
                            if (skillList.size() <= 1) {
                                // If the single skill has level "0" and status "0", the row shows
                                // the upgrade hint. For example, one skill at ("0", "0") is
                                // flagged, and then the placeholder is added.
                                if (skillList.size() == 1 && skillList.get(0).getLevel().equals("0") && skillList.get(0).getStatus().equals("0")) {
                                    skillList.get(0).setShowHowToUpgrade(true);
                                }
                                SkillBean entity = new SkillBean();
                                entity.setName(getResources().getString(R.string.imi_skill_name_wait));
                                entity.setDesc(getResources().getString(R.string.imi_skill_name_wait));
                                entity.setLevel("0");
                                skillList.add(entity);
                            }
                            // The placeholder also receives the gift count, because this loop runs
                            // after it is appended.
                            for (SkillBean entity : skillList) {
                                entity.setSkillGiftOneNum(response.getSkillGiftOneNum());
                            }
                            skillAdapter.setNewData(skillList);
                        }
                    }
                });
    }

    @Override
    public void onSkillUpgrade(String skillType, String actionType) {
        // Only skill type "3" goes to the separate upgrade endpoint. Every other type, together
        // with its action, goes to the shared upgrade path.
        if (skillType.equals("3")) {
            requestWizardSkill();
        } else {
            upgradeSkill(skillType, actionType);
        }
    }

    /**
     * 武魂升级
     */
    public void requestWizardSkill() {
        HttpClient.getInstance()
                .request(ApiService.upgradeWizardSkill(ApiParams.getWizardSkillParams(), 2361)
                .q0(bindUntilEvent(ActivityEvent.DESTROY)))                                 // 自动管理生命周期
                .c(new ApiObserver<WizardBeanResponse>() {
                    @Override
                    public void onNext(WizardBeanResponse entity) {
                        // Result 1 is success and shows the message in a dialog. Any other result
                        // shows the message as a toast.
                        if (entity.getResult() == 1) {
                            DialogHelper.showTipDialog(IvpSkillActivity.this, entity.getMessage(), R.string.imi_positive_btn_text_known, null);
                            // Only the first skill of type "3" is updated, because the loop breaks
                            // after it.
                            for (SkillBean skillBean : skillList) {
                                // 更改武魂倒计时
                                if (skillBean.getSkillType().equals("3")) {
                                    // 86399 seconds is one second less than 24 hours (86400).
                                    skillBean.setNextTime(86399);
                                    skillAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        } else {
                            ToastUtils.showToast(IvpSkillActivity.this, entity.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter can be null if onDestroy runs before initView has created it.
        if (skillAdapter != null) {
            skillAdapter.release();
        }
    }
}
