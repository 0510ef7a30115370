/*
 * Turns a Balance and a SkillBean into the skill's progress text as a UiText. When the bean's
 * next-level cost is non-null and non-zero the text reads gold/cost; otherwise it is the
 * imi_skill_name_wait string resource. invoke builds a fresh instance holding the two inputs and
 * runs invokeSuspend at once, and that method never suspends.
 */
package app.skill;

import com.welvidor.ivp.core.UiText;
import com.welvidor.natives.emotion.R;
import com.welvidor.natives.ivp.common.bean.mainpage.SkillBean;

import com.welvidor.natives.ivp.user.Balance;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function3;

public final class SkillNameFunction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Balance user;
    public SkillBean bean;

    public SkillNameFunction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Balance state = (Balance) obj;
        SkillBean skillBean = (SkillBean) obj2;
        Continuation continuation = (Continuation) obj3;
        // A new instance per call keeps concurrent invocations from sharing the user and bean
        // fields.
        SkillNameFunction function = new SkillNameFunction(3, continuation);
        function.user = state;
        function.bean = skillBean;
        return function.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Balance state = this.user;
        SkillBean bean = this.bean;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming value is a failure result, before any field is read.
        ResultKt.throwOnFailure(obj);
        UiText text;
        if (bean.getNextLevelMoney() != null) {
            Long nextLevelMoney = bean.getNextLevelMoney();
            if (nextLevelMoney == null || nextLevelMoney.longValue() != 0) {
                // Example: gold 120 and a next-level cost of 500 give "120/500"; a cost of 0 takes
                // the wait text instead.
                text = new UiText.DynamicString(state.gold + "/" + bean.getNextLevelMoney());
            } else {
                text = new UiText.StringResource(R.string.imi_skill_name_wait);
            }
        } else {
            text = new UiText.StringResource(R.string.imi_skill_name_wait);
        }
        return text;
    }
}
