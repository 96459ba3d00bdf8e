package com.welrara.oras.commons.core;

import alarm.InjectedReceiver;
import alarm.ShutdownMapper;

import android.content.Context;
import android.content.Intent;

import data.TimeRepository;

import k4.b_2;

import l5.d;

import stopwatch.GetStopWatch;
import stopwatch.ShutdownInteractor;

/**
 * Handles the shutdown broadcast by running the GetStopWatch chain, whose three steps are
 * ShutdownMapper instances 0, 1 and 2 bound to this receiver.
 */
public final class ShutdownReceiver extends InjectedReceiver {
    public static final int DEFAULT_FLAGS = 0;
    public b_2 subscription;
    public GetStopWatch getStopWatch;
    public ShutdownInteractor shutdownInteractor;
    public TimeRepository logger;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // super.onReceive runs before the dependency check, so anything the base receiver does
        // comes first.
        super.onReceive(context, intent);
        GetStopWatch getStopWatch = this.getStopWatch;
        if (getStopWatch == null) {
            d.i("getStopWatch");
            throw null;
        }
        // A null getStopWatch never reaches this chain, because the check above always ends in an
        // exception.
        b_2 disposable = getStopWatch.execute(new Object()).g(new ShutdownMapper(this, 0)).c(new ShutdownMapper(this, 1)).b(new ShutdownMapper(this, 2)).k();
        d.c(disposable, "getStopWatch.execute(Any\u2026            }.subscribe()");
        // Only the latest handle is kept. Each new broadcast overwrites the previous one.
        this.subscription = disposable;
    }
}
