/*
 * Builds a CardInfoBinding from the inflated layout in createBinding, then in onViewCreated wires
 * the card image, favorite, previous and next clicks to lambdas that capture this fragment and
 * observes the shared view model's adState. Both onViewCreated and getBannerContainer read the
 * binding field inherited from BaseFragment and check that it is non-null first, so they rely on
 * createBinding having run and the view still being alive. Three lazily resolved objects are held
 * here: the CardInfoViewModel, the SharedViewModel and cardInfoLazy. Only sharedViewModel is read
 * in this code.
 */
package com.pelsalor.cardkeeper.ui.card_info;

import B2.ClickAction;

import D7.CardInfoBinding;

import D9.LazyInitializer;

import J7.ObserverLambda;
import J7.SharedViewModel;

import M7.BaseFragment;

import N7.CardInfoLambda;
import N7.CardInfoState;
import N7.CardInfoViewModel;
import N7.ClickLambda;
import N7.FragmentInitializer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.ads.pd;
import com.pelsalor.cardkeeper.R;
import com.pelsalor.cardkeeper.ui.card_info.view.BottomInfoView;
import com.pelsalor.cardkeeper.ui.card_info.view.CardPagesView;

import f2.LifecycleOwner;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import o2.ViewModelLazy;

/**
 * Shows card pages, bottom info, prev/next controls and a banner container for one card.
 */
public final class CardInfoFragment extends BaseFragment<CardInfoBinding, CardInfoState> {

    /**
     * Final and assigned only in the constructor. ViewModelLazy is given the CardInfoViewModel
     * class and a FragmentInitializer with index 1, and nothing reads it in this code.
     */
    public final ViewModelLazy viewModel;
    /**
     * NONE-mode lazies are not thread-safe and must be first read on the main thread.
     */
    public final Object sharedViewModel = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            new LazyInitializer(this, new FragmentInitializer(this, 0), 1));

    public CardInfoFragment() {
        // FragmentInitializer takes a different index per lazy: 0 for sharedViewModel, 1 here and
        // 2 for cardInfoLazy.
        this.viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(CardInfoViewModel.class),
                new FragmentInitializer(this, 1));
    }

    /**
     * This initializer is written after the constructor, but it still runs before the constructor
     * body, together with sharedViewModel. Java runs field initializers in textual order right
     * after super().
     */
    public final Object cardInfoLazy = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            new LazyInitializer(this, new FragmentInitializer(this, 2), 2));

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Rejects a null view before any binding work.
        Intrinsics.checkNotNullParameter(view, "view");

        // The base call runs before any listener is attached here.
        super.onViewCreated(view, savedInstanceState);

        // --- listeners ---

        ViewBinding imageBinding = this.binding;
        // The binding is non-null only between createBinding and view destruction. Each access
        // rechecks it.
        Intrinsics.checkNotNull(imageBinding);
        ((CardInfoBinding) imageBinding).cardPagesView.setOnCardImageClickListener(new CardInfoLambda(this, 1));
        ViewBinding favoriteBinding = this.binding;
        Intrinsics.checkNotNull(favoriteBinding);
        ((CardInfoBinding) favoriteBinding).cardPagesView.setOnFavoriteClickListener(new ClickAction(9, this));

        // ClickLambda index 0 is set on the button held in k0 and index 1 on the one in Z. Both
        // lambdas capture this fragment.
        ViewBinding prevBinding = this.binding;
        Intrinsics.checkNotNull(prevBinding);
        ((AppCompatImageButton) ((CardInfoBinding) prevBinding).controlsBinding.k0)
                .setOnClickListener(new ClickLambda(this, 0));
        ViewBinding nextBinding = this.binding;
        Intrinsics.checkNotNull(nextBinding);
        ((AppCompatImageButton) ((CardInfoBinding) nextBinding).controlsBinding.Z)
                .setOnClickListener(new ClickLambda(this, 1));

        // This is the first read of a NONE-mode lazy. onViewCreated runs on the main thread, which
        // meets that lazy's threading rule.
        SharedViewModel sharedViewModel = (SharedViewModel) ((Lazy) this.sharedViewModel).getValue();
        LiveData liveData = sharedViewModel.adState;

        // Observing with the view's lifecycle removes the observer when the view is destroyed, so
        // callbacks never touch a released binding.
        LifecycleOwner owner = getViewLifecycleOwner();
        // CardInfoLambda index 0 handles adState, while index 1 was used above for card image
        // clicks.
        CardInfoLambda scope = new CardInfoLambda(this, 0);

        liveData.observe(owner, new ObserverLambda(scope, 1));

    }

    /**
     * Inflates without attaching to root, because the fragment attaches the view itself. Each
     * required view is checked, and a missing one throws with its resource name.
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup root) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.fragment_card_info, root, false);

        int id = R.id.bannerContainer;
        FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
        // The lookups run in a fixed order, so when several ids are missing, only the first one is
        // reported.
        if (bannerContainer == null) {
            String actual = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(actual));
        }

        // infoView and cardPagesView are looked up from the root layout, unlike the three controls
        // children below.
        id = R.id.infoView;
        BottomInfoView infoView = (BottomInfoView) ViewBindings.findChildViewById(view, id);
        if (infoView == null) {
            String actual = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(actual));
        }

        id = R.id.cardPagesView;
        CardPagesView cardPagesView = (CardPagesView) ViewBindings.findChildViewById(view, id);
        if (cardPagesView == null) {
            String actual = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(actual));
        }

        id = R.id.controlsBinding;
        // Prev, next and title are looked up inside the controls subtree, not from the root.
        View controls = ViewBindings.findChildViewById(view, id);
        if (controls == null) {
            String actual = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(actual));
        }

        // Because the lookup starts at controls, an id that exists elsewhere in the layout but not
        // under controls still throws here.
        id = R.id.prevButton;
        AppCompatImageButton prevButton = (AppCompatImageButton) ViewBindings.findChildViewById(controls, id);
        if (prevButton == null) {
            // The resource name comes from controls, the view this lookup searched.
            String actual = controls.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(actual));
        }

        id = R.id.nextButton;
        AppCompatImageButton nextButton = (AppCompatImageButton) ViewBindings.findChildViewById(controls, id);
        if (nextButton == null) {
            String actual = controls.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(actual));
        }

        id = R.id.titleView;
        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(controls, id);
        if (titleView == null) {
            String actual = controls.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(actual));
        }

        // pd receives the controls root, the three children found above and the constant 3.
        pd controlsBinding = new pd((ConstraintLayout) controls, prevButton, nextButton, titleView, 3);

        // The casts of the root to LinearLayout and of controls to ConstraintLayout throw
        // ClassCastException if the layout uses other root types.
        return new CardInfoBinding((LinearLayout) view, bannerContainer, infoView, cardPagesView, controlsBinding);
    }

    @Override
    public final FrameLayout getBannerContainer() {
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        FrameLayout bannerContainer = ((CardInfoBinding) binding).bannerContainer;
        // This throws a NullPointerException naming bannerContainer if the field is null.
        // createBinding only stores a container it has already checked.
        Intrinsics.checkNotNullExpressionValue(bannerContainer, "bannerContainer");
        return bannerContainer;
    }
}
