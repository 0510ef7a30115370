package app.di;

import rs.FlowFactory;
import rs.Provider2;

/**
 * activityRetainedC always refers to this same instance. serviceProvider is created once for each
 * instance.
 */
public final class ActivityRetainedComponentImpl extends SettingsComponentBaseA {
    public final AppComponent singletonC;
    public final ActivityRetainedComponentImpl activityRetainedC = this;
    public final Provider2 serviceProvider;

    public ActivityRetainedComponentImpl(AppComponent appComponent) {
        this.singletonC = appComponent;
        serviceProvider = FlowFactory.provider(new DefaultServiceProvider());
    }
}
