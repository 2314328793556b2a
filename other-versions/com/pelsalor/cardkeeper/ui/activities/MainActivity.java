/*
 * Shows the main screen. It inflates the layout and checks for a required fragment container. It
 * then creates an InterAdManager held in a property delegate and observes the shared view model.
 * Using the ec object that TheApplication created, it starts a consent information request on the
 * service executor. That request runs once for each ec instance.
 */
package com.pelsalor.cardkeeper.ui.activities;

import A.ConsentAction;

import B2.ConfigAction;

import B6.IntLambda;

import J7.ObserverLambda;
import J7.SharedViewModel;
import J7.ViewModelInit;

import K7.BaseActivity;

import R8.PropertyRef;

import U5.ConsentRequestParams;

import U8.ValueDelegate;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.ads.Ce;
import com.google.android.gms.internal.ads.ec;
import com.pelsalor.cardkeeper.TheApplication;

import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import m5.ConsentInfo;
import m5.ConsentProvider;
import m5.ConsentService;

import z7.ConsentUpdateListener;
import z7.InterAdManager;

public final class MainActivity extends BaseActivity {
    /**
     * Supplies the KProperty key that interManager's setValue needs; index 0 is the only entry.
     */
    public static final KProperty[] propertyDelegates = {
            new PropertyRef(MainActivity.class, "interManager", "getInterManager()Lcom/pelsalor/cardkeeper/ads/InterAdManager;", 0)
    };

    /**
     * NONE mode does no locking, so the lazy must only be read from one thread.
     */
    public final Object viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInit(0, this));
    public final ValueDelegate interManager = new ValueDelegate(0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131492892, null, false);
        // The fragment container is required but not kept; if it is missing, the exception names
        // its resource.
        if ((FragmentContainerView) ViewBindings.findChildViewById(view, 2131296638) == null) {
            String resourceName = view.getResources().getResourceName(2131296638);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView((ConstraintLayout) view);

        InterAdManager interAdManager = new InterAdManager(this, new IntLambda(16));
        // Stores the manager in the delegate under the interManager property key.
        interManager.setValue(propertyDelegates[0], interAdManager);

        SharedViewModel sharedViewModel = (SharedViewModel) ((Lazy) viewModel).getValue();
        sharedViewModel.provider.get().observe(this, new ObserverLambda(new ConfigAction(5, this), 0));

        final ec consentManager = TheApplication.consentManager;
        // Null here means TheApplication.onCreate has not run.
        if (consentManager == null) {
            // throwUninitializedPropertyAccessException always throws, so the trailing throw only closes the branch.
            Intrinsics.throwUninitializedPropertyAccessException("consentManager");
            throw null; // unreachable
        }
        //region Consent

        if (consentManager.a) {
            // The flag a is set just below, before the request starts, so every later onCreate
            // with the same ec returns here.
            return;
        }

        consentManager.a = true;
        ConsentRequestParams params = new ConsentRequestParams(0);

        // The fetched info is kept in field c, then checked for null.
        ConsentInfo info = (ConsentInfo) ((ConsentProvider) ConsentService.forContext(this).infoProvider).get();
        consentManager.c = info;
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null; // unreachable
        }

        ConsentAction action = new ConsentAction(22, consentManager, this);
        ConsentUpdateListener listener = new ConsentUpdateListener(consentManager);

        synchronized (info.lock) {
            // Marked under info.lock before the task is queued.
            info.requestStarted = true;
        }
        ConsentService service = info.service;
        // Ce bundles the service, activity, params, the completion action and the update listener,
        // and runs on the service's executor.
        Ce task = new Ce(service, this, params, action, listener);
        ((Executor) service.executor).execute(task);

        //endregion

    }
}
