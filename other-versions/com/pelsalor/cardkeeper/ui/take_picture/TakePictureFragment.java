/*
 * Runs the photo capture screen for one card side: onViewCreated titles the screen from the side
 * nav argument, defers preview setup to previewView.post and wires the switch, back and capture
 * buttons. D() checks the camera permission each time it runs and navigates away when it is
 * missing. A captured image URI goes back through deliverResult as a fragment result keyed by the
 * side argument before navigating on, and x() stops the camera executor and removes the display
 * listener.
 */
package com.pelsalor.cardkeeper.ui.take_picture;

import B.J;
import B.LaunchCallback;
import B.W_2;
import B.j0_2;

import D7.TakePictureBinding;

import D9.LazyLambda;

import J7.FactoryLambda;

import K7.Navigator;

import M7.BaseFragment;

import Q.d_2;

import R.DisplayListener;

import W2.o_2;

import Y7.ClickListener;
import Y7.ProviderLambda;
import Y7.TakePictureArgs;
import Y7.TakePictureResult;
import Y7.TakePictureViewModel;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.v_2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsalor.cardkeeper.ui.permissions.PermissionsFragment;

import f2.FragmentManager;
import f2.I_2;
import f2.r_2;
import f2.u_2;

import B2.ExecutorLambda;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import A.ViewRunnable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TakePictureFragment extends BaseFragment<TakePictureBinding, TakePictureViewModel> {
    public final Object viewModel;
    /**
     * Navigation arguments; side both selects the title and serves as the fragment result key.
     */
    public final Lazy navArgs;
    /**
     * Wraps the AtomicReference that is also handed to the registration object built in the
     * constructor.
     */
    public final r_2 permissionLauncher;
    public String resultKey;

    public final Lazy displayManager;
    public final DisplayListener displayListener;
    public int displayRotation;
    public boolean isBound;
    public int lensFacing;
    /**
     * Created on first use; x() calls shutdown on it.
     */
    public final Lazy cameraExecutor;
    public d_2 cameraProvider;
    public W_2 imageCapture;
    public j0_2 preview;
    public J cameraSelector;
    public boolean isCapturing;

    public TakePictureFragment() {
        FactoryLambda lambda = new FactoryLambda(4, this);
        LazyLambda lazyLambda = new LazyLambda(this, lambda, 5);
        // NONE mode skips locking, so the view model must be read from one thread; navArgs,
        // displayManager and cameraExecutor use the default synchronized lazy.
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, lazyLambda);
        navArgs = LazyKt.lazy(new ProviderLambda(this, 0));

        resultKey = "";
        displayRotation = -1;
        lensFacing = 1;
        displayManager = LazyKt.lazy(new ProviderLambda(this, 1));
        cameraExecutor = LazyKt.lazy(new ExecutorLambda(4));
        displayListener = new DisplayListener(1, this);

        f.a_2 contract = new f.a_2(1);
        LaunchCallback launchCallback = new LaunchCallback(13, this);
        o_2 resultCallback = new o_2(9, this);

        // The result launcher may only be registered before the fragment is created
        if (X <= 1) {
            // This one AtomicReference goes to both the registration and permissionLauncher,
            // linking the two.
            AtomicReference atomicRef = new AtomicReference();

            u_2 registration = new u_2(this, resultCallback, atomicRef, contract, launchCallback);
            // When X is 0 or 1 the registration runs now through a(); a negative X instead adds it
            // to b1.
            if (X >= 0) {
                registration.a();
            } else {
                b1.add(registration);
            }

            permissionLauncher = new r_2(atomicRef);
        } else {
            throw new IllegalStateException(
                "Fragment " + this + " is attempting to registerForActivityResult after being created. " +
                    "Fragments must call registerForActivityResult() before they are created (i.e. initialization, " +
                    "onAttach(), or onCreate())."
            );
        }
    }

    @Override
    public void D() {
        M0 = true;

        Context requireContext = L();
        String[] strArr = PermissionsFragment.REQUIRED_PERMISSIONS;

        // Uses the same REQUIRED_PERMISSIONS entry as PermissionsFragment, so losing camera access
        // is noticed the next time D() runs.
        if (ContextCompat.checkSelfPermission(
            requireContext,
            strArr[0]
        ) != PackageManager.PERMISSION_GRANTED) {
            ((Navigator)(TakePictureViewModel)getViewModel()).getNavController().a(2131296688, null, null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        TextView titleView = ((TakePictureBinding) binding).titleView;

        String title = "";

        String side = ((TakePictureArgs)navArgs.getValue()).side;

        // A side outside the four cases leaves the title empty, and a null side throws
        // NullPointerException because a String switch calls hashCode; "both" and "front" show the
        // same string.
        switch (side) {
            case "back":
                title = getString(2131951652);
                break;
            case "both":
                title = getString(2131951719);
                break;
            case "front":
                title = getString(2131951719);
                break;
            case "additional_photo":
                title = getString(2131951712);
                break;
        }
        titleView.setText(title);

        // post queues the preview setup on the view's message queue, so it runs later on the UI
        // thread rather than inside onViewCreated.
        ViewBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        ((TakePictureBinding) binding1).previewView.post(new ViewRunnable(25, this));

        // ClickListener cases 0, 1 and 2 handle the switch, back and capture buttons respectively.
        ViewBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((TakePictureBinding) binding2).switchButton.setOnClickListener(new ClickListener(this, 0));
        ViewBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ((TakePictureBinding) binding3).backButton.setOnClickListener(new ClickListener(this, 1));
        ViewBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        ((TakePictureBinding) binding4).captureButton.setOnClickListener(new ClickListener(this, 2));
    }

    @Override
    public TakePictureBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Same lookup pattern as the settings screen: id tracks the view being searched, so the
        // exception names the first missing one.
        View inflated = inflater.inflate(2131492921, container, false);
        int id = 2131296481;
        View backgroundBlurView = ViewBindings.findChildViewById(inflated, 2131296481);

        if (backgroundBlurView != null) {
            id = 2131296509;
            AppCompatImageButton backButton = (AppCompatImageButton)ViewBindings.findChildViewById(inflated, 2131296509);

            if (backButton != null) {
                id = 2131296511;
                AppCompatImageButton captureButton = (AppCompatImageButton)ViewBindings.findChildViewById(inflated, 2131296511);

                if (captureButton != null) {
                    id = 2131296516;
                    AppCompatImageButton switchButton = (AppCompatImageButton)ViewBindings.findChildViewById(inflated, 2131296516);

                    if (switchButton != null) {
                        id = 2131296549;

                        AppCompatImageView captureFrameView = (AppCompatImageView)ViewBindings.findChildViewById(inflated, 2131296549);
                        if (captureFrameView != null) {
                            id = 2131296848;
                            TextView titleView = (TextView)ViewBindings.findChildViewById(inflated, 2131296848);

                            if (titleView != null) {
                                id = 2131296849;
                                TextView bottomControlsView = (TextView)ViewBindings.findChildViewById(inflated, 2131296849);

                                if (bottomControlsView != null) {
                                    id = 2131296860;
                                    PreviewView previewView = (PreviewView)ViewBindings.findChildViewById(inflated, 2131296860);

                                    if (previewView != null) {
                                        ConstraintLayout root = (ConstraintLayout)inflated;
                                        TakePictureBinding binding = new TakePictureBinding(
                                            root,
                                            backgroundBlurView,
                                            backButton,
                                            captureButton,
                                            switchButton,
                                            titleView,
                                            previewView
                                        );

                                        return binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        Resources resources = inflated.getResources();
        String name = resources.getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");

        M0 = true;
    }

    /**
     * The result key is the side from the nav arguments, not the side parameter, so the two can
     * differ; for example, args side "both" with side "front" stores a "front" result under key
     * "both".
     */
    public final void deliverResult(Uri uri, String side) {
        String key = ((TakePictureArgs)navArgs.getValue()).side;

        TakePictureResult result = new TakePictureResult(uri, side);
        // The result travels in a Bundle under the fixed name TakePictureFragmentResult.
        Pair pair = new Pair("TakePictureFragmentResult", result);

        Bundle bundle = com.bumptech.glide.c_2.g(
            Arrays.copyOf(
                new Pair[]{
                        pair
                },
                1
            )
        );

        FragmentManager fragmentManager = k();

        I_2 resultListenerEntry = (I_2) fragmentManager.n.get(key);
        // If a listener entry exists for the key and its lifecycle state is at least STARTED, the
        // bundle goes straight to it; otherwise it is put into m under the key.
        if (resultListenerEntry != null && resultListenerEntry.a.i().compareTo(v_2.STARTED) >= 0) {
            resultListenerEntry.b.j(key, bundle);
        } else {
            fragmentManager.m.put(key, bundle);
        }

        // Logging depends on FragmentManager.K(2); navigation to the next screen follows either
        // way, after the result is delivered or stored.
        if (FragmentManager.K(2)) {
            Log.v(
                "FragmentManager",
                "Setting fragment result with key " + key + " and result " + bundle
            );
        }

        ((Navigator)(TakePictureViewModel)getViewModel()).navigateNext();
    }

    @Override
    public void x() {
        // Calling getValue creates the executor if it was never used, then shuts it down; the
        // listener is unregistered from the same lazily created DisplayManager.
        M0 = true;

        ((ExecutorService)cameraExecutor.getValue()).shutdown();
        ((DisplayManager)displayManager.getValue()).unregisterDisplayListener(displayListener);
    }
}
