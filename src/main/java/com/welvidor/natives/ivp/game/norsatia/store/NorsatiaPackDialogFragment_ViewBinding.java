/*
 * Binds a NorsatiaPackDialogFragment to its layout. The constructor looks up four views by id and
 * stores them in the fragment's fields, then sends clicks on two more views to the fragment's
 * onClick. conchView and exchangeView keep those clicked views so unbind can remove their
 * listeners. unbind must run once after construction: it nulls the fragment's view fields, and a
 * second call throws.
 */
package com.welvidor.natives.ivp.game.norsatia.store;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.sdk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NorsatiaPackDialogFragment_ViewBinding implements Unbinder {
  public NorsatiaPackDialogFragment target;

  public View conchView;

  public View exchangeView;

  @UiThread
  public NorsatiaPackDialogFragment_ViewBinding(final NorsatiaPackDialogFragment target, View source) {
    this.target = target;

    // Each required lookup throws if source lacks the id or the view has another class, so a
    // layout change must keep these ids and types.
    target.mTvConch = Utils.findRequiredViewAsType(source, R.id.tv_conch, "field 'mTvConch'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mEtGiftNum = Utils.findRequiredViewAsType(source, R.id.et_giftNum, "field 'mEtGiftNum'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_norsatia_pack, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_get_conch, "method 'onClick'");
    conchView = view;
    // Both listeners share ButterKnife's debounce, so a second tap on either view before the main
    // thread next drains its queue is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exchange, "method 'onClick'");
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NorsatiaPackDialogFragment target = this.target;
    // Because target is cleared before anything else, a repeated unbind fails here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvConch = null;
    target.mTvPrice = null;
    target.mEtGiftNum = null;
    target.mRecyclerView = null;

    conchView.setOnClickListener(null);
    conchView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
  }
}
