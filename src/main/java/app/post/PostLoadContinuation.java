/*
 * A continuation for PostListViewModel.loadRecommendedEmcees. On resume it stores the result, sets
 * the sign bit of label as a resumption marker, and calls that static method again with the view
 * model and itself.
 */
package app.post;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PostLoadContinuation extends ContinuationImpl {

    public PostLoadContinuation(
            PostListViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    public final PostListViewModel viewModel;
    public Object result;
    public ArrayList list;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return PostListViewModel.loadRecommendedEmcees(this.viewModel, this);
    }
}
