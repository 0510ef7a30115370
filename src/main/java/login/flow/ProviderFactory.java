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
 * Each variant is an independent provider. The int given at construction selects the branch on
 * every invoke call.
 */
public final class ProviderFactory implements Function0 {
    public final int variant;

    public ProviderFactory(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        Method method = null;
        switch (i) {
            case 0:
                // Each call makes a new formatter, so no SimpleDateFormat instance is shared
                // between callers. The default locale is read at call time.
                return new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            case 1:
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.getDefault());
            case 2:
                // OneKeyLoginListener2 installs this variant as AccountDialog.onConfirm.
                OneKeyLoginManager.getInstance().performLoginClick();
                return unit;
            case 3:
                RandomSource random = RandomHolder.DEFAULT;
                // The result lies in [65536, 2147483647]. nextInt gives 0..2147418111, and adding
                // 65536 reaches Integer.MAX_VALUE without overflow.
                return Integer.valueOf(random.getRandom().nextInt(2147418112) + 65536);
            case 4:
                v_2.d("Unexpected call to default provider");
                throw new IllegalEnumException();
            case 5:
                return Boolean.TRUE;
            case 6:
                // Reaching this default provider throws rather than supplying a value.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 7:
                ToastUtils.showToastText("保存失败");
                return unit;
            case 8:
                return IvpWebViewActivity.createQqShareListener();
            case 9:
                return X5WebViewActivity.createQqShareListener();
            case 10:
                return IMRouter.defaultResult();
            case 11:
                return RichMessageGenerator.createDefault();
            case 12:
                int i2 = IvpSettingActivity.stabilityParameter;
                ToastUtils.showToastText("上传失败，请重试");
                return unit;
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
            case 18:
                return RoomLayoutInitActivity.getRedEnvelopeUtil2();
            case 19:
                return RoomLayoutInitActivity.createBraroTiaQueue();
            case 20:
                CommonUtils.chatService = null;
                return unit;
            case 21:
                WindowLiveParams windowLiveParams = CommonUtils.chatService;
                if (windowLiveParams != null) {
                    // roomId is read from the local reference, before releaseLiveWindow runs.
                    IvpCommonUtils.openLiveRoom(windowLiveParams.roomId, 0, false, null, null, false, null, null, 254);
                    CommonUtils.releaseLiveWindow();
                }
                return unit;
            case 22:
                return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            case 23:
                g0_2 defaultFactory = ComposeDefaults.defaultFactory;
                return null;
            case 24:
                int i3 = ReportDialogsKt.NO_SELECTION;
                return unit;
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
