package listener;

import android.widget.SeekBar;

import com.welrara.oras.setting.SettingFragment;
import com.welrara.oras.setting.SettingViewModel;

import kotlin.Pair;

import setting.SettingEntity;

// Saves the alarm volume set on the bar; progress 0..10 is volume 0..1 on both channels
public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingFragment fragment;

    public VolumeSeekBarListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SettingViewModel viewModel = fragment.getViewModel();
        SettingEntity current = viewModel.settingLiveData.getValue();
        // Nothing to save before the settings are loaded, or when the bar shows the saved volume
        if (current == null || progress == (int) (current.volume.getFirst() * 10)) {
            return;
        }
        // For example, progress 7 gives 0.7. The same value goes to both channels.
        float volume = progress / 10f;
        SettingEntity changed = new SettingEntity(current.nightMode, current.vibrationEnabled, new Pair<>(volume, volume));
        viewModel.settingLiveData.setValue(viewModel.updateSetting.execute(changed));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
