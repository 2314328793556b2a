/*
 * Binds a layout made of a single ImageView, so there is no lookup by id. bind casts the given
 * view and stores it as both the root and ivCard, and inflate hands the inflated view straight to
 * bind.
 */
package com.pelsalor.cardkeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelsalor.cardkeeper.R;

/**
 * Binding for R.layout.item_card_quick_access. The root is ivCard itself.
 */
public final class ItemCardQuickAccessBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivCard;

  private ItemCardQuickAccessBinding(@NonNull ImageView rootView, @NonNull ImageView ivCard) {
    this.rootView = rootView;
    this.ivCard = ivCard;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardQuickAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardQuickAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached after inflation and only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_card_quick_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardQuickAccessBinding bind(@NonNull View rootView) {
    // Apart from this, the only failure is a ClassCastException when the root is not an ImageView.
    // A missing-id error cannot happen here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    ImageView ivCard = (ImageView) rootView;
    return new ItemCardQuickAccessBinding((ImageView) rootView, ivCard);
  }
}
