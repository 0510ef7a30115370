/*
 * Supplies one of SkillListActivity's view-model inputs on demand, chosen by the type fixed at
 * construction, which lets a single class serve as three separate lazy suppliers.
 */
package app.skill;

import com.welvidor.natives.ivp.mainpage.mine.skill.SkillListActivity;

import kotlin.jvm.functions.Function0;

public final class SkillListViewModelSupplier implements Function0 {
    public final int type;
    public final SkillListActivity activity;

    public SkillListViewModelSupplier(SkillListActivity skillListActivity, int i) {
        this.type = i;
        this.activity = skillListActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        SkillListActivity skillListActivity = this.activity;
        // 0 yields the factory and 1 the ViewModelStore; any other value, such as 2 or 7, yields
        // the creation extras.
        switch (i) {
            case 0:
                return skillListActivity.getDefaultViewModelProviderFactory();
            case 1:
                return skillListActivity.getViewModelStore();
            default:
                return skillListActivity.getDefaultViewModelCreationExtras();
        }
    }
}
