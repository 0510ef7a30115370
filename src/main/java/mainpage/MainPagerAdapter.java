/*
 * Pager adapter whose behavior depends on kind. For kind 1, items holds DecorationType values, and
 * a new fragment is built for each one by ordinal. For any other kind, items holds ready Fragment
 * objects returned by position. The MessageFragment constructor sets kind to 2, the
 * FragmentActivity constructor takes kind from the caller, and the item count is the list size in
 * every case.
 */
package mainpage;

import app.errors.IllegalEnumException;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.border3.MessageBorderFragment;
import welnovo.WelnoVoFragment;
import badge.BadgeListFragment;
import app.car.CarListFragment;
import com.welvidor.natives.ivp.mainpage.decoration.DecorationType;
import app.ivp.hilt.MessageFragment;
import dalvotec.DalvoTecListFragment;
import app.skill.SkillListFragment;

import kotlin.Pair;

import app.util.BundleUtils;

import java.util.ArrayList;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public final int kind;
    /**
     * Raw list whose element type must match kind: Fragments, or DecorationType for kind 1; a
     * mismatch throws ClassCastException in createFragment.
     */
    public final ArrayList items;

    public MainPagerAdapter(MessageFragment messageFragment, ArrayList arrayList) {
        super(messageFragment);
        this.kind = 2;
        this.items = arrayList;
    }

    @Override
    public final Fragment createFragment(int i) {
        int i2 = this.kind;
        ArrayList list = this.items;
        switch (i2) {
            case 0:
                // A position outside the list throws IndexOutOfBoundsException; the stored
                // instance is returned, not a copy.
                Fragment fragment = (Fragment) list.get(i);
                return fragment;
            case 1:
                // Dispatch is by ordinal, so reordering DecorationType constants changes which
                // page each value opens; an ordinal above 6 throws IllegalEnumException.
                switch (((DecorationType) list.get(i)).ordinal()) {
                    case 0:
                        return new BadgeListFragment();
                    case 1:
                        // The car list gets the argument car_list_type = 0 through
                        // BundleUtils.bundleOf.
                        Pair[] pairArr = {new Pair("car_list_type", 0)};
                        Fragment carListFragment = new CarListFragment();
                        carListFragment.setArguments(BundleUtils.bundleOf(pairArr));
                        return carListFragment;
                    case 2:
                        Fragment borderFragment = new MessageBorderFragment();
                        // The border page gets a plain Bundle with all_border set to true.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("all_border", true);
                        borderFragment.setArguments(bundle);
                        return borderFragment;
                    case 3:
                        return new WelnoVoFragment();
                    case 4:
                        // The horn page that loads the server's horns and the user's own (HornViewModel);
                        // horn.HornFragment only shows a list handed to it (HornActivity).
                        return new com.welvidor.natives.ivp.mainpage.horn.HornFragment();
                    case 5:
                        return new SkillListFragment();
                    case 6:
                        Pair[] pairArr2 = {new Pair("list_type", 0)};
                        Fragment dalvoTecListFragment = new DalvoTecListFragment();
                        dalvoTecListFragment.setArguments(BundleUtils.bundleOf(pairArr2));
                        return dalvoTecListFragment;
                    default:
                        throw new IllegalEnumException();
                }
            case 2:
                Fragment fragment2 = (Fragment) list.get(i);
                return fragment2;
            default:
                Fragment fragment3 = (Fragment) list.get(i);
                return fragment3;
        }
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the same size, so the count never depends on kind.
        switch (this.kind) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * kind may be any int; values other than 0, 1 and 2 fall to the default branches, which treat
     * items as Fragments.
     */
    public MainPagerAdapter(FragmentActivity activity, ArrayList arrayList, int i) {
        super(activity);
        this.kind = i;
        this.items = arrayList;
    }
}
