/*
 * Continuation object for GiftViewModel.loadGiftStore, carrying the resumed result, the label, an
 * HttpResult.Success slot and a list.
 */
package gift;

import app.core.SuspendContinuation;
import com.welvidor.natives.ivp.common.bean.HttpResult;

import java.util.ArrayList;

public final class ResultContinuation extends SuspendContinuation {

    public HttpResult.Success success;

    public ArrayList items;

    public Object result;

    public int label;

    public final GiftViewModel viewModel;

    public ResultContinuation(GiftViewModel viewModel, SuspendContinuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadGiftStore with this object as its continuation, handing over the stored
        // result and the marked label.
        return this.viewModel.loadGiftStore(this);
    }
}
