/*
 * Orders MyWelnoVoModel values by component1() using Kotlin's compareValues, which treats null as
 * less than any value; any other argument type throws ClassCastException.
 */
package com.welvidor.natives.ivp.mainpage.avatar;

import com.welvidor.natives.ivp.user.decoration.MyWelnoVoModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class MockWelnoVoRepository$generateMyAvatarList$$inlined$sortedBy$1<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((MyWelnoVoModel) a).component1(),
                ((MyWelnoVoModel) b).component1());
    }
}
