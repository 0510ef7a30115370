/*
 * Holds one SwitchingProvider for each binding index from 0 to 130. Each is created with the app
 * component, this object and its index. Indexes 54, 103 and 104 are wrapped by
 * FlowFactory.provider and kept as Provider2, and every other index is kept bare. The two create
 * methods build a new LogoutUseCase or CurrencySyncer on each call from app-level providers, and
 * the two static methods build their objects with no component state at all. The v0_2 store passed
 * to the constructor is kept alongside the app component.
 */
package app.di;

import androidx.lifecycle.v0_2;

import login.flow.LogoutUseCase;
import com.welvidor.ivp.login.util.PrivacyStatusManager;
import app.config.BalanceRepository;
import app.config.CurrencySyncer;
import rh.CarService;
import app.network3.NetworkHelper;
import rs.FlowFactory;
import rs.Provider2;
import app.coroutine.util.ResultLoader;

import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository;
import com.welvidor.natives.ivp.common.util.LastPayStore;

/**
 * Every provider field is final and assigned exactly once in the constructor. The number in each
 * bare field's name equals the index it was built with; for example, provider17 holds index 17.
 */
public final class ViewModelFactoryImpl extends SettingsComponentBaseB {
    /**
     * The app component, passed to every provider and read directly by the two create methods.
     */
    public final AppComponent singletonC;
    /**
     * Stored exactly as passed; the constructor makes no copy and does no null check.
     */
    public final v0_2 viewModelStore;
    /**
     * First of the bare providers. The binding is picked by the number passed in the constructor,
     * not by the field name, so a field whose name and index disagree would serve a different
     * object than its name suggests.
     */
    public final SwitchingProvider provider0;
    public final SwitchingProvider provider1;
    public final SwitchingProvider provider2;
    public final SwitchingProvider provider3;
    public final SwitchingProvider provider4;
    public final SwitchingProvider provider5;
    public final SwitchingProvider provider6;
    public final SwitchingProvider provider7;
    public final SwitchingProvider provider8;
    public final SwitchingProvider provider9;
    public final SwitchingProvider provider10;
    public final SwitchingProvider provider11;
    public final SwitchingProvider provider12;
    public final SwitchingProvider provider13;
    public final SwitchingProvider provider14;
    public final SwitchingProvider provider15;
    public final SwitchingProvider provider16;
    public final SwitchingProvider provider17;
    public final SwitchingProvider provider18;
    public final SwitchingProvider provider19;
    public final SwitchingProvider provider20;
    public final SwitchingProvider provider21;
    public final SwitchingProvider provider22;
    public final SwitchingProvider provider23;
    public final SwitchingProvider provider24;
    public final SwitchingProvider provider25;
    public final SwitchingProvider provider26;
    public final SwitchingProvider provider27;
    public final SwitchingProvider provider28;
    public final SwitchingProvider provider29;
    public final SwitchingProvider provider30;
    public final SwitchingProvider provider31;
    public final SwitchingProvider provider32;
    public final SwitchingProvider provider33;
    public final SwitchingProvider provider34;
    public final SwitchingProvider provider35;
    public final SwitchingProvider provider36;
    public final SwitchingProvider provider37;
    public final SwitchingProvider provider38;
    public final SwitchingProvider provider39;
    public final SwitchingProvider provider40;
    public final SwitchingProvider provider41;
    public final SwitchingProvider provider42;
    public final SwitchingProvider provider43;
    public final SwitchingProvider provider44;
    public final SwitchingProvider provider45;
    public final SwitchingProvider provider46;
    public final SwitchingProvider provider47;
    public final SwitchingProvider provider48;
    public final SwitchingProvider provider49;
    public final SwitchingProvider provider50;
    public final SwitchingProvider provider51;
    public final SwitchingProvider provider52;
    /**
     * Declared between provider52 and provider53 and typed Provider2, because index 54 is stored
     * as whatever FlowFactory.provider returns rather than as a bare SwitchingProvider.
     */
    public final Provider2 cachedProvider54;
    /**
     * Index 53 is bare even though its neighbour 54 is wrapped. There is no provider54 field, so
     * index 54 is reached only through cachedProvider54.
     */
    public final SwitchingProvider provider53;
    public final SwitchingProvider provider55;
    public final SwitchingProvider provider56;
    public final SwitchingProvider provider57;
    public final SwitchingProvider provider58;
    public final SwitchingProvider provider59;
    public final SwitchingProvider provider60;
    public final SwitchingProvider provider61;
    public final SwitchingProvider provider62;
    public final SwitchingProvider provider63;
    public final SwitchingProvider provider64;
    public final SwitchingProvider provider65;
    public final SwitchingProvider provider66;
    public final SwitchingProvider provider67;
    public final SwitchingProvider provider68;
    public final SwitchingProvider provider69;
    public final SwitchingProvider provider70;
    public final SwitchingProvider provider71;
    public final SwitchingProvider provider72;
    public final SwitchingProvider provider73;
    public final SwitchingProvider provider74;
    public final SwitchingProvider provider75;
    public final SwitchingProvider provider76;
    public final SwitchingProvider provider77;
    public final SwitchingProvider provider78;
    public final SwitchingProvider provider79;
    public final SwitchingProvider provider80;
    public final SwitchingProvider provider81;
    public final SwitchingProvider provider82;
    public final SwitchingProvider provider83;
    public final SwitchingProvider provider84;
    public final SwitchingProvider provider85;
    public final SwitchingProvider provider86;
    public final SwitchingProvider provider87;
    public final SwitchingProvider provider88;
    public final SwitchingProvider provider89;
    public final SwitchingProvider provider90;
    public final SwitchingProvider provider91;
    public final SwitchingProvider provider92;
    public final SwitchingProvider provider93;
    public final SwitchingProvider provider94;
    public final SwitchingProvider provider95;
    public final SwitchingProvider provider96;
    public final SwitchingProvider provider97;
    public final SwitchingProvider provider98;
    public final SwitchingProvider provider99;
    public final SwitchingProvider provider100;
    public final SwitchingProvider provider101;
    /**
     * Like index 54, indexes 103 and 104 are held only through FlowFactory.provider; there are no
     * provider103 or provider104 fields.
     */
    public final Provider2 cachedProvider103;
    public final Provider2 cachedProvider104;
    /**
     * provider102 is declared after the two wrapped fields, matching the order in which the
     * constructor assigns them.
     */
    public final SwitchingProvider provider102;
    public final SwitchingProvider provider105;
    public final SwitchingProvider provider106;
    public final SwitchingProvider provider107;
    public final SwitchingProvider provider108;
    public final SwitchingProvider provider109;
    public final SwitchingProvider provider110;
    public final SwitchingProvider provider111;
    public final SwitchingProvider provider112;
    public final SwitchingProvider provider113;
    public final SwitchingProvider provider114;
    public final SwitchingProvider provider115;
    public final SwitchingProvider provider116;
    public final SwitchingProvider provider117;
    public final SwitchingProvider provider118;
    public final SwitchingProvider provider119;
    public final SwitchingProvider provider120;
    public final SwitchingProvider provider121;
    public final SwitchingProvider provider122;
    public final SwitchingProvider provider123;
    public final SwitchingProvider provider124;
    public final SwitchingProvider provider125;
    public final SwitchingProvider provider126;
    public final SwitchingProvider provider127;
    public final SwitchingProvider provider128;
    public final SwitchingProvider provider129;
    /**
     * Index 130 is the highest. The indexes run from 0 to 130 with no gap, 131 in all, and three
     * of them are wrapped.
     */
    public final SwitchingProvider provider130;

    /**
     * The retained component argument is accepted but not stored. cachedProvider54 is created
     * before provider53, and cachedProvider103 and cachedProvider104 before provider102; every
     * other provider follows index order.
     */
    public ViewModelFactoryImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl,
                         v0_2 viewModelStore) {
        // Assigned before any provider is created, so every provider that receives this finds
        // singletonC and viewModelStore already set.
        this.singletonC = appComponent;
        this.viewModelStore = viewModelStore;
        // Each provider gets this while the constructor is still running, so at that moment every
        // provider field assigned after it is still null. A provider must not read those fields
        // during its own construction.
        provider0 = new SwitchingProvider(appComponent, this, 0);
        provider1 = new SwitchingProvider(appComponent, this, 1);
        provider2 = new SwitchingProvider(appComponent, this, 2);
        provider3 = new SwitchingProvider(appComponent, this, 3);
        provider4 = new SwitchingProvider(appComponent, this, 4);
        provider5 = new SwitchingProvider(appComponent, this, 5);
        provider6 = new SwitchingProvider(appComponent, this, 6);
        provider7 = new SwitchingProvider(appComponent, this, 7);
        provider8 = new SwitchingProvider(appComponent, this, 8);
        provider9 = new SwitchingProvider(appComponent, this, 9);
        provider10 = new SwitchingProvider(appComponent, this, 10);
        provider11 = new SwitchingProvider(appComponent, this, 11);
        provider12 = new SwitchingProvider(appComponent, this, 12);
        provider13 = new SwitchingProvider(appComponent, this, 13);
        provider14 = new SwitchingProvider(appComponent, this, 14);
        provider15 = new SwitchingProvider(appComponent, this, 15);
        provider16 = new SwitchingProvider(appComponent, this, 16);
        provider17 = new SwitchingProvider(appComponent, this, 17);
        provider18 = new SwitchingProvider(appComponent, this, 18);
        provider19 = new SwitchingProvider(appComponent, this, 19);
        provider20 = new SwitchingProvider(appComponent, this, 20);
        provider21 = new SwitchingProvider(appComponent, this, 21);
        provider22 = new SwitchingProvider(appComponent, this, 22);
        provider23 = new SwitchingProvider(appComponent, this, 23);
        provider24 = new SwitchingProvider(appComponent, this, 24);
        provider25 = new SwitchingProvider(appComponent, this, 25);
        provider26 = new SwitchingProvider(appComponent, this, 26);
        provider27 = new SwitchingProvider(appComponent, this, 27);
        provider28 = new SwitchingProvider(appComponent, this, 28);
        provider29 = new SwitchingProvider(appComponent, this, 29);
        provider30 = new SwitchingProvider(appComponent, this, 30);
        provider31 = new SwitchingProvider(appComponent, this, 31);
        provider32 = new SwitchingProvider(appComponent, this, 32);
        provider33 = new SwitchingProvider(appComponent, this, 33);
        provider34 = new SwitchingProvider(appComponent, this, 34);
        provider35 = new SwitchingProvider(appComponent, this, 35);
        provider36 = new SwitchingProvider(appComponent, this, 36);
        provider37 = new SwitchingProvider(appComponent, this, 37);
        provider38 = new SwitchingProvider(appComponent, this, 38);
        provider39 = new SwitchingProvider(appComponent, this, 39);
        provider40 = new SwitchingProvider(appComponent, this, 40);
        provider41 = new SwitchingProvider(appComponent, this, 41);
        provider42 = new SwitchingProvider(appComponent, this, 42);
        provider43 = new SwitchingProvider(appComponent, this, 43);
        provider44 = new SwitchingProvider(appComponent, this, 44);
        provider45 = new SwitchingProvider(appComponent, this, 45);
        provider46 = new SwitchingProvider(appComponent, this, 46);
        provider47 = new SwitchingProvider(appComponent, this, 47);
        provider48 = new SwitchingProvider(appComponent, this, 48);
        provider49 = new SwitchingProvider(appComponent, this, 49);
        provider50 = new SwitchingProvider(appComponent, this, 50);
        provider51 = new SwitchingProvider(appComponent, this, 51);
        // provider52 ends the first unbroken bare run, indexes 0 through 52.
        provider52 = new SwitchingProvider(appComponent, this, 52);
        // FlowFactory.provider wraps the index-54 provider. How repeated get() calls behave is
        // decided by that wrapper, not by this class.
        cachedProvider54 = FlowFactory.provider(new SwitchingProvider(appComponent, this, 54));
        provider53 = new SwitchingProvider(appComponent, this, 53);
        provider55 = new SwitchingProvider(appComponent, this, 55);
        provider56 = new SwitchingProvider(appComponent, this, 56);
        provider57 = new SwitchingProvider(appComponent, this, 57);
        provider58 = new SwitchingProvider(appComponent, this, 58);
        provider59 = new SwitchingProvider(appComponent, this, 59);
        provider60 = new SwitchingProvider(appComponent, this, 60);
        provider61 = new SwitchingProvider(appComponent, this, 61);
        provider62 = new SwitchingProvider(appComponent, this, 62);
        provider63 = new SwitchingProvider(appComponent, this, 63);
        provider64 = new SwitchingProvider(appComponent, this, 64);
        provider65 = new SwitchingProvider(appComponent, this, 65);
        provider66 = new SwitchingProvider(appComponent, this, 66);
        provider67 = new SwitchingProvider(appComponent, this, 67);
        provider68 = new SwitchingProvider(appComponent, this, 68);
        provider69 = new SwitchingProvider(appComponent, this, 69);
        provider70 = new SwitchingProvider(appComponent, this, 70);
        provider71 = new SwitchingProvider(appComponent, this, 71);
        provider72 = new SwitchingProvider(appComponent, this, 72);
        provider73 = new SwitchingProvider(appComponent, this, 73);
        provider74 = new SwitchingProvider(appComponent, this, 74);
        provider75 = new SwitchingProvider(appComponent, this, 75);
        provider76 = new SwitchingProvider(appComponent, this, 76);
        provider77 = new SwitchingProvider(appComponent, this, 77);
        provider78 = new SwitchingProvider(appComponent, this, 78);
        provider79 = new SwitchingProvider(appComponent, this, 79);
        provider80 = new SwitchingProvider(appComponent, this, 80);
        provider81 = new SwitchingProvider(appComponent, this, 81);
        provider82 = new SwitchingProvider(appComponent, this, 82);
        provider83 = new SwitchingProvider(appComponent, this, 83);
        provider84 = new SwitchingProvider(appComponent, this, 84);
        provider85 = new SwitchingProvider(appComponent, this, 85);
        provider86 = new SwitchingProvider(appComponent, this, 86);
        provider87 = new SwitchingProvider(appComponent, this, 87);
        provider88 = new SwitchingProvider(appComponent, this, 88);
        provider89 = new SwitchingProvider(appComponent, this, 89);
        provider90 = new SwitchingProvider(appComponent, this, 90);
        provider91 = new SwitchingProvider(appComponent, this, 91);
        provider92 = new SwitchingProvider(appComponent, this, 92);
        provider93 = new SwitchingProvider(appComponent, this, 93);
        provider94 = new SwitchingProvider(appComponent, this, 94);
        provider95 = new SwitchingProvider(appComponent, this, 95);
        provider96 = new SwitchingProvider(appComponent, this, 96);
        provider97 = new SwitchingProvider(appComponent, this, 97);
        provider98 = new SwitchingProvider(appComponent, this, 98);
        provider99 = new SwitchingProvider(appComponent, this, 99);
        provider100 = new SwitchingProvider(appComponent, this, 100);
        // The last bare provider before the second wrapped group.
        provider101 = new SwitchingProvider(appComponent, this, 101);
        // The same wrapping as index 54, applied to indexes 103 and 104 before provider102 is
        // built.
        cachedProvider103 = FlowFactory.provider(new SwitchingProvider(appComponent, this, 103));
        cachedProvider104 = FlowFactory.provider(new SwitchingProvider(appComponent, this, 104));
        provider102 = new SwitchingProvider(appComponent, this, 102);
        // Index 105 resumes the bare run right after the wrapped 103 and 104, and it continues
        // unbroken to 130.
        provider105 = new SwitchingProvider(appComponent, this, 105);
        provider106 = new SwitchingProvider(appComponent, this, 106);
        provider107 = new SwitchingProvider(appComponent, this, 107);
        provider108 = new SwitchingProvider(appComponent, this, 108);
        provider109 = new SwitchingProvider(appComponent, this, 109);
        provider110 = new SwitchingProvider(appComponent, this, 110);
        provider111 = new SwitchingProvider(appComponent, this, 111);
        provider112 = new SwitchingProvider(appComponent, this, 112);
        provider113 = new SwitchingProvider(appComponent, this, 113);
        provider114 = new SwitchingProvider(appComponent, this, 114);
        provider115 = new SwitchingProvider(appComponent, this, 115);
        provider116 = new SwitchingProvider(appComponent, this, 116);
        provider117 = new SwitchingProvider(appComponent, this, 117);
        provider118 = new SwitchingProvider(appComponent, this, 118);
        provider119 = new SwitchingProvider(appComponent, this, 119);
        provider120 = new SwitchingProvider(appComponent, this, 120);
        provider121 = new SwitchingProvider(appComponent, this, 121);
        provider122 = new SwitchingProvider(appComponent, this, 122);
        provider123 = new SwitchingProvider(appComponent, this, 123);
        provider124 = new SwitchingProvider(appComponent, this, 124);
        provider125 = new SwitchingProvider(appComponent, this, 125);
        provider126 = new SwitchingProvider(appComponent, this, 126);
        provider127 = new SwitchingProvider(appComponent, this, 127);
        provider128 = new SwitchingProvider(appComponent, this, 128);
        provider129 = new SwitchingProvider(appComponent, this, 129);
        // The last assignment; after it every final field holds a provider and the object is
        // complete.
        provider130 = new SwitchingProvider(appComponent, this, 130);
    }

    /**
     * Despite the method name, this returns a LogoutUseCase. Each call builds a new one with its
     * own ResultLoader, which is never shared across calls. The casts require lazyProvider1 to
     * yield a PrivacyStatusManager and loggedInUserRepository a LoggedInUserRepository. Any other
     * type throws ClassCastException here, at call time, not when the component is built.
     */
    public final LogoutUseCase createTaskRepository() {
        // Arguments are evaluated left to right. lazyProvider1's get() runs before the
        // ResultLoader is made and before loggedInUserRepository's get(), so if the first cast
        // throws, neither later step happens.
        return new LogoutUseCase((PrivacyStatusManager) singletonC.getLazyProvider1().get(), new ResultLoader(), (LoggedInUserRepository) singletonC.getLoggedInUserRepository().get());
    }

    /**
     * Despite the method name, this returns a CurrencySyncer, built new on every call.
     * lazyProvider22 must yield a BalanceRepository and lastPayStore a LastPayStore.
     * SplashActivityBase reads lastPayStore as the same LastPayStore type, so both places must
     * change together.
     */
    public final CurrencySyncer createAccountRepository() {
        // Evaluated left to right: lazyProvider22, then loggedInUserRepository, then lastPayStore.
        // The LoggedInUserRepository cast is the same one createTaskRepository makes, so both
        // methods break together if that provider's type changes.
        return new CurrencySyncer((BalanceRepository) singletonC.getLazyProvider22().get(),
                (LoggedInUserRepository) singletonC.getLoggedInUserRepository().get(), (LastPayStore) singletonC.getLastPayStore().get());
    }

    /**
     * Static, so it needs no component instance. Each call makes a new CarService around its own
     * new ResultLoader, the same type createTaskRepository also builds fresh.
     */
    public static CarService provideRhApi() {
        return new CarService(new ResultLoader());
    }

    /**
     * Static and argument-free. Every call returns a separate NetworkHelper, so a caller that
     * wants one shared helper must hold on to the first result.
     */
    public static NetworkHelper provideRqHelper() {
        return new NetworkHelper();
    }
}
