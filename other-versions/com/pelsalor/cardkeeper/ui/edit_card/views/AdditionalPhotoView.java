/*
 * Hosts the additional-photo list UI: the current AdditionalPhotoUiState lives in itemUIState, is
 * replaced through updateItemUIState and read back through peekItemUIState, and a() draws the
 * content inside AppTheme. Callers register the add-button and item-action callbacks through
 * setters that reject null.
 */
package com.pelsalor.cardkeeper.ui.edit_card.views;

import B.ThemeStore;

import D8.Utils;

import I7.ThemeMode;

import Q8.a_2;
import Q8.c_2;

import R8.u_2;

import V7.AdditionalPhotoUiState;
import V7.ContentLambda;

import W0.b_2;

import android.content.Context;
import android.util.AttributeSet;

import e8.AppThemeKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

import m0.X_2;
import m0.k_2;

import t0.j_2;

public final class AdditionalPhotoView extends b_2 {
    public c_2 onItemActionClick;
    public a_2 onAddButtonClick;
    /**
     * Starts with an empty photo list; the shown code changes it only by storing a whole new
     * AdditionalPhotoUiState through setItemUIState.
     */
    public final X_2 itemUIState = m0.b_2.j(
            new AdditionalPhotoUiState(new ArrayList<>())
    );

    public AdditionalPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Sample state shown in the layout editor
        if (isInEditMode()) {
            // The preview gets a list of three null entries, so it has three items with no photo
            // data; the first element of the sequence is taken, and an empty sequence would throw.
            Iterator iterator = u_2.d(
                new AdditionalPhotoUiState[]{
                        new AdditionalPhotoUiState(Utils.listOf(new Void[]{null, null, null}))
                }
            );
            if (!iterator.hasNext()) {
                throw new NoSuchElementException("Sequence is empty.");
            }
            setItemUIState((AdditionalPhotoUiState) iterator.next());
        }
    }

    private final AdditionalPhotoUiState getItemUIState() {
        return (AdditionalPhotoUiState) this.itemUIState.getValue();
    }

    private final void setItemUIState(AdditionalPhotoUiState value) {
        this.itemUIState.setValue(value);
    }

    @Override
    public void a(k_2 composer) {
        composer.Q(-1677037255);

        setViewCompositionStrategy(new W.b_2(13));

        boolean isDarkTheme;
        // The layout editor preview skips ThemeStore and renders with isDarkTheme false; at run
        // time dark mode is on only when the stored mode is exactly ThemeMode.DarkTheme.
        if (!isInEditMode()) {
            isDarkTheme = ThemeStore.getInstance().getThemeMode() == ThemeMode.DarkTheme;
        } else {
            isDarkTheme = false;
        }

        // Content is built by ContentLambda with this view and case 0; PhotoView passes case 1 to
        // the same class.
        AppThemeKt.AppTheme(
                isDarkTheme,

                j_2.d(754235022, new ContentLambda(this, 0), composer),

                composer,
                48
        );

        composer.q(false);
    }

    public final void updateItemUIState(AdditionalPhotoUiState value) {
        setItemUIState(value);
    }

    public final void setOnAddButtonClick(a_2 onAddButtonClick) {
        Intrinsics.checkNotNullParameter(onAddButtonClick, "onAddButtonClick");

        this.onAddButtonClick = onAddButtonClick;
    }

    public final void setOnItemActionClick(c_2 onItemActionClick) {
        Intrinsics.checkNotNullParameter(onItemActionClick, "onItemActionClick");

        this.onItemActionClick = onItemActionClick;
    }

    /**
     * Static, so code outside the class can read the state through the private getter.
     */
    public static final AdditionalPhotoUiState peekItemUIState(AdditionalPhotoView view) {
        return view.getItemUIState();
    }
}
