/*
 * Inflates component_info directly into this ConstraintLayout and checks that iconView and
 * infoText are present. It wraps both children in a BottomInfoBinding and gives itself
 * MATCH_PARENT size in both dimensions. A missing child stops construction with a
 * NullPointerException that names the resource.
 */
package com.pelsalor.cardkeeper.ui.card_info.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelsalor.cardkeeper.R;

import j5.BottomInfoBinding;

import kotlin.jvm.internal.Intrinsics;

import y1.SizeParams;

public final class BottomInfoView extends ConstraintLayout {
    public final BottomInfoBinding binding;

    public BottomInfoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        Intrinsics.checkNotNullParameter(context, "context");

        LayoutInflater inflater = LayoutInflater.from(context);
        // The root is this, so the inflated children attach here and the lookups below search this
        // view.
        inflater.inflate(R.layout.component_info, this);

        int id = R.id.iconView;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(this, id);
        // A missing icon fails construction at once rather than at first use.
        if (iconView == null) {
            String actual = getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(actual));
        }

        id = R.id.infoText;
        TextView infoText = (TextView) ViewBindings.findChildViewById(this, id);
        if (infoText == null) {
            String actual = getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(actual));
        }

        // The binding holds this root, both children and the constant 4 as passed.
        this.binding = new BottomInfoBinding(this, iconView, infoText, 4);

        // Overrides the size in both dimensions with MATCH_PARENT.
        setLayoutParams(new SizeParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }
}
