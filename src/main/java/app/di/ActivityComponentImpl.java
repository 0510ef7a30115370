package app.di;

import source.DataSource;
import dagger.hilt.android.components.ActivityComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import android.app.Activity;

import androidx.compose.foundation.lazy.layout.a1_2;

import m5.ViewModelMapFactory;
import text.input.TypedHolder;
import app.account2.BindScreensKt;
import app.recharge.RechargeUi;

import com.google.common.collect.j1_2;
import com.welvidor.natives.ivp.push.PushViewModel_HiltModules;
import com.welvidor.natives.ivp.push.PushViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.welvidor.rongim.message.MessageDialogActivity;

/**
 * Activity-level component. It keeps the app component, the retained component it was created
 * under, and the activity. activityCImpl is always this same instance.
 */
public final class ActivityComponentImpl extends SettingsComponentBase implements ActivityComponent, DataSource {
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
  public final dagger.hilt.android.internal.lifecycle.a_2 getHiltInternalFactoryFactory() {
    // 128 is the same capacity handed to the builder on the next line. Change both together.
    com.google.common.collect.r_2.b(128, "expectedSize");
    a1_2 keyBuilder = new a1_2(128);
    // Every literal key maps to this one Boolean.TRUE, so the map carries only which keys are
    // present. No per-key setting is stored.
    Boolean present = Boolean.TRUE;
    keyBuilder.s("ym.d", present);
    keyBuilder.s("cm.i", present);
    keyBuilder.s("bp.k", present);
    keyBuilder.s("vi.l", present);
    int bindScreensStable1 = BindScreensKt.stableFlags;
    keyBuilder.s("uo.i", present);
    int bindScreensStable2 = BindScreensKt.stableFlags;
    keyBuilder.s("uo.o", present);
    keyBuilder.s("dm.r", present);
    keyBuilder.s("qm.f", present);
    keyBuilder.s("rn.h", present);
    int rechargeStable1 = RechargeUi.stableFlags;
    keyBuilder.s("xk.x", present);
    keyBuilder.s("jp.z", present);
    keyBuilder.s("ip.k0", present);
    int bindScreensStable3 = BindScreensKt.stableFlags;
    keyBuilder.s("uo.u", present);
    keyBuilder.s("ej.r", present);
    int bindScreensStable4 = BindScreensKt.stableFlags;
    keyBuilder.s("uo.v", present);
    keyBuilder.s("kj.n", present);
    int bindScreensStable5 = BindScreensKt.stableFlags;
    keyBuilder.s("uo.a0", present);
    keyBuilder.s("fl.j", present);
    int sharedStable1 = ib.a_2.d;
    keyBuilder.s("fl.n", present);
    keyBuilder.s("fl.y", present);
    keyBuilder.s("fl.d0", present);
    keyBuilder.s("fl.g0", present);
    keyBuilder.s("fl.i0", present);
    keyBuilder.s("zj.b", present);
    keyBuilder.s("zj.d", present);
    keyBuilder.s("kn.k", present);
    keyBuilder.s("ln.h0", present);
    keyBuilder.s("ok.f", present);
    keyBuilder.s("im.m", present);
    keyBuilder.s("np.d", present);
    keyBuilder.s("gl.i", present);
    keyBuilder.s("co.n", present);
    keyBuilder.s("hl.e", present);
    keyBuilder.s("ll.l", present);
    int sharedStable2 = ib.a_2.d;
    keyBuilder.s("dm.x", present);
    keyBuilder.s("np.k", present);
    keyBuilder.s("ul.i", present);
    keyBuilder.s("ul.n", present);
    keyBuilder.s("ul.s", present);
    keyBuilder.s("gm.d", present);
    keyBuilder.s("mm.c", present);
    keyBuilder.s("hm.j", present);
    keyBuilder.s("jm.f", present);
    keyBuilder.s("jm.h", present);
    keyBuilder.s("sj.l", present);
    keyBuilder.s("wl.b", present);
    keyBuilder.s("mp.i", present);
    keyBuilder.s("ho.k", present);
    int sharedStable3 = ib.a_2.d;
    keyBuilder.s("kn.u", present);
    keyBuilder.s("lj.e", present);
    keyBuilder.s("wl.i", present);
    keyBuilder.s("rj.i", present);
    keyBuilder.s("im.y", present);
    keyBuilder.s("ck.p", present);
    keyBuilder.s("al.w0", present);
    keyBuilder.s("xi.n", present);
    int bindScreensStable6 = BindScreensKt.stableFlags;
    keyBuilder.s("uo.a1", present);
    keyBuilder.s("jk.d", present);
    keyBuilder.s("am.q", present);
    keyBuilder.s("am.s0", present);
    keyBuilder.s("am.i1", present);
    keyBuilder.s("am.p1", present);
    keyBuilder.s("am.s1", present);
    keyBuilder.s("bm.f0", present);
    keyBuilder.s("nm.l", present);
    keyBuilder.s("om.s", present);
    int bindScreensStable7 = BindScreensKt.stableFlags;
    keyBuilder.s("uo.c1", present);
    keyBuilder.s("om.w", present);
    keyBuilder.s("mn.g", present);
    keyBuilder.s("zi.h", present);
    keyBuilder.s("ko.n", present);
    keyBuilder.s("no.h", present);
    keyBuilder.s("un.g", present);
    keyBuilder.s("rn.t", present);
    keyBuilder.s("tn.h", present);
    keyBuilder.s("wn.n", present);
    keyBuilder.s("sn.e3", present);
    keyBuilder.s("pn.x0", present);
    keyBuilder.s("un.o", present);
    int sharedStable4 = ib.a_2.d;
    keyBuilder.s("go.e", present);
    keyBuilder.s("io.d", present);
    keyBuilder.s("yn.h0", present);
    keyBuilder.s("yn.q0", present);
    keyBuilder.s("un.y", present);
    // This one entry takes both its key and its value from the push module rather than a literal.
    // Renaming that view model therefore needs no edit here.
    keyBuilder.s(PushViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
        PushViewModel_HiltModules.KeyModule.provide());
    keyBuilder.s("fk.p", present);
    keyBuilder.s("vm.n", present);
    keyBuilder.s("xl.l", present);
    int rechargeStable2 = RechargeUi.stableFlags;
    keyBuilder.s("xk.e1", present);
    keyBuilder.s("gj.q", present);
    int rechargeStable3 = RechargeUi.stableFlags;
    keyBuilder.s("xk.a2", present);
    keyBuilder.s("qo.c", present);
    keyBuilder.s("hp.p", present);
    keyBuilder.s("vn.k", present);
    keyBuilder.s("gk.y", present);
    keyBuilder.s("yi.j", present);
    keyBuilder.s("om.b0", present);
    keyBuilder.s("jl.z", present);
    keyBuilder.s("sm.r", present);
    keyBuilder.s("mj.i0", present);
    keyBuilder.s("jk.j", present);
    keyBuilder.s("jk.c1", present);
    keyBuilder.s("bk.j", present);
    keyBuilder.s("an.v", present);
    int bindScreensStable8 = BindScreensKt.stableFlags;
    keyBuilder.s("uo.q1", present);
    int bindScreensStable9 = BindScreensKt.stableFlags;
    keyBuilder.s("uo.b2", present);
    keyBuilder.s("yk.l", present);
    keyBuilder.s("bn.c0", present);
    keyBuilder.s("tm.v", present);
    keyBuilder.s("tm.z", present);
    keyBuilder.s("xo.p", present);
    keyBuilder.s("dk.r", present);
    keyBuilder.s("yo.p", present);
    keyBuilder.s("yo.f0", present);
    keyBuilder.s("xi.z", present);
    keyBuilder.s("yl.j", present);
    keyBuilder.s("dn.n", present);
    keyBuilder.s("km.l", present);
    keyBuilder.s("com.welvidor.natives.ivp.common.activity.p", present);
    keyBuilder.s("zm.p", present);
    keyBuilder.s("fk.d0", present);
    keyBuilder.s("sl.h", present);
    keyBuilder.s("sl.n", present);
    keyBuilder.s("rl.g", present);
    keyBuilder.s("sl.a0", present);
    keyBuilder.s("sl.k0", present);
    keyBuilder.s("nl.x0", present);
    keyBuilder.s("kk.j", present);
    // The map is fixed once e() returns. A key added after this line is not seen by the factory.
    j1_2 keys = keyBuilder.e();
    ViewModelMapFactory keySet = new ViewModelMapFactory(keys, 1);
    ActivityRetainedComponentImpl activityRetainedC = this.activityRetainedC;
    AppComponent singletonC = this.singletonC;
    // The builder receives only the app and retained components, never this activity component.
    // Objects it creates cannot reach activity-level bindings through it.
    TypedHolder viewModelComponentBuilder = new TypedHolder(12, singletonC, activityRetainedC);
    return new dagger.hilt.android.internal.lifecycle.a_2(keySet, viewModelComponentBuilder);
  }

  /**
   * Nothing is assigned to MessageDialogActivity, so calling this leaves the activity unchanged.
   */
  @Override
  public final void injectMessageDialogActivity(MessageDialogActivity activity) {
  }
}
