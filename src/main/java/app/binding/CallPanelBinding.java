/*
 * Holds direct references to the sixteen views of a call panel so callers reach them without
 * lookups. There is no inflate or bind helper, so whoever creates it passes every view to one of
 * two constructors, each matching a different layout. That is why each field is declared with a
 * broad type such as View, ViewGroup or TextView rather than a concrete widget. Every field is
 * final, so both constructors must assign all of them, and a new field must be set in both.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.welvidor.ivp.core.util.insetsanimation.PanelSwitchContainer;
import com.welvidor.natives.ivp.common.util.CustomDigitalClock;
import com.welvidor.natives.ivp.common.widget.AudioView;
import com.welvidor.natives.ivp.common.widget.VoiceInputView;

public final class CallPanelBinding {
    public final ImageView avatarImage;
    public final View bottomPanel;
    public final ImageView closeImage;
    public final ViewGroup contentGroup;
    public final View dividerLine;
    public final View footerPanel;
    public final View inputPanel;
    public final View leftPanel;
    public final View rightPanel;
    public final View separator;
    public final View spacer;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final View topPanel;
    public final TextView timeText;

    /**
     * Layout with a FrameLayout root. Here the four panels are Buttons, spacer is a
     * CustomDigitalClock, and dividerLine, footerPanel and inputPanel are TextViews. Parameter
     * order differs from field order, so a positional call must follow this signature.
     */
    public CallPanelBinding(FrameLayout root, Button topPanel, Button bottomPanel, Button leftPanel, Button rightPanel, ImageView avatarImage, ImageView closeImage, ImageView separator, RelativeLayout contentGroup, CustomDigitalClock spacer, TextView titleText, TextView subtitleText, TextView dividerLine, TextView timeText, TextView statusText, TextView footerPanel, TextView inputPanel) {
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.avatarImage = avatarImage;
        this.closeImage = closeImage;
        this.separator = separator;
        this.contentGroup = contentGroup;
        this.spacer = spacer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerLine = dividerLine;
        this.timeText = timeText;
        this.statusText = statusText;
        this.footerPanel = footerPanel;
        this.inputPanel = inputPanel;
    }

    /**
     * In this layout topPanel and bottomPanel are ConstraintLayouts, contentGroup is a
     * RecyclerView, timeText is a MaterialButton and statusText is an EditText. Code shared by
     * both layouts should use only the declared field types, because casting a field to one
     * layout's widget throws ClassCastException for the other.
     */
    public CallPanelBinding(ConstraintLayout topPanel, ImageButton leftPanel, ImageButton rightPanel, AudioView separator, ConstraintLayout bottomPanel, RecyclerView contentGroup, FrameLayout spacer, PanelSwitchContainer dividerLine, MaterialButton timeText, ImageView avatarImage, TextView titleText, EditText statusText, ImageButton closeImage, Toolbar footerPanel, TextView subtitleText, VoiceInputView inputPanel) {
        this.topPanel = topPanel;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.separator = separator;
        this.bottomPanel = bottomPanel;
        this.contentGroup = contentGroup;
        this.spacer = spacer;
        this.dividerLine = dividerLine;
        this.timeText = timeText;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.statusText = statusText;
        this.closeImage = closeImage;
        this.footerPanel = footerPanel;
        this.subtitleText = subtitleText;
        this.inputPanel = inputPanel;
    }
}
