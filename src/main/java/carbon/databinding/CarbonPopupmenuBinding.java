/*
 * Builds and binds the carbon_popupmenu layout. inflate creates the view tree, and bind finds the
 * menu strip by ID. If the strip is absent, bind throws a NullPointerException that carries the
 * resource name.
 */
package carbon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.R;
import carbon.widget.FrameLayout;
import carbon.widget.MenuStrip;

public final class CarbonPopupmenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MenuStrip carbonMenuStrip;

  @NonNull
  public final FrameLayout content;

  public CarbonPopupmenuBinding(@NonNull FrameLayout rootView,
      @NonNull MenuStrip carbonMenuStrip, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.carbonMenuStrip = carbonMenuStrip;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarbonPopupmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarbonPopupmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to parent afterwards only when asked, so bind gets the
    // layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.carbon_popupmenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarbonPopupmenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carbon_menuStrip;
      MenuStrip carbonMenuStrip = rootView.findViewById(id);
      // A missing carbon_menuStrip skips the constructor call and goes to the throw below.
      if (carbonMenuStrip == null) {
        break missingId;
      }

      // content is the root itself, cast to FrameLayout, so rootView and content are the same
      // object. A root of any other type throws ClassCastException.
      return new CarbonPopupmenuBinding((FrameLayout) rootView, carbonMenuStrip,
          (FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
