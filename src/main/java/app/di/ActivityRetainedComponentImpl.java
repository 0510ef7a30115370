/*
 * Holds the app component and one activity-retained lifecycle, and builds a new
 * ActivityComponentImpl for each activity that asks. The lifecycle comes from a
 * DoubleCheck-wrapped DefaultServiceProvider, so repeated getActivityRetainedLifecycle calls on
 * one instance return the same object.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl extends SettingsComponentBaseA {
    public final AppComponent singletonC;
    public final ActivityRetainedComponentImpl activityRetainedC = this;
    public final Provider<Object> serviceProvider;

    public ActivityRetainedComponentImpl(AppComponent appComponent) {
        this.singletonC = appComponent;
        // Without DoubleCheck, every get() would create a fresh RetainedLifecycleImpl.
        serviceProvider = DoubleCheck.provider(new DefaultServiceProvider());
    }

    /** Builds the component of one activity under this retained component. */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                // Each build() makes a new activity component; activity is null if activity() was
                // not called first.
                return new ActivityComponentImpl(singletonC, activityRetainedC, activity);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) serviceProvider.get();
    }
}
