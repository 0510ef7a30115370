package login.flow;

import app.errors.IllegalEnumException;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.g0_2;
import androidx.compose.runtime.v_2;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.welvidor.natives.emotion.IvpSettingActivity;
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity;
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity;
import com.welvidor.natives.ivp.common.util.IvpCommonUtils;
import com.welvidor.rongim.message.IMRouter;
import com.welvidor.rongim.message.RichMessageGenerator;

import app.ui2.CommonUtils;
import app.chatroom.WindowLiveParams;
import app.compose.ComposeDefaults;
import app.report.ReportDialogsKt;
import app.ui2.ToastUtils;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import inputmethod.InputMethodAccessor;
import inputmethod.InputMethodFieldAccessor;
import inputmethod.NoOpInputMethodAccessor;

import lifecycle.LifecycleBinder;

import locals.CompositionHolder;

import random.RandomHolder;
import app.random2.RandomSource;

import reflection.ReflectionHolder;

import saveable.StateHolder;
import saveable.StateMap;

import slots.SlotDefaults;
import slots.SlotHolder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Decompiled copies of library providers that the shrinker had merged into ProviderFactory as kinds
 * 3, 4, 6, 13-17 and 25-28 and its default (Compose's composition-local defaults and saveable state
 * map, androidx.activity's input-method leak cleaner, Room's SQLite session reflection), moved out of
 * it: the served libraries hold their own, and nothing in the app constructs these kinds.
 */
public final class ProviderFactoryLibraryCopies implements Function0 {
    public final int variant;

    public ProviderFactoryLibraryCopies(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        Method method = null;
        switch (i) {
            case 3:
                RandomSource random = RandomHolder.DEFAULT;
                // The result lies in [65536, 2147483647]. nextInt gives 0..2147418111, and adding
                // 65536 reaches Integer.MAX_VALUE without overflow.
                return Integer.valueOf(random.getRandom().nextInt(2147418112) + 65536);
            case 4:
                v_2.d("Unexpected call to default provider");
                throw new IllegalEnumException();
            case 6:
                // Reaching this default provider throws rather than supplying a value.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 13:
                // Only the static field is read here; this provider's value is null.
                g0_2 ownerLocal = CompositionHolder.compositionLocal;
                return null;
            case 14:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 15:
                InputMethodAccessor inputMethodAccessor;
                // All three fields must resolve, otherwise the no-op accessor is returned. Only
                // NoSuchFieldException falls back; other exceptions from lookup or setAccessible
                // leave invoke.
                try {
                    Field declaredField = InputMethodManager.class.getDeclaredField("mServedView");
                    declaredField.setAccessible(true);
                    Field declaredField2 = InputMethodManager.class.getDeclaredField("mNextServedView");
                    declaredField2.setAccessible(true);
                    Field declaredField3 = InputMethodManager.class.getDeclaredField("mH");
                    declaredField3.setAccessible(true);
                    // The constructor takes mH first, then mServedView and mNextServedView.
                    inputMethodAccessor = new InputMethodFieldAccessor(declaredField3, declaredField, declaredField2);
                } catch (NoSuchFieldException ignored) {
                    inputMethodAccessor = NoOpInputMethodAccessor.instance;
                }
                return inputMethodAccessor;
            case 16:
                return new StateMap(new LinkedHashMap());
            case 17:
                e3_2 stateLocal = StateHolder.compositionLocal;
                return null;
            case 25:
                e3_2 slotLocal = SlotHolder.compositionLocal;
                return null;
            case 26:
                e3_2 slotDefaults = SlotDefaults.compositionLocal;
                return null;
            case 27:
                return new LifecycleBinder();
            case 28:
                // Any Throwable from the lookup leaves method null, so callers get null.
                try {
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable ignored) {
                }
                return method;
            default:
                // Looks up beginTransaction(int, SQLiteTransactionListener, int,
                // CancellationSignal) on the return type of the lazily resolved method. Returns
                // null if that method is absent or on any Throwable.
                try {
                    Method method2 = (Method) ((Lazy) ReflectionHolder.lazyMethod).getValue();
                    if (!(method2 == null || method2.getReturnType() == null)) {
                        method = method2.getReturnType().getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                    }
                } catch (Throwable ignored) {
                }
                return method;
        }
    }
}
