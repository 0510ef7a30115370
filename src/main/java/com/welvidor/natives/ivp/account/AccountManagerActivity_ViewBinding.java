/*
 * Fills AccountManagerActivity's recycler and mLlAdd fields by resource id, routes clicks on
 * mLlAdd to its onClick, and clears both fields and that listener in unbind.
 */
package com.welvidor.natives.ivp.account;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.R;

import y2.c_2;
import y2.e_2;

public class AccountManagerActivity_ViewBinding implements Unbinder {
  private AccountManagerActivity target;

  private View viewAdd;

  @UiThread
  public AccountManagerActivity_ViewBinding(AccountManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManagerActivity_ViewBinding(final AccountManagerActivity target, View source) {
    this.target = target;

    View view;
    // The recycler is only assigned and gets no listener, so unbind only needs to null the field.
    target.mRecycler = e_2.f(source, R.id.recycler_account_manager, "field 'mRecycler'", RecyclerView.class);
    // This layout is both a field and a click source; viewAdd keeps it so that unbind can remove
    // the listener.
    view = e_2.e(source, R.id.ll_account_manager, "field 'mLlAdd' and method 'onClick'");
    target.mLlAdd = e_2.c(view, R.id.ll_account_manager, "field 'mLlAdd'", LinearLayout.class);
    viewAdd = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManagerActivity target = this.target;
    // Throws on a second unbind, since target is nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mLlAdd = null;

    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
