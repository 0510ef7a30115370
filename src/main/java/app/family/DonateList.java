/*
 * Immutable action value wrapping a list. Equality and hashing delegate to the list, so two
 * actions are equal when their lists hold equal elements in the same order.
 */
package app.family;

import java.util.ArrayList;

public final class DonateList extends FamilyAction {
    public final ArrayList list;

    public DonateList(ArrayList list) {
        this.list = list;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DonateList) {
                DonateList donateList = (DonateList) o;
                // The list must be non-null, since both equals and hashCode call methods on it.
                if (this.list.equals(donateList.list)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.list.hashCode();
    }

    @Override
    public final String toString() {
        return "DonateList(list=" + this.list + ")";
    }
}
