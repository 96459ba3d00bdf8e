package listener;

import android.widget.CompoundButton;

import com.welrara.oras.setting.SettingFragment;
import com.welrara.oras.setting.SettingViewModel;

import setting.SettingEntity;

// Saves a switch change; kind 0 is night mode, 1 is vibration
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingFragment fragment;
    public final int kind;

    public SwitchCheckedListener(SettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingViewModel viewModel = fragment.getViewModel();
        SettingEntity current = viewModel.settingLiveData.getValue();
        // Nothing to save before the settings are loaded, or when the value is already the saved one
        if (current == null || (kind == 0 ? current.nightMode : current.vibrationEnabled) == isChecked) {
            return;
        }
        // The other two fields are copied, so only the toggled setting changes. Any kind but 0 is
        // treated as vibration.
        SettingEntity changed = kind == 0
                ? new SettingEntity(isChecked, current.vibrationEnabled, current.volume)
                : new SettingEntity(current.nightMode, isChecked, current.volume);
        // Posts the value updateSetting returns, so the live data holds what was saved.
        viewModel.settingLiveData.setValue(viewModel.updateSetting.execute(changed));
    }
}
