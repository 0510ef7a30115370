package com.welvidor.natives.ivp;

import android.content.Context;

import app.auth.AuthHelper;
import app.context.AppContextModule;
import app.core.CoreScope;
import app.di.AppComponent;
import app.network3.NetworkHelper;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import logging.ProcessLogger;

/**
 * Creates the process's singleton component, {@link AppComponent}, for Hilt_IvpApplication.
 */
public final class DaggerSingletonComponent {
  private DaggerSingletonComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public AppComponent build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
      return new AppComponent(NetworkHelper.Companion.getInstance(), new AppContextModule(context), new CoreScope(),
          AuthHelper.Companion.getInstance(), new ProcessLogger(0));
    }
  }
}
