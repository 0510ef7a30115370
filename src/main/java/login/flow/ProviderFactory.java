package login.flow;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.welvidor.natives.emotion.IvpSettingActivity;
import com.welvidor.natives.ivp.chatroom.util.RedEnvelopeUtil;
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity;
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity;
import com.welvidor.natives.ivp.common.util.IvpCommonUtils;
import com.welvidor.rongim.message.IMRouter;
import com.welvidor.rongim.message.RichMessageGenerator;

import app.brarotia.BraroTiaModel;
import app.ui2.CommonUtils;
import app.chatroom.WindowLiveParams;
import app.compose.ComposeDefaults;
import app.report.ReportDialogsKt;
import app.ui2.ToastUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;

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
        switch (i) {
            case 0:
                // Each call makes a new formatter, so no SimpleDateFormat instance is shared
                // between callers. The default locale is read at call time.
                return new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            case 1:
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.getDefault());
            case 2:
                // OneKeyLoginListener2 installs this variant as ShanYanLoginThemeProvider.onConfirm.
                OneKeyLoginManager.getInstance().performLoginClick();
                return unit;
            case 5:
                return Boolean.TRUE;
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
            case 18:
                // The room's redEnvelopeUtil and braroTiaQueue lazy values (18, 19).
                return new RedEnvelopeUtil();
            case 19:
                return new LinkedBlockingQueue<BraroTiaModel>();
            case 20:
                CommonUtils.chatService = null;
                return unit;
            case 21:
                WindowLiveParams windowLiveParams = CommonUtils.chatService;
                if (windowLiveParams != null) {
                    // roomId is read from the local reference, before releaseLiveWindow runs.
                    IvpCommonUtils.openLiveRoom(windowLiveParams.getRoomId(), 0, false, null, null, false, null, null, 254);
                    CommonUtils.releaseLiveWindow();
                }
                return unit;
            case 22:
                return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            case 23:
                StaticProvidableCompositionLocal defaultFactory = ComposeDefaults.defaultFactory;
                return null;
            case 24:
                int i3 = ReportDialogsKt.NO_SELECTION;
                return unit;
            default:
                // The other kinds (library providers that nothing in the app constructs) are in
                // ProviderFactoryLibraryCopies.
                return null;
        }
    }
}
