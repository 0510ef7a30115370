/*
 * Groups the thirteen views of a chat input screen as public final fields, each filled once by the
 * constructor: buttons, the input field, the message list, tag chips and the toolbar.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public final class ChatInputBinding {
    public final MaterialButton cancelButton;
    public final ConstraintLayout contentLayout;
    public final TextView countText;
    public final Group emptyGroup;
    public final EditText inputEdit;
    public final MaterialButton moreButton;
    public final RecyclerView messageList;
    public final MaterialButton sendButton;
    public final View divider;
    public final ConstraintLayout rootLayout;
    public final ChipGroup tagGroup;
    public final Toolbar toolbar;
    public final TextView titleText;

    /**
     * root is the only argument stored under a different name, rootLayout. Arguments come in a
     * different order from the field declarations (sendButton second, cancelButton sixth), so
     * calls must follow this signature. emptyGroup is a ConstraintLayout Group, which toggles the
     * views it references rather than containing them.
     */
    public ChatInputBinding(ConstraintLayout root, MaterialButton sendButton, Group emptyGroup, ChipGroup tagGroup, View divider, MaterialButton cancelButton, EditText inputEdit, RecyclerView messageList, TextView titleText, ConstraintLayout contentLayout, TextView countText, MaterialButton moreButton, Toolbar toolbar) {
        this.rootLayout = root;
        this.sendButton = sendButton;
        this.emptyGroup = emptyGroup;
        this.tagGroup = tagGroup;
        this.divider = divider;
        this.cancelButton = cancelButton;
        this.inputEdit = inputEdit;
        this.messageList = messageList;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.countText = countText;
        this.moreButton = moreButton;
        this.toolbar = toolbar;
    }
}
