/*
 * Sets up process-wide state when the app process starts, all from onCreate. It stores this object
 * and a fresh consentManager in static fields, then registers the shared ProcessObserver with the
 * process lifecycle. Next it runs the AdsInitializer setup at most once, guarded by its
 * initializing and initialized flags, and starts Koin. It finally forces lazyComponent. The ads
 * block picks a background executor, a secondary executor or the calling thread from two x8_2
 * checks and one flag lookup.
 */
package com.pelsalor.cardkeeper;

import A7.ComponentHolder;

import B.AlreadyStartedException;

import B2.ConfigAction;

import C7.ProcessObserver;

import E4.AdConfig;
import E4.AdsInitializer;
import E4.InitTask;
import E4.ListenerStub;
import E4.SettingsTask;

import I4.AdExecutors;
import I4.AdLog;

import O5.CompanionLock;

import O9.KoinAppBuilder;

import P9.ContextHolder;

import y7.InitializerLambda;

import android.app.Application;
import android.os.RemoteException;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.T7_2;
import com.google.android.gms.internal.ads.Va;
import com.google.android.gms.internal.ads.Y7_2;
import com.google.android.gms.internal.ads.ec;
import com.google.android.gms.internal.ads.x8_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class TheApplication extends Application {

    /**
     * Set at the start of onCreate and null before that.
     */
    public static TheApplication instance;
    /**
     * Replaced with a new ec on every onCreate; MainActivity reads it and throws if it is still
     * null.
     */
    public static ec consentManager;

    /**
     * SYNCHRONIZED lazy: the first getValue runs InitializerLambda with selector 0 under a lock,
     * and later calls return the cached result.
     */
    public final Object lazyComponent = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new InitializerLambda(this, 0));

    /**
     * Same pattern with selector 1; its value is built only on the first getValue call.
     */
    public final Object lazyDependency = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new InitializerLambda(this, 1));

    // Double-checked creation of the shared process observer
    public final ProcessObserver getProcessObserver() {
        // The first read of ProcessObserver.instance is unlocked, so the common case takes no
        // lock.
        CompanionLock lock = ProcessObserver.lock;
        ProcessObserver observer = ProcessObserver.instance;
        if (observer == null) {
            ProcessObserver created;
            synchronized (lock) {
                // Re-read under the lock so that two threads passing the null check together still
                // create only one observer.
                created = ProcessObserver.instance;
                if (created == null) {
                    created = new ProcessObserver(this);
                    ProcessObserver.instance = created;
                }
            }
            return created;
        }
        return observer;
    }

    /**
     * Throws AlreadyStartedException if ContextHolder.koin is already set, so this may run only
     * once per process.
     */
    public final void startKoin() {
        try {
            ContextHolder holder = ContextHolder.INSTANCE;
            ConfigAction configAction = new ConfigAction(19, this);
            synchronized (holder) {
                KoinAppBuilder builder = new KoinAppBuilder();
                if (ContextHolder.koin != null) {
                    throw new AlreadyStartedException("A Koin Application has already been started");
                }
                // Koin is published before configAction runs; if apply or init then throws, the
                // field stays set and any retry fails with AlreadyStartedException.
                ContextHolder.koin = builder.koin;
                configAction.apply(builder);
                builder.koin.init();
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable unchanged, checked ones included,
            // without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        instance = this;
        consentManager = new ec();

        LifecycleOwner owner = ProcessLifecycleOwner.get();
        owner.getLifecycle().addObserver(getProcessObserver());

        AdsInitializer adsInitializer = AdsInitializer.getInstance();
        Object lock = adsInitializer.lock;
        // Each break leaves this block, skipping all ads setup and going straight to startKoin.
        initialization:
        {
            synchronized (lock) {
                if (adsInitializer.initializing) {
                    break initialization;
                }
                if (adsInitializer.initialized) {
                    break initialization;
                }
                // The flag is set before the lock is released, so a concurrent caller sees
                // initializing and backs out.
                adsInitializer.initializing = true;
            }
            synchronized (adsInitializer.serviceLock) {
                try {
                    adsInitializer.ensureService(this);
                    adsInitializer.service.setCallback(new SettingsTask(0, adsInitializer));
                    adsInitializer.service.setFactory(new Va());
                } catch (RemoteException e) {
                    AdLog.error("MobileAdsSettingManager initialization failed", e);
                }
                Y7_2.a(this);
                launch:
                {
                    // Example: a is false, b is true and the hb flag is true, so InitTask 1 runs
                    // on secondaryExecutor. Only both false, or the flag false, runs
                    // initialization on this thread.
                    if ((Boolean) x8_2.a.s()) {
                        T7_2 flag = Y7_2.hb;
                        if ((Boolean) AdConfig.INSTANCE.flagStore.get(flag)) {
                            AdLog.info("Initializing on bg thread");
                            AdExecutors.backgroundExecutor.execute(new InitTask(adsInitializer, 0));
                            break launch;
                        }
                    }
                    if ((Boolean) x8_2.b.s()) {
                        T7_2 flag = Y7_2.hb;
                        if ((Boolean) AdConfig.INSTANCE.flagStore.get(flag)) {
                            AdExecutors.secondaryExecutor.execute(new InitTask(adsInitializer, 1));
                        } else {
                            AdLog.info("Initializing on calling thread");
                            adsInitializer.startInitialization();
                        }
                    } else {
                        AdLog.info("Initializing on calling thread");
                        adsInitializer.startInitialization();
                    }
                }
                new ListenerStub(this);
                new ListenerStub(this);
                new ListenerStub(this);
            }
        }

        // Runs after ads setup; a second onCreate in the same process would throw here.
        startKoin();

        //noinspection unused
        ComponentHolder component = (ComponentHolder) ((Lazy) lazyComponent).getValue();
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler sees no checked throw.
     * The return type lets callers write throw to end the branch.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
