/*
 * Holds the settings screen's state. loadSetting reads a SettingEntity from the GetSetting
 * repository, moves delivery to the main thread and hands the entity to SettingConsumer with index
 * 0. That consumer receives a reference to this view model. Every subscription is kept in
 * disposables and is disposed when the view model is cleared.
 */
package com.welrara.oras.setting;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import listener.SettingConsumer;

import setting.SettingEntity;

import usecase.GetSetting;
import usecase.UpdateSetting;

public final class SettingViewModel extends ViewModel 
{

    public GetSetting getSetting;
    public UpdateSetting updateSetting;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<SettingEntity> settingLiveData = new MutableLiveData<>();
    

    public SettingViewModel(GetSetting getSetting, UpdateSetting updateSetting) 
    {
        Intrinsics.checkNotNullParameter(getSetting, "getSetting");
        Intrinsics.checkNotNullParameter(updateSetting, "updateSetting");
        this.getSetting = getSetting;
        this.updateSetting = updateSetting;
    }

    public final void loadSetting() 
    {
        // repository.load() runs synchronously on the calling thread when Single.just is built;
        // only the delivery to the consumer moves to the main thread.
        Disposable loadDisposable = Single.just(getSetting.repository.load())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(new SettingConsumer(this, 0)).subscribe();
        disposables.add(loadDisposable);
    }

    @Override
    protected void onCleared() {
        // Unlike clear(), dispose() leaves the container unusable: any disposable added afterwards
        // is disposed at once.
        disposables.dispose();
    }
}
