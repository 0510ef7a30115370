/*
 * Supplies creation extras to a ViewModelLazy. invoke asks the optional producer first and falls
 * back to the activity's default extras.
 */
package com.welvidor.natives.ivp.setting;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the given creation extras, or the activity's defaults when there are none.
 */
public final class CreationExtrasProvider implements Function0<CreationExtras> {
    public final Function0 extrasProducer;
    public final ComponentActivity activity;

    public CreationExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        // A null producer and a producer that returns null both lead to the defaults;
        // FeedbackActivity passes null, so it always gets them.
        Function0 producer = extrasProducer;
        if (producer != null) {
            CreationExtras extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        return activity.getDefaultViewModelCreationExtras();
    }
}
