package androidx.fragment.app;

/**
 * A fragment transaction under its shrunk name: a BackStackRecord of the manager, with its add
 * (d: container id, fragment, tag, op) and its commit (i: allow state loss, modifies state).
 */
public final class a_2 {
    private final BackStackRecord record;

    public a_2(FragmentManager manager) {
        record = new BackStackRecord(manager);
    }

    public void d(int containerViewId, Fragment fragment, String tag, int op) {
        record.doAddOp(containerViewId, fragment, tag, op);
    }

    public int i(boolean allowStateLoss, boolean modifiesState) {
        return record.commitInternal(allowStateLoss, modifiesState);
    }
}
