package com.welrara.oras;

import android.content.IntentFilter;

import app.di.BaseApplication;

import com.welrara.oras.commons.core.ShutdownReceiver;

import timber.log.Timber;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;

import kotlin.jvm.internal.Intrinsics;

public final class OrasApplication extends BaseApplication {
    public ShutdownReceiver shutdownReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
        XLog.init(LogLevel.ALL);
        // The receiver has to be set by the time super.onCreate() returns. If it is null, onCreate
        // always ends at this check with an exception.
        ShutdownReceiver shutdownReceiver = this.shutdownReceiver;
        if (shutdownReceiver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shutdownReceiver");
            throw null;
        }
        // Only the shutdown broadcast action reaches the receiver.
        registerReceiver(shutdownReceiver, new IntentFilter("android.intent.action.ACTION_SHUTDOWN"));
    }
}
