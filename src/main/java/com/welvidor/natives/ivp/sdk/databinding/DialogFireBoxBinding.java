/*
 * Gives typed access to the root and seven child views of one dialog layout. Either inflate
 * overload builds the view tree and passes it to bind. bind looks up each child by id in a fixed
 * sequence and throws on the first one that is absent. On success it packs the root and the
 * children into an immutable holder.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.common.widget.StrokeTextView;
import com.welvidor.natives.ivp.sdk.R;

public final class DialogFireBoxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView boxIcon;

  /**
   * boxNumber, messageBorderNumber and title all use StrokeTextView, so a plain TextView under any
   * of these ids fails the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final StrokeTextView boxNumber;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn widget; changing its visibility
   * applies to the views it references, so callers can show or hide several views in one call.
   */
  @NonNull
  public final Group messageBorderGroup;

  @NonNull
  public final ImageView messageBorderIcon;

  @NonNull
  public final StrokeTextView messageBorderNumber;

  @NonNull
  public final MaterialButton obtain;

  @NonNull
  public final StrokeTextView title;

  /**
   * Assigns the views as given; bind is the only place shown that checks them first.
   */
  public DialogFireBoxBinding(@NonNull ConstraintLayout root, @NonNull ImageView boxIcon,
      @NonNull StrokeTextView boxNumber, @NonNull Group messageBorderGroup,
      @NonNull ImageView messageBorderIcon, @NonNull StrokeTextView messageBorderNumber,
      @NonNull MaterialButton obtain, @NonNull StrokeTextView title) {
    this.root = root;
    this.boxIcon = boxIcon;
    this.boxNumber = boxNumber;
    this.messageBorderGroup = messageBorderGroup;
    this.messageBorderIcon = messageBorderIcon;
    this.messageBorderNumber = messageBorderNumber;
    this.obtain = obtain;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogFireBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFireBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the returned view is the layout root, which bind
    // needs; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_fire_box, parent, false);
    // Adds the root by hand when asked to; parent must then be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFireBoxBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress and is read after the block to name whichever view
    // was missing.
    int id;
    missingId: {
      id = R.id.box_icon;
      ImageView boxIcon = ViewBindings.findChildViewById(rootView, id);
      if (boxIcon == null) {
        break missingId;
      }

      id = R.id.box_number;
      StrokeTextView boxNumber = ViewBindings.findChildViewById(rootView, id);
      if (boxNumber == null) {
        break missingId;
      }

      id = R.id.message_border_group;
      // For example, if the layout lacks message_border_group, the block exits here with id set to
      // it, box_icon and box_number having already been found, and the four later lookups are
      // skipped.
      Group messageBorderGroup = ViewBindings.findChildViewById(rootView, id);
      if (messageBorderGroup == null) {
        break missingId;
      }

      id = R.id.message_border_icon;
      ImageView messageBorderIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageBorderIcon == null) {
        break missingId;
      }

      id = R.id.message_border_number;
      StrokeTextView messageBorderNumber = ViewBindings.findChildViewById(rootView, id);
      if (messageBorderNumber == null) {
        break missingId;
      }

      id = R.id.obtain;
      MaterialButton obtain = ViewBindings.findChildViewById(rootView, id);
      if (obtain == null) {
        break missingId;
      }

      id = R.id.title;
      StrokeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only once all seven lookups return non-null views; the root cast throws
      // ClassCastException when the root is not a ConstraintLayout.
      return new DialogFireBoxBinding((ConstraintLayout) rootView, boxIcon, boxNumber,
          messageBorderGroup, messageBorderIcon, messageBorderNumber, obtain, title);
    }
    // getResourceName gives the full resource name of the failing id, so the message points to the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
