/*
 * Binds a card-image layout whose FrameLayout root is the same object as cardOutsideContainer and
 * holds cardInsideContainer and the ImageView ivCard. Both inflate overloads pass the inflated
 * root to bind. bind fills the fields by id lookup and throws NullPointerException naming the
 * first view it cannot find.
 */
package com.pelsalor.cardkeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelsalor.cardkeeper.R;

/**
 * Binding for R.layout.item_card_image. The root is cardOutsideContainer.
 */
public final class ItemCardImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cardInsideContainer;

  @NonNull
  public final FrameLayout cardOutsideContainer;

  @NonNull
  public final ImageView ivCard;

  private ItemCardImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cardInsideContainer, @NonNull FrameLayout cardOutsideContainer, @NonNull ImageView ivCard) {
    this.rootView = rootView;
    this.cardInsideContainer = cardInsideContainer;
    this.cardOutsideContainer = cardOutsideContainer;
    this.ivCard = ivCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached afterwards and only on
    // request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_card_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The outer container needs no lookup because it is the root and cannot be missing, so only
      // the two inner views can end the block.
      FrameLayout cardOutsideContainer = (FrameLayout) rootView;

      id = R.id.cardInsideContainer;
      FrameLayout cardInsideContainer = rootView.findViewById(id);
      if (cardInsideContainer == null) {
        break missingId;
      }

      id = R.id.ivCard;
      ImageView ivCard = rootView.findViewById(id);
      if (ivCard == null) {
        break missingId;
      }

      return new ItemCardImageBinding((FrameLayout) rootView, cardInsideContainer, cardOutsideContainer, ivCard);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
