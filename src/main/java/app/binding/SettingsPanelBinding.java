/*
 * Holds the views of a panel built from one of two layouts. The first constructor takes a
 * LinearLayout root whose rows are all CommonItem. The second takes a FrameLayout root with mixed
 * widgets and a different parameter order. Each field uses a supertype that fits both
 * constructors, so a caller must know which constructor ran before casting. Neither constructor
 * stores rootView.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.mainpage.signin.SignInButton;
import com.welvidor.natives.ivp.specialeffect.WelnoVoView;
import com.welvidor.natives.ivp.widget.CommonItem;

public final class SettingsPanelBinding {

    /**
     * A MaterialButton from both constructors, so it needs no cast.
     */
    public final MaterialButton confirmButton;

    /**
     * Typed ViewGroup because the other layout passes an WelnoVoView here. The same holds
     * for item14 to item18, listView, item21 and item22, which receive layouts or RecyclerViews
     * there.
     */
    public final ViewGroup item1;

    /**
     * item2 to item13 are CommonItem rows from the first constructor. From the second they are
     * TextViews, except item13, which is a Button.
     */
    public final View item2;

    public final View item3;

    public final View item4;

    public final View item5;

    public final View item6;

    public final View item7;

    public final View item8;

    public final View item9;

    public final View item10;

    public final View item11;

    public final View item12;

    public final View item13;

    /**
     * item14 and item15 receive carbon ConstraintLayouts from the second constructor, while item16
     * to item18 receive androidx ConstraintLayouts; the ViewGroup type covers both.
     */
    public final ViewGroup item14;

    public final ViewGroup item15;

    public final ViewGroup item16;

    public final ViewGroup item17;

    public final ViewGroup item18;

    public final View item19;

    public final View item20;

    /**
     * Typed FrameLayout, which compiles only because CommonItem and carbon.widget.FrameLayout both
     * extend FrameLayout; so every CommonItem stored by the first constructor is also a
     * FrameLayout.
     */
    public final FrameLayout contentFrame;

    public final ViewGroup listView;

    public final ViewGroup item21;

    public final ViewGroup item22;

    public final View item23;

    public final View item24;

    public final View item25;

    /**
     * A Toolbar from the first constructor and a SignInButton from the second, so only View
     * methods apply without a cast.
     */
    public final View headerBar;

    /**
     * A TextView in both constructors; it is the last argument of the first and the third of the
     * second.
     */
    public final TextView titleText;

    /**
     * Arguments follow field order, with contentFrame and listView placed between item20 and
     * item21. Every row is a CommonItem, so two swapped rows still compile and land in the wrong
     * fields.
     */
    public SettingsPanelBinding(
            LinearLayout rootView,
            MaterialButton confirmButton,
            CommonItem item1,
            CommonItem item2,
            CommonItem item3,
            CommonItem item4,
            CommonItem item5,
            CommonItem item6,
            CommonItem item7,
            CommonItem item8,
            CommonItem item9,
            CommonItem item10,
            CommonItem item11,
            CommonItem item12,
            CommonItem item13,
            CommonItem item14,
            CommonItem item15,
            CommonItem item16,
            CommonItem item17,
            CommonItem item18,
            CommonItem item19,
            CommonItem item20,
            CommonItem contentFrame,
            CommonItem listView,
            CommonItem item21,
            CommonItem item22,
            CommonItem item23,
            CommonItem item24,
            CommonItem item25,
            Toolbar headerBar,
            TextView titleText) {
        this.confirmButton = confirmButton;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.item7 = item7;
        this.item8 = item8;
        this.item9 = item9;
        this.item10 = item10;
        this.item11 = item11;
        this.item12 = item12;
        this.item13 = item13;
        this.item14 = item14;
        this.item15 = item15;
        this.item16 = item16;
        this.item17 = item17;
        this.item18 = item18;
        this.item19 = item19;
        this.item20 = item20;
        this.contentFrame = contentFrame;
        this.listView = listView;
        this.item21 = item21;
        this.item22 = item22;
        this.item23 = item23;
        this.item24 = item24;
        this.item25 = item25;
        this.headerBar = headerBar;
        this.titleText = titleText;
    }

    /**
     * Parameter order differs from field order: titleText is third and confirmButton is near the
     * end. Many parameters share TextView, ImageView or RecyclerView, so a misordered call
     * compiles and wires a view into the wrong field.
     */
    public SettingsPanelBinding(
            FrameLayout rootView,
            WelnoVoView item1,
            TextView titleText,
            Button item13,
            ConstraintLayout item14,
            androidx.constraintlayout.widget.ConstraintLayout item16,
            androidx.constraintlayout.widget.ConstraintLayout item17,
            TextView item2,
            carbon.widget.TextView item19,
            TextView item3,
            TextView item4,
            carbon.widget.FrameLayout contentFrame,
            RecyclerView listView,
            TextView item5,
            ImageView item23,
            ImageView item24,
            ImageView item25,
            TextView item6,
            TextView item7,
            carbon.widget.TextView item20,
            RecyclerView item21,
            SignInButton headerBar,
            ConstraintLayout item15,
            TextView item8,
            TextView item9,
            RecyclerView item22,
            TextView item10,
            TextView item11,
            MaterialButton confirmButton,
            TextView item12,
            androidx.constraintlayout.widget.ConstraintLayout item18) {
        this.item1 = item1;
        this.titleText = titleText;
        this.item13 = item13;
        this.item14 = item14;
        this.item16 = item16;
        this.item17 = item17;
        this.item2 = item2;
        this.item19 = item19;
        this.item3 = item3;
        this.item4 = item4;
        this.contentFrame = contentFrame;
        this.listView = listView;
        this.item5 = item5;
        this.item23 = item23;
        this.item24 = item24;
        this.item25 = item25;
        this.item6 = item6;
        this.item7 = item7;
        this.item20 = item20;
        this.item21 = item21;
        this.headerBar = headerBar;
        this.item15 = item15;
        this.item8 = item8;
        this.item9 = item9;
        this.item22 = item22;
        this.item10 = item10;
        this.item11 = item11;
        this.confirmButton = confirmButton;
        this.item12 = item12;
        this.item18 = item18;
    }
}
