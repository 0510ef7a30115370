package login.flow;

import com.welvidor.natives.emotion.IvpSettingActivity;
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;
import com.welvidor.natives.ivp.common.util.IvpCommonUtils;
import com.welvidor.rongim.message.IMRouter;
import com.welvidor.rongim.message.RichMessageGenerator;

import app.ui2.CommonUtils;
import app.chatroom.WindowLiveParams;
import app.report.ReportDialogsKt;
import app.ui2.ToastUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Kinds 10-12, 18-21 and 24 of ProviderFactory (another version's, or R8 forms of bodies the app
 * now writes in place, such as the room's lazy values), moved out of it: nothing constructs them
 * (the app builds 2 and 23), and the members they call in these forms exist nowhere
 * (IMRouter.defaultResult, RichMessageGenerator.createDefault, IvpSettingActivity.stabilityParameter,
 * the room's lazy-value statics, CommonUtils.chatService as a field, openLiveRoom's R8 default form,
 * ReportDialogsKt.NO_SELECTION).
 */
public final class ProviderFactoryUnused implements Function0 {
    public final int variant;

    public ProviderFactoryUnused(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 10:
                return IMRouter.defaultResult();
            case 11:
                return RichMessageGenerator.createDefault();
            case 12:
                int i2 = IvpSettingActivity.stabilityParameter;
                ToastUtils.showToastText("上传失败，请重试");
                return unit;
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
                    IvpCommonUtils.openLiveRoom(windowLiveParams.getRoomId(), 0, false, null, null, false, null, null, 254);
                    CommonUtils.releaseLiveWindow();
                }
                return unit;
            case 24:
                int i3 = ReportDialogsKt.NO_SELECTION;
                return unit;
            default:
                return null;
        }
    }
}
