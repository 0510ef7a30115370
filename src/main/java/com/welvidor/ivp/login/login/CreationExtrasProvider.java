/*
 * Decides which CreationExtras a ViewModel gets when it is built for an activity. A producer
 * passed in by the caller is used first, and the activity's default extras are used when there is
 * no producer or the producer returns null.
 */
package com.welvidor.ivp.login.login;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

public final class CreationExtrasProvider implements Function0<CreationExtras> {

    public final Function0 extrasProducer;
    public final ComponentActivity activity;

    public CreationExtrasProvider(Function0 function0, ComponentActivity componentActivity) {
        this.extrasProducer = function0;
        this.activity = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras = null;
        Function0 producer = this.extrasProducer;
        // The activity's defaults are used in two cases: when no producer was given, as
        // QQLoginActivity does by passing null, and when the producer yields null.
        if (producer != null) {
            extras = ((CreationExtras) producer.invoke());
            if (extras != null) {
                return extras;
            }
        }
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
