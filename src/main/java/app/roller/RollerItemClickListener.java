/*
 * Click listener shared by two adapters, with the action chosen by listenerType. Type 0 claims a
 * roller reward through a RollerCountAdapter's holder. Any other type passes both int arguments to
 * the activity of an ItemListAdapter.
 */
package app.roller;

import android.view.View;


import app.family.ItemListAdapter;
import app.ui.LambdaDispatcher;

public final class RollerItemClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int listenerType;
    public final Object target;
    public final int arg1;
    public final int arg2;

    /**
     * Mind the argument order: the third int is the type and the target comes last. So (awardType,
     * nextValue, 0, adapter) builds a claim listener.
     */
    public RollerItemClickListener(int i, int i2, int i3, Object obj) {
        this.listenerType = i3;
        this.target = obj;
        this.arg1 = i;
        this.arg2 = i2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.listenerType) {
            case 0:
                // In this case target must be a RollerCountAdapter, or the cast throws
                // ClassCastException.
                RollerCountFragment holder = ((RollerCountAdapter) this.target).viewModelHolder;
                if (holder != null) {
                    holder.getViewModel().receiveCount(this.arg1, this.arg2);
                }
                break;
            default:
                // Other types need an ItemListAdapter target whose activity is a LambdaDispatcher.
                // A null activity skips the call.
                LambdaDispatcher lambdaDispatcher = (LambdaDispatcher) ((ItemListAdapter) this.target).getActivity();
                if (lambdaDispatcher != null) {
                    lambdaDispatcher.invoke(Integer.valueOf(this.arg1), Integer.valueOf(this.arg2));
                    break;
                }
                break;
        }
    }
}
