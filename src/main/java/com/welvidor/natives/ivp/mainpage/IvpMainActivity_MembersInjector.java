/*
 * Fills two injectable fields of an IvpMainActivity from stored providers. injectMembers resolves
 * the DivideSettings provider at once and stores the result in partitionManager. It wraps the
 * JankStats provider so that jankStats receives a Lazy instead. The static inject methods each
 * write one field and can also be called on their own.
 */
package com.welvidor.natives.ivp.mainpage;

import androidx.metrics.performance.JankStats;

import com.welvidor.natives.ivp.common.util.DivideSettings;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class IvpMainActivity_MembersInjector implements MembersInjector<IvpMainActivity> {
  // Supplies the DivideSettings value written to the activity's partitionManager field.
  public final Provider<DivideSettings> partitionManagerProvider;

  // Not resolved during injection; it is only wrapped in a Lazy, so no JankStats is built until
  // the activity asks for one.
  public final Provider<JankStats> jankStatsProvider;

  public IvpMainActivity_MembersInjector(Provider<DivideSettings> partitionManagerProvider,
      Provider<JankStats> jankStatsProvider) {
    this.partitionManagerProvider = partitionManagerProvider;
    this.jankStatsProvider = jankStatsProvider;
  }

  public static MembersInjector<IvpMainActivity> create(
      Provider<DivideSettings> partitionManagerProvider, Provider<JankStats> jankStatsProvider) {
    return new IvpMainActivity_MembersInjector(partitionManagerProvider, jankStatsProvider);
  }

  public static MembersInjector<IvpMainActivity> createFromJavaxProviders(
      javax.inject.Provider<DivideSettings> partitionManagerProvider,
      javax.inject.Provider<JankStats> jankStatsProvider) {
    return new IvpMainActivity_MembersInjector(Providers.asDaggerProvider(partitionManagerProvider), Providers.asDaggerProvider(jankStatsProvider));
  }

  @Override
  public void injectMembers(IvpMainActivity instance) {
    // Set eagerly, so a failure in the DivideSettings binding surfaces during injection, before
    // jankStats is assigned.
    injectPartitionManager(instance, partitionManagerProvider.get());
    // DoubleCheck.lazy delays the first provider call until jankStats.get runs, then returns that
    // same instance on later get calls through this Lazy.
    injectJankStats(instance, DoubleCheck.lazy(jankStatsProvider));
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.mainpage.IvpMainActivity.partitionManager")
  public static void injectPartitionManager(IvpMainActivity instance,
      DivideSettings partitionManager) {
    // Writes the field directly, so it must be accessible from this package; the annotation
    // records which field this method sets.
    instance.partitionManager = partitionManager;
  }

  @InjectedFieldSignature("com.welvidor.natives.ivp.mainpage.IvpMainActivity.jankStats")
  public static void injectJankStats(IvpMainActivity instance, Lazy<JankStats> jankStats) {
    // Stores the Lazy wrapper itself, not a JankStats value, so the activity decides when creation
    // happens.
    instance.jankStats = jankStats;
  }
}
