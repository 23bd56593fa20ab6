/*
 * Binds and clears the RecyclerView field of PersonalAccountBookFragment. The constructor looks up
 * R.id.pa_recycler in the inflated view. unbind nulls the field and forgets the fragment, so a
 * second unbind throws IllegalStateException.
 */
package com.fensazo.jizhangquannengwang.fragment.BookManagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sm.jz.cy.R;

public class PersonalAccountBookFragment_ViewBinding implements Unbinder {
  private PersonalAccountBookFragment target;

  public PersonalAccountBookFragment_ViewBinding(PersonalAccountBookFragment target, View source) {
    this.target = target;

    target.paRecycler = Utils.findRequiredViewAsType(source, R.id.pa_recycler, "field 'paRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonalAccountBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paRecycler = null;
  }
}
