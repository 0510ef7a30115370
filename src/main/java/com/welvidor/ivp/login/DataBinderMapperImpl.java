/*
 * Turns layout resource ids into binding objects for the single layout view_login_way, and names
 * the other mappers to consult. A lookup takes two steps: the static layoutIds table turns an
 * R.layout id into a local index, then c switches on that index and checks the root view's tag
 * before building a ViewLoginWayBinding. LoginVariableNames backs b, which maps a variable index
 * to its name, and LoginLayoutTags backs e, which maps a tag back to its layout id.
 */
package com.welvidor.ivp.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.welvidor.ivp.login.databinding.ViewLoginWayBinding;

import g2.e_2;
import g2.f_2;
import g2.v_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends e_2 {

  /**
   * Local index for view_login_way. It must stay above zero, because layoutIds.get yields 0 for an
   * unknown id and c treats 0 as not belonging here.
   */
  public static final int LAYOUT_VIEW_LOGIN_WAY = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.view_login_way, LAYOUT_VIEW_LOGIN_WAY);
  }

  @Override
  public List<e_2> a() {
      List<e_2> dataBinders = new ArrayList<>(3);
      dataBinders.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      dataBinders.add(new com.welvidor.natives.ivp.resource.DataBinderMapperImpl());
      dataBinders.add(new com.welvidor.natives.ivp.sdk.DataBinderMapperImpl());
    return dataBinders;
  }

  @Override
  public String b(int localizedId) {
    return LoginVariableNames.variableNames.get(localizedId);
  }

  @Override
  public v_2 c(f_2 bindingComponent, View view, int layoutId) {
    // Example: R.layout.view_login_way maps to 1 and reaches the case below, while any other id
    // maps to 0, skips the whole block and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_VIEW_LOGIN_WAY: {
          if ("layout/view_login_way_0".equals(tag)) {
            return new ViewLoginWayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_login_way is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public v_2 d(f_2 bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int e(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LoginLayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LoginVariableNames {
    public static final SparseArray<String> variableNames = new SparseArray<String>(1);

    static {
      variableNames.put(0, "_all");
    }
  }

  public static class LoginLayoutTags {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

    static {
      tagToLayoutId.put("layout/view_login_way_0", R.layout.view_login_way);
    }
  }
}
