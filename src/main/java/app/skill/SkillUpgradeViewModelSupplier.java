/*
 * Lazily hands out one of SkillUpgradeActivity's view-model inputs, picked by the type given at
 * construction, so a single class covers the factory, store and extras suppliers.
 */
package app.skill;

import com.welvidor.natives.ivp.mainpage.mine.skill.SkillUpgradeActivity;

import kotlin.jvm.functions.Function0;

public final class SkillUpgradeViewModelSupplier implements Function0 {
    public final int type;
    public final SkillUpgradeActivity activity;

    public SkillUpgradeViewModelSupplier(SkillUpgradeActivity skillUpgradeActivity, int i) {
        this.type = i;
        this.activity = skillUpgradeActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        SkillUpgradeActivity skillUpgradeActivity = this.activity;
        // Only 0 and 1 are matched; any other type, for example 2, falls through to the creation
        // extras.
        switch (i) {
            case 0:
                return skillUpgradeActivity.getDefaultViewModelProviderFactory();
            case 1:
                return skillUpgradeActivity.getViewModelStore();
            default:
                return skillUpgradeActivity.getDefaultViewModelCreationExtras();
        }
    }
}
