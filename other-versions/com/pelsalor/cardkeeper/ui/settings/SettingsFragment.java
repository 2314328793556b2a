/*
 * Builds the settings screen: createBinding inflates the layout and checks that each required view
 * exists, then onViewCreated creates a SettingsAdapter, stores it in a property delegate keyed by
 * PROPERTIES[0], decorates the RecyclerView with a theme-chosen divider and wires two click
 * listeners. The adapter must be stored in the delegate before it is read back, so the order
 * inside onViewCreated matters.
 */
package com.pelsalor.cardkeeper.ui.settings;

import D7.SettingsBinding;

import D9.LazyLambda;

import J7.FactoryLambda;

import M7.BaseFragment;

import N3.ClickAction;

import R8.Reflection;
import R8.k_2;

import U8.ValueDelegate;

import X7.SettingsAdapter;
import X7.SettingsClickListener;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import j5.HeaderBinding;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SettingsFragment extends BaseFragment<SettingsBinding, Object> {
    /**
     * Built in the constructor with LazyThreadSafetyMode.NONE, which does no locking, so it must
     * be read from one thread only.
     */
    public final Object settingsAdapterLazy;
    /**
     * Holds the SettingsAdapter for the settingsAdapter property described by PROPERTIES[0].
     */
    public final ValueDelegate settingsAdapterDelegate;

    public SettingsFragment() {
        FactoryLambda lambda = new FactoryLambda(3, this);
        LazyLambda lazyLambda = new LazyLambda(this, lambda, 4);
        settingsAdapterLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, lazyLambda);
        settingsAdapterDelegate = new ValueDelegate(0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        SettingsAdapter settingsAdapter = new SettingsAdapter(new ClickAction(11, this));
        // Storing here, before the RecyclerView setup below, is what lets the later getValue call
        // return this adapter.
        settingsAdapterDelegate.setValue(PROPERTIES[0], settingsAdapter);

        Context requireContext = L();
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so resourceId names the drawable the theme attribute
        // points at rather than the attribute itself.
        requireContext.getTheme().resolveAttribute(2130904173, typedValue, true);
        int dividerId = typedValue.resourceId;

        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        RecyclerView recyclerView = ((SettingsBinding) binding).recyclerView;
        A2.k_2 divider = new A2.k_2(recyclerView.getContext());
        Drawable drawable = recyclerView.getContext().getDrawable(dividerId);

        // The divider is added only when the drawable loads; otherwise the list shows without one.
        if (drawable != null) {
            divider.a = drawable;
            recyclerView.g(divider);
        }

        ViewBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        recyclerView = ((SettingsBinding) binding1).recyclerView;
        recyclerView.setAdapter((SettingsAdapter) settingsAdapterDelegate.getValue(PROPERTIES[0]));

        // SettingsClickListener case 0 handles taps on the version text and case 1 the header
        // button.
        ViewBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((SettingsBinding) binding2).versionText.setOnClickListener(new SettingsClickListener(this, 0));
        ViewBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ((AppCompatImageButton) ((SettingsBinding) binding3).header.button).setOnClickListener(
            new SettingsClickListener(this, 1)
        );
    }

    @Override
    public SettingsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Each lookup first stores its view ID in id, so when one is missing the exception below
        // names exactly that view; for example, a found RecyclerView with a missing header leaves
        // id at the header's ID.
        View inflated = inflater.inflate(2131492920, container, false);
        int id = 2131296712;
        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(inflated, 2131296712);

        if (recyclerView != null) {
            id = 2131296823;
            // The button and the title text are looked up inside the header, not the root.
            View header = ViewBindings.findChildViewById(inflated, 2131296823);

            if (header != null) {
                id = 2131296508;
                AppCompatImageButton button = (AppCompatImageButton)ViewBindings.findChildViewById(header, 2131296508);

                if (button != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout)header;
                    id = 2131296849;
                    AppCompatTextView textView = (AppCompatTextView)ViewBindings.findChildViewById(header, 2131296849);

                    if (textView != null) {
                        HeaderBinding headerBinding = new HeaderBinding(12, constraintLayout, button);
                        id = 2131296847;

                        TextView versionText = (TextView)ViewBindings.findChildViewById(inflated, 2131296847);
                        if (versionText != null) {
                            ConstraintLayout root = (ConstraintLayout)inflated;
                            SettingsBinding binding = new SettingsBinding(root, recyclerView, headerBinding, versionText);

                            return binding;
                        }
                    }
                }
            }
        }

        Resources resources = inflated.getResources();
        String name = resources.getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * One KProperty for settingsAdapter, used as the key passed to the delegate's getValue and
     * setValue.
     */
    public static final KProperty[] PROPERTIES;

    static {
        k_2 property = new k_2(
            SettingsFragment.class,
            "settingsAdapter",
            "getSettingsAdapter()Lcom/pelsalor/cardkeeper/ui/settings/SettingsAdapter;",
            0
        );

        Reflection.factory.getClass();

        PROPERTIES = new KProperty[] { property };
    }
}
