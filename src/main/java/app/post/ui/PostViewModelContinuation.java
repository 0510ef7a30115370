/*
 * Keeps the resume state of RecommendedEmceeViewModel.fetchRecommendedEmcees, including the
 * results list that persists across suspensions.
 */
package app.post.ui;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PostViewModelContinuation extends ContinuationImpl {
    public ArrayList results;
    public Object result;
    public int label;
    public final RecommendedEmceeViewModel viewModel;

    public PostViewModelContinuation(RecommendedEmceeViewModel recommendedEmceeViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = recommendedEmceeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters fetchRecommendedEmcees with 0 as its int
        // argument and this object.
        this.label |= Integer.MIN_VALUE;
        return RecommendedEmceeViewModel.fetchRecommendedEmcees(this.viewModel, 0, this);
    }
}
