/*
 * Supplies WelnoVoRepository data built in memory. getAvatarList builds one WelnoVoModel per value
 * of a fixed range through createAvatarModel and returns the list as Either.Right. getMyAvatarList
 * builds MyWelnoVoModel values from Random.Default draws and passes them with the component1()
 * comparator to CollectionsKt.x5. Neither method suspends, so each result comes straight back to
 * the caller.
 */
package com.welvidor.natives.ivp.mainpage.avatar;

import arrow.core.Either;

import com.welvidor.ivp.core.data.EffectDisplayType;
import com.welvidor.ivp.core.util.PrimitiveExtKt;
import com.welvidor.natives.ivp.common.http.ArrowError;
import com.welvidor.natives.ivp.user.decoration.WelnoVoModel;
import com.welvidor.natives.ivp.user.decoration.MyWelnoVoModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.coroutines.Continuation;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MockWelnoVoRepository implements WelnoVoRepository {

    @Inject
    public MockWelnoVoRepository() {}

    @Nullable
    @Override
    public Object getMyAvatarList(@NotNull Continuation<? super List<MyWelnoVoModel>> $completion) {
        // Ignores $completion: returning a value instead of the coroutine-suspended marker hands
        // the list straight back as the call's result.
        return generateMyAvatarList();
    }

    @Nullable
    @Override
    public Object getAvatarList(@NotNull Continuation<? super Either<ArrowError, ? extends List<WelnoVoModel>>> $completion) {
        // Never produces a Left.
        return new Either.Right(generateAvatarList());
    }

    public final WelnoVoModel createAvatarModel(int id) {
        String title = "头像框" + id;
        String summary = "描述" + id;
        String description = "描述描述" + id;
        EffectDisplayType effectType = EffectDisplayType.SVGA;
        // Only id and the three id-suffixed strings vary; every other constructor argument is the
        // same constant for each model, so id 7 and id 8 differ only in those four values.
        return new WelnoVoModel(id, "https://www.baidu.com/img/bd_logo1.png", title, description, summary, 0,
                "https://www.baidu.com/img/bd_logo1.png", null, 0, false, 0, effectType, "", 1952, null);
    }

    public final List<WelnoVoModel> generateAvatarList() {
        Iterable<Integer> range = RangesKt.W1(1, 100);
        Collection result = new ArrayList(CollectionsKt.b0(range, 10));
        Iterator iterator = range.iterator();

        while (iterator.hasNext()) {
            int it = ((IntIterator) iterator).nextInt();

            Object model = this.createAvatarModel(it);
            result.add(model);
        }

        return (List) result;
    }


    public final List<MyWelnoVoModel> generateMyAvatarList() {
        Iterable<Integer> range = RangesKt.W1(0, 15);
        Collection result = new ArrayList(CollectionsKt.b0(range, 10));
        Iterator iterator = range.iterator();

        while (iterator.hasNext()) {
            ((IntIterator) iterator).nextInt();
            // The range value is discarded; each model's three fields come from fresh
            // Random.Default draws, so contents differ on every call.
            Object model = new MyWelnoVoModel(Random.Default.m(100), Random.Default.m(10),
                    PrimitiveExtKt.toBoolean(Random.Default.m(2)));
            result.add(model);
        }

        Iterable models = result;
        // Passes the unsorted list and the comparator on component1() to CollectionsKt.x5, then
        // casts the result back to a list.
        return (List<MyWelnoVoModel>) CollectionsKt.x5(models,
                new MockWelnoVoRepository$generateMyAvatarList$$inlined$sortedBy$1());
    }

}
