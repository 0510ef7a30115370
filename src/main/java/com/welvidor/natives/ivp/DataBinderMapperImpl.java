/*
 * Resolves this module's eleven layouts (activities, account-deletion dialogs and fragments) to
 * their binding classes, and names five other mappers in a. c looks the R.layout id up in
 * layoutIds to get a local index from 1 to 11, requires a tag on the root view, and builds the
 * matching binding only when the tag equals that layout's "layout/<name>_0" string.
 * IvpVariableNames backs b, which maps variable indexes to names, and IvpLayoutTags backs e, which
 * maps tags back to R.layout ids. When a layout is added, its constant, its layoutIds entry, its
 * switch case and its IvpLayoutTags entry must be kept in step.
 */
package com.welvidor.natives.ivp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import g2.e_2;
import g2.f_2;
import g2.v_2;

import com.welvidor.natives.ivp.databinding.ActivityAboutBinding;
import com.welvidor.natives.ivp.databinding.ActivityFeedbackBinding;
import com.welvidor.natives.ivp.databinding.ActivityProfileBinding;
import com.welvidor.natives.ivp.databinding.ActivityVideoPlayBinding;
import com.welvidor.natives.ivp.databinding.DialogDeleteAccountConfirmBinding;
import com.welvidor.natives.ivp.databinding.DialogDeleteAccountFinalConfirmBinding;
import com.welvidor.natives.ivp.databinding.DialogDeleteAccountInvalidBinding;
import com.welvidor.natives.ivp.databinding.DialogDeleteAccountProtocolBinding;
import com.welvidor.natives.ivp.databinding.DialogDeleteAccountVerifyBinding;
import com.welvidor.natives.ivp.databinding.FragmentProfileBinding;
import com.welvidor.natives.ivp.databinding.FragmentVideoPlayBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends e_2 {

  /**
   * Local indexes run from 1 to 11 and must stay distinct and nonzero, since 0 is what
   * layoutIds.get returns for ids this module does not own.
   */
  public static final int LAYOUT_ACTIVITYABOUT = 1;

  public static final int LAYOUT_ACTIVITYFEEDBACK = 2;

  public static final int LAYOUT_ACTIVITYPROFILE = 3;

  public static final int LAYOUT_ACTIVITYVIDEOPLAY = 4;

  public static final int LAYOUT_DIALOGDELETEACCOUNTCONFIRM = 5;

  public static final int LAYOUT_DIALOGDELETEACCOUNTFINALCONFIRM = 6;

  public static final int LAYOUT_DIALOGDELETEACCOUNTINVALID = 7;

  public static final int LAYOUT_DIALOGDELETEACCOUNTPROTOCOL = 8;

  public static final int LAYOUT_DIALOGDELETEACCOUNTVERIFY = 9;

  public static final int LAYOUT_FRAGMENTPROFILE = 10;

  public static final int LAYOUT_FRAGMENTVIDEOPLAY = 11;

  /**
   * The key is the R.layout id and the value is the local index above. The capacity of 11 matches
   * the entries that follow.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(11);

  static {
    layoutIds.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    layoutIds.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    layoutIds.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    layoutIds.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    layoutIds.put(R.layout.dialog_delete_account_confirm, LAYOUT_DIALOGDELETEACCOUNTCONFIRM);
    layoutIds.put(R.layout.dialog_delete_account_final_confirm, LAYOUT_DIALOGDELETEACCOUNTFINALCONFIRM);
    layoutIds.put(R.layout.dialog_delete_account_invalid, LAYOUT_DIALOGDELETEACCOUNTINVALID);
    layoutIds.put(R.layout.dialog_delete_account_protocol, LAYOUT_DIALOGDELETEACCOUNTPROTOCOL);
    layoutIds.put(R.layout.dialog_delete_account_verify, LAYOUT_DIALOGDELETEACCOUNTVERIFY);
    layoutIds.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    layoutIds.put(R.layout.fragment_video_play, LAYOUT_FRAGMENTVIDEOPLAY);
  }

  @Override
  public List<e_2> a() {
      // This list includes the login module's mapper, whose own list does not contain this class.
      // New instances are built on each call.
      List<e_2> dataBinders = new ArrayList<>(5);
      dataBinders.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      dataBinders.add(new com.welvidor.ivp.login.DataBinderMapperImpl());
      dataBinders.add(new com.welvidor.natives.ivp.resource.DataBinderMapperImpl());
      dataBinders.add(new com.welvidor.natives.ivp.sdk.DataBinderMapperImpl());
      dataBinders.add(new com.welvidor.rongim.DataBinderMapperImpl());
    return dataBinders;
  }

  @Override
  public String b(int localizedId) {
    // SparseArray.get yields null for any index outside 0 to 7.
    return IvpVariableNames.variableNames.get(localizedId);
  }

  @Override
  public v_2 c(f_2 bindingComponent, View view, int layoutId) {
    // Example: R.layout.fragment_profile gives 10, so the LAYOUT_FRAGMENTPROFILE case runs and
    // expects the tag "layout/fragment_profile_0". An id from another module gives 0, skips the
    // switch and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout owned here but inflated without a tag cannot be matched, so the call throws
      // instead of returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        // Each case either returns a binding or throws, so no case falls through into the next.
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBinding(bindingComponent, view);
          }
          // A known layout carrying the wrong tag is an error, unlike an unknown layout, which
          // yields null.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAY: {
          if ("layout/activity_video_play_0".equals(tag)) {
            return new ActivityVideoPlayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEACCOUNTCONFIRM: {
          if ("layout/dialog_delete_account_confirm_0".equals(tag)) {
            return new DialogDeleteAccountConfirmBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_account_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEACCOUNTFINALCONFIRM: {
          if ("layout/dialog_delete_account_final_confirm_0".equals(tag)) {
            return new DialogDeleteAccountFinalConfirmBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_account_final_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEACCOUNTINVALID: {
          if ("layout/dialog_delete_account_invalid_0".equals(tag)) {
            return new DialogDeleteAccountInvalidBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_account_invalid is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEACCOUNTPROTOCOL: {
          if ("layout/dialog_delete_account_protocol_0".equals(tag)) {
            return new DialogDeleteAccountProtocolBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_account_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEACCOUNTVERIFY: {
          if ("layout/dialog_delete_account_verify_0".equals(tag)) {
            return new DialogDeleteAccountVerifyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_account_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPLAY: {
          if ("layout/fragment_video_play_0".equals(tag)) {
            return new FragmentVideoPlayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_play is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from layoutIds, because every known index has a case that
    // returns or throws.
    return null;
  }

  @Override
  public v_2 d(f_2 bindingComponent, View[] views, int layoutId) {
    // This guard protects the views[0] access below: a null or empty array yields null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the first view's tag is checked here. None of the eleven layouts has a case in this
    // method, so even a tagged view yields null.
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
    // A null tag and a tag missing from IvpLayoutTags both yield 0, the same value layoutIds uses
    // for an unknown id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = IvpLayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class IvpVariableNames {
    /**
     * Index 0 is "_all". The other names follow in alphabetical order at indexes 1 to 7, and the
     * capacity of 8 matches the count.
     */
    public static final SparseArray<String> variableNames = new SparseArray<String>(8);

    static {
      variableNames.put(0, "_all");
      variableNames.put(1, "aboutViewModel");
      variableNames.put(2, "conversationListViewModel");
      variableNames.put(3, "feedbackViewModel");
      variableNames.put(4, "obj");
      variableNames.put(5, "view");
      variableNames.put(6, "viewModel");
      variableNames.put(7, "vm");
    }
  }

  public static class IvpLayoutTags {
    /**
     * Each tag string here is the one c accepts for the same layout, so e and c agree on which tag
     * belongs to which layout id.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(11);

    static {
      tagToLayoutId.put("layout/activity_about_0", R.layout.activity_about);
      tagToLayoutId.put("layout/activity_feedback_0", R.layout.activity_feedback);
      tagToLayoutId.put("layout/activity_profile_0", R.layout.activity_profile);
      tagToLayoutId.put("layout/activity_video_play_0", R.layout.activity_video_play);
      tagToLayoutId.put("layout/dialog_delete_account_confirm_0", R.layout.dialog_delete_account_confirm);
      tagToLayoutId.put("layout/dialog_delete_account_final_confirm_0", R.layout.dialog_delete_account_final_confirm);
      tagToLayoutId.put("layout/dialog_delete_account_invalid_0", R.layout.dialog_delete_account_invalid);
      tagToLayoutId.put("layout/dialog_delete_account_protocol_0", R.layout.dialog_delete_account_protocol);
      tagToLayoutId.put("layout/dialog_delete_account_verify_0", R.layout.dialog_delete_account_verify);
      tagToLayoutId.put("layout/fragment_profile_0", R.layout.fragment_profile);
      tagToLayoutId.put("layout/fragment_video_play_0", R.layout.fragment_video_play);
    }
  }
}
