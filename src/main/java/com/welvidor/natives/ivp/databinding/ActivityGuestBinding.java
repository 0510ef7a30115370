package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

/**
 * Typed views of activity_guest: the live hosts a guest may watch, and the way to log in.
 */
public final class ActivityGuestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView hostList;

  @NonNull
  public final Button login;

  private ActivityGuestBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView hostList,
      @NonNull Button login) {
    this.rootView = rootView;
    this.hostList = hostList;
    this.login = login;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuestBinding bind(@NonNull View rootView) {
    int id = R.id.host_list;
    RecyclerView hostList = ViewBindings.findChildViewById(rootView, id);
    if (hostList != null) {
      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login != null) {
        return new ActivityGuestBinding((LinearLayout) rootView, hostList, login);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
