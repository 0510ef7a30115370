/*
 * Holds the views of one screen so they can be read from public fields. bind looks up each child
 * of an inflated root by id and passes it to the second constructor. The first constructor fills
 * the same fields from a different set of widget classes. Each field is declared with a broad type
 * that fits both constructors, so a caller casts a field to the class that the constructor it used
 * actually stored there.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.welvidor.ivp.core.databinding.ViewAigcTagBinding;
import com.welvidor.natives.emotion.R;

public final class AigcLayoutBinding {
    public final ConstraintLayout rootLayout;

    public final ImageView avatarImage;

    public final View leftPanel;

    public final View rightPanel;

    public final Button confirmButton;

    public final View groupView;

    public final View contentCard;

    public final View tabButton;

    /**
     * Holds a ViewPager2 when built by bind and a carbon ConstraintLayout when built by the first
     * constructor, so only ViewGroup methods work here without a cast.
     */
    public final ViewGroup viewPager;

    public final ViewGroup tabLayout;

    public final ProgressBar loadingProgress;

    public final TextView titleText;

    public final View toolbar;

    /**
     * Object because bind stores a ViewAigcTagBinding, which is a binding and not a view, while
     * the first constructor stores a TextView; the caller must know which one it holds before
     * casting.
     */
    public final Object tagBinding;

    /**
     * Parameters follow field order here. A CheckBox fits confirmButton because CheckBox is a
     * Button subclass. Only rootLayout, avatarImage, loadingProgress and titleText get the same
     * concrete class from both constructors.
     */
    public AigcLayoutBinding(ConstraintLayout rootLayout, ImageView avatarImage, CheckBox leftPanel, CheckBox rightPanel, CheckBox confirmButton, CheckBox groupView, carbon.widget.ConstraintLayout contentCard, carbon.widget.ConstraintLayout tabButton, carbon.widget.ConstraintLayout viewPager, carbon.widget.ConstraintLayout tabLayout, ProgressBar loadingProgress, TextView titleText, TextView toolbar, TextView tagBinding) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.confirmButton = confirmButton;
        this.groupView = groupView;
        this.contentCard = contentCard;
        this.tabButton = tabButton;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.loadingProgress = loadingProgress;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.tagBinding = tagBinding;
    }

    /**
     * Arguments come in the layout's id order rather than field order: contentCard, a ProgressBar,
     * follows loadingProgress, and rightPanel comes last. Several parameters share a class, so
     * swapping two ImageView or ProgressBar arguments still compiles.
     */
    public AigcLayoutBinding(ConstraintLayout rootLayout, ImageView avatarImage, ImageView leftPanel, MaterialButton confirmButton, Group groupView, ProgressBar loadingProgress, ProgressBar contentCard, TextView titleText, ImageButton tabButton, ViewPager2 viewPager, TabLayout tabLayout, Toolbar toolbar, ViewAigcTagBinding tagBinding, ImageView rightPanel) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.leftPanel = leftPanel;
        this.confirmButton = confirmButton;
        this.groupView = groupView;
        this.loadingProgress = loadingProgress;
        this.contentCard = contentCard;
        this.titleText = titleText;
        this.tabButton = tabButton;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tagBinding = tagBinding;
        this.rightPanel = rightPanel;
    }

    /** Binds fragment_ai_photo's views, in the second constructor's order. */
    public static AigcLayoutBinding bind(View view) {
        // Each findViewById result is cast to the parameter type the compiler infers, so a view of
        // the wrong class throws ClassCastException, and a missing plain view arrives as null.
        // Field names do not follow the ids: ai_back goes to avatarImage, ai_generating_progress
        // to contentCard, ai_guide to tabButton and photo_preview to rightPanel. The root itself
        // must be a ConstraintLayout.
        return new AigcLayoutBinding((ConstraintLayout) view, view.findViewById(R.id.ai_back), view.findViewById(R.id.ai_check),
                view.findViewById(R.id.ai_done), view.findViewById(R.id.ai_generating_group), view.findViewById(R.id.ai_generating_indicator),
                view.findViewById(R.id.ai_generating_progress), view.findViewById(R.id.ai_generating_text), view.findViewById(R.id.ai_guide),
                view.findViewById(R.id.ai_style_pager2), view.findViewById(R.id.ai_style_tabLayout), view.findViewById(R.id.ai_toolbar),
                ViewAigcTagBinding.bind(view.findViewById(R.id.edit_layout)), view.findViewById(R.id.photo_preview));
    }
}
