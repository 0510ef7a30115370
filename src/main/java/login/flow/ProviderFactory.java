/*
 * Returns a value picked by variant: a new date formatter, Unit after a login click or a toast,
 * Boolean.TRUE, a QQ share listener from one of two web view activities, or null. Variant 23 and
 * every unlisted variant return null. Each formatter call builds a fresh instance using the
 * default locale at call time.
 */
package login.flow;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity;
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity;

import app.compose.ComposeDefaults;
import app.ui2.ToastUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ProviderFactory implements Function0 {
    /**
     * Fixed at construction; invoke switches on it on every call.
     */
    public final int variant;

    public ProviderFactory(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                return new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            case 1:
                // The single S prints milliseconds unpadded, so 5 ms shows as .5 and 123 ms as
                // .123.
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.getDefault());
            case 2:
                // OneKeyAuthPageListener installs this variant as ShanYanLoginThemeProvider.onConfirm.
                OneKeyLoginManager.getInstance().performLoginClick();
                return unit;
            case 5:
                return Boolean.TRUE;
            case 7:
                // Shows a fixed toast text and returns Unit.
                ToastUtils.showToastText("保存失败");
                return unit;
            case 8:
                // Variants 8 and 9 differ only in which activity class supplies the listener.
                return IvpWebViewActivity.createQqShareListener();
            case 9:
                return X5WebViewActivity.createQqShareListener();
            case 22:
                return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            case 23:
                StaticProvidableCompositionLocal defaultFactory = ComposeDefaults.defaultFactory;
                return null;
            default:
                // The other kinds (library providers that nothing in the app constructs) are in
                // ProviderFactoryLibraryCopies; kinds 10-12, 18-21 and 24 in ProviderFactoryUnused.
                return null;
        }
    }
}
