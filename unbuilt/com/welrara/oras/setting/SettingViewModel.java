package com.welrara.oras.setting;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import i4.l_2;

import kotlin.jvm.internal.Intrinsics;

import listener.SettingConsumer;

import model.Setting;

import usecase.GetSetting;
import usecase.UpdateSetting;

/**
 * Holds the current Setting for the settings screen.
 */
public final class SettingViewModel extends ViewModel 
{

    public GetSetting getSetting;
    public UpdateSetting updateSetting;
    public final k4.a_2 disposables = new k4.a_2(0);
    public final MutableLiveData<Setting> settingLiveData = new MutableLiveData<>();
    

    public SettingViewModel(GetSetting getSetting, UpdateSetting updateSetting) 
    {
        Intrinsics.checkNotNullParameter(getSetting, "getSetting");
        Intrinsics.checkNotNullParameter(updateSetting, "updateSetting");
        this.getSetting = getSetting;
        this.updateSetting = updateSetting;
    }

    /**
     * Each call adds a new subscription to disposables, and the loaded value is handed to
     * SettingConsumer.
     */
    public final void loadSetting() 
    {
        k4.b_2 subscribe = l_2.f(getSetting.repository.getSetting())
                .h(j4.a_2.a())
                .b(new SettingConsumer(this, 0)).k();
        disposables.b(subscribe);
    }
}
