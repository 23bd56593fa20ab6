/*
 * Binds and clears the RecyclerView field of SharedLledgerFragment. The constructor requires
 * R.id.pa_recycler in the given view. unbind nulls the field and drops the fragment, so repeating
 * unbind throws IllegalStateException.
 */
package com.fensazo.jizhangquannengwang.fragment.BookManagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.jz.cy.R;

public class SharedLledgerFragment_ViewBinding implements Unbinder {
  private SharedLledgerFragment target;

  public SharedLledgerFragment_ViewBinding(SharedLledgerFragment target, View source) {
    this.target = target;

    target.paRecycler = Utils.findRequiredViewAsType(source, R.id.pa_recycler, "field 'paRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SharedLledgerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paRecycler = null;
  }
}
