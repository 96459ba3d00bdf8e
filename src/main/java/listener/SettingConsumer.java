package listener;

import com.welrara.oras.setting.SettingViewModel;

import io.reactivex.functions.Consumer;

import setting.SettingEntity;

// Pushes loaded settings into the view model; the kind tells which result is expected
public final class SettingConsumer implements Consumer<Object> {
    public final SettingViewModel viewModel;
    public final int kind;

    public SettingConsumer(SettingViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        // kind is not read, and the cast assumes a SettingEntity. LiveData.setValue must run on
        // the main thread.
        viewModel.settingLiveData.setValue((SettingEntity) value);
    }
}
