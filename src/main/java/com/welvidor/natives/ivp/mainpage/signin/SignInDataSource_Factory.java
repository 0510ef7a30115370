/*
 * Supplies SignInDataSource instances to the dependency graph: every get call builds a new one
 * through newInstance, while create returns one shared, stateless factory held in a holder class
 * that loads only on first use.
 */
package com.welvidor.natives.ivp.mainpage.signin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignInDataSource_Factory implements Factory<SignInDataSource> {
  @Override
  public SignInDataSource get() {
    return newInstance();
  }

  public static SignInDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignInDataSource newInstance() {
    return new SignInDataSource();
  }

  public static final class InstanceHolder {
    public static final SignInDataSource_Factory INSTANCE = new SignInDataSource_Factory();
  }
}
