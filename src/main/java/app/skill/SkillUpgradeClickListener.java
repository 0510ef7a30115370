/*
 * Handles clicks for SkillUpgradeActivity. The recharge path uses the activity's room id. The help
 * path builds a dialog from text fixed in code, with a string resource for its button. Another
 * path finishes the activity. The upgrade path reads the current skill type from the activity's
 * view model and passes it back to that view model's upgradeSkill.
 */
package app.skill;

import android.view.View;

import com.welvidor.natives.ivp.common.bean.mainpage.SkillBean;
import com.welvidor.natives.ivp.common.util.RechargeUtil;
import com.welvidor.natives.ivp.mainpage.mine.skill.SkillUpgradeActivity;
import com.welvidor.natives.ivp.sdk.R;

import app.ui.AlertDialogBuilder;

/**
 * type picks the action: 0 opens recharge, 1 shows a help dialog, 2 closes the screen, any other
 * value starts an upgrade request.
 */
public final class SkillUpgradeClickListener implements View.OnClickListener {
    public final int type;
    public final SkillUpgradeActivity activity;

    public SkillUpgradeClickListener(SkillUpgradeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        SkillUpgradeActivity upgradeActivity = this.activity;
        switch (i) {
            case 0:
                RechargeUtil.openRechargeIfNeeded(upgradeActivity.getRoomId(), 21);
                return;
            case 1: {
                int stable = SkillUpgradeActivity.$stable;
                int positiveText = R.string.imi_positive_btn_text_known;
                AlertDialogBuilder builder = new AlertDialogBuilder(upgradeActivity);
                builder.title = "如何获取技能点";
                builder.message = "1. 查看我的--个人成就，完成部分成就可获得武魂\n\n 2. 平台活动中获取";
                // A null listener is passed, so this code attaches no extra action to the positive
                // button.
                builder.setPositiveButton(positiveText, null);
                builder.create().show();
                return;
            }
            case 2: {
                int stable = SkillUpgradeActivity.$stable;
                upgradeActivity.finish();
                return;
            }
            default: {
                int stable = SkillUpgradeActivity.$stable;
                // Ignore repeated quick clicks
                if (!com.google.protobuf.SharedHelpers.M(view)) {
                    int innerStable = SkillUpgradeActivity.$stable;
                    // The type is read when the click happens, so the request follows whatever
                    // skill state the view model holds at that moment.
                    int skillType = upgradeActivity.getViewModel().getSkillBeanState().getValue().getSkillType();
                    SkillDetailViewModel viewModel = upgradeActivity.getViewModel();
                    viewModel.upgradeSkill(skillType);
                }
                return;
            }
        }
    }
}
