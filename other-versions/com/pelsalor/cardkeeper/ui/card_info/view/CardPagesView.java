/*
 * A vertical LinearLayout that inflates component_card_pages into itself. It requires a
 * WrapContentHeightViewPager and a PageIndicatorView child, and throws a NullPointerException
 * naming the missing resource otherwise. It builds a PageHandler from itself and the pager. It
 * also holds two click listeners that callers assign through non-null setters.
 */
package com.pelsalor.cardkeeper.ui.card_info.view;

import Q8.CardImageClickListener;
import Q8.FavoriteClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.pelsalor.cardkeeper.R;
import com.pelsalor.common.ui_kit.xml.WrapContentHeightViewPager;
import com.rd.PageIndicatorView;

import j5.PageHandler;

import kotlin.jvm.internal.Intrinsics;

public final class CardPagesView extends LinearLayout {
    /**
     * Built once in the constructor from this view and the pager.
     */
    public final PageHandler pageHandler;

    /**
     * Null until its setter is called; the shown code assigns them only through the setters.
     */
    public FavoriteClickListener favoriteClickListener;
    public CardImageClickListener cardImageClickListener;

    public CardPagesView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        Intrinsics.checkNotNullParameter(context, "context");

        LayoutInflater inflater = LayoutInflater.from(context);
        // Children attach directly to this view, so findChildViewById can locate them on this.
        inflater.inflate(R.layout.component_card_pages, this);

        int id = R.id.viewPager;
        // The pager is kept in pageHandler.
        WrapContentHeightViewPager viewPager = (WrapContentHeightViewPager) ViewBindings.findChildViewById(this, id);
        if (viewPager == null) {
            String actual = getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(actual));
        }

        id = R.id.pageIndicatorView;
        // The indicator's presence is checked, but the reference is not stored in a field.
        PageIndicatorView pageIndicatorView = (PageIndicatorView) ViewBindings.findChildViewById(this, id);
        if (pageIndicatorView == null) {
            String actual = getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(actual));
        }

        // The constant 11 and the pager are passed to PageHandler as they are.
        this.pageHandler = new PageHandler(11, this, viewPager);

        // Vertical orientation stacks the pager above the indicator in inflation order.
        setOrientation(LinearLayout.VERTICAL);

    }

    public final void setOnCardImageClickListener(CardImageClickListener onCardImageClickListener) {
        // A null listener throws here, so this setter never leaves the field null.
        Intrinsics.checkNotNullParameter(onCardImageClickListener, "onCardImageClickListener");
        cardImageClickListener = onCardImageClickListener;
    }

    public final void setOnFavoriteClickListener(FavoriteClickListener onFavoriteClickListener) {
        // A null argument throws before assignment, leaving any earlier listener in place.
        Intrinsics.checkNotNullParameter(onFavoriteClickListener, "onFavoriteClickListener");
        favoriteClickListener = onFavoriteClickListener;
    }

}
