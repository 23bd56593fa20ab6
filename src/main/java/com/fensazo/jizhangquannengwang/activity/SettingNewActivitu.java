/*
 * Shows the newer settings screen: a switch that reads and writes the sound setting in
 * SettingsStore, a back button, and an entry that opens the desktop widget description screen.
 * Each handled click plays a short sound before acting.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.sm.jz.cy.R;

public class SettingNewActivitu extends BaseActivity {
    @BindView(R.id.sn_name)
    TextView snName;
    @BindView(R.id.sn_iv_return)
    ImageView snIvReturn;
    @BindView(R.id.sn_title)
    RelativeLayout snTitle;
    @BindView(R.id.sn_iv_sound_switch)
    ImageView snIvSoundSwitch;
    @BindView(R.id.sn_sw_sound_switch)
    Switch snSwSoundSwitch;
    @BindView(R.id.sn_sound_switch)
    LinearLayout snSoundSwitch;
    @BindView(R.id.sn_desktop_widget)
    LinearLayout snDesktopWidget;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_setting_new);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // installs.
        ButterKnife.bind(this);
        // The switch is set from the stored value before the listener is attached, so restoring it
        // does not write the same value back.
        snSwSoundSwitch.setChecked(SettingsStore.getInstance().isSoundSwitch());
        snSwSoundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SettingsStore.getInstance().setSoundSwitch(isChecked);
            }
        });
    }


    @OnClick({R.id.sn_iv_return, R.id.sn_desktop_widget})
    public void onViewClicked(View view) {
        // Only the two ids in the annotation reach here; any other id falls through without
        // action.
        switch (view.getId()) {
            case R.id.sn_iv_return:
                SoundPlayer.getInstance(this).playBulingSound();
                finish();
                break;
            case R.id.sn_desktop_widget:
                SoundPlayer.getInstance(this).playBulingSound();
                startActivity(DesktopWidgetDescriptionActivity.class);
                break;
        }
    }
}
