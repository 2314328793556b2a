/*
 * Shows one titled photo: a PhotoUiState holding a title and an image URI lives in itemUIState,
 * setTitle and setImageURI each copy it with one field swapped, and a() renders it inside
 * AppTheme. The click callback is set through setOnItemClick, which rejects null.
 */
package com.pelsalor.cardkeeper.ui.edit_card.views;

import B.ThemeStore;

import I7.ThemeMode;

import Q8.a_2;

import R8.u_2;

import V7.ContentLambda;
import V7.PhotoUiState;

import W0.b_2;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import e8.AppThemeKt;
import e8.PhotoTitle;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

import m0.X_2;
import m0.k_2;

import t0.j_2;

public final class PhotoView extends b_2 {
    public a_2 onItemClick;
    /**
     * The initial state has an empty title and passes no URI, so the URI starts at whatever
     * PhotoUiState's one-argument constructor gives.
     */
    public final X_2 itemUIState = m0.b_2.j(
            new PhotoUiState(new PhotoTitle(""))
    );

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Sample state shown in the layout editor
        if (isInEditMode()) {
            Iterator iterator = u_2.d(
                new PhotoUiState[]{
                        new PhotoUiState(new PhotoTitle("title"))
                }
            );
            if (!iterator.hasNext()) {
                throw new NoSuchElementException("Sequence is empty.");
            }
            setItemUIState((PhotoUiState) iterator.next());
        }
    }

    private final PhotoUiState getItemUIState() {
        return (PhotoUiState) this.itemUIState.getValue();
    }

    private final void setItemUIState(PhotoUiState value) {
        this.itemUIState.setValue(value);
    }

    @Override
    public void a(k_2 composer) {
        composer.Q(612153113);

        setViewCompositionStrategy(new W.b_2(13));

        boolean isDarkTheme;
        // Same theme rule as AdditionalPhotoView: edit mode forces light, otherwise only
        // ThemeMode.DarkTheme turns dark on.
        if (!isInEditMode()) {
            isDarkTheme = ThemeStore.getInstance().getThemeMode() == ThemeMode.DarkTheme;
        } else {
            isDarkTheme = false;
        }

        AppThemeKt.AppTheme(
                isDarkTheme,

                j_2.d(2121087214, new ContentLambda(this, 1), composer),

                composer,
                48
        );

        composer.q(false);
    }

    public final void setImageURI(Uri uri) {
        // Mask 1 tells copy$default to keep the first field, so the current title stays and only
        // the URI is replaced; the null passed for the title is ignored.
        setItemUIState(PhotoUiState.copy$default(getItemUIState(), null, uri, 1));
    }

    public final void setOnItemClick(a_2 onItemClick) {
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");

        this.onItemClick = onItemClick;
    }

    public final void setTitle(String value) {
        // Mask 2 keeps the second field, so the current URI survives and only the title becomes
        // value.
        setItemUIState(PhotoUiState.copy$default(getItemUIState(), new PhotoTitle(value), null, 2));
    }

    public static final PhotoUiState peekItemUIState(PhotoView view) {
        return view.getItemUIState();
    }
}
