/*
 * Callback for a selected skill bean, or a skill's new id and name.
 */
package com.welvidor.natives.ivp.mainpage.interf;

import com.welvidor.natives.ivp.common.bean.mainpage.SkillBean;

public interface SkillAction {
    void onSkillSelected(SkillBean skillBean);

    void onSkillChanged(int skillId, String skillName);
}
