/*
 * Turns invisible-card server replies into InvisibleCardViewModel updates and toasts. Both
 * branches cast the argument to HttpResult.Success, so any other result type throws
 * ClassCastException, and both return Unit.
 */
package app.invisible;

import com.welvidor.natives.ivp.chatroom.entity.BuyInvisibleCardResponse;
import com.welvidor.natives.ivp.chatroom.entity.InvisibleCardStatusResponse;
import com.welvidor.natives.ivp.common.bean.HttpResult;

import text.StringFormatter;
import app.ui2.ToastUtils;

public final class InvisibleCardResultHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final InvisibleCardViewModel viewModel;

    public InvisibleCardResultHandler(InvisibleCardViewModel invisibleCardViewModel, int i) {
        this.kind = i;
        this.viewModel = invisibleCardViewModel;
    }

    // Kind 0 handles a purchase result, any other kind a status query.
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                BuyInvisibleCardResponse buyInvisibleCardResponse = (BuyInvisibleCardResponse) ((HttpResult.Success) obj).getData();
                // Code 0 means bought (buyResult set false, expiry time shown, "purchase
                // successful"), 1 already bought (expiry shown), 2 VIP9 or above needs no card, 3
                // VIP level too low, 4 insufficient balance, 5 hosts cannot buy; any other code
                // changes nothing.
                switch (buyInvisibleCardResponse.getResult()) {
                    case 0:
                        this.viewModel.buyResult.setValue(Boolean.FALSE);
                        this.viewModel.statusData.setValue("到期时间：" + buyInvisibleCardResponse.getValidTime());
                        ToastUtils.showToastText("购买成功");
                        break;
                    case 1:
                        this.viewModel.statusData.setValue("到期时间：" + buyInvisibleCardResponse.getValidTime());
                        ToastUtils.showToastText("已经购买");
                        break;
                    case 2:
                        ToastUtils.showToastText("VIP9及以上无需购买");
                        break;
                    case 3:
                        ToastUtils.showToastText("VIP等级不够");
                        break;
                    case 4:
                        ToastUtils.showToastText("余额不足");
                        break;
                    case 5:
                        ToastUtils.showToastText("主播不能购买");
                        break;
                }
                return kotlin.Unit.INSTANCE;
            default:
                InvisibleCardStatusResponse invisibleCardStatusResponse = (InvisibleCardStatusResponse) ((HttpResult.Success) obj).getData();
                // buyResult is true only for status 0; the text is "owned" for status 1, the
                // expiry time for 2, and the price offer otherwise, e.g. price 100 and days 30
                // give "100金豆/30天 立即购买".
                this.viewModel.buyResult.setValue(Boolean.valueOf(invisibleCardStatusResponse.getStatus() == 0));
                this.viewModel.statusData.setValue(invisibleCardStatusResponse.getStatus() != 1 ? invisibleCardStatusResponse.getStatus() != 2 ? invisibleCardStatusResponse.getPrice() + "金豆/" + invisibleCardStatusResponse.getDays() + "天 立即购买" : StringFormatter.concat("到期时间：", invisibleCardStatusResponse.getValidTime()) : "已拥有");
                return kotlin.Unit.INSTANCE;
        }
    }
}
