/*
 * Connects the newer settings screen's layout to SettingNewActivitu's fields, casting each view
 * found under source to its field's type. Only the back button and the desktop widget entry get
 * click listeners, and both pass clicks to onViewClicked with debouncing. The sound switch and the
 * other views are only assigned. The two clickable views are kept here so unbind can detach them,
 * and calling unbind a second time throws IllegalStateException.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.jz.cy.R;

public class SettingNewActivitu_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a later unbind throw.
   */
  private SettingNewActivitu target;

  private View snIvReturnView;

  private View snDesktopWidgetView;

  public SettingNewActivitu_ViewBinding(SettingNewActivitu target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field if the id is absent from source.
    target.snName = Utils.findRequiredViewAsType(source, R.id.sn_name, "field 'snName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sn_iv_return, "field 'snIvReturn' and method 'onViewClicked'");
    target.snIvReturn = Utils.castView(view, R.id.sn_iv_return, "field 'snIvReturn'", ImageView.class);
    snIvReturnView = view;
    // The listener passes on the clicked view itself, so onViewClicked tells the back button from
    // the widget entry by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.snTitle = Utils.findRequiredViewAsType(source, R.id.sn_title, "field 'snTitle'", RelativeLayout.class);
    target.snIvSoundSwitch = Utils.findRequiredViewAsType(source, R.id.sn_iv_sound_switch, "field 'snIvSoundSwitch'", ImageView.class);
    target.snSwSoundSwitch = Utils.findRequiredViewAsType(source, R.id.sn_sw_sound_switch, "field 'snSwSoundSwitch'", Switch.class);
    target.snSoundSwitch = Utils.findRequiredViewAsType(source, R.id.sn_sound_switch, "field 'snSoundSwitch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sn_desktop_widget, "field 'snDesktopWidget' and method 'onViewClicked'");
    target.snDesktopWidget = Utils.castView(view, R.id.sn_desktop_widget, "field 'snDesktopWidget'", LinearLayout.class);
    snDesktopWidgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingNewActivitu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all seven view fields on the activity before removing the two listeners.
    target.snName = null;
    target.snIvReturn = null;
    target.snTitle = null;
    target.snIvSoundSwitch = null;
    target.snSwSoundSwitch = null;
    target.snSoundSwitch = null;
    target.snDesktopWidget = null;

    snIvReturnView.setOnClickListener(null);
    snIvReturnView = null;
    snDesktopWidgetView.setOnClickListener(null);
    snDesktopWidgetView = null;
  }
}
