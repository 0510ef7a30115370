/*
 * Implements two callbacks that take an eq.g_2. f asks the fragment's view model to load posts. i
 * refreshes the fragment's list and then runs the fragment's post router if one is set.
 */
package app.post;

import gift.DispatchLambda;

public final class PostEventHandler implements jq.b_2, jq.a_2 {

    public final PostListFragment fragment;

    public PostEventHandler(PostListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void f(eq.g_2 refresh) {
        fragment.getViewModel().loadPosts();
    }

    @Override
    public void i(eq.g_2 refresh) {
        fragment.refreshList();
        DispatchLambda router = fragment.postRouter;
        // postRouter may be null, and then only the list refresh happens.
        if (router != null) {
            router.invoke();
        }
    }
}
