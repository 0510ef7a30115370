package app.di;

import source.DataSource;
import dagger.hilt.android.components.ActivityComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import android.app.Activity;

import dagger.internal.LazyClassKeyMap;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.components.FragmentComponent;
import androidx.fragment.app.Fragment;
import text.input.TypedHolder;

import com.google.common.collect.ImmutableMap;
import com.welvidor.natives.ivp.push.PushViewModel_HiltModules;
import com.welvidor.natives.ivp.push.PushViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.welvidor.rongim.message.MessageDialogActivity;

/**
 * Activity-level component. It keeps the app component, the retained component it was created
 * under, and the activity. activityCImpl is always this same instance.
 */
public final class ActivityComponentImpl extends SettingsComponentBase implements ActivityComponent, DataSource,
    DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
  public final AppComponent singletonC;

  public final ActivityRetainedComponentImpl activityRetainedC;

  public final ActivityComponentImpl activityCImpl = this;

  public final Activity activity;

  public final DependencyFactory switchingProvider;

  public final Provider<Object> localConfiguration;

  public ActivityComponentImpl(AppComponent singletonC, ActivityRetainedComponentImpl activityRetainedC,
      Activity activity) {
    this.singletonC = singletonC;
    this.activityRetainedC = activityRetainedC;
    this.activity = activity;
    // Binding 0 is reached through DoubleCheck.provider, while binding 1 at the next line is a
    // bare DependencyFactory. The integer arguments are the only thing telling the two factories
    // apart, so they must not be swapped.
    this.localConfiguration = DoubleCheck.provider(new DependencyFactory(this, 0, 0));
    this.switchingProvider = new DependencyFactory(this, 1, 0);
  }

  /**
   * Each call builds a fresh key map and a fresh view model component builder. Nothing is reused
   * between calls.
   */
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    ImmutableMap.Builder<String, Boolean> keyBuilder = ImmutableMap.builderWithExpectedSize(128);
    // Every literal key maps to this one Boolean.TRUE, so the map carries only which keys are
    // present. No per-key setting is stored.
    Boolean present = Boolean.TRUE;
    keyBuilder.put("ym.d", present);
    keyBuilder.put("cm.i", present);
    keyBuilder.put("bp.k", present);
    keyBuilder.put("vi.l", present);
    keyBuilder.put("uo.i", present);
    keyBuilder.put("uo.o", present);
    keyBuilder.put("dm.r", present);
    keyBuilder.put("qm.f", present);
    keyBuilder.put("rn.h", present);
    keyBuilder.put("xk.x", present);
    keyBuilder.put("jp.z", present);
    keyBuilder.put("ip.k0", present);
    keyBuilder.put("uo.u", present);
    keyBuilder.put("ej.r", present);
    keyBuilder.put("uo.v", present);
    keyBuilder.put("kj.n", present);
    keyBuilder.put("uo.a0", present);
    keyBuilder.put("fl.j", present);
    keyBuilder.put("fl.n", present);
    keyBuilder.put("fl.y", present);
    keyBuilder.put("fl.d0", present);
    keyBuilder.put("fl.g0", present);
    keyBuilder.put("fl.i0", present);
    keyBuilder.put("zj.b", present);
    keyBuilder.put("zj.d", present);
    keyBuilder.put("kn.k", present);
    keyBuilder.put("ln.h0", present);
    keyBuilder.put("ok.f", present);
    keyBuilder.put("im.m", present);
    keyBuilder.put("np.d", present);
    keyBuilder.put("gl.i", present);
    keyBuilder.put("co.n", present);
    keyBuilder.put("hl.e", present);
    keyBuilder.put("ll.l", present);
    keyBuilder.put("dm.x", present);
    keyBuilder.put("np.k", present);
    keyBuilder.put("ul.i", present);
    keyBuilder.put("ul.n", present);
    keyBuilder.put("ul.s", present);
    keyBuilder.put("gm.d", present);
    keyBuilder.put("mm.c", present);
    keyBuilder.put("hm.j", present);
    keyBuilder.put("jm.f", present);
    keyBuilder.put("jm.h", present);
    keyBuilder.put("sj.l", present);
    keyBuilder.put("wl.b", present);
    keyBuilder.put("mp.i", present);
    keyBuilder.put("ho.k", present);
    keyBuilder.put("kn.u", present);
    keyBuilder.put("lj.e", present);
    keyBuilder.put("wl.i", present);
    keyBuilder.put("rj.i", present);
    keyBuilder.put("im.y", present);
    keyBuilder.put("ck.p", present);
    keyBuilder.put("al.w0", present);
    keyBuilder.put("xi.n", present);
    keyBuilder.put("uo.a1", present);
    keyBuilder.put("jk.d", present);
    keyBuilder.put("am.q", present);
    keyBuilder.put("am.s0", present);
    keyBuilder.put("am.i1", present);
    keyBuilder.put("am.p1", present);
    keyBuilder.put("am.s1", present);
    keyBuilder.put("bm.f0", present);
    keyBuilder.put("nm.l", present);
    keyBuilder.put("om.s", present);
    keyBuilder.put("uo.c1", present);
    keyBuilder.put("om.w", present);
    keyBuilder.put("mn.g", present);
    keyBuilder.put("zi.h", present);
    keyBuilder.put("ko.n", present);
    keyBuilder.put("no.h", present);
    keyBuilder.put("un.g", present);
    keyBuilder.put("rn.t", present);
    keyBuilder.put("tn.h", present);
    keyBuilder.put("wn.n", present);
    keyBuilder.put("sn.e3", present);
    keyBuilder.put("pn.x0", present);
    keyBuilder.put("un.o", present);
    keyBuilder.put("go.e", present);
    keyBuilder.put("io.d", present);
    keyBuilder.put("yn.h0", present);
    keyBuilder.put("yn.q0", present);
    keyBuilder.put("un.y", present);
    // This one entry takes both its key and its value from the push module rather than a literal.
    // Renaming that view model therefore needs no edit here.
    keyBuilder.put(PushViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
        PushViewModel_HiltModules.KeyModule.provide());
    keyBuilder.put("fk.p", present);
    keyBuilder.put("vm.n", present);
    keyBuilder.put("xl.l", present);
    keyBuilder.put("xk.e1", present);
    keyBuilder.put("gj.q", present);
    keyBuilder.put("xk.a2", present);
    keyBuilder.put("qo.c", present);
    keyBuilder.put("hp.p", present);
    keyBuilder.put("vn.k", present);
    keyBuilder.put("gk.y", present);
    keyBuilder.put("yi.j", present);
    keyBuilder.put("om.b0", present);
    keyBuilder.put("jl.z", present);
    keyBuilder.put("sm.r", present);
    keyBuilder.put("mj.i0", present);
    keyBuilder.put("jk.j", present);
    keyBuilder.put("jk.c1", present);
    keyBuilder.put("bk.j", present);
    keyBuilder.put("an.v", present);
    keyBuilder.put("uo.q1", present);
    keyBuilder.put("uo.b2", present);
    keyBuilder.put("yk.l", present);
    keyBuilder.put("bn.c0", present);
    keyBuilder.put("tm.v", present);
    keyBuilder.put("tm.z", present);
    keyBuilder.put("xo.p", present);
    keyBuilder.put("dk.r", present);
    keyBuilder.put("yo.p", present);
    keyBuilder.put("yo.f0", present);
    keyBuilder.put("xi.z", present);
    keyBuilder.put("yl.j", present);
    keyBuilder.put("dn.n", present);
    keyBuilder.put("km.l", present);
    keyBuilder.put("com.welvidor.natives.ivp.common.activity.p", present);
    keyBuilder.put("zm.p", present);
    keyBuilder.put("fk.d0", present);
    keyBuilder.put("sl.h", present);
    keyBuilder.put("sl.n", present);
    keyBuilder.put("rl.g", present);
    keyBuilder.put("sl.a0", present);
    keyBuilder.put("sl.k0", present);
    keyBuilder.put("nl.x0", present);
    keyBuilder.put("kk.j", present);
    // The map is fixed once buildOrThrow() returns. A key added after this line is not seen by the factory.
    ImmutableMap<String, Boolean> keys = keyBuilder.buildOrThrow();
    java.util.Map<Class<?>, Boolean> keySet = LazyClassKeyMap.of(keys);
    ActivityRetainedComponentImpl activityRetainedC = this.activityRetainedC;
    AppComponent singletonC = this.singletonC;
    // The builder receives only the app and retained components, never this activity component.
    // Objects it creates cannot reach activity-level bindings through it.
    TypedHolder viewModelComponentBuilder = new TypedHolder(12, singletonC, activityRetainedC);
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keySet, viewModelComponentBuilder);
  }

  /** Builds the component of one fragment of this activity (ViewModelComponentImpl). */
  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentComponentBuilder() {
      @Override
      public FragmentComponentBuilder fragment(Fragment fragment) {
        return this;
      }

      @Override
      public FragmentComponent build() {
        return new ViewModelComponentImpl(singletonC, activityRetainedC, activityCImpl);
      }
    };
  }

  /**
   * Nothing is assigned to MessageDialogActivity, so calling this leaves the activity unchanged.
   */
  @Override
  public final void injectMessageDialogActivity(MessageDialogActivity activity) {
  }
}
