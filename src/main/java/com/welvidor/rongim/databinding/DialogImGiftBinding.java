/*
 * Binds the dialog_im_gift layout's thirteen views to typed final fields, mixing standard androidx
 * widgets with carbon widget classes. The inflate overloads inflate the layout and pass the root
 * to bind. bind looks up each child in a fixed order and stops at the first one that is absent.
 * The binding is built only when every lookup succeeds.
 */
package com.welvidor.rongim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import carbon.widget.ConstraintLayout;

import com.welvidor.rongim.R;

public final class DialogImGiftBinding implements ViewBinding {
  /**
   * The root type here is carbon.widget.ConstraintLayout, taken from the import, while the two
   * gift layouts below are androidx ConstraintLayouts written with their full names.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox imConchCheck;

  @NonNull
  public final CheckBox imRankCheck;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout imGiftPayLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout imGiftSendLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Holds the same object as rootView, because bind assigns the cast root rather than a looked-up
   * child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView socialGiftList;

  @NonNull
  public final TextView tvImGiftGold;

  @NonNull
  public final TextView tvImGiftGoldNum;

  /**
   * tvImGiftPay and tvImGiftSend are carbon TextViews, unlike tvImGiftGold and tvImGiftGoldNum, so
   * the layout must declare them with that class.
   */
  @NonNull
  public final carbon.widget.TextView tvImGiftPay;

  @NonNull
  public final carbon.widget.TextView tvImGiftSend;

  @NonNull
  public final ViewPager2 viewPagerImGift;

  /**
   * Takes the views as given without checking them; bind is the caller that guarantees none is
   * null.
   */
  public DialogImGiftBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox imConchCheck,
      @NonNull CheckBox imRankCheck,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout imGiftPayLayout,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout imGiftSendLayout,
      @NonNull ProgressBar loadingProgress, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView socialGiftList, @NonNull TextView tvImGiftGold,
      @NonNull TextView tvImGiftGoldNum, @NonNull carbon.widget.TextView tvImGiftPay,
      @NonNull carbon.widget.TextView tvImGiftSend, @NonNull ViewPager2 viewPagerImGift) {
    this.rootView = rootView;
    this.imConchCheck = imConchCheck;
    this.imRankCheck = imRankCheck;
    this.imGiftPayLayout = imGiftPayLayout;
    this.imGiftSendLayout = imGiftSendLayout;
    this.loadingProgress = loadingProgress;
    this.contentLayout = contentLayout;
    this.socialGiftList = socialGiftList;
    this.tvImGiftGold = tvImGiftGold;
    this.tvImGiftGoldNum = tvImGiftGoldNum;
    this.tvImGiftPay = tvImGiftPay;
    this.tvImGiftSend = tvImGiftSend;
    this.viewPagerImGift = viewPagerImGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets parent supply layout
    // parameters even when nothing is attached; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_im_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImGiftBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // Lookups run in the order the fields are declared, so if both check boxes are missing, the
    // error reports cb_im_conch.
    missingId: {
      id = R.id.cb_im_conch;
      CheckBox imConchCheck = ViewBindings.findChildViewById(rootView, id);
      if (imConchCheck == null) {
        break missingId;
      }

      id = R.id.cb_im_rank;
      CheckBox imRankCheck = ViewBindings.findChildViewById(rootView, id);
      if (imRankCheck == null) {
        break missingId;
      }

      id = R.id.cl_im_gift_pay;
      androidx.constraintlayout.widget.ConstraintLayout imGiftPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (imGiftPayLayout == null) {
        break missingId;
      }

      id = R.id.cl_im_gift_send;
      androidx.constraintlayout.widget.ConstraintLayout imGiftSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (imGiftSendLayout == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // contentLayout is the root cast to a carbon ConstraintLayout, so no lookup or null check is
      // needed at this step.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.social_gift_list;
      RecyclerView socialGiftList = ViewBindings.findChildViewById(rootView, id);
      if (socialGiftList == null) {
        break missingId;
      }

      id = R.id.tv_im_gift_gold;
      TextView tvImGiftGold = ViewBindings.findChildViewById(rootView, id);
      if (tvImGiftGold == null) {
        break missingId;
      }

      id = R.id.tv_im_gift_gold_num;
      TextView tvImGiftGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvImGiftGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_im_gift_pay;
      carbon.widget.TextView tvImGiftPay = ViewBindings.findChildViewById(rootView, id);
      if (tvImGiftPay == null) {
        break missingId;
      }

      id = R.id.tv_im_gift_send;
      carbon.widget.TextView tvImGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (tvImGiftSend == null) {
        break missingId;
      }

      // The field is named viewPagerImGift but is found under the ID viewpager2_im_gift, so
      // renaming the field does not change the ID in the layout.
      id = R.id.viewpager2_im_gift;
      ViewPager2 viewPagerImGift = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerImGift == null) {
        break missingId;
      }

      return new DialogImGiftBinding((ConstraintLayout) rootView, imConchCheck, imRankCheck,
          imGiftPayLayout, imGiftSendLayout, loadingProgress, contentLayout, socialGiftList,
          tvImGiftGold, tvImGiftGoldNum, tvImGiftPay, tvImGiftSend, viewPagerImGift);
    }
    // Reached only through a break, with id holding the ID that failed, which getResourceName
    // turns into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
