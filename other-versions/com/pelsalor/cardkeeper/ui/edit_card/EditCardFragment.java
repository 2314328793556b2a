/*
 * Builds the card-edit screen: createBinding inflates the layout into a FragmentEditCardBinding, H
 * wires the photo views, toolbar buttons and additional-photos list to listeners, and saveCard
 * hands the current name and number to the view model's save block. The view model lives behind a
 * Lazy created in the constructor, and its state and event streams are collected from H. Every
 * binding read is checked non-null, so H and saveCard throw whenever this.binding is null.
 */
package com.pelsalor.cardkeeper.ui.edit_card;

import F.g_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.i0_2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BaseFragment;

import com.pelsalor.cardkeeper.ui.edit_card.views.AdditionalPhotoView;
import com.pelsalor.cardkeeper.ui.edit_card.views.PhotoView;

import d9.x_2;

import databinding.FragmentEditCardBinding;

import editcard.BackPressedCallback;
import editcard.EditCardCallback;
import editcard.EditCardClickListener;
import editcard.EditCardFragmentArgs;
import editcard.EditCardListener;
import editcard.EditCardViewModel;
import editcard.EventsCollector;
import editcard.FragmentSupplier;
import editcard.PhotoActionListener;
import editcard.SaveCardBlock;
import editcard.StateCollector;
import editcard.ViewModelInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import o2.h_2;

import toolbar.ToolbarBinding;

/**
 * Edit form with two photo slots, an additional-photos list and name and number inputs. Saving
 * reads both inputs at the moment it is called.
 */
public final class EditCardFragment extends BaseFragment<FragmentEditCardBinding, EditCardListener> {
    /**
     * The fragment's arguments are read as EditCardFragmentArgs through this delegate.
     */
    public final h_2 argsDelegate = new h_2(Reflection.getOrCreateKotlinClass(EditCardFragmentArgs.class), new FragmentSupplier(this, 0));
    /**
     * Holds the Lazy built in the constructor, typed as Object, so getViewModel casts it back
     * before reading. With LazyThreadSafetyMode.NONE there is no locking, so the first read must
     * not race across threads.
     */
    public final Object viewModelLazy;

    /**
     * Sets the photo titles and wires the listeners, then collects the state and event streams.
     * EditCardCallback tags 0, 1 and 2 are the only difference between the photo and add-button
     * handlers.
     */
    @Override
    public final void H(View view, Bundle bundle) {
        // Fails at once on a null view, before any binding access.
        Intrinsics.checkNotNullParameter(view, "view");
        // Each step re-reads this.binding and checks it, so a null binding fails at the first step
        // that touches it.
        ViewBinding bindingForSecondPhoto = this.binding;
        Intrinsics.checkNotNull(bindingForSecondPhoto);
        ((FragmentEditCardBinding) bindingForSecondPhoto).secondPhoto.setTitle(m(2131951915));
        ViewBinding bindingForFirstPhoto = this.binding;
        Intrinsics.checkNotNull(bindingForFirstPhoto);
        ((FragmentEditCardBinding) bindingForFirstPhoto).firstPhoto.setTitle(m(2131951914));
        ViewBinding bindingForSecondButton = this.binding;
        Intrinsics.checkNotNull(bindingForSecondButton);
        ((AppCompatImageButton) ((FragmentEditCardBinding) bindingForSecondButton).toolbar.secondButton).setOnClickListener(new EditCardClickListener(this, 0));
        ViewBinding bindingForSecondPhotoClick = this.binding;
        Intrinsics.checkNotNull(bindingForSecondPhotoClick);
        ((FragmentEditCardBinding) bindingForSecondPhotoClick).secondPhoto.setOnItemClick(new EditCardCallback(this, 0));
        ViewBinding bindingForFirstPhotoClick = this.binding;
        Intrinsics.checkNotNull(bindingForFirstPhotoClick);
        ((FragmentEditCardBinding) bindingForFirstPhotoClick).firstPhoto.setOnItemClick(new EditCardCallback(this, 1));
        // Tag 2 goes to the add button of the additional-photos list, while tags 0 and 1 above go
        // to the second and first photo.
        ViewBinding bindingForAddButton = this.binding;
        Intrinsics.checkNotNull(bindingForAddButton);
        ((FragmentEditCardBinding) bindingForAddButton).additionalPhotos.setOnAddButtonClick(new EditCardCallback(this, 2));
        // Actions on existing items in the additional-photos list go through a separate listener
        // class rather than EditCardCallback.
        ViewBinding bindingForItemAction = this.binding;
        Intrinsics.checkNotNull(bindingForItemAction);
        ((FragmentEditCardBinding) bindingForItemAction).additionalPhotos.setOnItemActionClick(new PhotoActionListener(this, 0));
        // The first toolbar button gets tag 1, the second one above got tag 0.
        ViewBinding bindingForFirstButton = this.binding;
        Intrinsics.checkNotNull(bindingForFirstButton);
        ((AppCompatImageButton) ((FragmentEditCardBinding) bindingForFirstButton).toolbar.firstButton).setOnClickListener(new EditCardClickListener(this, 1));
        // The first getViewModel() call in H runs the lazy initializer if no earlier call has. The
        // state collector is registered before the events collector.
        g_2.k(this, getViewModel().state, new StateCollector(this, null));
        g_2.k(this, getViewModel().events, new EventsCollector(this, null));
    }

    /**
     * Inflates without attaching to the parent. i tracks lookups in the root view and i2 lookups
     * in the toolbar, so the message names the first ID that is missing.
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Passing false as the third argument returns the inflated root itself, without adding it
        // to viewGroup.
        View inflate = layoutInflater.inflate(2131492919, viewGroup, false);
        // i starts at the first ID looked up, so a missing additionalPhotoView is named in the
        // final message.
        int i = 2131296331;
        AdditionalPhotoView additionalPhotoView = (AdditionalPhotoView) ViewBindings.findChildViewById(inflate, 2131296331);
        if (additionalPhotoView != null) {
            i = 2131296349;
            PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(inflate, 2131296349);
            if (photoView != null) {
                i = 2131296350;
                PhotoView photoView2 = (PhotoView) ViewBindings.findChildViewById(inflate, 2131296350);
                if (photoView2 != null) {
                    // Trace: if both photo views are found but the view with ID 2131296455 is
                    // missing, i still holds 2131296455 when control drops through to the final
                    // throw.
                    i = 2131296455;
                    AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(inflate, 2131296455);
                    if (appCompatEditText != null) {
                        i = 2131296456;
                        AppCompatEditText appCompatEditText2 = (AppCompatEditText) ViewBindings.findChildViewById(inflate, 2131296456);
                        if (appCompatEditText2 != null) {
                            i = 2131296821;
                            View toolbarView = ViewBindings.findChildViewById(inflate, 2131296821);
                            if (toolbarView != null) {
                                // The toolbar's children are looked up inside toolbarView, so
                                // their IDs are tracked in i2, apart from i.
                                int i2 = 2131296508;
                                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(toolbarView, 2131296508);
                                if (appCompatImageButton != null) {
                                    i2 = 2131296513;
                                    AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) ViewBindings.findChildViewById(toolbarView, 2131296513);
                                    if (appCompatImageButton2 != null) {
                                        i2 = 2131296849;
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(toolbarView, 2131296849);
                                        if (appCompatTextView != null) {
                                            ToolbarBinding toolbarBinding = new ToolbarBinding((ConstraintLayout) toolbarView, appCompatImageButton, appCompatImageButton2, appCompatTextView, 2);
                                            // The root is cast to LinearLayout, so a layout with
                                            // another root type throws ClassCastException here.
                                            return new FragmentEditCardBinding((LinearLayout) inflate, additionalPhotoView, photoView, photoView2, appCompatEditText, appCompatEditText2, toolbarBinding);
                                        }
                                    }
                                }
                                // IDs missing inside the toolbar are named through the toolbar's
                                // resources.
                                throw new NullPointerException("Missing required view with ID: ".concat(toolbarView.getResources().getResourceName(i2)));
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup in the root view fails. The message names i as it was at that
        // point.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * The Lazy caches its first result, so every call after the first returns the same view model
     * instance.
     */
    public final EditCardViewModel getViewModel() {
        return (EditCardViewModel) ((Lazy) this.viewModelLazy).getValue();
    }

    @Override
    public final void v(Bundle bundle) {
        // The superclass runs first, then the back-press handling is added.
        super.v(bundle);
        // The back-press callback is registered with this fragment as its owner.
        K().i().a(this, new BackPressedCallback(this));
    }

    /**
     * Takes the name and number as they are at call time. Nothing here trims or checks them.
     */
    public final void saveCard() {
        // The view model is resolved before the inputs are read, so a first call here also runs
        // the lazy initializer.
        EditCardViewModel viewModel = getViewModel();
        ViewBinding nameBinding = this.binding;
        Intrinsics.checkNotNull(nameBinding);
        // String.valueOf turns a null Editable into the text "null" rather than throwing, and
        // otherwise copies the current text.
        String name = String.valueOf(((FragmentEditCardBinding) nameBinding).nameInput.getText());
        ViewBinding numberBinding = this.binding;
        Intrinsics.checkNotNull(numberBinding);
        // The number is read the same way as the name, right after it, from the numberInput view.
        String number = String.valueOf(((FragmentEditCardBinding) numberBinding).numberInput.getText());
        // Calling getClass() makes a null view model fail here, before the save starts.
        viewModel.getClass();
        // Both strings are captured now, so later edits in the inputs do not change this save.
        x_2.s(i0_2.g(viewModel), null, null, new SaveCardBlock(viewModel, name, number, null), 3);
    }

    /**
     * Only the view model needs setup here, because argsDelegate is initialized by its field
     * declaration.
     */
    public EditCardFragment() {
        // Tag 3 of EditCardCallback serves as the factory producer for the view model.
        EditCardCallback factoryProducer = new EditCardCallback(this, 3);
        // The initializer gets FragmentSupplier tag 1, while argsDelegate uses tag 0, and it gets
        // the tag-3 factory producer. It runs only when the Lazy is first read.
        Object lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, new FragmentSupplier(this, 1), factoryProducer, 0));
        // Only the Lazy is stored here, and no view model exists until getViewModel is first
        // called.
        this.viewModelLazy = lazy;
    }
}
