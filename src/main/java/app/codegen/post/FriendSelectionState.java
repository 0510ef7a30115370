/*
 * Holds the friend list for a post's audience picker in two pairs: a working list being edited and
 * a saved selection, one pair for specified friends and one for excluded friends. initFriends
 * seeds both saved selections with separate copies. The reset methods copy a saved selection back
 * into its working list, and the confirm click in PostChooseFriendClickListener copies a working
 * list into its saved selection. The name getters read only the saved selections.
 */
package app.codegen.post;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.mapper.ArgsDispatcher;

public final class FriendSelectionState {
    public SelectionMode defaultMode;
    public ArrayList<PostFriend> excludedFriends;
    public List<PostFriend> excludedSelection;
    public ArrayList<PostFriend> friends;
    /**
     * Read on confirm to pick which working list gets saved.
     */
    public SelectionMode mode;
    public ArrayList<PostFriend> specifiedFriends;
    public List<PostFriend> specifiedSelection;

    /**
     * Makes a new PostFriend for each element with the same five values, so toggling checked on a
     * copy leaves the source list unchanged. The initial capacity is the source size, or 10 when
     * the input is not a collection.
     */
    public static ArrayList<PostFriend> copyFriends(List list) {
        Iterable iterable = (Iterable) list;
        ArrayList<PostFriend> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            PostFriend f = (PostFriend) it.next();
            arrayList.add(new PostFriend(f.getAvatar(), f.getUserId(), f.getNickname(), f.getVipLevel(), f.getChecked()));
        }
        return arrayList;
    }

    public final String getExcludedNames() {
        Iterable iterable = (Iterable) this.excludedSelection;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (((PostFriend) obj).getChecked()) {
                arrayList.add(obj);
            }
        }
        // Joins the checked friends with 、, with no prefix, postfix or limit (-1), and turns each
        // friend into text with the passed function. With no friend checked the result is an empty
        // string.
        return CollectionsKt.joinToString(arrayList, "、", "", "", -1, "...", (kotlin.jvm.functions.Function1) new ArgsDispatcher(22));
    }

    public final String getSpecifiedNames() {
        Iterable iterable = (Iterable) this.specifiedSelection;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (((PostFriend) obj).getChecked()) {
                arrayList.add(obj);
            }
        }
        return CollectionsKt.joinToString(arrayList, "、", "", "", -1, "...", (kotlin.jvm.functions.Function1) new ArgsDispatcher(21));
    }

    /** Drops unsaved checks: the working list becomes a copy of the saved selection (empty before any). */
    public final void resetSpecifiedFriends() {
        this.specifiedFriends = this.specifiedSelection == null ? new ArrayList<>() : copyFriends(this.specifiedSelection);
    }

    /** As resetSpecifiedFriends, for the excluded list. */
    public final void resetExcludedFriends() {
        this.excludedFriends = this.excludedSelection == null ? new ArrayList<>() : copyFriends(this.excludedSelection);
    }

    /**
     * Keeps the fetched friends and starts both saved selections from their own copies, since the
     * checked flag is per list.
     */
    public final void initFriends(List<PostFriend> list) {
        this.friends = new ArrayList<>(list);
        this.specifiedSelection = copyFriends(this.friends);
        this.excludedSelection = copyFriends(this.friends);
    }
}
