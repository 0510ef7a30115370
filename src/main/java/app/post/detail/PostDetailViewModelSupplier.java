/*
 * Returns, each time it is invoked, one view-model piece of the given activity, picked by kind: 0
 * gives the default view-model factory, 1 the view-model store, and any other value the default
 * creation extras.
 */
package app.post.detail;

import com.welvidor.natives.ivp.post.detail.PostDetailActivity;

final public class PostDetailViewModelSupplier implements kotlin.jvm.functions.Function0 {

	final public int kind;

	final public PostDetailActivity activity;

	public PostDetailViewModelSupplier(PostDetailActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	final public Object invoke() {
		switch (this.kind) {
			case 0:
				return activity.getDefaultViewModelProviderFactory();
			case 1:
				return activity.getViewModelStore();
			default:
				return activity.getDefaultViewModelCreationExtras();
		}
	}
}
