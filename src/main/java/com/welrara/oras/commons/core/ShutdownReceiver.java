/*
 * Broadcast receiver that, on each broadcast, loads the stopwatch through getStopWatch and runs a
 * three-step Rx chain built from ShutdownMapper objects bound to this receiver. The resulting
 * subscription is kept in getStopWatchDisposable.
 */
package com.welrara.oras.commons.core;

import alarm.InjectedReceiver;
import alarm.ShutdownMapper;

import android.content.Context;
import android.content.Intent;

import time.TimeRepository;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import interactor.GetStopWatch;
import interactor.UpdateStopWatch;

public final class ShutdownReceiver extends InjectedReceiver {
    public static final int DEFAULT_FLAGS = 0;
    public Disposable getStopWatchDisposable;
    public GetStopWatch getStopWatch;
    public UpdateStopWatch updateStopWatch;
    public TimeRepository timeRepository;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        super.onReceive(context, intent);
        // getStopWatch must be set before a broadcast arrives, or onReceive throws here.
        GetStopWatch getStopWatch = this.getStopWatch;
        if (getStopWatch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getStopWatch");
            throw null;
        }
        // The map, flatMap and doOnSuccess steps get ShutdownMapper instances with arguments 0, 1
        // and 2. subscribe() has no error consumer, so a failure goes to RxJava's global error
        // handler.
        Disposable disposable = getStopWatch.execute(new Object()).map(new ShutdownMapper(this, 0)).flatMap(new ShutdownMapper(this, 1)).doOnSuccess(new ShutdownMapper(this, 2)).subscribe();
        Intrinsics.checkNotNullExpressionValue(disposable, "getStopWatch.execute(Any\u2026            }.subscribe()");
        // Each broadcast overwrites this field with the newest subscription.
        this.getStopWatchDisposable = disposable;
    }
}
