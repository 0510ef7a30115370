/*
 * Binds the host-offline room view layout: a recommendation area, its list container, a title text
 * and a video tip text, all under a RelativeLayout root. inflate builds the tree and calls bind,
 * which fetches the four children in a fixed order and builds one immutable binding that holds
 * them with the root. All four are required. The first lookup that returns null stops the search,
 * its id names the view in the thrown NullPointerException, and the later lookups do not run.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class IvpCommonRoomHostOfflineViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final LinearLayout recommendListLayout;

  @NonNull
  public final TextView recommendTitle;

  @NonNull
  public final TextView videoTip;

  public IvpCommonRoomHostOfflineViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llRecommend, @NonNull LinearLayout llRecommendList,
      @NonNull TextView recommendTitle, @NonNull TextView videoTip) {
    this.rootView = rootView;
    this.recommendLayout = llRecommend;
    this.recommendListLayout = llRecommendList;
    this.recommendTitle = recommendTitle;
    this.videoTip = videoTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonRoomHostOfflineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonRoomHostOfflineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ivp_common_room_host_offline_view, parent, false);
    // Attaching is a separate step because the inflate call above always passes false; when
    // attachToParent is true, the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonRoomHostOfflineViewBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups search only below rootView, so an id placed on the root itself would not be found
      // and would count as missing.
      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ll_recommend_list;
      LinearLayout llRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendList == null) {
        break missingId;
      }

      id = R.id.recommend_title;
      TextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.video_tip;
      TextView videoTip = ViewBindings.findChildViewById(rootView, id);
      if (videoTip == null) {
        break missingId;
      }

      // Field names differ from ids here: ll_recommend becomes recommendLayout and
      // ll_recommend_list becomes recommendListLayout, while recommendTitle and videoTip keep
      // their id names.
      return new IvpCommonRoomHostOfflineViewBinding((RelativeLayout) rootView, llRecommend,
          llRecommendList, recommendTitle, videoTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
